package unnamed;

/** Small layout sums of the paged views. */
public final class LayoutMath {
    private LayoutMath() {
    }

    /** Where a child of childSize starts when centred in total: (total - child) / divisor + start. */
    public static int centerOffset(int total, int childSize, int divisor, int start) {
        return (total - childSize) / divisor + start;
    }

    /** Index of a grid cell counted row by row from firstRow: (row - firstRow) * columns + column. */
    public static int cellIndex(int row, int firstRow, int columns, int column) {
        return (row - firstRow) * columns + column;
    }
}
