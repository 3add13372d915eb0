/*
 * Builds a vertical arrow popup of text rows in the launcher's drag layer, one row per OptionItem,
 * each row mapped to its entry in viewItems. A tap and a long press on a row both look up the
 * entry and call its listener's onLongClick; when that returns true the popup closes itself.
 */
package com.r.launcher.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.r.launcher.DragLayer;
import com.r.launcher.Launcher;
import com.r.launcher.popup.ArrowPopup;

import android.util.ArrayMap;

public class OptionsPopupView extends ArrowPopup
        implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Keyed by the row views made in show; a view missing from the map finds no entry, so its
     * events do nothing.
     */
    public final ArrayMap<View, OptionItem> viewItems = new ArrayMap<>(0);

    public OptionsPopupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptionsPopupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean shouldAddArrow() {
        return true;
    }

    @Override
    public final void onClick(View v) {
        OptionItem item = (OptionItem) viewItems.get(v);
        // The result is dropped, since a plain click has no return value.
        handleViewClick(item, v);
    }

    @Override
    public final boolean onLongClick(View v) {
        OptionItem item = (OptionItem) viewItems.get(v);

        // Returning the action's result tells the view whether the long press was consumed.
        return handleViewClick(item, v);
    }

    /** Runs the entry's action; the popup closes when the action took the click. */
    private boolean handleViewClick(OptionItem item, View v) {
        if (item == null || item.clickListener == null) {
            return false;
        }
        if (item.clickListener.onLongClick(v)) {
            close(true);
            return true;
        }
        return false;
    }

    /** Shows the entries, one a row, with the popup's top left at (x, y) of the drag layer. */
    public static OptionsPopupView show(Launcher launcher, float x, float y, java.util.List<OptionItem> items) {
        OptionsPopupView popup = new OptionsPopupView(launcher, null);
        popup.setOrientation(VERTICAL);
        for (OptionItem item : items) {
            android.widget.TextView view = new android.widget.TextView(launcher);
            view.setText(item.labelRes);
            // The icon goes to the left of the label, at its own size.
            view.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0);
            view.setOnClickListener(popup);
            view.setOnLongClickListener(popup);
            popup.viewItems.put(view, item);
            popup.addView(view);
        }
        // Added at wrap-content size, so the following setX and setY place it in the drag layer's
        // coordinates.
        launcher.dragLayer.addView(popup, new DragLayer.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        popup.setX(x);
        popup.setY(y);
        // The open flag is set directly once the popup is attached and placed.
        popup.mIsOpen = true;
        return popup;
    }

    /** One entry of the popup: its label and icon, and what a tap on it does. */
    public static class OptionItem {
        public final int labelRes;
        public final int iconRes;
        public final View.OnLongClickListener clickListener;

        public OptionItem(int labelRes, int iconRes, View.OnLongClickListener clickListener) {
            this.labelRes = labelRes;
            this.iconRes = iconRes;
            this.clickListener = clickListener;
        }
    }

}
