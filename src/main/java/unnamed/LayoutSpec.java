/*
 * Mutable holder pairing a text label with an integer width and height.
 */
package unnamed;

public final class LayoutSpec {
    public String label;
    public int width;
    public int height;
}
