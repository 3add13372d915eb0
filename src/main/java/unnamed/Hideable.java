/*
 * Single-method interface for objects that can be told to hide.
 */
package unnamed;

public interface Hideable {
    void hide();
}
