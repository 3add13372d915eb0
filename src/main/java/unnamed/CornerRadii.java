/*
 * Stores a rectangle's width, height, color, flags and start x with an eight-value corner radius
 * array. Each corner's radius is written as a pair in top-left, top-right, bottom-right,
 * bottom-left order.
 */
package unnamed;

public final class CornerRadii {
    public final float[] cornerRadii = new float[8];
    public final int height;
    public final int width;
    public final int color;
    public final int startX;
    public final int flags;

    public CornerRadii(int startX, int topLeft, int topRight, int bottomRight, int bottomLeft, int width, int height, int color, int flags) {
        this.startX = startX;
        // For example, topLeft 8 sets both cornerRadii[0] and cornerRadii[1] to 8.0.
        float tl = topLeft;
        cornerRadii[0] = tl;
        cornerRadii[1] = tl;
        float tr = topRight;
        cornerRadii[2] = tr;
        cornerRadii[3] = tr;
        float br = bottomRight;
        cornerRadii[4] = br;
        cornerRadii[5] = br;
        float bl = bottomLeft;
        cornerRadii[6] = bl;
        cornerRadii[7] = bl;
        this.width = width;
        this.height = height;
        this.color = color;
        this.flags = flags;
    }
}
