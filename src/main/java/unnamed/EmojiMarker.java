/*
 * Declares no members of its own beyond those of Disposable2.
 */
package unnamed;

public interface EmojiMarker extends Disposable2 {
}
