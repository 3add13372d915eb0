/*
 * Shows the launcher's folders and apps, or the items of one named section, as a single
 * RecyclerView grid inside a paged cell layout. onDragStateReset rebuilds everything: it clears
 * the list, merges folder and app entries, and installs a fresh AppsAdapter whose layout manager
 * spans cols columns. onMeasure then keeps the adapter's cellWidth equal to the layout's.
 * onPageIndexChanged and highlightItems turn indices into scroll positions on the adapter's layout
 * manager. appsRecyclerView, launcher and the other public fields are never assigned here and must
 * be set before the methods that use them run.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.AppsCustomizePagedView;
import com.r.launcher.Launcher;
import com.r.launcher.PagedViewIcon;
import com.r.launcher.PagedViewWithDraggableItems;
import com.r.launcher.widget.RulerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class AppsFolderPagedView extends PagedCellLayout {
    public RecyclerView appsRecyclerView;
    public AppsAdapter appsAdapter;
    public DeviceProfile2 pageSizeInfo;
    public TaskRunnable5 retryScrollRunnable;
    public Launcher launcher;
    public SectionIndexHelper sectionHelper;
    public RulerView rulerView;

    public RecyclerView getAppsCustomizeVerticalContainer() {
        return appsRecyclerView;
    }

    public boolean getIsScrollTop() {
        return false;
    }

    /**
     * Always one, however many items the list holds.
     */
    @Override
    public int getPageChildCount() {
        return 1;
    }

    @Override
    public final void onPageIndexChanged(int index) {
        int itemIndex = index;
        AppsAdapter appsAdapter2 = appsAdapter;
        ArrayList headerItems = appsAdapter2.headerItems;
        // With no header items the target is one past the index, so index 3 scrolls to 4; with
        // headers it scrolls to the index itself.
        int scrollPosition = itemIndex + (LauncherUtils3.isNullOrEmpty(headerItems) ? 1 : 0);
        appsAdapter2.layoutManager.scrollToPositionWithOffset(scrollPosition, 0);
        ArrayList folderList = appsAdapter.items;
        ItemInfo2 position = null;
        if (LauncherUtils3.isNotEmpty(appsAdapter.headerItems)) {
            // Header pages come first: with two headers, index 5 maps to items entry 3, while
            // index 1 becomes -1 and leaves position null.
            itemIndex = itemIndex - appsAdapter.headerItems.size();
        }
        // position stays null when the index lies outside the list (a header page or past the end).
        if (itemIndex >= 0 && folderList.size() > 0 && folderList.size() > itemIndex) {
            position = (ItemInfo2) folderList.get(itemIndex);
        }
        // The resolved item, possibly null, goes to TaskRunnable2 mode 7 half a second after the
        // scroll is requested.
        postDelayed(new TaskRunnable2(7, this, position), 500L);
    }

    @Override
    public final void setGridSize(int columns, int rows) {
        // The requested row count is ignored, so setGridSize(4, 3) gives 4 by 6; onMeasure skips
        // this override by calling the super version with pageSizeInfo.rowCount.
        int fixedRows = 6;
        super.setGridSize(columns, fixedRows);
    }

    @Override
    public final void setPaddingRelative(int left, int top, int right, int bottom) {
        super.setPaddingRelative(left, top, right, bottom);
        RecyclerView recyclerView = appsRecyclerView;
        // The list may not exist yet, so the padding is copied onto it only when it is present.
        if (recyclerView != null) {
            recyclerView.setPaddingRelative(left, top, right, bottom);
        }
    }

    @Override
    public final void removeAllViewsOnPage() {
        // LAYER_TYPE_NONE drops any hardware layer set when the list was
        // built. appsRecyclerView must not be null here.
        if (appsRecyclerView.isHardwareAccelerated()) {
            appsRecyclerView.setLayerType(View.LAYER_TYPE_NONE, null);
        } else {
            setChildrenDrawnWithCacheEnabled(false);
        }
        appsRecyclerView.removeAllViewsInLayout();
        setLayerType(View.LAYER_TYPE_NONE, null);
    }

    /**
     * Collects every non-null folder from the launcher model's folder array and orders the result
     * with SortingComparator mode 7; launcher must be set.
     */
    private ArrayList<FolderInfo> getFolderInfoList() {
        ArrayList<FolderInfo> folderList = new ArrayList<>();
        LongSparseArray folders = (TrackedLongSparseArray) launcher.model.dataModel.folders;
        for (int i = 0; i < folders.size(); i++) {
            FolderInfo folderInfo = (FolderInfo) folders.valueAt(i);
            if (folderInfo != null) {
                folderList.add(folderInfo);
            }
        }
        Collections.sort(folderList, new SortingComparator(7));
        return folderList;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        DeviceProfile2 device = pageSizeInfo;
        // Before measuring, the row count is taken from pageSizeInfo, but only once an adapter
        // exists.
        if (device != null && appsAdapter != null) {
            int n = cols;
            int rows = device.rowCount;
            super.setGridSize(n, rows);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        AppsAdapter appsAdapter2 = appsAdapter;
        if (appsAdapter2 != null) {
            int width = this.cellWidth;
            // Pushes the measured cell width into the adapter and rebinds all items only when it
            // changed, for example from 120 to 132, so repeated measure passes with the same width
            // do not rebind.
            if (appsAdapter2.cellWidth != width) {
                appsAdapter2.cellWidth = width;
                appsAdapter2.notifyDataSetChanged();
            }
        }
    }

    @Override
    @Deprecated
    public void setBackgroundDrawable(Drawable drawable) {
        super.setBackgroundDrawable(drawable);
        if (drawable instanceof NinePatchDrawable) {
            Rect rect = new Rect();
            drawable.getPadding(rect);
            RecyclerView recyclerView = appsRecyclerView;
            if (recyclerView != null) {
                // Only top and bottom come from the nine-patch padding; left and right are always
                // 5 and 15 pixels.
                recyclerView.setPadding(5, rect.top, 15, rect.bottom);
            }
        }
    }

    @Override
    public void setChildrenDrawingCacheEnabled(boolean z) {
        // Covers only the children attached to the list at this moment; when enabling, each cache
        // is built at once.
        int childCount = appsRecyclerView.getChildCount();
        int index = 0;
        while (index < childCount) {
            View childAt = appsRecyclerView.getChildAt(index);
            childAt.setDrawingCacheEnabled(z);
            if (z) {
                childAt.buildDrawingCache(true);
            }
            index++;
        }
    }

    @Override
    public final void clearSelectedIcon() {
        // -1 means nothing is highlighted.
        highlightIndex = -1;
        PagedViewIcon pagedViewIcon = this.selectedIcon;
        if (pagedViewIcon != null) {
            pagedViewIcon.setFastScrollFocused(false);
            selectedIcon = null;
        }
    }

    @Override
    public final void highlightItems(int index, int span) {
        appsAdapter.layoutManager.scrollToPositionWithOffset(index, 0);
        highlightIndex = index;
        highlightSpan = span;
        TaskRunnable5 taskRunnable5 = retryScrollRunnable;
        // Removing first keeps a single pending retry, so repeated calls within 300 ms push it
        // back instead of queuing more.
        if (taskRunnable5 != null) {
            appsRecyclerView.removeCallbacks(taskRunnable5);
            appsRecyclerView.postDelayed(taskRunnable5, 300L);
        }
    }

    @Override
    public final void clearKeyListeners() {
        ViewGroup shortcutsAndWidgets = getShortcutsAndWidgets();
        int childCount = shortcutsAndWidgets.getChildCount();
        for (int i = 0; i < childCount; i++) {
            shortcutsAndWidgets.getChildAt(i).setOnKeyListener(null);
        }
    }

    @Override
    public final void onDragStateReset() {
        RecyclerView recyclerView = appsRecyclerView;
        if (recyclerView == null) {
            // Nothing is built until the list view has been assigned.
            return;
        }
        // Drops layers and item views from the previous build before a new adapter replaces the
        // old one.
        removeAllViewsOnPage();
        ArrayList listOfFolders = new ArrayList();
        ArrayList appList = new ArrayList();
        AppsCustomizePagedView customized = (AppsCustomizePagedView) draggableItems;
        // A named section shows only its own items; otherwise all apps after the folders
        objectFolder:
        {
            // A null itemName also takes this branch, and it then matches only a section whose
            // name is null too.
            if (!TextUtils.equals(itemName, "APPS")) {
                Iterator iterator = customized.sectionList.iterator();
                while (iterator.hasNext()) {
                    PendingUpdate section = (PendingUpdate) iterator.next();
                    if (TextUtils.equals(itemName, section.name)) {
                        listOfFolders.addAll(section.items);
                        appList.clear();
                        break objectFolder;
                    }
                }
                listOfFolders.addAll(customized.appList);
                appList = getFolderInfoList();
            } else {
                listOfFolders.addAll(customized.appList);
                appList = getFolderInfoList();
            }
        }
        ArrayList mergedList = new ArrayList();
        // Despite the names, appList holds the folders and goes first, so adapter positions list
        // folders before apps or section items.
        mergedList.addAll(appList);
        mergedList.addAll(listOfFolders);
        // A fresh adapter is made on every rebuild; its column count and layout-manager span are
        // then set from cols so both match the grid.
        appsAdapter = new AppsAdapter(mergedList, launcher, customized, appsRecyclerView);
        appsAdapter.setRecentItems(customized.recentItems, false);
        AppsAdapter appsAdapter2 = appsAdapter;
        int columns = cols;
        appsAdapter2.cols = columns;
        appsAdapter2.layoutManager.setSpanCount(columns);
        appsRecyclerView.setAdapter(appsAdapter);
        appsRecyclerView.setLayoutManager(appsAdapter.layoutManager);
        // Without hardware acceleration the list gets LAYER_TYPE_HARDWARE. With
        // acceleration, drawing caches are enabled instead.
        if (!appsRecyclerView.isHardwareAccelerated()) {
            appsRecyclerView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            setChildrenDrawnWithCacheEnabled(true);
            setChildrenDrawingCacheEnabled(true);
        }
    }

    public AppsFolderPagedView(Context context, PagedViewWithDraggableItems pagedViewWithDraggableItems, String folderName) {
        super(context, pagedViewWithDraggableItems, folderName);
    }
}
