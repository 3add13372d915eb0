/*
 * A CellLayout page that tracks a fast-scroll selection. highlightItems focuses one icon and
 * recolors labels over a range; clearSelectedIcon drops the focus and resets the indices. The
 * highlight fields and selectedIcon are shared state between those two methods. The page consumes
 * every touch and reports zero gaps between cells.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.r.launcher.BubbleTextView;
import com.r.launcher.CellLayout;
import com.r.launcher.PagedViewIcon;
import com.r.launcher.PagedViewWithDraggableItems;
import com.r.launcher.cool.R;

public class PagedCellLayout extends CellLayout implements PagedChildView {
    public final PagedViewWithDraggableItems draggableItems;
    /**
     * The icon currently marked fast-scroll focused, or null when none is.
     */
    public PagedViewIcon selectedIcon;
    public final String itemName;
    /**
     * Both highlight fields use -1 for no highlight. highlightItems sets them and
     * clearSelectedIcon resets them.
     */
    public int highlightIndex = -1;
    public int highlightSpan = -1;
    /** On small phones the drawer's labels may take two lines; the page then keeps room for them. */
    public boolean smallPhoneTwoLines;

    public PagedCellLayout(Context context, PagedViewWithDraggableItems draggableItems, String itemName) {
        super(context, 0, 0);
        this.draggableItems = draggableItems;
        this.itemName = itemName;
    }

    public static int getHighlightColor(Context context) {
        // The highlight uses the colorPrimaryLight resource unless Utilities.enableHardwareIcon is
        // set, in which case it uses BubbleTextView's default shadow color.
        if (!Utilities.enableHardwareIcon) {
            return ReceiverCompat.getColor(context, R.color.colorPrimaryLight);
        } else {
            return BubbleTextView.sDefaultShadowColor;
        }
    }

    /**
     * Label colors are not touched here; they stay as highlightItems last set them.
     */
    public void clearSelectedIcon() {
        highlightIndex = -1;
        highlightSpan = -1;
        if (selectedIcon != null) {
            selectedIcon.setFastScrollFocused(false);
            selectedIcon = null;
        }
    }

    /**
     * findEntry is the first child index and endIndex is how many children to highlight. Example:
     * highlightItems(4, 3) gives focus to child 4 and colors children 4, 5 and 6 with the
     * highlight color. Every other PagedViewIcon gets the drawer label color.
     */
    public void highlightItems(int findEntry, int endIndex) {
        View newSelectIcon = getShortcutsAndWidgets().getChildAt(findEntry);
        highlightIndex = findEntry;
        highlightSpan = endIndex;
        // If the child is missing or not a PagedViewIcon, the previous selection is kept, though
        // the indices above are already updated.
        if (newSelectIcon != null && newSelectIcon instanceof PagedViewIcon) {
            // The new icon is focused before the old one is unfocused.
            if (selectedIcon == null) {
                selectedIcon = (PagedViewIcon) newSelectIcon;
                ((PagedViewIcon) newSelectIcon).setFastScrollFocused(true);
            } else if (newSelectIcon != selectedIcon) {
                ((PagedViewIcon) newSelectIcon).setFastScrollFocused(true);
                selectedIcon.setFastScrollFocused(false);
                selectedIcon = (PagedViewIcon) newSelectIcon;
            }
        }
        ViewGroup cc = getShortcutsAndWidgets();
        if (cc == null) return;
        for (int i = 0; i < cc.getChildCount(); i++) {
            if( cc.getChildAt(i) instanceof PagedViewIcon ){
                PagedViewIcon icon = (PagedViewIcon)cc.getChildAt(i);
                if( i >= findEntry && i < findEntry + endIndex ){
                    icon.setTextColor(getHighlightColor(getContext()));
                } else {
                    icon.setTextColor(LauncherPrefs.getDrawerIconLabelColor(getContext()));
                }
            }
        }
    }

    public void onPageIndexChanged(int page) {
    }

    public void clearKeyListeners() {
        ViewGroup group = getShortcutsAndWidgets();
        int iconNumPerPage = group.getChildCount();
        for (int i = 0; i < iconNumPerPage; ++i) {
            View child = group.getChildAt(i);
            child.setOnKeyListener(null);
        }
    }

    public void onDragStateReset() {
    }

    public void setIsSmallPhoneAndTwoTextLine(boolean twoLines) {
        smallPhoneTwoLines = twoLines;
    }

    @Override
    public void removeAllViewsOnPage() {
        removeAllViews();
        // After the children are removed, any view layer is dropped.
        setLayerType(View.LAYER_TYPE_NONE, null);
    }

    @Override
    public int getPageChildCount() {
        // Counts direct children of this layout, not of the shortcuts-and-widgets container.
        return getChildCount();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning true claims every touch on the page, so none pass on as unhandled.
        return true;
    }

    /** The cells of these pages sit edge to edge: there is no gap between columns or rows. */
    public int getWidthGap() {
        return 0;
    }

    public int getHeightGap() {
        return 0;
    }
}
