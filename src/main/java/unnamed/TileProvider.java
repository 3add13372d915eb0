/*
 * Supplies an AnimationSpecFactory for an integer scale mode.
 */
package unnamed;

public interface TileProvider {
    AnimationSpecFactory get(int scaleMode);
}
