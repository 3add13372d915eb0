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

    // --- home (WidgetSetBuilder): chained shortcut bindings of the widget set ---

    /**
     * Binds pendingIntent to the view id, then starts the next shortcut's intent with action; the
     * widget set builds its row of shortcuts this way, one after the other.
     */
    public static android.content.Intent setClickAndCreateIntent(android.widget.RemoteViews views, int id,
            android.app.PendingIntent pendingIntent, String action) {
        views.setOnClickPendingIntent(id, pendingIntent);
        return new android.content.Intent(action);
    }
}
