package unnamed;

/**
 * Where the straight middle part of an icon's left and right edges begins and ends (row indexes),
 * as IconShapeHelper finds it on a rounded-square icon. The rows above the start and below the end
 * are the rounded corners; IconRenderer.drawWithCorners takes the corner radius from them.
 */
public final class CornerInfo {
    public final int leftStart;
    public final int leftEnd;
    public final int rightStart;
    public final int rightEnd;

    public CornerInfo(int leftStart, int leftEnd, int rightStart, int rightEnd) {
        this.leftStart = leftStart;
        this.leftEnd = leftEnd;
        this.rightStart = rightStart;
        this.rightEnd = rightEnd;
    }

    /**
     * The corner radius in pixels of an icon of the given size: the mean height of the four
     * rounded ends of the two edges (0 when an edge had no straight part).
     */
    public float radius(int size) {
        if (leftStart < 0 || rightStart < 0) {
            return 0.0F;
        }
        int last = size - 1;
        return (leftStart + (last - leftEnd) + rightStart + (last - rightEnd)) / 4.0F;
    }
}
