/*
 * Shows the launcher's app drawer as a paged grid of app icons, drawer folders, rows of recent
 * apps and optional per-group section pages, and handles drag, drop, click and page-transition
 * work for it. setApps, refreshAppsAfterChange, removeApps and filterHiddenApps edit the shared
 * appList and sectionList. rebuildSectionIndex refreshes the ruler's letter map, and refreshLayout
 * runs updatePageCounts to size the pages. Once onMeasure has set dataReady, refreshLayout passes
 * the work to invalidatePageData; syncPages then rebuilds the page views and syncPageItems fills
 * one page from appList, recentItems and the model's folder map. While bulkBinding is true,
 * refreshLayout only records a pending refresh, and setBulkBind(false) replays it.
 */
package com.r.launcher;

import android.animation.Animator;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.LongSparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;
import com.r.launcher.list.PinnedHeaderListView;
import com.r.launcher.widget.RulerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.ClickListener;
import unnamed.ActionRunnable5;
import unnamed.AnimatedView;
import unnamed.OnRulerChangeListener;
import unnamed.AppAdManager;
import unnamed.AppComparator2;
import unnamed.AppInfo;
import unnamed.AppListScrollListener;
import unnamed.AppsAdapter;
import unnamed.AppsFolderPagedView;
import unnamed.AppsListPage;
import unnamed.AppsListView;
import unnamed.CategoryPagedView;
import unnamed.CellLayoutParams;
import unnamed.ComponentRankComparator;
import unnamed.DelayedAdInit;
import unnamed.DeviceProfile2;
import unnamed.DispatchHolder;
import unnamed.SectionIndexHelper;
import unnamed.DragSourceCallback;
import unnamed.DragState;
import unnamed.DrawerItem;
import unnamed.EffectHelper;
import unnamed.FolderInfo;
import unnamed.HeaderRenderer;
import unnamed.IconCache;
import unnamed.PagedViewHost;
import unnamed.ItemInfo2;
import unnamed.LaunchEntry;
import unnamed.LauncherAppState;
import unnamed.LauncherDataHelper;
import unnamed.LauncherHelper;
import unnamed.LauncherPrefs;
import unnamed.LauncherStateListener2;
import unnamed.LauncherUtils3;
import unnamed.PageListener;
import unnamed.PageScrollCallback;
import unnamed.PagedCellLayout;
import unnamed.PendingUpdate;
import unnamed.PinyinHelper;
import unnamed.PrimaryInterpolator;
import unnamed.RecentAppInfo;
import unnamed.ScrollListener;
import unnamed.SharedStateHolder;
import unnamed.BackgroundExecutor;
import unnamed.DispatchRunnable;
import unnamed.ShortcutInfo2;
import unnamed.SortingComparator;
import unnamed.TaskRunnable5;
import unnamed.ThrowHelper;
import unnamed.TrackedLongSparseArray;
import unnamed.UsageCategory;
import unnamed.Utilities;
import unnamed.FocusHelper;
import unnamed.WidgetEvent;

/**
 * A pager of drawer pages that is also the drag source for drawer icons, the ruler listener and
 * the launcher-state listener; getPageAt maps every logical page index through reversePageIndex,
 * so page order is the reverse of child order.
 */
public class AppsCustomizePagedView extends PagedViewWithDraggableItems implements View.OnClickListener, View.OnKeyListener, WidgetEvent, PagedViewHost, PageScrollCallback, DragSourceCallback, LauncherStateListener2, OnRulerChangeListener {
    /**
     * Static, so all instances share it. loadRecentApps fills it, and until then it stays 0, which
     * lets any app updated within the last three days pass that test in syncPageItems.
     */
    public static long lastAppUpdateTime;
    /**
     * Used both as the first page index and as the slot in selectedFolders that holds the single
     * dragged folder.
     */
    public static final int DEFAULT_INDEX = 0;
    // App
    public UsageCategory contentType = UsageCategory.Applications;
    // Save instance state
    public int saveStateIndex = -1;
    /**
     * Number of "APPS" pages, set by updatePageCounts from recents, folders and apps; syncPages
     * builds exactly this many, and section pages are numbered from this value on.
     */
    public int appPageCount;
    // New Style
    public ColorStateList selectedTextColors;
    /**
     * Only set when Utilities.enableHardwareIcon is on; prepareDragView stores the dragged view
     * here with its old colours in selectedTextColors, and onDropComplete puts those colours back.
     */
    public View selectedView;
    // App Sort Model, 無分類使用這個
    public ArrayList appList;
    // App Selected Model, 分類使用這個
    public ArrayList sectionList;
    // New Install , Update Icon
    public Bitmap newAppBadge;
    /**
     * This bitmap and newAppBadge are decoded by bindIcon the first time it binds a recent item
     * with badge type 102 or 101, then reused for every later icon.
     */
    public Bitmap updateBadge;
    /**
     * Decoded on first use by bindIcon for recent items with badge type 107, then reused.
     */
    public Bitmap adBadge;
    // Content Padding
    public int pageContentWidth;
    /**
     * Set together with pageContentWidth in onMeasure to the measured size minus padding;
     * setupPage measures each new page with both as AT_MOST bounds, so before the first load they
     * are 0.
     */
    public int pageContentHeight;
    // App Size
    public int extraGridSize;
    // App Hot Part
    public ArrayList recentItems;
    /**
     * Ad items from AppAdManager; loadRecentApps overwrites this only with a non-empty list, so a
     * later empty fetch keeps appending the previous items.
     */
    public ArrayList fallbackItems;
    // Drag Folder
    public final ArrayList selectedFolders = new ArrayList();
    /**
     * Section letter to item index, created or cleared by rebuildSectionIndex and read by
     * onRulerChanged, which does nothing while it is null.
     */
    public HashMap sectionIndexMap;
    /**
     * The drawer style preference value, refreshed in applySlideOrientation, reloadLayout and
     * onMeasure; createPage and syncPages read the preference directly instead.
     */
    public String slideOrientation;
    /**
     * The icon last passed to setSelectedIcon; onClick locks its alpha before launching, and the
     * next setSelectedIcon unlocks it.
     */
    public PagedViewIcon pressedIcon;
    /**
     * Pool of detached PagedViewIcons. syncPages fills it when it tears pages down, and
     * syncPageItems and the recent rows take from its end before inflating new icons.
     */
    public final ArrayList recycledIcons = new ArrayList();
    // Define Transition Animation
    public PageListener transitionEffect;
    /**
     * Preference value with default "Standard"; applyPageTransform uses its own built-in transform
     * when this is "Standard" or transitionEffect is null.
     */
    public String transitionName;
    /**
     * Drives page alpha on the side that is scrolling out.
     */
    public final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(0.9f);
    /**
     * Drives page alpha on the side that is scrolling in.
     */
    public final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(4f);
    // Apps count
    public boolean appsLoaded = false;
    // Animation
    public final PrimaryInterpolator scrollInterpolator = new PrimaryInterpolator(0.5f);
    /**
     * Cancelled by prepareScrollAnimation and onStateStart; both checks allow it to be null.
     */
    public Animator pendingAnimator;

    /**
     * Copy of the inherited launcher reference; every method in this class goes through this
     * field.
     */
    public Launcher launcher2;
    public final LayoutInflater inflater;
    /**
     * The app-wide icon cache; when its updateChecker is set, icons whose component needs an
     * update are queued in launcher2.mPendingFolders.
     */
    public final IconCache pinHelper;

    /**
     * Set by syncPages for landscape grids that use the small drawer text, then handed to every
     * PagedCellLayout page that createPage builds, so syncPages sets it before creating pages.
     */
    public boolean smallPhoneTwoLines = false;
    public String cachedLabel;
    /**
     * Alpha source for card backgrounds: setupPage applies it to new pages, and
     * setPageBackgroundsVisible applies it to existing ones.
     */
    public boolean pageBackgroundsVisible = true;
    /**
     * While true, refreshLayout only sets pendingLayout; setBulkBind(false) then runs a single
     * deferred refresh.
     */
    public boolean bulkBinding;
    public boolean pendingLayout;

    /**
     * Caches the inflater, icon cache and drawer style, and starts appList and sectionList as
     * empty lists so the sync code never sees them null before setApps runs.
     */
    public AppsCustomizePagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        launcher2 = launcher;
        slideOrientation = LauncherPrefs.getDrawerSlideOrientation(context);
        inflater = LayoutInflater.from(context);
        PackageManager packageManager = context.getPackageManager();
        appList = new ArrayList();
        sectionList = new ArrayList();
        LauncherAppState app = LauncherAppState.getInstance(context);
        pinHelper = app.iconCache;
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.AppsCustomizePagedView, 0, 0);
        attributes.recycle();

        // Only an AUTO setting is raised to YES, so a value set explicitly in layout XML is kept.
        if (getImportantForAccessibility() == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    // Maps each section letter to the index of its first item
    public static HashMap buildSectionIndex(AppsCustomizePagedView appsCustomizePagedView, ArrayList arrayList, boolean isRemovedFlag) {
        // Returns a map from section label to index; only the first item seen for each label is
        // recorded.
        HashMap sectionIndexer = new HashMap();
        PinyinHelper pinyinHelper = PinyinHelper.getInstance();
        // Folders are laid out before apps, so in most styles an app's index is pushed back by the
        // folder count.
        int folderCount = ((TrackedLongSparseArray) appsCustomizePagedView.launcher2.model.dataModel.folders).size();
        // 如果是true則沒有資夾資料
        if (isRemovedFlag) {
            // With the flag set, apps are indexed as if there were no folders.
            folderCount = 0;
        }
        // For the drawer style that equals value 2 of pref_drawer_slide_orientation_values, the
        // map stores each section's ordinal among the sections rather than its item position.
        boolean useSystemOrder = true;
        String[] temp = appsCustomizePagedView.launcher2.getResources().getStringArray(R.array.pref_drawer_slide_orientation_values);
        if (TextUtils.equals(LauncherPrefs.getDrawerSlideOrientation(appsCustomizePagedView.launcher2), temp[2])) {
            useSystemOrder = false;
        }
        // When the launcher supplies a section helper, it names each section; otherwise the pinyin
        // route below does.
        SectionIndexHelper dragController = appsCustomizePagedView.launcher2.getSectionHelper();
        int folderIndex = 0;
        for (int l = 0; l < arrayList.size(); l++) {
            // Labels that start with a digit stay under "#".
            String section = "#";
            ItemInfo2 info = (AppInfo) arrayList.get(l);
            if (info != null) {
                CharSequence charSequence = info.title;
                if (!TextUtils.isEmpty(charSequence)) {
                    String string;
                    if (dragController != null) {
                        string = dragController.getSectionName(charSequence);
                    } else {
                        String pinyin = pinyinHelper.toPinyin(charSequence.toString());
                        // Items whose pinyin comes out empty are skipped entirely and are not
                        // filed under "#".
                        if (TextUtils.isEmpty(pinyin)) {
                            continue;
                        }
                        String firstLetter = pinyin.substring(0, 1);
                        if (!TextUtils.isEmpty(firstLetter)) {
                            char first = firstLetter.charAt(0);
                            // Only a digit keeps "#"; any other first character becomes the
                            // section, uppercased below.
                            if ('0' > first || '9' < first) {
                                section = firstLetter;
                            }
                        } else {
                            section = firstLetter;
                        }
                        string = section.toUpperCase();
                    }
                    // Because only the first item per label counts, a section maps to its earliest
                    // position. Example: with 2 folders and useSystemOrder, a first "B" item at l
                    // = 3 is stored as 5.
                    if (!sectionIndexer.containsKey(string)) {
                        if (useSystemOrder) {
                            sectionIndexer.put(string, l + folderCount);
                        } else {
                            sectionIndexer.put(string, folderIndex);
                        }
                        // Counts distinct sections, so the value stored in the non-system style is
                        // 0, 1, 2 and so on, in the order the sections are first seen.
                        folderIndex++;
                    }
                }
            }
        }
        // When folders exist, "#" always points at index 0, the start of the grid where folders
        // sit, even if a digit-led app already set it.
        if (folderCount > 0) {
            sectionIndexer.put("#", 0);
        }
        return sectionIndexer;
    }

    /**
     * A letter of the drawer's ruler (AppsCustomizeTabHost) moves to the page that holds the first
     * item of its section, as sectionIndexMap indexes it. A letter with no section does nothing.
     */
    @Override
    public void onRulerChanged(String letter) {
        if (sectionIndexMap == null) {
            return;
        }
        Integer index = (Integer) sectionIndexMap.get(letter);
        // Items per page. Example: 4 columns and 5 rows give 20, so a section stored at index 45
        // snaps to page 45 / 20 = 2.
        int perPage = cellCountX * cellCountY;
        // The perPage check keeps a grid that has not been sized yet from causing a division by
        // zero.
        if (index != null && perPage > 0) {
            snapToPage(index / perPage);
        }
    }

    /**
     * Rebuilds the ruler's letter map only for sort type 0, the name order in getAppComparator;
     * for other sort types it returns before touching sectionIndexMap. The map is created or
     * cleared here first, and the refill is then handed to AnimatedView.runAsync.
     */
    public final void rebuildSectionIndex() {
        int appsSortType = LauncherPrefs.getAppsSortType(launcher2);
        if (appsSortType != 0) {
            return;
        }
        if (sectionIndexMap == null) {
            sectionIndexMap = new HashMap();
        } else {
            sectionIndexMap.clear();
        }
        AnimatedView.runAsync(new TaskRunnable5(this, 10), new DispatchHolder(this, 7));
    }

    /**
     * Drops hidden and private-folder apps from the given list (changing the caller's list), then
     * merges the remaining apps into appList in sorted position. With isSearch it also merges them
     * into each section flagged by removeApps.
     */
    public final void filterHiddenApps(ArrayList arrayList, boolean isSearch) {
        String string = LauncherPrefs.getHiddenApps(launcher2);
        String privateFolderApps = LauncherPrefs.getPrivateFolderApps(launcher2);
        ArrayList arrayList2 = new ArrayList();
        // Both preferences are strings of entries that each end in ';'. When both are empty,
        // nothing is filtered.
        if (!string.equals("") || !privateFolderApps.equals("")) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                AppInfo appinfo = (AppInfo) it.next();
                ComponentName component = appinfo.componentName;
                // Hidden apps match by package name, while private-folder apps match by the full
                // flattened component, each followed by ';'.
                if (string.contains(component.getPackageName() + ";") || privateFolderApps.contains(component.flattenToString() + ";")) {
                    arrayList2.add(appinfo);
                }
            }
        }
        arrayList.removeAll(arrayList2);
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            AppInfo appinfo2 = (AppInfo) it2.next();
            // The binary search only works because appList is kept sorted by the same comparator.
            // A negative result r gives the insertion point -(r + 1); r = -3 means index 2.
            int binarySearch = Collections.binarySearch(this.appList, appinfo2, getAppComparator(launcher2));
            // A non-negative result means the comparator already finds an equal app, so nothing is
            // added and duplicates are avoided.
            if (binarySearch < 0) {
                this.appList.add(-(binarySearch + 1), appinfo2);
            }
            if (isSearch) {
                Iterator it3 = this.sectionList.iterator();
                while (it3.hasNext()) {
                    PendingUpdate update = (PendingUpdate) it3.next();
                    // isSelected is set by removeApps on sections it took apps out of. It is
                    // cleared after the first insert, so later apps in the same call skip that
                    // section.
                    if (update.isSelected) {
                        ArrayList arrayList4 = update.items;
                        int binarySearch2 = Collections.binarySearch(arrayList4, appinfo2, getAppComparator(launcher2));
                        if (binarySearch2 < 0) {
                            arrayList4.add(-(binarySearch2 + 1), appinfo2);
                        }
                        update.isSelected = false;
                    }
                }
            }
        }
    }

    /**
     * Matches views by tag identity (==), not equals. In the vertical styles it scans only the
     * children of getVerticalGridViewContainer; otherwise it scans every page's icon container. It
     * returns null when nothing matches.
     */
    public final View findViewByTag(Object obj) {
        if (LauncherPrefs.isDrawerAlternateSlideOrientation(launcher2)) {
            ViewGroup verticalGridView = (ViewGroup) getVerticalGridViewContainer();
            if (verticalGridView != null) {
                int childCount = verticalGridView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = verticalGridView.getChildAt(i);
                    if (childAt.getTag() == obj) {
                        return childAt;
                    }
                }
            }
        } else {
            Iterator it = getAllShortcutAndWidgetContainers().iterator();
            while (it.hasNext()) {
                ViewGroup viewGroup = (ViewGroup) it.next();
                int childCount2 = viewGroup.getChildCount();
                for (int i2 = 0; i2 < childCount2; i2++) {
                    View childAt2 = viewGroup.getChildAt(i2);
                    if (childAt2.getTag() == obj) {
                        return childAt2;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final int getFirstPageIndexFor(int i) {
        // Every pager range starts at page 0, whatever index is asked for.
        return DEFAULT_INDEX;
    }

    @Override
    public final int getLastPageIndexFor(int i) {
        // -1 when there are no pages.
        return getChildCount() - 1;
    }

    /**
     * Shared cleanup after a drag from the drawer. It ends the launcher state transition where
     * needed, handles a dragged drawer folder that was dropped on the desktop or on a delete
     * target, and restores the dragged icon's label colour.
     */
    public final void onDropComplete(View target, boolean isAppOnly, boolean success) {
        // The state transition is finished for calls from onDragEnd, failed drops, and drops on
        // anything other than the workspace or a delete target; a successful drop on those two is
        // left to them.
        if (isAppOnly || !success || (target != launcher2.workspace && !(target instanceof DeleteDropTarget))) {
            launcher2.finishStateTransition();
        }
        launcher2.updateOrientation(false);
        // Folder handling needs a successful drop and a folder recorded by beginDrag; any other
        // target leaves selectedFolders as it is until the next beginDrag clears it.
        if (success && selectedFolders.size() > 0) {
            if (target instanceof DeleteDropTarget) {
                // 手動刪除資料夾
                deleteFolder((FolderInfo) selectedFolders.get(DEFAULT_INDEX));
                // Clear the folders
                selectedFolders.clear();
            } else if (target == launcher2.workspace) {
                // 拖曳資料夾進桌面
                // Remove the folder from the model
                FolderInfo activeFolder = (FolderInfo) selectedFolders.get(DEFAULT_INDEX);
                // The folder leaves the drawer's folder map before the broadcast, so the drawer no
                // longer shows it when pages are rebuilt.
                long folderId = activeFolder.id;
                TrackedLongSparseArray allFolders = (TrackedLongSparseArray) launcher2.model.dataModel.folders;
                allFolders.remove(folderId);
                // Each component is listed once even if the folder holds several shortcuts to it.
                ArrayList currentComponents = new ArrayList();
                Iterator folderItemIterator = activeFolder.items.iterator();
                while (folderItemIterator.hasNext()) {
                    ShortcutInfo2 shortcut = (ShortcutInfo2) folderItemIterator.next();
                    ComponentName component = shortcut.intent.getComponent();
                    if (!currentComponents.contains(component)) {
                        currentComponents.add(component);
                    }
                }
                // 從抽屜移出資料夾，拉回新增桌面
                Intent removeFolderIntent = new Intent("com.r.launcher.ACTION_DRAWER_ADD_FOLDER_EVENT");
                // The extras carry a refresh flag, the folder title and its component list;
                // setPackage limits delivery to the launcher's own package.
                removeFolderIntent.putExtra("extra_refresh_allapps_view", true);
                removeFolderIntent.putExtra("intent_key_title", activeFolder.title);
                removeFolderIntent.putParcelableArrayListExtra("intent_key_apps", currentComponents);
                removeFolderIntent.setPackage("com.r.launcher.cool");
                launcher2.sendBroadcast(removeFolderIntent);
                // Clear the folders
                selectedFolders.clear();
            }
        }
        // Mirrors prepareDragView, which changed the colour only under the same flag.
        if (Utilities.enableHardwareIcon && selectedView != null) {
            // Restore the label color changed when the drag started
            if (selectedView instanceof PagedViewIcon) {
                ((PagedViewIcon) selectedView).setTextColor(selectedTextColors);
            } else if (selectedView instanceof FolderIcon) {
                ((FolderIcon) selectedView).folderIconName.setTextColor(selectedTextColors);
            }
        }
    }

    /**
     * getPageAt and the page range methods go through this. Example: with 3 children, page 0 is
     * child 2 and page 2 is child 0. Because syncPages adds section pages first (last section
     * first) and app pages after them, the logical order is all app pages followed by sections in
     * list order.
     */
    @Override
    public final int reversePageIndex(int i) {
        // Pages are stored in reverse order
        return getChildCount() - i - 1;
    }

    /**
     * Linear search by the intent's component, returning the first match or -1 for a null list or
     * no match; removeApps uses it on appList and on each section.
     */
    public static int indexOfComponent(List list, AppInfo appInfo) {
        if (list == null) {
            return -1;
        }
        ComponentName componentName = appInfo.intent.getComponent();
        for (int i = 0, listSize = list.size(); i < listSize; i++) {
            if (((AppInfo) list.get(i)).intent.getComponent().equals(componentName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Sort type 1 is the latest install first, 2 the earliest install first, 3 stored ranking, 4
     * favorites order, and anything else is by name. The category drawer always sorts by name.
     */
    public static Comparator getAppComparator(Context context) {
        // A null context, or the category drawer named by that literal style string, always gets
        // the name comparator.
        if (context != null && !TextUtils.equals("Vertical with category", LauncherPrefs.getDrawerSlideOrientation(context))) {
            int sort = LauncherPrefs.getAppsSortType(context);
            if (sort != 1) {
                if (sort != 2) {
                    if (sort != 3) {
                        if (sort != 4) {
                            return LauncherModel.getAppNameComparator();
                        }
                        // The favorites comparator is built from a fresh copy of the favorite
                        // list's components, in that list's order.
                        AppComparator2 instance = new AppComparator2(3);
                        instance.components = new ArrayList();
                        ArrayList favoriteList = SharedStateHolder.getContextInstance(context).getFavoriteList();
                        for (int i = 0; i < favoriteList.size(); i++) {
                            ((ArrayList) instance.components).add(((LaunchEntry) favoriteList.get(i)).component);
                        }
                        return instance;
                    }
                    // The rank comparator gets a component-to-item map from stored drawer items;
                    // useSystemOrder is true only when nothing is stored.
                    ComponentRankComparator sortingComparator = new ComponentRankComparator();
                    LauncherDataHelper sortInstance = LauncherDataHelper.getSortInstance(context);
                    sortingComparator.rankByComponent = new HashMap();
                    ArrayList<DrawerItem> rankItems = sortInstance.getDrawerItems();
                    if (rankItems.size() == 0) {
                        sortingComparator.useSystemOrder = true;
                    } else {
                        sortingComparator.useSystemOrder = false;
                    }
                    for (DrawerItem item : rankItems) {
                        sortingComparator.rankByComponent.put(item.componentName, item);
                    }
                    return sortingComparator;
                }
                return Collections.reverseOrder(LauncherModel.INSTALL_TIME_COMPARATOR);
            }
            return LauncherModel.INSTALL_TIME_COMPARATOR;
        }
        return LauncherModel.getAppNameComparator();
    }

    @Override
    public final void onDropCompleted(View target, DragState d, boolean isFlingToDelete, boolean success) {
        if (isFlingToDelete) {
            return;
        }
        onDropComplete(target, false, success);
        if (success) {
            return;
        }
        // Drop failed or aborted, show the item again
        if (target instanceof Workspace) {
            PagedView paged_view = launcher2.workspace;
            // Uses the workspace's current page, or child 2 when the workspace reference is null.
            int currentPage = paged_view != null ? paged_view.getCurrentPage() : 2;
            CellLayout cl = (CellLayout) ((Workspace) target).getChildAt(currentPage);
            ItemInfo2 dragInfo = (ItemInfo2) d.dragObject;
            // A missing page is skipped, so the item is then not restored anywhere.
            if (cl != null) {
                cl.restoreItem(dragInfo);
            }
        }
        // Cleared after every failed drop, whatever the target.
        d.enabled = false;
    }

    @Override
    public final void prepareScrollAnimation() {
        Animator animator = pendingAnimator;
        if (animator != null) {
            animator.cancel();
        }
        if (!isHardwareAccelerated()) {
            updateHardwareLayers();
            return;
        }
        int i = nextPage;
        int i2 = currentPage;
        if (i != -1) {
            // Covers the range from the current page to the target page; enableLayerCache accepts
            // the two ends in either order.
            enableLayerCache(i2, i);
            return;
        }
        // With no target page, the neighbours on both sides are prepared. Example: current page 0
        // gives -1..1, which enableLayerCache clamps to 0..1.
        enableLayerCache(i2 - 1, i2 + 1);
    }

    @Override
    public final void init() {
        super.init();
        fadeAdjacentPages = false;
        // The integer resource is a percentage. Example: 25 becomes a threshold of 0.25.
        setDragSlopeThreshold(getContext().getResources().getInteger(R.integer.config_appsCustomizeDragSlopeThreshold) / 100f);
        loadTransitionEffect(false);
    }

    /**
     * The caller's list becomes appList itself and is edited in place. Apps shown inside folders,
     * hidden apps and locked apps are removed, folders with fewer than two items are dropped, the
     * section list is rebuilt from the drawer-groups preference, and the pages are refreshed.
     */
    public void setApps(ArrayList<AppInfo> arrayList) {
        appList = arrayList;
        TrackedLongSparseArray folders = (TrackedLongSparseArray) launcher2.model.dataModel.folders;
        ArrayList dumpArrayList = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        for (int i = 0; i < folders.size(); i++) {
            FolderInfo foldersInfo = (FolderInfo) folders.valueAt(i);
            ArrayList shortcutInfo2s = foldersInfo.items;
            // Folders holding 0 or 1 items are collected here and removed after the loop, because
            // removing inside it would shift the valueAt indexes it is walking.
            if (shortcutInfo2s.size() < 2) {
                arrayList3.add(Long.valueOf(foldersInfo.id));
            } else {
                // Apps that appear in a folder of two or more items are collected, so the drawer
                // shows them only inside that folder.
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    AppInfo appinfo = (AppInfo) it.next();
                    Iterator it2 = shortcutInfo2s.iterator();
                    while (it2.hasNext()) {
                        // A shortcut without an intent or component throws here, and that pair is
                        // skipped.
                        try {
                            if (((ShortcutInfo2) it2.next()).intent.getComponent().compareTo(appinfo.componentName) == 0) {
                                dumpArrayList.add(appinfo);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
        for (int i2 = 0; i2 < arrayList3.size(); i2++) {
            folders.remove((Long) arrayList3.get(i2));
        }
        dumpArrayList.size();
        arrayList = appList;
        arrayList.size();
        arrayList.removeAll(dumpArrayList);
        arrayList.size();
        // Hidden and locked apps come out after folder members, working directly on appList.
        Launcher.removeHiddenApps(launcher2, appList);
        Launcher.removeLockedApps(launcher2, appList, null);
        // Marks the first load as done; loadRecentApps adds ad items only after this is set.
        appsLoaded = true;
        ArrayList arrayList2 = sectionList;
        if (arrayList2 == null) {
            sectionList = new ArrayList();
        } else {
            arrayList2.clear();
        }
        // Sections are only built when the launcher's navigation bar flag is set; otherwise
        // sectionList stays empty.
        if (Launcher.isNavigationBarShown) {
            String[] split = LauncherPrefs.getDrawerGroups(launcher2).split(";");
            // The preference is ';'-separated groups of four fields, and any other length builds
            // no sections. Example: eight fields give groups at offsets 0 and 4; a group is used
            // only when its third field is "1", and its first field becomes the section name.
            if (split.length % 4 == 0) {
                DispatchHolder instance = DispatchHolder.forGroupsDb(launcher2);
                // Sections draw from a clone of every model app, not from the filtered appList, so
                // the removals above do not apply to them.
                ArrayList arrayList5 = (ArrayList) LauncherAppState.getInstance(getContext()).model.apps.clone();
                for (int i3 = 0; i3 < split.length; i3 += 4) {
                    if (TextUtils.equals(split[i3 + 2], "1")) {
                        String str = split[i3];
                        PendingUpdate update = new PendingUpdate();
                        update.name = str;
                        update.items = new ArrayList();
                        ArrayList arrayList6 = new ArrayList();
                        ArrayList queryComponentNames = instance.queryComponentNames(split[i3]);
                        Iterator it3 = arrayList5.iterator();
                        while (it3.hasNext()) {
                            AppInfo appinfo2 = (AppInfo) it3.next();
                            if (queryComponentNames.contains(appinfo2.componentName)) {
                                arrayList6.add(appinfo2);
                            }
                        }
                        // A comparator failure is only logged, and the section keeps the model's
                        // order.
                        try {
                            Collections.sort(arrayList6, getAppComparator(launcher2));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        update.items.addAll(arrayList6);
                        sectionList.add(update);
                    }
                }
            }
        }
        // The letter map and page counts are rebuilt from the new lists; refreshLayout defers the
        // work while bulk binding.
        rebuildSectionIndex();
        refreshLayout();
    }

    @Override
    public final void onStateStart(Launcher launcher, boolean fromSate, boolean instant) {
        // A running page animation is cancelled whenever a launcher state change begins.
        Animator animator = pendingAnimator;
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Returns each page's icon container in child order, not logical order; every child must be a
     * CellLayout.
     */
    public ArrayList<ViewGroup> getAllShortcutAndWidgetContainers() {
        ArrayList<ViewGroup> arrayList = new ArrayList<>();
        for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
            ViewGroup shortcutsAndWidgets = ((CellLayout) getChildAt(i)).getShortcutsAndWidgets();
            arrayList.add(shortcutsAndWidgets);
        }
        return arrayList;
    }

    @Override
    public final boolean beginDrag(View view) {
        // When the base class refuses the drag, nothing here runs and selectedFolders is left as
        // it was.
        if (!super.beginDrag(view)) {
            return false;
        }
        // Clears the folder left over from an earlier drag, so onDropComplete only sees the folder
        // from this drag.
        selectedFolders.clear();
        // Only app icons and folder icons get a drag outline and shared drag; other views still
        // return true without one.
        if (view instanceof PagedViewIcon) {
            prepareDragView(view);
        } else if (view instanceof FolderIcon) {
            prepareDragView(view);
            FolderIcon folderIcon = (FolderIcon) view;
            FolderInfo info = folderIcon.getFolderInfo();
            selectedFolders.add(info);
        }
        // once the long click is over, the drawer gives way to the desktop's pages while the drag goes on
        post(new unnamed.LauncherActionTask(launcher2, 0));
        return true;
    }

    /**
     * Stores the drag outline on the workspace before beginDragShared, which starts the drag with
     * this view as its source.
     */
    public final void prepareDragView(View view) {
        Bitmap createBitmap = launcher2.workspace.createDragOutline(view, new Canvas());
        launcher2.workspace.dragOutline = createBitmap;
        launcher2.workspace.beginDragShared(view, this);
        // The current label colours are kept in selectedTextColors so onDropComplete can restore
        // them after the highlight colour is applied.
        if (Utilities.enableHardwareIcon) {
            selectedView = view;
            if (view instanceof PagedViewIcon) {
                selectedTextColors = ((PagedViewIcon) view).getTextColors();
                ((PagedViewIcon) selectedView).setTextColor(getResources().getColor(R.color.drawer_selected_text_color));
            } else if (view instanceof FolderIcon) {
                selectedTextColors = ((FolderIcon) view).folderIconName.getTextColors();
                ((FolderIcon) selectedView).folderIconName.setTextColor(getResources().getColor(R.color.drawer_selected_text_color));
            }
        }
    }

    @Override
    public final View getPageAt(int i) {
        // Example: with 4 pages, logical page 1 is child 2.
        return getChildAt(reversePageIndex(i));
    }

    @Override
    public final void handleDragMove(MotionEvent motionEvent) {
    }

    // 重新載入 APPS page item
    @Override
    public final void syncPages() {
        // Icons are detached and kept for reuse by syncPageItems before all pages are removed.
        pagesBuilt = false;
        // Walks every page before removeAllViews, so the icons can be kept for reuse.
        for (int i = 0; i < getPageCount(); i++) {
            CellLayout cl = (CellLayout) getPageAt(i);
            ArrayList arrayList = new ArrayList();
            if (cl.getShortcutsAndWidgets().getChildCount() > 0) {
                // Removes children from the end so the indexes still to be visited do not shift.
                for (int childCount = cl.getShortcutsAndWidgets().getChildCount() - 1; childCount >= 0; childCount--) {
                    View childAt = cl.getShortcutsAndWidgets().getChildAt(childCount);
                    cl.getShortcutsAndWidgets().removeView(childAt);
                    // Only PagedViewIcons are pooled; folder icons are discarded and rebuilt fresh
                    // by syncPageItems.
                    if (childAt instanceof PagedViewIcon) {
                        arrayList.add((PagedViewIcon) childAt);
                    }
                }
            }
            recycledIcons.addAll(arrayList);
        }
        removeAllViews();
        // Resets the drawer text size to the normal label size, then switches to the small size
        // only for the two-line label option on small-spacing devices outside the vertical styles.
        DeviceProfile2 grid = (DeviceProfile2) LauncherAppState.getInstance(getContext()).profileHolder.profile;
        float textSize = grid.drawerLabelSize;
        float textSizeSmall = grid.drawerTextSizeSmall;
        grid.drawerTextSize = textSize;
        if (Launcher.isSmallButtonSpacing) {
            if (PreferenceManager.getDefaultSharedPreferences(launcher2).getBoolean("pref_drawer_display_label_as_two_lines", false) && !LauncherPrefs.isDrawerAlternateSlideOrientation(launcher2)) {
                grid.drawerTextSize = textSizeSmall;
            }
        }
        // Computed before any createPage call below, because each grid page takes this flag when
        // it is built.
        if (grid.isLandscape && grid.drawerTextSize == textSizeSmall) {
            smallPhoneTwoLines = true;
        } else {
            smallPhoneTwoLines = false;
        }
        UsageCategory pagingMode = contentType;
        UsageCategory applicationCategory = UsageCategory.Applications;
        if (pagingMode == applicationCategory) {
            // Adds the sections from last to first before the app pages, so after reversed
            // indexing they follow the app pages in list order. Each section gets one page here.
            if (Launcher.isNavigationBarShown && sectionList != null && sectionList.size() > 0) {
                for (int l = sectionList.size() - 1; l >= 0; l--) {
                    PagedCellLayout createPage = createPage(((PendingUpdate) sectionList.get(l)).name);
                    setupPage(createPage);
                    addView(createPage, new CellLayoutParams(CellLayoutParams.MATCH_PARENT, CellLayoutParams.MATCH_PARENT));
                }
            }
            int pageCount = appPageCount;
            // launcher2.appsCustomizePane points at this view only for the first two drawer styles
            // (values 0 and 1), and is null otherwise.
            if (contentType == applicationCategory && (TextUtils.equals(LauncherPrefs.getDrawerSlideOrientation(launcher2), getResources().getStringArray(R.array.pref_drawer_slide_orientation_values)[0]) || TextUtils.equals(LauncherPrefs.getDrawerSlideOrientation(launcher2), getResources().getStringArray(R.array.pref_drawer_slide_orientation_values)[1]))) {
                launcher2.appsCustomizePane = this;
            } else {
                launcher2.appsCustomizePane = null;
            }
            // One "APPS" page for each page counted by updatePageCounts.
            for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
                PagedCellLayout createPage2 = createPage("APPS");
                setupPage(createPage2);
                addView(createPage2, new CellLayoutParams(CellLayoutParams.MATCH_PARENT, CellLayoutParams.MATCH_PARENT));
            }
            // Set only when the pages were built; any other contentType reaches failRuntime below
            // with pagesBuilt still false.
            pagesBuilt = true;
            return;
        }
        ThrowHelper.failRuntime("Invalid ContentType");
    }

    /**
     * Builds one page in the drawer style read from preferences: a grid page for value 0 or any
     * unknown value, a RecyclerView page for value 1, a pinned-header list for value 2, and a
     * divided list for value 3. The name becomes the page's label, which syncPageItems matches
     * against "APPS" and the section names.
     */
    public final PagedCellLayout createPage(String str) {
        String drawerStandard = LauncherPrefs.getDrawerSlideOrientation(launcher2);
        if (TextUtils.equals(drawerStandard, launcher2.getResources().getStringArray(R.array.pref_drawer_slide_orientation_values)[0])) {
            PagedCellLayout cl = new PagedCellLayout(launcher2, this, str);
            // Grid pages take the flag that syncPages set just before.
            cl.setIsSmallPhoneAndTwoTextLine(smallPhoneTwoLines);
            return cl;
        }
        if (TextUtils.equals(drawerStandard, launcher2.getResources().getStringArray(R.array.pref_drawer_slide_orientation_values)[1])) {
            Launcher launcher = launcher2;
            AppsFolderPagedView folderPagedView = new AppsFolderPagedView(launcher, this, str);
            // The new page is set up field by field, and its RecyclerView is added as its only
            // child after removeAllViews.
            folderPagedView.retryScrollRunnable = new TaskRunnable5(folderPagedView, 9);
            folderPagedView.launcher = launcher;
            folderPagedView.removeAllViews();
            DeviceProfile2 grid = (DeviceProfile2) LauncherAppState.getInstance(folderPagedView.getContext()).profileHolder.profile;
            folderPagedView.pageSizeInfo = grid;
            // Columns and rows come from the device profile's columnCount and rowCount, not from
            // the drawer grid.
            folderPagedView.cols = grid.columnCount;
            folderPagedView.rows = grid.rowCount;
            folderPagedView.appsRecyclerView = new RecyclerView(launcher);
            folderPagedView.appsRecyclerView.addOnScrollListener(new AppListScrollListener(folderPagedView));
            folderPagedView.addView(folderPagedView.appsRecyclerView);
            // The ruler is linked only when the tab host can be found.
            AppsCustomizeTabHost tabHost = ((AppsCustomizePagedView) folderPagedView.draggableItems).getTabHost();
            if (tabHost != null) {
                folderPagedView.rulerView = tabHost.rulerView;
            }
            folderPagedView.sectionHelper = launcher.getSectionHelper();
            return folderPagedView;
        }
        else if (TextUtils.equals(drawerStandard, launcher2.getResources().getStringArray(R.array.pref_drawer_slide_orientation_values)[2])) {
            Launcher launcher = launcher2;
            CategoryPagedView cp = new CategoryPagedView(launcher, this, str);
            cp.launcher = launcher;
            AppsCustomizeTabHost tabHost = ((AppsCustomizePagedView) cp.draggableItems).getTabHost();
            if (tabHost != null) {
                cp.ruler = tabHost.rulerView;
            }
            launcher.getSectionHelper();
            cp.removeAllViews();
            cp.deviceProfile = (DeviceProfile2) LauncherAppState.getInstance(launcher).profileHolder.profile;
            PinnedHeaderListView listView = new PinnedHeaderListView(launcher);
            listView.pinnedHeaderEnabled = true;
            listView.headerRenderer = new HeaderRenderer(6);
            cp.categoryListView = listView;
            listView.setDivider(null);
            cp.categoryListView.setOnScrollListener(new ScrollListener(cp, 1));
            cp.isScrollTop = true;
            if (!Utilities.enableHardwareIcon) {
                // Top padding is added only when hardware icons are off.
                cp.categoryListView.setPadding(0, (int) cp.getResources().getDimension(R.dimen.pinned_header_list_top_padding), 0, 0);
            }
            cp.addView(cp.categoryListView);
            // The list's own fast scroll is turned off, and its scrollbar is drawn on the right
            // outside the content.
            cp.categoryListView.setFastScrollEnabled(false);
            cp.categoryListView.setFastScrollAlwaysVisible(false);
            cp.categoryListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            cp.categoryListView.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_RIGHT);
            return cp;
        }
        else if (TextUtils.equals(drawerStandard, launcher2.getResources().getStringArray(R.array.pref_drawer_slide_orientation_values)[3])) {
            Launcher launcher = launcher2;
            AppsListPage alp = new AppsListPage(launcher, this, str);
            alp.launcher = launcher;
            alp.appsCustomizePagedView = this;
            AppsCustomizeTabHost tabHost = getTabHost();
            if (tabHost != null) {
                alp.rulerView = tabHost.rulerView;
            }
            // The list page takes the launcher's drag layer as its root view.
            alp.rootView = launcher.dragLayer;
            alp.removeAllViews();
            AppsListView listView = new AppsListView(launcher);
            alp.appsListView = listView;
            Resources resources = alp.getResources();
            // 1-pixel dividers from the apps_list_divider drawable.
            listView.setDivider(resources.getDrawable(R.drawable.apps_list_divider, null));
            alp.appsListView.setDividerHeight(1);
            alp.appsListView.setOnScrollListener(new ScrollListener(alp, 0));
            alp.isScrollTop = false;
            alp.addView(alp.appsListView);
            alp.sectionHelper = launcher.getSectionHelper();
            return alp;
        }
        else {
            PagedCellLayout cl = new PagedCellLayout(launcher2, this, str);
            cl.setIsSmallPhoneAndTwoTextLine(smallPhoneTwoLines);
            return cl;
        }
    }

    private void setupPage(PagedCellLayout cl) {
        // Index 0 of getDrawerRowsAndColumns holds the rows.
        int rows = getDrawerRowsAndColumns()[0];
        // Columns come from this view and rows from the drawer grid.
        cl.setGridSize(cellCountX, rows);

        // Only the paged grid layouts follow the drawer grid's row count
        if (cl instanceof AppsFolderPagedView || cl instanceof CategoryPagedView || cl instanceof AppsListPage) {
        } else if (cellCountY != rows) {
            // Grid pages set cellCountY to the drawer row count, so later per-page counts use it;
            // the three list and scroll styles leave cellCountY alone.
            cellCountY = rows;
        }

        // The page is measured with its children GONE, except the delete container, and they are
        // made visible again after the card background is set.
        setChildrenVisibility(cl, View.GONE);
        cl.measure(MeasureSpec.makeMeasureSpec(pageContentWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(pageContentHeight, MeasureSpec.AT_MOST));
        // When drawer cards are on, each page gets a nine-patch card; a colour of -1 leaves it
        // untinted, and any other colour multiplies into it.
        if (Launcher.drawerCardsEnabled) {
            NinePatchDrawable op = (NinePatchDrawable) launcher2.getResources().getDrawable(R.drawable.drawer_panel2);
            int cardColor = Launcher.drawerCardColor;
            if (cardColor != -1) {
                op.setColorFilter(cardColor, PorterDuff.Mode.MULTIPLY);
            }
            if (op != null) {
                op.setAlpha(pageBackgroundsVisible ? 255 : 0);
                cl.setBackground(op);
            }
        }
        setChildrenVisibility(cl, View.VISIBLE);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // 6 dp on both sides by default.
        int paddingStart = Utilities.dpToPx(6.0f, metrics);
        int paddingEnd = Utilities.dpToPx(6.0f, metrics);

        // Leave room for the quick A-Z bar
        if (LauncherPrefs.getAppsSortType(launcher2) == 0 && contentType == UsageCategory.Applications && PreferenceManager.getDefaultSharedPreferences(launcher2).getBoolean("pref_drawer_enable_quick_A_Z_bar", true)) {
            paddingEnd = Utilities.dpToPx(Launcher.drawerCardsEnabled ? 34.0f : 30.0f, metrics);
        }
        cl.setPaddingRelative(paddingStart, 0, paddingEnd, 0);
    }

    /**
     * Returns a drawer-wide index near the middle of the current page. Example: page 2 of a 4x5
     * grid with 13 icons gives 13 / 2 + 2 * 20 = 46, which onMeasure turns back into page 46 / 20
     * = 2. It returns -1 when there are no pages or the page is empty.
     */
    private int getMiddleComponentIndexOnCurrentPage() {
        if (getPageCount() > 0) {
            int currentPage = getCurrentPage();
            if (contentType != UsageCategory.Applications) {
                ThrowHelper.failRuntime("Invalid ContentType");
                return 0;
            }
            ViewGroup childAt = ((PagedCellLayout) getPageAt(currentPage)).getShortcutsAndWidgets();
            int i2 = cellCountX * cellCountY;
            int childCount = childAt.getChildCount();
            if (childCount > 0) {
                return childCount / 2 + (currentPage * i2);
            }
        }
        return -1;
    }

    /**
     * Every child except the one with id celllayout_delete_container gets the new visibility.
     */
    public static void setChildrenVisibility(PagedCellLayout pagedCellLayout, int visibility) {
        for (int i = 0, childCount = pagedCellLayout.getChildCount(); i < childCount; i++) {
            if (pagedCellLayout.getChildAt(i).getId() != R.id.celllayout_delete_container) {
                pagedCellLayout.getChildAt(i).setVisibility(visibility);
            }
        }
    }

    /**
     * Returns {rows, columns}. The device profile is used when present; otherwise the values come
     * from preferences, with separate landscape keys whose defaults are read through
     * LauncherPrefs.
     */
    private int[] getDrawerRowsAndColumns() {
        int[] iArr = new int[2];
        LauncherAppState app = LauncherAppState.getInstance(launcher2);
        LauncherAppState.ProfileHolder holder = app != null ? app.profileHolder : null;
        DeviceProfile2 grid;
        if (holder != null && (grid = (DeviceProfile2) holder.profile) != null) {
            iArr[0] = grid.drawerRows;
            iArr[1] = grid.drawerColumns;
            return iArr;
        }
        if (launcher2.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            iArr[0] = PreferenceManager.getDefaultSharedPreferences(launcher2).getInt("pref_drawer_landscape_grid_row_size",
                    LauncherPrefs.getIntPref(launcher2, "pref_drawer_landscape_grid_row_sizepref_default_size"));
            iArr[1] = PreferenceManager.getDefaultSharedPreferences(launcher2).getInt("pref_drawer_landscape_grid_cloumn_size",
                    LauncherPrefs.getIntPref(launcher2, "pref_drawer_landscape_grid_cloumn_sizepref_default_size"));
        } else {
            iArr[0] = LauncherPrefs.getDrawerGridRows(launcher2);
            iArr[1] = LauncherPrefs.getDrawerGridColumns(launcher2);
        }
        return iArr;
    }

    @Override
    public final boolean isSwipeEnabled() {
        // Swiping between pages is always allowed.
        return true;
    }

    @Override
    public final void onDragEnd() {
        // No target and a success flag: the state transition ends, and because null is neither the
        // workspace nor a delete target, no folder handling runs.
        onDropComplete(null, true, true);
    }

    @Override
    public final void onScrollOffset(float f) {
        // Scroll offsets from the pager are shown as accelerated overscroll.
        acceleratedOverScroll(f);
    }

    @Override
    public final void onScrollBy(int offset, int from, int to) {
        // Forwards a scroll request as a snap to a page with the base class's last flag false.
        snapToPage(offset, from, to, false);
    }

    @Override
    public final void onDragViewRemoved(View view) {
    }

    @Override
    public final void onDragCancelled() {
    }

    /**
     * The number of recent-app cells, or 0 before loadRecentApps has set recentItems.
     */
    public int getExtraSizeCount() {
        int resnum = 0;
        if (recentItems != null) {
            resnum = recentItems.size();
        }
        return resnum;
    }

    @Override
    public String getCurrentPageDescription() {
        // A pending target page is preferred over the current one, so the spoken page matches
        // where the pager is heading.
        int page = (nextPage != -1) ? nextPage : currentPage;
        if (contentType == UsageCategory.Applications) {
            int totalAppPages = appPageCount;
            String format = getContext().getString(R.string.apps_customize_apps_scroll_format);
            // The page number is 1-based and the total counts only app pages. Example: page 0 of 3
            // reads as 1 of 3.
            Object[] objArr = new Object[]{page + 1, totalAppPages};
            return String.format(format, objArr);
        } else {
            ThrowHelper.failRuntime("Invalid ContentType");
            return null;
        }
    }

    // 儲存狀態
    public int getSaveInstanceStateIndex() {
        // Computed once and then reused until onPageEndMoving or resetScrollPosition set it back
        // to -1; any exception while computing stores 0.
        try {
            if (saveStateIndex == -1) {
                saveStateIndex = getMiddleComponentIndexOnCurrentPage();
            }
        } catch (Exception e) {
            saveStateIndex = 0;
        }
        return saveStateIndex;
    }

    @Override
    public final void onTransitionProgress(float progress) {
    }

    public final void loadTransitionEffect(boolean saveLastIndex) {
        Context context = getContext();
        // The default "Standard" keeps the built-in transform in applyPageTransform.
        transitionName = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_drawer_transition_effect", "Standard");
        // Looks up the effect for that transition type in EffectHelper's cached instance; the
        // argument picks that instance.
        PageListener reflector = EffectHelper.getCacheInstance(saveLastIndex).getInterpolator(LauncherPrefs.getTransitionEffectType(transitionName));
        transitionEffect = reflector;
    }

    @Override
    public final void applyPageTransform(int pageCenter) {
        if (verticalMode) {
            return;
        }
        if (transitionEffect != null && !"Standard".equals(transitionName)) {
            updateHardwareLayers();
            // Custom effects are skipped while Launcher.isDefaultLayout is set; the hardware
            // layers are still updated.
            if (!Launcher.isDefaultLayout) {
                transitionEffect.onPageChanged(this, pageCenter);
            }
            return;
        }
        updateHardwareLayers();
        boolean isRtl = isRtlLayout();
        BitmapDrawable defaultIcon = Launcher.sDefaultIcon;

        for (int i = 0; i < getChildCount(); i++) {
            View page = getPageAt(i);
            if (page != null) {
                // A signed scroll progress for this page; its sign tells which side of the centre
                // the page is on.
                float transformX = getScrollProgress(page, pageCenter, i);
                float transformXDeltaOneWay = Math.max(0.0f, transformX);
                float transformXDeltaOtherWay = Math.min(0.0f, transformX);
                float translationX;
                float interpolated;
                // Only one side slides and shrinks: the positive side in RTL and the negative side
                // in LTR. Pages on the other side keep translation 0.
                if (isRtl) {
                    translationX = page.getMeasuredWidth() * transformXDeltaOneWay;
                    interpolated = scrollInterpolator.getInterpolation(Math.abs(transformXDeltaOneWay));
                } else {
                    translationX = page.getMeasuredWidth() * transformXDeltaOtherWay;
                    interpolated = scrollInterpolator.getInterpolation(Math.abs(transformXDeltaOtherWay));
                }
                // The scale runs from 1 down to 0.74 as the interpolated progress goes from 0 to
                // 1. Example: 0.5 gives 0.5 * 0.74 + 0.5 = 0.87.
                float scale = interpolated * 0.74f + (1.0f - interpolated);
                float alpha;
                // The side scrolling out fades with the accelerating curve, and the other side
                // with the decelerating one.
                if (isRtl && transformX > 0.0f) {
                    alpha = accelerateInterpolator.getInterpolation(1.0f - Math.abs(transformXDeltaOneWay));
                } else if (!isRtl && transformX < 0.0f) {
                    alpha = accelerateInterpolator.getInterpolation(1.0f - Math.abs(transformX));
                } else {
                    alpha = decelerateInterpolator.getInterpolation(1.0f - transformX);
                }
                page.setCameraDistance(density * 6500.0f);
                int pageWidth = page.getMeasuredWidth();
                int pageHeight = page.getMeasuredHeight();
                // The pivot for edge rotation sits at 65% of the width in LTR and 35% in RTL,
                // mirrored again for the last page below.
                float rotation = isRtl ? 0.35000002f : 0.65f;
                boolean reverseXTransform = isRtl ? transformX > 0.0f : transformX < 0.0f;
                boolean noOpTransformX = isRtl ? transformX < 0.0f : transformX > 0.0f;
                // When looping with two or more pages, no page gets an edge rotation.
                if (loopEnabled && getChildCount() >= 2) {
                    page.setPivotY(pageHeight / 2.0f);
                    page.setPivotX(pageWidth / 2.0f);
                    page.setRotationY(0.0f);
                } else if (i == 0 && reverseXTransform) {
                    // Rotate the first page at the edge instead of sliding it
                    page.setPivotX(rotation * pageWidth);
                    // The rotation is -22 degrees per unit of progress, with slide, scale and fade
                    // cancelled. Example: progress -0.5 turns the first page by 11 degrees.
                    page.setRotationY(transformX * -22.0f);
                    alpha = 1.0f;
                    translationX = 0.0f;
                    scale = 1.0f;
                } else if (i != getChildCount() - 1 || !noOpTransformX) {
                    page.setPivotY(pageHeight / 2.0f);
                    page.setPivotX(pageWidth / 2.0f);
                    page.setRotationY(0.0f);
                } else {
                    // Rotate the last page at the edge instead of sliding it
                    page.setPivotX((1.0f - rotation) * pageWidth);
                    page.setRotationY(transformX * -22.0f);
                    alpha = 1.0f;
                    translationX = 0.0f;
                    scale = 1.0f;
                }
                page.setTranslationX(translationX);
                page.setScaleX(scale);
                page.setScaleY(scale);
                page.setAlpha(alpha);
                // A fully transparent page is made INVISIBLE, and it is made VISIBLE again as soon
                // as its alpha rises.
                if (alpha == 0.0f) {
                    page.setVisibility(View.INVISIBLE);
                } else if (page.getVisibility() != View.VISIBLE) {
                    page.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public final void syncPageItems(int j, boolean z) {
        if (!verticalMode) {
            PagedCellLayout cl = (PagedCellLayout) getPageAt(j);
            ArrayList all_apps = new ArrayList();
            String str = cl.itemName;
            int index = 0;
            if (TextUtils.equals(str, "APPS")) {
                all_apps.addAll(appList);
            } else {
                boolean isSection = false;
                for (PendingUpdate pu : (ArrayList<PendingUpdate>) sectionList) {
                    if (TextUtils.equals(str, pu.name)) {
                        isSection = true;
                        all_apps.addAll(pu.items);
                        // A section's position is its first logical page, so j - index below is
                        // the page within the section.
                        index = pu.position;
                        break;
                    }
                }
                if (!isSection) {
                    all_apps.addAll(appList);
                }
            }
            boolean appsReversed = isRtlLayout();
            TrackedLongSparseArray folders = (TrackedLongSparseArray) launcher2.model.dataModel.folders;
            // Folders and recents only take space on "APPS" pages, so section pages count both as
            // 0.
            int folderCount = folders.size();
            if (!TextUtils.equals(str, "APPS")) {
                folderCount = 0;
            }
            int itemsPerPage = cellCountX * cellCountY;
            int startIndex = (j - index) * itemsPerPage;
            // Only the main app pages hold the recent apps.
            int recentCount = TextUtils.equals(str, "APPS") ? recentItems.size() : 0;
            // The first page also holds the recent apps and the folders
            int endIndex = Math.min(startIndex + itemsPerPage - folderCount - recentCount, all_apps.size());
            if (j > 0) {
                // Later pages shift back by the same count so no app is skipped. Example: page 1
                // of that grid starts at 20 - 8 = 12 and ends before 32.
                startIndex = startIndex - folderCount - recentCount;
                endIndex = Math.min(startIndex + itemsPerPage, all_apps.size());
            }
            if (LauncherPrefs.getAppsSortType(launcher2) == 0 && PreferenceManager.getDefaultSharedPreferences(launcher2).getBoolean("pref_drawer_enable_quick_A_Z_bar", true)) {
                ((ViewGroup.MarginLayoutParams) getLayoutParams()).setMargins(0, 0, 0, launcher2.getResources().getDimensionPixelOffset(R.dimen.apps_customize_page_indicator_offset));
            } else {
                ((ViewGroup.MarginLayoutParams) getLayoutParams()).setMargins(0, 0, 0,
                        launcher2.getResources().getDimensionPixelOffset(R.dimen.apps_customize_page_indicator_offset));
            }

            // The page is emptied before it is refilled, so calling this again for the same page
            // does not stack icons.
            cl.removeAllViewsOnPage();
            LayoutInflater from = this.inflater;
            ArrayList recyclePagedViews = recycledIcons;
            if (j == 0) {
                // One running slot counter is shared by the recents and then the folders, so the
                // folders start right after the last recent cell.
                int realIndex = 0;
                for (int i10 = 0; i10 < recentItems.size(); i10++) {
                    AppInfo appinfo4 = (AppInfo) recentItems.get(i10);
                    PagedViewIcon view;
                    if (LauncherUtils3.isNotEmpty(recyclePagedViews)) {
                        // Pooled icons are taken from the end of the list and detached from any
                        // parent before they are reused.
                        view = (PagedViewIcon) recyclePagedViews.remove(recyclePagedViews.size() - 1);
                        if (view.getParent() != null) {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                    } else {
                        view = (PagedViewIcon) from.inflate(R.layout.apps_customize_application, cl, false);
                    }
                    int cellXPos = realIndex % cellCountX;
                    int cellYPos = realIndex / cellCountX;
                    // In RTL the column is mirrored. Example: with 5 columns, slot 1 lands in
                    // column 3.
                    if (appsReversed) {
                        cellXPos = cellCountX - cellXPos - 1;
                    }
                    bindIcon(view, (RecentAppInfo) appinfo4, i10);
                    cl.addViewToCellLayout(view, -1, realIndex, new CellLayout.LayoutParams(cellXPos, cellYPos, 1, 1), false);
                    realIndex++;
                }
                ArrayList tempList = new ArrayList();
                for (int i = 0; i < folders.size(); i++) {
                    FolderInfo folderInfo = (FolderInfo) folders.valueAt(i);
                    if (folderInfo != null) {
                        tempList.add(folderInfo);
                    }
                }
                // Folders are drawn in the order given by SortingComparator kind 9, not in map
                // order.
                Collections.sort(tempList, new SortingComparator(9));
                for (int i = 0; i < tempList.size(); i++) {
                    FolderInfo folderinfo = (FolderInfo) tempList.get(i);
                    // Folder icons are built fresh on every sync and wired to this view for long
                    // click, touch and key events.
                    FolderIcon fI = FolderIcon.createFolderIconWithLayout(R.layout.folder_icon, launcher2, cl, folderinfo);
                    fI.setFolderIconNameColor(LauncherPrefs.getDrawerIconLabelColor(launcher2));
                    fI.setTextVisible(true);
                    fI.setOnLongClickListener(this);
                    fI.setOnTouchListener(this);
                    fI.setOnKeyListener(this);
                    int cellX = realIndex % cellCountX;
                    int cellY = realIndex / cellCountX;
                    if (appsReversed) {
                        cellX = cellCountX - cellX - 1;
                    }
                    cl.addViewToCellLayout(fI, -1, realIndex, new CellLayout.LayoutParams(cellX, cellY, 1, 1), false);
                    realIndex++;
                }
            }
            ArrayList folderItems = new ArrayList();
            ArrayList viewList = new ArrayList();
            // three days
            long threeDaysAgo = System.currentTimeMillis() - 259200000L;
            // Component to a time value; a component missing from the map uses threeDaysAgo, so
            // only the other two tests decide for it.
            HashMap instance = SharedStateHolder.getContextInstance(launcher2).getFavoriteMap();
            for (int i = startIndex; i < endIndex; i++) {
                AppInfo info2 = null;
                // An index past the end of the list becomes null and is skipped, leaving no icon
                // in that cell.
                try {
                    info2 = (AppInfo) all_apps.get(i);
                } catch (Exception ignored) {
                }
                if (info2 != null) {
                    PagedViewIcon view;
                    if (LauncherUtils3.isNotEmpty(recyclePagedViews)) {
                        view = (PagedViewIcon) recyclePagedViews.remove(recyclePagedViews.size() - 1);
                        // Clears edge flags that bindIcon may have set while this icon was showing
                        // a recent item.
                        view.setEdgeFlags(false, false, false);
                        if (view.getParent() != null) {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                    } else {
                        view = (PagedViewIcon) from.inflate(R.layout.apps_customize_application, cl, false);
                    }
                    view.applyItem(info2, this);
                    view.setOnClickListener(this);
                    view.setOnLongClickListener(this);
                    view.setOnTouchListener(this);
                    view.setOnKeyListener(this);
                    Long l = (Long) instance.get(info2.componentName);
                    if (l == null) {
                        l = threeDaysAgo;
                    }

                    // Show the update dot for apps updated within three days, after the launcher update and after the last launch
                    long aF = info2.lastUpdateTime;
                    if (aF > threeDaysAgo && aF > lastAppUpdateTime && aF > l) {
                        view.setUpdatePoint(true);
                    } else {
                        view.setUpdatePoint(false);
                    }
                    IconCache iconCache = this.pinHelper;
                    // Icons whose component the update checker flags are queued in
                    // launcher2.mPendingFolders.
                    if (iconCache.updateChecker != null) {
                        Intent intent = info2.intent;
                        if (intent != null && intent.getComponent() != null && iconCache.updateChecker.needsUpdate(info2.intent.getComponent())) {
                            launcher2.mPendingFolders.add(view);
                        }
                    }
                    int realIndex = i - startIndex;
                    if (j == 0) {
                        // On page 0 the apps come after the recents and then the folders, so their
                        // cell position is offset by both counts. Example: 5 columns, 4 recents, 2
                        // the first app lands at slot 6, which is cell (1, 1).
                        realIndex = realIndex + folderCount + recentItems.size();
                    }
                    int cellXPos = realIndex % cellCountX;
                    int cellYPos = realIndex / cellCountX;
                    if (appsReversed) {
                        cellXPos = cellCountX - cellXPos - 1;
                    }
                    // The index handed to the layout is the list index plus the folder count,
                    // while the cell coordinates come from realIndex.
                    int totalItems = i + folderCount;
                    cl.addViewToCellLayout(view, -1, totalItems, new CellLayout.LayoutParams(cellXPos, cellYPos, 1, 1), false);
                    folderItems.add(info2);
                    viewList.add(info2.user);
                }
            }
            // Layers are reassigned after the page contents change.
            updateHardwareLayers();

        } else {
            ((PagedCellLayout) getPageAt(j)).onDragStateReset();
            ((ViewGroup.MarginLayoutParams) this.getLayoutParams()).setMargins(0, 0, 0, 0);
        }

        // The ruler's visibility is reset on every page sync: shown for name sort with the A-Z bar
        // preference on, hidden otherwise.
        AppsCustomizeTabHost tabHost = getTabHost();
        Context context = tabHost.context;
        if (LauncherPrefs.getAppsSortType(context) == 0
                && PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_drawer_enable_quick_A_Z_bar", true)) {
            tabHost.setRulerViewVisibility(View.VISIBLE);
        } else {
            tabHost.setRulerViewVisibility(View.GONE);
        }
        if (getPageIndicator() != null) {
            // The page indicator is hidden when it has fewer than two children.
            if (getPageIndicator().getChildCount() < 2) {
                getPageIndicator().setVisibility(GONE);
            } else {
                getPageIndicator().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Binds one recent-app cell. It sets edge flags from the cell's column, wires listeners for
     * real apps, wires the ad click for badge type 107, and sets a corner badge for types 101 and
     * 102 (cleared for any other type).
     */
    public final void bindIcon(PagedViewIcon icon, RecentAppInfo info, int position) {
        // With more recents than one row, the first row gets no edge flags.
        if (position < cellCountX && recentItems.size() > cellCountX) {
            icon.setEdgeFlags(false, false, false);
        } else {
            // (position + 1) % columns gives 1 for the first column and 0 for the last. Example:
            // with 5 columns, position 0 is flagged as the left edge and position 4 as the right
            // edge.
            int column = (position + 1) % cellCountX;
            if (column == 1) {
                icon.setEdgeFlags(true, true, false);
            } else if (column == 0) {
                icon.setEdgeFlags(true, false, true);
            } else {
                icon.setEdgeFlags(true, false, false);
            }
        }
        // Items with an intent launch normally and may be queued for an icon update.
        if (info.intent != null) {
            icon.setOnClickListener(this);
            icon.setOnLongClickListener(this);
            icon.setOnTouchListener(this);
            icon.setOnKeyListener(this);
            IconCache iconCache = this.pinHelper;
            if (iconCache.updateChecker != null) {
                Intent intent = info.intent;
                if (intent != null && intent.getComponent() != null && iconCache.updateChecker.needsUpdate(info.intent.getComponent())) {
                    launcher2.mPendingFolders.add(icon);
                }
            }
        } else {
            // An intentless item of badge type 107 is shown as an ad: its listeners are cleared,
            // the ad badge is set, and only a ClickListener of kind 2 on this info is attached.
            if (info.badgeType == 107) {
                icon.setOnClickListener(null);
                icon.setOnLongClickListener(null);
                icon.setOnTouchListener(null);
                icon.setOnKeyListener(null);
                if (adBadge == null) {
                    adBadge = BitmapFactory.decodeResource(launcher2.getResources(), R.drawable.ic_app_new_installed_ad);
                }
                icon.setCornerBitmap(adBadge);
                icon.isAdIcon = true;
                icon.applyItem(info, this);
                icon.setOnClickListener(new ClickListener(2, this, info));
                return;
            }
            // Other intentless items, such as the padding cells from loadRecentApps, get no
            // listeners.
            icon.setOnClickListener(null);
            icon.setOnLongClickListener(null);
            icon.setOnTouchListener(null);
            icon.setOnKeyListener(null);
        }
        int badgeType = info.badgeType;
        // For any badge type other than 101 or 102, the corner bitmap is cleared, so a reused icon
        // drops an earlier badge.
        if (badgeType != 101 && badgeType != 102) {
            icon.applyItem(info, this);
            icon.setCornerBitmap(null);
            return;
        }
        if (newAppBadge == null) {
            newAppBadge = BitmapFactory.decodeResource(launcher2.getResources(), R.drawable.ic_app_new_installed);
        }
        if (updateBadge == null) {
            updateBadge = BitmapFactory.decodeResource(launcher2.getResources(), R.drawable.ic_app_newupdate);
        }
        // Type 101 gets the new-install badge and type 102 the update badge; isAdIcon is reset in
        // case the icon last showed an ad.
        icon.setCornerBitmap(info.badgeType == 101 ? newAppBadge : updateBadge);
        icon.isAdIcon = false;
        icon.applyItem(info, this);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Padding is zeroed after inflation, so onMeasure's pageContentWidth equals the measured
        // width.
        setPadding(0, 0, 0, 0);
    }

    public final void enableLayerCache(int from, int to) {
        // The ends are swapped if reversed and clamped to existing children, so out-of-range ends
        // are allowed. Example: 3..1 with 2 pages covers only child 1.
        if (from > to) {
            int temp = from;
            from = to;
            to = temp;
        }
        int pageCount = getChildCount();
        int fromClamp = Math.max(from, 0);
        // These are child indexes, not logical pages; getPageAt is not used here.
        int toClamp = Math.min(to, pageCount - 1);
        for (int page = fromClamp; page <= toClamp; page++) {
            View pageView = getChildAt(page);
            if (pageView instanceof CellLayout) {
                CellLayout pageLayout = (CellLayout) pageView;
                pageLayout.setChildrenDrawnWithCacheEnabled(true);
                pageLayout.setChildrenDrawingCacheEnabled(true);
            }
        }
    }

    // Gives hardware layers to the visible pages and removes them from the rest
    public final void updateHardwareLayers() {
        int childCount = getChildCount();
        int[] viewportRange = tempVisiblePagesRange;
        // Fills the reused tempVisiblePagesRange array with the first and last visible pages.
        getVisiblePages(viewportRange);
        int start = viewportRange[0];
        int end = viewportRange[1];
        int forcedPage;
        // With one visible page, a neighbour is forced in: the next page if there is one, else the
        // previous one, else none. Example: 3 pages with only page 2 visible gives range 1..2 with
        // page 1 forced.
        if (start == end) {
            if (end < childCount - 1) {
                end++;
                forcedPage = end;
            } else if (start > 0) {
                start--;
                forcedPage = start;
            } else {
                forcedPage = -1;
            }
        } else {
            // With several visible pages, the one after the first is forced even if
            // shouldDrawChild says no.
            forcedPage = start + 1;
        }
        // The first pass drops layers from every page outside the range or not drawn, and the
        // second adds layers only where they are missing.
        for (int i = 0; i < childCount; i++) {
            View pageView = getPageAt(i);
            if (start > i || i > end || (i != forcedPage && !shouldDrawChild(pageView))) {
                pageView.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        }
        for (int i = 0; i < childCount; i++) {
            View pageView = getPageAt(i);
            if (start <= i && i <= end && (i == forcedPage || shouldDrawChild(pageView)) && pageView.getLayerType() != View.LAYER_TYPE_HARDWARE) {
                pageView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        }
    }

    @Override
    public final void onPageEndMoving() {
        if (isHardwareAccelerated()) {
            if (useHardwareLayers) {
                updateHardwareLayers();
            } else {
                for (int i = 0; i < getPageCount(); i++) {
                    View childAt = getChildAt(i);
                    if (childAt instanceof CellLayout) {
                        ((CellLayout) childAt).enableHardwareLayers(false);
                    }
                }
            }
        } else {
            // Without hardware acceleration, the drawing caches turned on by enableLayerCache are
            // turned off again.
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = getChildAt(i);
                if (childAt instanceof CellLayout) {
                    CellLayout layout = (CellLayout) childAt;
                    layout.setChildrenDrawnWithCacheEnabled(false);
                    if (!isHardwareAccelerated()) {
                        layout.setChildrenDrawingCacheEnabled(false);
                    }
                }
            }
        }
        // The next frame draws every child, and the saved index is recomputed from the new page on
        // the next save.
        forceDrawAllChildrenNextFrame = true;
        saveStateIndex = -1;
    }

    /** The drawer style setting changed: the pages are built in the new style on the next refresh. */
    public void applySlideOrientation() {
        slideOrientation = LauncherPrefs.getDrawerSlideOrientation(getContext());
    }

    /**
     * Reloads counts and pages. During bulk binding it only marks the refresh as pending; before
     * the first load (dataReady false) it asks for a layout so onMeasure does that load.
     */
    public final void refreshLayout() {
        boolean refresh = this.bulkBinding;
        if (refresh) {
            this.pendingLayout = true;
            return;
        }
        updatePageCounts();
        if (dataReady) {
            // -1 is passed as the page argument to invalidatePageData.
            invalidatePageData(-1, false);
        } else {
            requestLayout();
        }
        this.pendingLayout = false;
    }

    public void setContentType(UsageCategory type) {
        // Changing the type goes back to page 0, while setting the same type keeps the current
        // page.
        int pageNumber = getCurrentPage();
        int newPage = contentType != type ? 0 : pageNumber;
        contentType = type;
        invalidatePageData(newPage, true);
    }

    /**
     * Returns every app in selectedPackages that matches a shortcut in any folder, once per
     * matching shortcut, so an app in two folders is returned twice. For appActionType 3 the
     * matches are also removed from the folders, and folders left empty are dropped from the map.
     */
    public final ArrayList extractFolderApps(int appActionType, ArrayList selectedPackages) {
        ArrayList result = new ArrayList();
        ArrayList removeItems = new ArrayList();
        ArrayList removeFolders = new ArrayList();
        TrackedLongSparseArray folders = (TrackedLongSparseArray) launcher2.model.dataModel.folders;
        for (int i = 0; i < folders.size(); i++) {
            FolderInfo f = (FolderInfo) folders.valueAt(i);
            if (f != null) {
                ArrayList<ShortcutInfo2> items = f.items;
                // The list is cleared for each folder, so each removal touches only that folder's
                // own matches.
                removeItems.clear();
                for (ShortcutInfo2 s : items) {
                    ComponentName targetComponent = s.intent.getComponent();
                    for (AppInfo app : (ArrayList<AppInfo>) selectedPackages) {
                        if (targetComponent.compareTo(app.componentName) == 0) {
                            result.add(app);
                            removeItems.add(s);
                        }
                    }
                }
                if (appActionType == 3) {
                    items.removeAll(removeItems);
                    // With type 3, every non-null folder is queued, even one with no matches; the
                    // loop below puts it back unless it is empty.
                    removeFolders.add(f);
                }
            }
        }
        // The map is edited only after the scan, because removing inside the valueAt loop would
        // shift its indexes.
        if (removeFolders.size() > 0) {
            TrackedLongSparseArray folderInfos = (TrackedLongSparseArray) launcher2.model.dataModel.folders;
            Iterator<FolderInfo> it = removeFolders.iterator();
            while (it.hasNext()) {
                FolderInfo folderInfo = it.next();
                folderInfos.remove(folderInfo.id);
                if (folderInfo.items.size() > 0) {
                    folderInfos.put(folderInfo.id, folderInfo);
                }
            }
        }
        return result;
    }

    // 更新所有頁面資訊
    public final void updatePageCounts() {
        int[] rowsAndColumns = getDrawerRowsAndColumns();
        int columnCount = rowsAndColumns[1];
        cellCountX = columnCount;
        cellCountY = rowsAndColumns[0];
        if (verticalMode) {
            // In vertical mode the whole list fits on one page; dividing MAX_VALUE by the columns
            // keeps cellCountX * cellCountY within int range. Example: 5 columns give 429,496,729
            // rows and a product of 2,147,483,645.
            cellCountY = Integer.MAX_VALUE / columnCount;
        }

        // Recent apps are reloaded with one row's worth of columns; a failure is ignored and
        // leaves the earlier recentItems in place.
        try {
            loadRecentApps(columnCount, appList, false);
        } catch (Exception ignored) {
        }

        if (recentItems == null) {
            recentItems = new ArrayList();
        }
        TrackedLongSparseArray folders = (TrackedLongSparseArray) launcher2.model.dataModel.folders;
        int numItemsApps = appList.size();
        int numItemsFolders = folders.size();
        int numItemsAll = numItemsFolders + numItemsApps;
        // The cast to float keeps the division from flooring before ceil. Example: 5 recents, 3
        // folders and 52 apps make 60 items, which fill 3 pages of 20; one more item needs 4.
        int offset = (int) Math.ceil((float) (recentItems.size() + numItemsAll) / (cellCountX * cellCountY));
        appPageCount = offset;
        ArrayList<PendingUpdate> sectionList = this.sectionList;
        for (PendingUpdate update : sectionList) {
            int perPage = cellCountX * cellCountY;
            // Section pages come after all app pages. Each section records the page index where it
            // starts, and syncPageItems subtracts that index to get the section's local page.
            update.position = offset;
            ArrayList<AppInfo> items = update.items;
            if (items != null) {
                // Example: 25 items on 20-cell pages need 2 pages; an empty section is rounded up
                // to 1 page below.
                update.count = (int) Math.ceil((float) items.size() / perPage);
                if (update.count == 0) {
                    // 即使沒有 App 也要塞一頁
                    update.count = 1;
                }
                // A section with null items keeps count unchanged and does not advance later
                // sections' positions.
                offset += update.count;
            }
        }
    }

    /**
     * Builds recentItems with up to count new or updated apps, then launched apps up to 2 * count,
     * then optional ad items, and pads the result to one or two full rows of count cells. It
     * rebuilds the pages when the number of rows changes, or rebinds page 0 in place when bindNow
     * is set.
     */
    public final void loadRecentApps(int count, ArrayList apps, boolean bindNow) {
        // A destroyed activity gets an empty list and skips the page update below.
        if (Utilities.isAndroid4_2OrLater && launcher2.isDestroyed()) {
            recentItems = new ArrayList();
            return;
        }
        ArrayList items = new ArrayList();
        if (PreferenceManager.getDefaultSharedPreferences(launcher2).getBoolean("pref_drawer_enable_app_recent_history", true)) {
            try {
                if (LauncherUtils3.isNotEmpty(apps)) {
                    // A sorted copy, so appList keeps its own order.
                    ArrayList sortedApps = new ArrayList(apps);
                    Collections.sort(sortedApps, LauncherModel.INSTALL_TIME_COMPARATOR);
                    try {
                        // The launcher's own last update time is stored statically. syncPageItems only
                        // shows an update dot for apps updated after it.
                        lastAppUpdateTime = launcher2.getPackageManager().getPackageInfo("com.r.launcher.cool", 0).lastUpdateTime;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // three days
                    long threeDaysAgo = System.currentTimeMillis() - 259200000L;
                    ArrayList installs = SharedStateHolder.getContextInstance(launcher2).getRecentItems();
                    ArrayList addedComponents = new ArrayList();
                    // Newly installed or updated apps
                    for (int i = 0; items.size() < count && i < installs.size(); i++) {
                        LaunchEntry entry = (LaunchEntry) installs.get(i);
                        if (entry.firstSeenTime > threeDaysAgo) {
                            ComponentName component = entry.component;
                            for (int k = 0; k < sortedApps.size(); k++) {
                                AppInfo appInfo = (AppInfo) sortedApps.get(k);
                                if (component.equals(appInfo.componentName)) {
                                    if (appInfo.lastUpdateTime > threeDaysAgo) {
                                        RecentAppInfo recent = new RecentAppInfo(appInfo);
                                        recent.badgeType = entry.lastLaunchTime == 1 ? 101 : 102;
                                        items.add(recent);
                                        addedComponents.add(recent.componentName);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // Recently launched apps
                    List launches = SharedStateHolder.getContextInstance(launcher2).getFavoriteItems(-1);
                    // Launched apps fill up to twice count in total, each with badge 100.
                    for (int i = 0; i < launches.size() && items.size() < count * 2; i++) {
                        ComponentName component = ((LaunchEntry) launches.get(i)).component;
                        for (int k = 0; k < sortedApps.size(); k++) {
                            AppInfo appInfo = (AppInfo) sortedApps.get(k);
                            if (!component.equals(appInfo.componentName)) {
                                continue;
                            }
                            RecentAppInfo recent = new RecentAppInfo(appInfo);
                            recent.badgeType = 100;
                            items.add(recent);
                            addedComponents.add(recent.componentName);
                            break;
                        }
                    }
                    ArrayList recentComponents = LauncherModel.recentComponents;
                    if (recentComponents.size() > 0) {
                        // LauncherModel.recentComponents is read under its own lock; components
                        // added earlier are skipped.
                        synchronized (recentComponents) {
                            for (int i = 0; i < LauncherModel.recentComponents.size() && items.size() < count * 2; i++) {
                                for (int k = 0; k < sortedApps.size(); k++) {
                                    AppInfo appInfo = (AppInfo) sortedApps.get(k);
                                    ArrayList components = LauncherModel.recentComponents;
                                    if (addedComponents.contains(components.get(i)) || !appInfo.componentName.equals(components.get(i))) {
                                        continue;
                                    }
                                    RecentAppInfo recent = new RecentAppInfo(appInfo);
                                    recent.badgeType = 100;
                                    items.add(recent);
                                    addedComponents.add(recent.componentName);
                                    break;
                                }
                            }
                        }
                    }
                    // Ad items are added only without ad-free, with apps present, after setApps
                    // has run, and when at least one recent item exists.
                    if (!LauncherUtils3.isAdFree(launcher2) && sortedApps.size() > 0 && appsLoaded && items.size() > 0) {
                        ArrayList adItems = AppAdManager.getAdItems(launcher2);
                        if (adItems.size() > 0) {
                            fallbackItems = adItems;
                        }
                        if (items.size() > 0) {
                            int size = items.size();
                            int maxItems = count * 2;
                            if (size <= maxItems && fallbackItems != null) {
                                // Trims to two below the two-row maximum before the ads are
                                // appended. Example: count 5 and 9 items leave 8, then the ads
                                // follow.
                                while (items.size() > maxItems - 2) {
                                    items.remove(items.size() - 1);
                                }
                                items.addAll(fallbackItems);
                            }
                        }
                    }
                    // Fill up to one or two full rows, or show nothing
                    if (items.size() > 0) {
                        // Pads to one row when there are at most count items, and to two rows when
                        // there are at most 2 * count. More than that skips padding and keeps the
                        // list as is. Example with 5 columns: 3 items get 2 blanks, 7 get 3, and
                        // 12 get none.
                        if (items.size() > count) {
                            int size = items.size();
                            count *= 2;
                            if (size > count) {
                                count = 0;
                            }
                        }
                    } else {
                        count = 0;
                    }
                    for (int size = items.size(); size < count; size++) {
                        items.add(new RecentAppInfo());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ArrayList oldItems = recentItems;
        // Full rows are compared by integer division. Example: going from 5 to 10 items with 5
        // columns changes 1 row to 2, so the pages are rebuilt instead of rebound.
        if (oldItems != null && oldItems.size() / cellCountX != items.size() / cellCountX) {
            recentItems = items;
            notifyPagesChanged();
            return;
        }
        recentItems = items;
        // Rebinding in place needs bindNow and at least one item.
        if (items.size() != 0 && bindNow) {
            View view = getPageAt(0);
            // Only plain grid pages are rebound cell by cell; the RecyclerView style hands the
            // list to its adapter instead.
            if (view instanceof PagedCellLayout && !(view instanceof AppsFolderPagedView) && !(view instanceof AppsListPage) && !(view instanceof CategoryPagedView)) {
                CellLayout layout = (PagedCellLayout) view;
                boolean reversed = isRtlLayout();
                int position = 0;
                for (int i = 0; i < recentItems.size(); i++) {
                    AppInfo appInfo = (AppInfo) recentItems.get(i);
                    int cellX = position % cellCountX;
                    int cellY = position / cellCountX;
                    PagedViewIcon icon = null;
                    try {
                        // The icon already in that cell is reused; a lookup failure or an empty
                        // cell inflates a new icon.
                        icon = (PagedViewIcon) layout.getChildAt(cellX, cellY);
                    } catch (Exception ignored) {
                    }
                    if (icon == null) {
                        icon = (PagedViewIcon) inflater.inflate(R.layout.apps_customize_application, layout, false);
                    }
                    if (reversed) {
                        cellX = cellCountX - cellX - 1;
                    }
                    bindIcon(icon, (RecentAppInfo) appInfo, i);
                    layout.addViewToCellLayout(icon, -1, position, new CellLayout.LayoutParams(cellX, cellY, 1, 1), false);
                    position++;
                }
            } else if (view instanceof AppsFolderPagedView) {
                AppsFolderPagedView folderView = (AppsFolderPagedView) view;
                AppsCustomizePagedView owner = (AppsCustomizePagedView) folderView.draggableItems;
                AppsAdapter adapter = folderView.appsAdapter;
                if (adapter != null && owner != null) {
                    adapter.setRecentItems(owner.recentItems, true);
                }
            }
        }
    }

    @Override
    public final void onStateChanged(Launcher launcher, boolean toWorkspace, boolean animated) {
        // An instant state change forces every child to draw on the next frame.
        forceDrawAllChildrenNextFrame = !animated;
    }

    @Override
    public final void onStateEnd(Launcher launcher, boolean toWorkspace, boolean animated) {
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        handleChildAdded(child);
    }

    public final void setPageTextColor(int pageIndex, int color) {
        // Recolours the labels of the app icons on one logical page; any failure is ignored.
        try {
            CellLayout cell = (PagedCellLayout) getPageAt(pageIndex);
            if (cell != null) {
                ViewGroup group = cell.getShortcutsAndWidgets();
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (group.getChildAt(i) instanceof PagedViewIcon) {
                        PagedViewIcon text = (PagedViewIcon) group.getChildAt(i);
                        text.setTextColor(color);
                    }
                }
            }
        } catch (Exception ig) {
        }
    }

    @Override
    public final void onPageChanged(int i) {
        updatePageState(i, false);
        if (contentType == UsageCategory.Applications && !verticalMode) {
            AppsCustomizeTabHost tabHost = getTabHost();
            if (tabHost != null) {
                RulerView rulerView = tabHost.rulerView;
                if (rulerView != null && rulerView.getVisibility() == View.VISIBLE) {
                    ViewGroup pagedCellLayout = (PagedCellLayout) getPageAt(i);
                    if (pagedCellLayout != null) {
                        ViewGroup group = ((PagedCellLayout) pagedCellLayout).getShortcutsAndWidgets();
                        if (group != null) {
                            View firstChild = group.getChildAt(0);
                            View lastChild = group.getChildAt(group.getChildCount() - 1);
                            String obj = "";
                            String firstItem;
                            // Show the letter range of this page on the ruler
                            if (firstChild != null && firstChild.getTag() instanceof ItemInfo2) {
                                ItemInfo2 info = (ItemInfo2) firstChild.getTag();
                                // A recent item at the start of the page puts "1" at the start of
                                // the range instead of a letter.
                                firstItem = info instanceof RecentAppInfo ? "1" : PinyinHelper.getInstance().toPinyin((String) info.title);
                            } else {
                                firstItem = "";
                            }
                            if (lastChild != null && lastChild.getTag() instanceof ItemInfo2) {
                                ItemInfo2 info = (ItemInfo2) lastChild.getTag();
                                obj = PinyinHelper.getInstance().toPinyin((String) info.title);
                            }
                            rulerView.setRange(firstItem, obj, true);
                            // Math.abs(1 - i) and i + 1 are the neighbours on each side. Example:
                            // i = 3 recolours pages 2 and 4, and i = 0 recolours page 1 twice.
                            setPageTextColor(Math.abs(1 - i), LauncherPrefs.getDrawerIconLabelColor(getContext()));
                            setPageTextColor(i + 1, LauncherPrefs.getDrawerIconLabelColor(getContext()));
                        }
                    }
                }
            }
        }
    }

    public void setBulkBind(boolean bulkBind) {
        // Turning bulk binding off runs the deferred refresh only if one was asked for while it
        // was on.
        if (bulkBind) {
            this.bulkBinding = true;
            return;
        }
        this.bulkBinding = false;
        if (pendingLayout) {
            refreshLayout();
        }
    }

    // 刪除資料夾
    public final void deleteFolder(FolderInfo folderInfo) {
        // remove from model
        ((TrackedLongSparseArray) launcher2.model.dataModel.folders).remove(folderInfo.id);
        // The folder's components go back into appList through refreshAppsAfterChange, with
        // nothing removed.
        ArrayList<ShortcutInfo2> items = folderInfo.items;
        ArrayList component = new ArrayList();

        for (ShortcutInfo2 shortcut : items) {
            component.add(shortcut.intent.getComponent());
        }

        // Put the folder's apps back into the drawer
        refreshAppsAfterChange(new ArrayList(), component);
        // The folder's database rows are deleted after the drawer has already been refreshed from
        // the model.
        LauncherModel.deleteFolderContentsFromDatabase(launcher2, folderInfo);
    }

    /**
     * Re-sorts appList and every section with the current comparator; a sort failure leaves that
     * list's order as it was. It then rebuilds the letter map and all pages.
     */
    public final void sortAllApps() {
        try {
            Collections.sort(appList, getAppComparator(launcher2));
        } catch (Exception ignored) {
        }
        Iterator sortedSection = sectionList.iterator();
        while (sortedSection.hasNext()) {
            PendingUpdate update = (PendingUpdate) sortedSection.next();
            try {
                Collections.sort(update.items, getAppComparator(launcher2));
            } catch (Exception ignored) {
            }
        }
        rebuildSectionIndex();
        notifyPagesChanged();
    }

    /**
     * list holds components to remove and arrayList components to add; a null list returns before
     * anything changes.
     */
    public final void refreshAppsAfterChange(List list, ArrayList arrayList) {
        if (list == null) {
            return;
        }
        // Removes the given apps from the list
        ArrayList changedApps = new ArrayList();
        for (AppInfo appinfo : (ArrayList<AppInfo>) appList) {
            if (list.contains(appinfo.componentName)) {
                changedApps.add(appinfo);
            }
        }
        appList.removeAll(changedApps);
        changedApps.clear();
        // Adds the given apps to the list
        ArrayList arrayList6 = (ArrayList) launcher2.model.apps.clone();
        Launcher.removeHiddenComponents(launcher2, arrayList6);
        Launcher.removeLockedApps(launcher2, arrayList6, null);
        for (AppInfo appinfo : (ArrayList<AppInfo>) arrayList6) {
            if (arrayList.contains(appinfo.componentName)) {
                changedApps.add(appinfo);
            }
        }
        // The removal before addAll keeps an app that is already present from being listed twice.
        appList.removeAll(changedApps);
        appList.addAll(changedApps);
        try {
            // A sort failure leaves the added apps at the end of the list.
            Collections.sort(appList, getAppComparator(launcher2));
        } catch (Exception ignored) {
        }
        rebuildSectionIndex();
        refreshLayout();
    }

    /**
     * Removes the first match for each app from appList and from every section; each section that
     * lost an app gets the selected flag, which filterHiddenApps reads with isSearch.
     */
    public final void removeApps(ArrayList arrayList, boolean selected) {
        for (int listSize = arrayList.size(), i = 0; i < listSize; i++) {
            AppInfo it = (AppInfo) arrayList.get(i);
            int indexOfComponent = indexOfComponent(appList, it);
            if (indexOfComponent > -1) {
                appList.remove(indexOfComponent);
            }
            Iterator it2 = sectionList.iterator();
            while (it2.hasNext()) {
                PendingUpdate update = (PendingUpdate) it2.next();
                int indexOfComponent2 = indexOfComponent(update.items, it);
                if (indexOfComponent2 > -1) {
                    update.items.remove(indexOfComponent2);
                    update.isSelected = selected;
                }
            }
        }
    }

    public final void notifyPagesChanged() {
        // The tab host is refreshed before the pages are reloaded.
        getTabHost().refresh();
        refreshLayout();
    }

    public final void resetScrollPosition() {
        // Clears the saved index and, with the navigation bar flag, switches back to the
        // Applications tab; the page resets to 0 only with the reset-position preference on.
        saveStateIndex = -1;
        AppsCustomizeTabHost tabHost = getTabHost();
        if (tabHost != null) {
            if (tabHost.getCurrentTabTag() != null && Launcher.isNavigationBarShown) {
                tabHost.setCurrentTabFromContent(UsageCategory.Applications);
            }
            // Reset the position
            if (PreferenceManager.getDefaultSharedPreferences(launcher2).getBoolean("pref_drawer_reset_position", false) && currentPage != 0) {
                currentPage = 0;
                updateCurrentPageScroll();
                invalidatePageData(0, false);
            }
        }
    }

    public final void reloadLayout() {
        // Rereads the drawer style and grid, using the same one-page row count as updatePageCounts
        // in vertical mode, and starts vertical mode on page 0 before a full refresh.
        verticalMode = LauncherPrefs.isDrawerAlternateSlideOrientation(launcher2);
        slideOrientation = LauncherPrefs.getDrawerSlideOrientation(launcher2);
        int[] rowsAndColumns = getDrawerRowsAndColumns();
        int columnCount = cellCountX = rowsAndColumns[1];
        if (verticalMode) {
            cellCountY = Integer.MAX_VALUE / columnCount;
            setCurrentPage(0);
        } else {
            cellCountY = rowsAndColumns[0];
        }

        rebuildSectionIndex();
        notifyPagesChanged();
    }

    @Override
    public final void setSelectedIcon(PagedViewIcon icon) {
        // The previous icon's alpha lock is released and an ActionRunnable5 of kind 23 is posted
        // on it before the new icon is stored.
        PagedViewIcon previous = this.pressedIcon;
        if (previous != null) {
            previous.alphaLocked = false;
            previous.post(new ActionRunnable5(previous, 23));
        }
        this.pressedIcon = icon;
    }

    public View getContent() {
        return null;
    }

    public UsageCategory getContentType() {
        return contentType;
    }

    public Folder getOpenFolder() {
        // Returns the first Folder child of the drag layer whose isOpen flag is set, or null.
        ViewGroup dragLayer = launcher2.dragLayer;
        int childCount = dragLayer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = dragLayer.getChildAt(i);
            if (childAt instanceof Folder) {
                Folder folder = (Folder) childAt;
                if (folder.isOpen) {
                    return folder;
                }
            }
        }
        return null;
    }

    public int getPageContentWidth() {
        return pageContentWidth;
    }

    public AppsCustomizeTabHost getTabHost() {
        // Looked up by id on every call, and null if the pane is not in the activity's layout.
        return (AppsCustomizeTabHost) launcher2.findViewById(R.id.apps_customize_pane);
    }

    public View getVerticalGridViewContainer() {
        // The first child stands for the whole container in the scrolling styles: the RecyclerView
        // page's container, or the first visible row of the category list; every other case gives
        // null.
        if (getChildCount() > 0 && getChildAt(0) instanceof AppsFolderPagedView) {
            return ((AppsFolderPagedView) getChildAt(0)).getAppsCustomizeVerticalContainer();
        }
        if (getChildCount() > 0 && getChildAt(0) instanceof CategoryPagedView) {
            ViewGroup categoryListView = ((CategoryPagedView) getChildAt(0)).getCategoryListView();
            if (categoryListView.getChildCount() > 0) {
                return categoryListView.getChildAt(0);
            }
        }
        return null;
    }

    @Override
    public final void onClick(View view) {
        // Only app icons with an AppInfo tag launch, and only while the drawer is visible and the
        // workspace is not switching state.
        if (launcher2.isAllAppsVisible() && !launcher2.workspace.isSwitchingState && view instanceof PagedViewIcon) {
            Object tag = view.getTag();
            if (tag instanceof AppInfo) {
                AppInfo appInfo = (AppInfo) tag;
                PagedViewIcon icon = this.pressedIcon;
                if (icon != null) {
                    // Locks the pressed icon's alpha during the launch; the next setSelectedIcon
                    // releases it.
                    icon.alphaLocked = true;
                }
                launcher2.startActivitySafely(view, appInfo.intent, appInfo);
                LauncherHelper.lastLaunchTime = System.currentTimeMillis();
                // The launch is counted in the launch history (SharedStateHolder's favorite table) off
                // the main thread.
                if (appInfo.intent != null && appInfo.intent.getComponent() != null) {
                    BackgroundExecutor.execute(new DispatchRunnable(19, SharedStateHolder.getContextInstance(launcher2), appInfo.intent.getComponent()));
                }
                ((PagedViewIcon) view).setUpdatePoint(false);
            }
        }
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Key navigation is left entirely to FocusHelper.
        return FocusHelper.handleKeyEvent(view, keyCode, event);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (!dataReady) {
            LongSparseArray folders = (TrackedLongSparseArray) launcher2.model.dataModel.folders;
            // Wait until apps or folders have been loaded
            if (!appList.isEmpty() || launcher2.model.loaded && folders.size() > 0 && appList.isEmpty()) {
                dataReady = true;
                setMeasuredDimension(width, height);
                verticalMode = LauncherPrefs.isDrawerAlternateSlideOrientation(launcher2);
                slideOrientation = LauncherPrefs.getDrawerSlideOrientation(launcher2);
                DeviceProfile2 grid = (DeviceProfile2) LauncherAppState.getInstance(launcher2).profileHolder.profile;
                int columnCount = cellCountX = grid.columnCount;
                cellCountY = grid.rowCount;
                extraGridSize = grid.iconCellSize;
                if (verticalMode) {
                    cellCountY = Integer.MAX_VALUE / columnCount;
                }
                updatePageCounts();
                pageContentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
                pageContentHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
                boolean drawerActive = getTabHost().isDrawerActive;
                int saveIndex = this.saveStateIndex;
                // The saved index is turned back into a page, and an index outside appList gives
                // page 0. Example: a saved index of 46 on a 20-cell grid opens page 2.
                invalidatePageData(Math.max(0, saveIndex < 0 || saveIndex >= appList.size() ? 0 : saveIndex / (cellCountX * cellCountY)), drawerActive);
                // The DelayedAdInit task is posted only when the drawer is not active.
                if (!drawerActive) {
                    post(new DelayedAdInit(this, 1));
                }
            }
        }
        // The base measure always runs, whether or not data was loaded.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setDesktopLooper(boolean looper) {
        super.setDesktopLooper(looper);
    }

    public void setPageBackgroundsVisible(boolean visible) {
        // Only existing child backgrounds are changed, by child index; pages built later get the
        // alpha from setupPage.
        pageBackgroundsVisible = visible;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            Drawable background = getChildAt(i).getBackground();
            if (background != null) {
                background.setAlpha(visible ? 255 : 0);
            }
        }
    }

    public void setShowApps(boolean show) {
    }

    // --- The ruler's letter bubble (RulerView), made on first use over the launcher's drag layer ---
    private unnamed.RulerTooltip rulerTooltip;

    /**
     * Built once on first call, attached to the launcher's drag layer, then reused.
     */
    public unnamed.RulerTooltip getRulerTooltip() {
        if (rulerTooltip == null) {
            rulerTooltip = new unnamed.RulerTooltip(launcher2.dragLayer);
        }
        return rulerTooltip;
    }

    // --- AnimatorCallback kind 13, the end of a drawer folder's animation ---
    /** A drawer folder's animation has ended: the pages are drawn again (what else it did is not in the sources). */
    public void onFolderAnimationEnd(unnamed.ItemInfo2 folder) {
        // Only redraws this view.
        invalidate();
    }
}
