package unnamed;

import android.graphics.Color;

/**
 * Collects one side of an icon for IconShapeHelper.computeIconShape: for each row (left and right
 * sides) or column (top and bottom) the distance from that side's border to the first opaque pixel,
 * and four readings of it as a fraction of half the icon (1 = the outline reaches the border):
 * hullCurve counts only whole pixels inside the outline, fitCurve adds the edge pixel by its
 * coverage (alpha), curve counts the edge pixel whole, and smoothCurve divides curve by the outline
 * of a rounded square, so a rounded-square icon reads as flat there. Rows without an opaque pixel
 * keep 1.0 in hullCurve and fitCurve, and in curve and smoothCurve what the caller preset.
 * It also finds the straight middle part of the side (cornerStart..cornerEnd): the rows whose
 * offset is within a pixel of the smallest.
 */
public final class SideScanner {
    /** Corner radius of IconShape.ROUNDED_SQUARE (22 in its 100 box) as a fraction of half the icon. */
    private static final float ROUNDED_CORNER = 0.44F;

    public final int size;
    public final EdgeCurve curve;
    public final EdgeCurve smoothCurve;
    public final EdgeCurve hullCurve;
    public final EdgeCurve fitCurve;
    /** Distance in pixels from the side's border to the outline, per row; half the icon where none was found. */
    public final int[] edgeOffsets;
    public int cornerStart = -1;
    public int cornerEnd = -1;
    private int minOffset = Integer.MAX_VALUE;

    public SideScanner(int size) {
        this.size = size;
        curve = new EdgeCurve(size);
        smoothCurve = new EdgeCurve(size);
        hullCurve = new EdgeCurve(size);
        fitCurve = new EdgeCurve(size);
        edgeOffsets = new int[size];
        java.util.Arrays.fill(edgeOffsets, size / 2);
        java.util.Arrays.fill(hullCurve.values, 1.0F);
        java.util.Arrays.fill(fitCurve.values, 1.0F);
    }

    /**
     * Records the first opaque pixel met from this side at (x, y). rows is true for the left and
     * right sides (one entry per row y, the offset read from x), false for top and bottom.
     */
    public void addEdgePixel(int pixel, int x, int y, boolean rows) {
        int index = rows ? y : x;
        int position = rows ? x : y;
        int offset = position < size / 2 ? position : size - 1 - position;
        edgeOffsets[index] = offset;
        float half = size / 2.0F;
        float coverage = Color.alpha(pixel) / 255.0F;
        hullCurve.values[index] = (half - offset - 1) / half;
        fitCurve.values[index] = (half - offset - 1 + coverage) / half;
        float extent = (half - offset) / half;
        curve.values[index] = extent;
        smoothCurve.values[index] = extent / roundedProfile(Math.abs(index + 0.5F - half) / half);
        if (offset < minOffset - 1) {
            cornerStart = index;
            cornerEnd = index;
        } else if (offset <= minOffset + 1) {
            if (cornerStart < 0) {
                cornerStart = index;
            }
            cornerEnd = index;
        }
        minOffset = Math.min(minOffset, offset);
    }

    /** How far a full-size rounded square reaches at distance t (fraction of half) from the middle. */
    private static float roundedProfile(float t) {
        float straight = 1.0F - ROUNDED_CORNER;
        if (t <= straight) {
            return 1.0F;
        }
        float d = Math.min(t - straight, ROUNDED_CORNER);
        return Math.max(0.05F, straight + (float) Math.sqrt(ROUNDED_CORNER * ROUNDED_CORNER - d * d));
    }

    /**
     * True when, walking from one end of the side (the first row if fromStart, else the last) to
     * its middle, the outline never moves away from the border by more than a pixel: that half of
     * the side bulges outwards like a circle's.
     */
    public static boolean hasConvexEdge(SideScanner scanner, boolean fromStart) {
        int[] offsets = scanner.edgeOffsets;
        int mid = offsets.length / 2;
        if (fromStart) {
            for (int i = 1; i <= mid; i++) {
                if (offsets[i] > offsets[i - 1] + 1) {
                    return false;
                }
            }
        } else {
            for (int i = offsets.length - 2; i >= mid; i--) {
                if (offsets[i] > offsets[i + 1] + 1) {
                    return false;
                }
            }
        }
        return true;
    }

    /** True when the side has a straight middle part at least a third of its length. */
    public static boolean hasStraightEdge(SideScanner scanner) {
        return scanner.cornerStart >= 0 && scanner.cornerEnd - scanner.cornerStart + 1 >= scanner.size / 3;
    }
}
