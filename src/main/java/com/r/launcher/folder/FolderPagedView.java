/*
 * Paged grid that shows a folder's items, one CellLayout page per screen, with each item placed by
 * its rank. The grid size comes from preferences; the fixed-column mode clamps it, and each page
 * then holds columns × rows items. arrangeItems rebuilds the whole layout from an ordered list: it
 * reuses existing pages, inflates new ones when they run out, removes pages left over, and can
 * save each item's new position to the model. setFolder must be called before items are arranged
 * or created, because those paths use the folder, its key listener and its page indicator.
 * Page-change and settle callbacks refresh the long-press handling of items on nearby pages.
 */
package com.r.launcher.folder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.r.launcher.BubbleTextView;
import com.r.launcher.CellLayout;
import com.r.launcher.Folder;
import com.r.launcher.FolderListeners;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherModel;
import com.r.launcher.PageIndicator;
import com.r.launcher.PagedView;
import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.CellLayoutParams;
import unnamed.DeviceProfile2;
import unnamed.IconCache;
import unnamed.ItemInfo2;
import unnamed.LauncherAppState;
import unnamed.LauncherPrefs;
import unnamed.ShortcutInfo2;
import unnamed.Utilities;

public class FolderPagedView extends PagedView {

    public static final int[] tmpCoords = new int[2];

    /**
     * Views with a running animation, each mapped to the runnable that cancelAnimations runs after
     * it cancels that view's animation.
     */
    public final HashMap pendingAnimations = new HashMap();

    /**
     * Slot count last passed to arrangeItems; it can include the empty slot that addItem reserves.
     */
    public int allocatedContentSize;

    /**
     * The working grid size; setupContentDimensions resets it to the initial values each time
     * items are arranged.
     */
    public int columnCount;
    public final int initialColumns;
    public final int initialRows;
    /**
     * Capacity of one page, fixed at construction; for example 4 columns × 4 rows gives 16, which
     * drives all rank-to-page arithmetic.
     */
    public final int itemsPerPage;
    public final LayoutInflater inflater;
    public final boolean isRtl;
    public Folder folder;
    public FolderListeners itemListener;
    public PageIndicator pageIndicator;
    public int rowCount;

    public FolderPagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Columns come from index 1 and rows from index 0 of the default grid spans when the
        // preference is unset.
        columnCount = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_max_folder_grid_column_size", LauncherPrefs.defaultGridSpans[1]);
        rowCount = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_max_folder_grid_row_size", LauncherPrefs.defaultGridSpans[0]);
        // Fixed-column mode forces 3 columns and clamps rows to 3..5; for example a stored 7 rows
        // becomes 5 and a stored 2 becomes 3.
        if (Folder.fixedColumnLayout) {
            columnCount = 3;
            rowCount = Math.max(Math.min(5, rowCount), 3);
        }
        initialColumns = columnCount;
        initialRows = rowCount;
        itemsPerPage = (initialColumns * initialRows);
        inflater = LayoutInflater.from(context);
        isRtl = Utilities.isRtl(getResources());
        // 1 is IMPORTANT_FOR_ACCESSIBILITY_YES, so accessibility services see the folder pager.
        setImportantForAccessibility(1);
        inFolder = true;
        loopEnabled = false;
    }

    /**
     * Records the slot count and puts every existing page back to the initial grid size before
     * items are placed again.
     */
    private void setupContentDimensions(int newItemCount) {
        allocatedContentSize = newItemCount;
        columnCount = initialColumns;
        rowCount = initialRows;
        int i = getPageCount() - 1;
        while (i >= 0) {
            CellLayout cl = (CellLayout) getChildAt(i);
            cl.setGridSize(columnCount, rowCount);
            i--;
        }

        for (int i1 = getPageCount() - 1; i1 >= 0; i1--) {
            CellLayout cellLayout = (CellLayout) getChildAt(i1);
            cellLayout.setGridSize(columnCount, rowCount);
        }
    }

    /**
     * @param item        The inflated BubbleTextView and icon.
     * @param addedItem   The record that was bound to the view.
     * @param rank        The position in the list that this item was bound to.
     */
    public final void bindItemToPage(View item, ShortcutInfo2 addedItem, int rank) {
        // Page and cell come from the rank; with 16 per page and 4 columns, rank 21 gives page 1,
        // startIndex 5, cellX 1 and cellY 1. The page at pageNo must already exist, and the item
        // must carry CellLayout.LayoutParams, as createItemView sets them.
        int startIndex = rank % itemsPerPage;
        int pageNo = rank / itemsPerPage;
        addedItem.rank = rank;
        addedItem.cellX = startIndex % columnCount;
        addedItem.cellY = startIndex / columnCount;

        CellLayout.LayoutParams params = (CellLayout.LayoutParams) item.getLayoutParams();
        params.cellX = addedItem.cellX;
        params.cellY = addedItem.cellY;
        CellLayout page = (CellLayout) getChildAt(pageNo);
        // The item's id, cast to int, is passed as the child id inside the cell layout.
        page.addViewToCellLayout(item, -1, (int) addedItem.id, params, true);
    }

    /**
     * Reserves one empty slot at the end and jumps to its page; for example 16 items with 16 per
     * page give nextPosition 16, 17 slots, a new page 1 and setCurrentPage(1). The return value is
     * the rank the new item should use.
     */
    public final int addItem() {
        int nextPosition = getItemCount();
        ArrayList<View> items = folder.getItemsInReadingOrder();
        ArrayList<View> arrayList = new ArrayList<View>(items);
        try {
            // Inserting a null placeholder makes arrangeItems count a slot with no view in it; if
            // the reading-order list is shorter than nextPosition the add throws, the trace is
            // printed and the layout is rebuilt without the extra slot.
            arrayList.add(nextPosition, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        arrangeItems(arrayList.size(), arrayList, false);
        setCurrentPage(nextPosition / itemsPerPage);
        return nextPosition;
    }

    /**
     * size may exceed list.size(): slots past the list, and null entries, stay empty but still use
     * up a rank and a cell. With animate true, each placed item's position is also written to the
     * model.
     */
    public final void arrangeItems(int size, ArrayList list, boolean animate) {
        ArrayList<CellLayout> parents = new ArrayList<CellLayout>();
        for (int i = 0; i < getChildCount(); i++) {
            CellLayout parent = (CellLayout) getChildAt(i);
            // Every page is emptied first, so each child can be re-added on whichever page its new
            // rank falls on.
            parent.removeAllViews();
            parents.add(parent);
        }
        setupContentDimensions(size);
        Iterator<CellLayout> iterator = parents.iterator();
        CellLayout parent = null;
        int itemPositionOnPage = 0;
        int pagenumber = 0;
        int rank = 0;
        for (int i = 0; i < size; i++) {
            View child = null;
            if (list.size() > i) {
                child = (View) list.get(i);
            }
            // A page is taken when none is in use yet or the current one is full; reused pages
            // come first, in their existing order.
            if (parent == null || itemPositionOnPage >= itemsPerPage) {
                if (iterator.hasNext()) {
                    parent = iterator.next();
                } else {
                    // New pages size their cells from the device profile margins, scaled up wider
                    // in fixed-column mode (1.3) than otherwise (1.1).
                    DeviceProfile2 grid = (DeviceProfile2) LauncherAppState.getInstance(getContext()).profileHolder.profile;

                    parent = (CellLayout) inflater.inflate(R.layout.folder_page, this,
                            false);

                    if (Folder.fixedColumnLayout) {
                        parent.setCellDimensions(
                                (int) (grid.drawerTopMargin * 1.3f),
                                (int) (grid.drawerBottomMargin * 1.2f));
                    } else {
                        parent.setCellDimensions(
                                (int) (grid.drawerTopMargin * 1.1f),
                                (int) (grid.drawerBottomMargin * 1.2f));
                    }
                    parent.getShortcutsAndWidgets()
                            .setMotionEventSplittingEnabled(false);

                    parent.setInvertIfRtl(true);
                    parent.setGridSize(columnCount, rowCount);
                    addView(parent, -1,
                            new CellLayoutParams(CellLayoutParams.WRAP_CONTENT, CellLayoutParams.WRAP_CONTENT));
                    parent.setGridSize(columnCount, rowCount);
                }
                // pagenumber counts pages from 1, which the saved row offset below relies on.
                pagenumber++;
                itemPositionOnPage = 0;
            }

            if (child != null) {
                CellLayout.LayoutParams cellLayoutParams = (CellLayout.LayoutParams) child.getLayoutParams();
                // Cell coordinates come from the slot's position on its page; with 4 columns,
                // position 6 gives cellX 2 and cellY 1, while rank keeps counting across pages.
                int cellX = itemPositionOnPage % columnCount;
                int cellY = itemPositionOnPage / columnCount;
                ItemInfo2 info = (ItemInfo2) child.getTag();
                info.cellX = cellX;
                info.cellY = cellY;
                info.rank = rank;
                if (animate) {
                    // Saving needs a Launcher context; without one the method returns here, before
                    // this and any later items are placed and before leftover pages are removed.
                    if (!(folder.launcherContext instanceof Launcher)) {
                        return;
                    }
                    Context context = getContext();
                    long longValue = folder.info.id;
                    int screenId = info.cellX;
                    int i4 = info.cellY;
                    // Persist the new position, counting rows across all pages
                    LauncherModel.moveItemInDatabase(context, info, longValue, 0, screenId, i4 + ((pagenumber - 1) * rowCount));
                }
                cellLayoutParams.cellX = cellX;
                cellLayoutParams.cellY = cellY;
                parent.addViewToCellLayout(child, -1, (int) info.id, cellLayoutParams, true);
                // Only the first three ranks get their long-press callback refreshed here; other
                // pages are refreshed by updatePageText when the pager settles.
                if (rank < 3 && (child instanceof BubbleTextView)) {
                    ((BubbleTextView) child).refreshLongPressCallback();
                }
            }
            rank++;
            itemPositionOnPage++;
        }
        boolean needLoop = false;
        // Pages that were not needed are removed, and the pager returns to page 0 so the current
        // index does not point past the last page.
        while (iterator.hasNext()) {
            needLoop = true;
            removeView(iterator.next());
        }
        if (needLoop) {
            setCurrentPage(0);
        }
        setEnableOverscroll(getPageCount() > 1);
        // Overscroll and the page indicator are enabled only when there is more than one page;
        // pageIndicator comes from setFolder and is needed here.
        pageIndicator.setVisibility(getPageCount() > 1 ? View.VISIBLE : View.GONE);
    }

    public final void cancelAnimations() {
        if (!pendingAnimations.isEmpty()) {
            // The entries are copied first, so running a completion runnable that changes
            // pendingAnimations does not disturb this loop.
            HashMap<View, Runnable> hashMap = new HashMap<View, Runnable>(pendingAnimations);
            for (Map.Entry<View, Runnable> entry : hashMap.entrySet()) {
                Runnable value = entry.getValue();
                entry.getKey().animate().cancel();
                value.run();
            }
        }
    }

    public final BubbleTextView createItemView(ShortcutInfo2 shortcutInfo) {

        BubbleTextView inflate = (BubbleTextView) inflater.inflate(R.layout.application, null, false);
        IconCache iconCache = LauncherAppState.getInstance(getContext()).iconCache;
        // The icon is applied through the shared icon cache and then set again as a fast bitmap
        // drawable on top of the label.
        inflate.applyShortcutIcon(shortcutInfo, iconCache, 4);
        inflate.setCompoundDrawables(null, Utilities.createFastBitmapDrawable(4, getContext(), shortcutInfo.getIcon(iconCache)), null, null);
        DeviceProfile2 grid = (DeviceProfile2) LauncherAppState.getInstance(getContext()).profileHolder.profile;
        // A hotseat text size of 0 sets the label to 0.0001 × textSize sp, which makes it close to
        // invisible, and skips the colour, typeface and padding setup.
        if (grid.hotseatTextSize == 0) {
            inflate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 0.0001f * grid.textSize);
        } else {
            // When the icon preview is shown and the set label colour is black, the label is drawn
            // in -1, which is opaque white, instead.
            if (Folder.showIconPreview && Color.BLACK == LauncherPrefs.getFolderIconLabelColor(getContext())) {
                inflate.setTextColor(-1);
            } else {
                inflate.setTextColor(LauncherPrefs.getFolderIconLabelColor(getContext()));
            }

            inflate.setTextSize(TypedValue.COMPLEX_UNIT_SP, grid.hotseatTextSize);
            Typeface typeface = grid.iconTypeface;
            if (typeface != null) {
                inflate.setTypeface(typeface, grid.iconFontStyle);
            }
            inflate.setDrawablePadding(grid);
        }

        // Clicks and long clicks go to the folder, and keys go to the listener made in setFolder,
        // so setFolder must run before any item view is created.
        inflate.setOnClickListener(folder);
        inflate.setOnLongClickListener(folder);
        inflate.setOnKeyListener(itemListener);
        // These starting layout params come from the record; arrangeItems and bindItemToPage
        // replace the cell coordinates when the view is placed.
        inflate.setLayoutParams(new CellLayout.LayoutParams(shortcutInfo.cellX,
                shortcutInfo.cellY, shortcutInfo.spanX, shortcutInfo.spanY));
        return inflate;
    }

    /**
     * Each page gets the size minus this view's padding; for example a width of 1000 with 20 px
     * padding on each side gives 960.
     */
    public final void setChildSizes(int widthSpecSize, int heightSpecSize) {
        int paddingLeft = getPaddingLeft();
        int offset = getPaddingRight() + paddingLeft;
        int paddingTop = getPaddingTop();
        int widthSpecHeight = heightSpecSize - (paddingTop + getPaddingBottom());
        for (int i = getChildCount() - 1; i >= 0; i--) {
            CellLayout cellLayout = (CellLayout) getChildAt(i);
            cellLayout.availableWidth = widthSpecSize - offset;
            cellLayout.availableHeight = widthSpecHeight;
        }
    }

    /**
     * An index outside the page range gets null from getChildAt and is skipped, so neighbours of
     * the first or last page are safe to pass. Every child of the page is expected to be a
     * BubbleTextView.
     */
    public final void updatePageText(int currentPage) {
        CellLayout cl = (CellLayout) getChildAt(currentPage);
        if (cl != null) {
            ViewGroup itemTexts = cl.getShortcutsAndWidgets();
            for (int i = itemTexts.getChildCount() - 1; i >= 0; i--) {
                BubbleTextView btv = (BubbleTextView) itemTexts.getChildAt(i);
                btv.refreshLongPressCallback();
            }
        }
    }

    @Override
    public final View getPageAt(int index) {
        return (CellLayout) getChildAt(index);
    }

    @Override
    public final void onPageChanged() {
        super.onPageChanged();
        Folder folder = this.folder;
        if (folder != null) {
            folder.onContentPageChanged();
        }
    }

    @Override
    public final void onPagesSettled() {
        // Refreshes the pages on both sides of the one now showing, so their items are ready when
        // the user swipes.
        updatePageText(getCurrentPage() - 1);
        updatePageText(getCurrentPage() + 1);
    }

    public String getAccessibilityDescription() {
        // The accessibility announcement gets the current column and row counts as its two format
        // arguments.
        return getContext().getString(R.string.folder_opened, new Object[]{
                Integer.valueOf(columnCount),
                Integer.valueOf(rowCount)});
    }

    public int getAllocatedContentSize() {
        return allocatedContentSize;
    }

    @Override
    public int getChildGap() {
        int paddingLeft = getPaddingLeft();
        return getPaddingRight() + paddingLeft;
    }

    public CellLayout getCurrentCellLayout() {
        // This uses the next page rather than the current one, so during a snap it returns the
        // page being scrolled to.
        return (CellLayout) getChildAt(getNextPage());
    }

    public int getDesiredHeight() {
        // The desired size is measured from the first page plus this view's padding, and is 0
        // while there are no pages.
        if (getPageCount() > 0) {
            return ((CellLayout) getChildAt(0)).getDesiredHeight() + getPaddingTop() + getPaddingBottom();
        }
        return 0;
    }

    public int getDesiredWidth() {
        if (getPageCount() > 0) {
            return ((CellLayout) getChildAt(0)).getDesiredWidth() + getPaddingLeft() + getPaddingRight();
        }
        return 0;
    }

    public View getFirstItem() {
        if (getChildCount() < 1) {
            return null;
        }
        CellLayout currentParent = getCurrentCellLayout();
        // With columns set, the first item is the top-left cell of the page now showing; otherwise
        // the first child in drawing order is used.
        if (columnCount > 0) {
            return currentParent.getChildAt(0, 0);
        }
        return currentParent.getShortcutsAndWidgets().getChildAt(0);
    }

    public int getItemCount() {
        int lastChild = getChildCount() - 1;
        if (lastChild < 0) {
            return 0;
        }
        // Pages before the last are counted as full; for example 3 pages of 16 with 5 items on the
        // last give 2 × 16 + 5 = 37.
        return ((CellLayout) getChildAt(lastChild)).getShortcutsAndWidgets().getChildCount() + (lastChild * itemsPerPage);
    }

    public View getLastItem() {
        if (getChildCount() < 1) {
            return null;
        }
        CellLayout parent = getCurrentCellLayout();
        // The last child index is mapped to a cell; with 7 items and 4 columns, index 6 gives cell
        // (2, 1).
        int numItemsInCurrentPage = parent.getShortcutsAndWidgets().getChildCount() - 1;
        if (columnCount > 0) {
            return parent.getChildAt(numItemsInCurrentPage % columnCount, numItemsInCurrentPage / columnCount);
        }
        return parent.getShortcutsAndWidgets().getChildAt(numItemsInCurrentPage);
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
    }

    @Override
    public final void onPageEndTransition(int oldIndex, boolean isLeft) {
    }

    @Override
    public final void onPageScrollFinished() {
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * The folder, its key listener and its page indicator are stored here; arrangeItems and
     * createItemView use all three.
     */
    public void setFolder(Folder folder) {
        this.folder = folder;
        itemListener = new FolderListeners(folder);
        pageIndicator = (PageIndicator) folder.findViewById(R.id.folder_page_indicator);
    }

    // --- page turns of the folder's scroll hint (SwitchableHolder.onAlarm) ---
    /** Turns to the page on the left, if there is one. */
    public void scrollLeft() {
        // Based on getNextPage, so repeated calls during a snap keep moving one more page in the
        // same direction, and stop at the first page.
        if (getNextPage() > 0) {
            snapToPage(getNextPage() - 1);
        }
    }

    /** Turns to the page on the right, if there is one. */
    public void scrollRight() {
        // The check stops at the last page, so a scroll hint there does nothing.
        if (getNextPage() < getPageCount() - 1) {
            snapToPage(getNextPage() + 1);
        }
    }
}
