package com.r.launcher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.FlipWidgetSelectListener;

/** The panel that holds the widget list beside the drawer; the drawer leaves it as it is when it hides its siblings. */
public class WidgetsContainerView extends FrameLayout {
    public WidgetsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // --- members the flip widget picker (FlipWidgetConfigBottomSheet) calls ---
    /** Told which widget the user picks from the panel. */
    public FlipWidgetSelectListener flipWidgetSelect;

    public void setFlipWidgetSelect(FlipWidgetSelectListener flipWidgetSelect) {
        this.flipWidgetSelect = flipWidgetSelect;
    }

    /** The view that shows the list: the panel's first child, or the panel itself while it has none. */
    public View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : this;
    }

    // --- members ReceiverDispatcher kind 13 (the widget-created broadcasts) uses ---
    /** The launcher the panel sits in; null when it sits in another screen. */
    public final com.r.launcher.Launcher launcher =
            getContext() instanceof com.r.launcher.Launcher ? (com.r.launcher.Launcher) getContext() : null;

    /** The widget picked from the panel that waits for its setup screen's broadcast; null when none. */
    public unnamed.ItemTag pendingItem;

    /**
     * Puts the widget of tag on the launcher's current workspace page at cell (null: the first free
     * area of its span); false when the page is missing or the widget does not fit.
     */
    public static boolean placeItem(WidgetsContainerView view, unnamed.AppWidgetItem item, unnamed.ItemTag tag, int[] cell) {
        com.r.launcher.Workspace workspace = view.launcher.workspace;
        int page = workspace.getPageNearestToCenterOfScreen();
        com.r.launcher.CellLayout cellLayout = (com.r.launcher.CellLayout) workspace.getChildAt(page == -1 ? workspace.getNextPage() : page);
        long screenId = workspace.getIdForScreen(cellLayout);
        if (screenId < 0L) return false;
        return view.launcher.placeItemOnWorkspace(tag, -100L, screenId, cell, new int[]{item.spanX, item.spanY}, null);
    }

    // --- FlipWidgetConfigBottomSheet shows the widget list here ---
    /** Shows items as a list of their titles and spans; a tap hands the item to flipWidgetSelect. */
    public void setWidgets(java.util.List<? extends unnamed.ComponentItem> widgets) {
        final java.util.ArrayList<unnamed.ComponentItem> items = new java.util.ArrayList<>(widgets);
        java.util.ArrayList<String> labels = new java.util.ArrayList<>();
        for (unnamed.ComponentItem item : items) {
            labels.add(item.title + " (" + item.spanX + "x" + item.spanY + ")");
        }
        android.widget.ListView list = getChildCount() > 0 && getChildAt(0) instanceof android.widget.ListView
                ? (android.widget.ListView) getChildAt(0) : new android.widget.ListView(getContext());
        if (list.getParent() == null) {
            addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        list.setAdapter(new android.widget.ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (flipWidgetSelect != null) {
                flipWidgetSelect.bindWidget(items.get(position));
            }
        });
    }
}
