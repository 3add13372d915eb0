/*
 * Builds a screen where the user rearranges the app drawer in a paged, draggable grid. onCreate
 * copies the launcher's app list and drops hidden apps. loadItems then reads the saved drawer rows
 * and sorts the list, by name when there are no rows and with AppComparator2 otherwise, before
 * saveItems stages or inserts DrawerItem rows. The page count from the grid size decides how many
 * dimmed PageIndicator markers are added, and then the GridPagerAdapter built from this activity
 * is attached with listeners for paging, clicks, rearranging and the cancel and done buttons. The
 * collections are public, are passed to those helpers through this activity, and are emptied in
 * onDestroy.
 */
package com.r.draggablegridviewpager;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.welrovan.select.activities.BaseCompatActivity;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherModel;
import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import unnamed.ActionHandler2;
import unnamed.AppComparator2;
import unnamed.AppInfo;
import unnamed.ConsumingLongClickListener;
import unnamed.DispatchHolder;
import unnamed.DrawerDatabaseHelper;
import unnamed.DrawerItem;
import unnamed.DrawerSaveClickListener;
import unnamed.GridItemClickListener;
import unnamed.GridPagerAdapter;
import unnamed.LauncherAppState;
import unnamed.LauncherDataHelper;
import unnamed.LauncherPrefs;
import unnamed.UserHandleCompat;

public class DraggableGridViewPagerTestActivity extends BaseCompatActivity {
    /**
     * Apps shown in the grid, in the order loadItems leaves after sorting.
     */
    public ArrayList appList;
    /**
     * Maps a flattened component name to its DrawerItem; a later put for the same component
     * replaces the earlier item.
     */
    public HashMap itemsByKey;
    /**
     * DrawerItems built but not yet inserted; saveItems fills it on first run and empties it after
     * an insert pass.
     */
    public ArrayList pendingItems;
    public LauncherDataHelper drawerDb;
    /**
     * Largest id among stored rows; new rows get ids counted up from here so they stay above
     * existing ones.
     */
    public int maxItemId = 0;
    public int maxPosition = 0;
    /**
     * True when the sort database held no drawer rows at load time.
     */
    public boolean firstRun = false;
    public ArrayList trashItems;
    public ArrayList selectedItems;
    public Drawable defaultIcon;

    public DraggableGridViewPager pager;
    public GridPagerAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.draggable_grid_view_pager_test);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.sort_style_custom);
        }
        Context mContext = this;
        final LauncherAppState app = LauncherAppState.getInstance(mContext);
        // Works on a shallow clone of the model's app list. Removing hidden apps and sorting
        // here leave the shared list's order and size untouched, but the item objects are still
        // shared.
        appList = (ArrayList) app.model.apps.clone();
        Launcher.removeHiddenComponents(this, appList);
        Launcher.removeHiddenApps(this, appList);
        this.pendingItems = new ArrayList();
        this.trashItems = new ArrayList();
        this.selectedItems = new ArrayList();
        this.itemsByKey = new HashMap();
        this.defaultIcon = new BitmapDrawable(getResources(), app.iconCache.getDefaultIcon(UserHandleCompat.myUser()));
        this.drawerDb = LauncherDataHelper.getSortInstance(this);
        // Load failures are swallowed, so the grid still opens with the filtered list, left
        // unsorted if the failure came before sorting.
        try {
            loadItems();
        } catch (Exception e) {
        }

        pager = (DraggableGridViewPager) findViewById(R.id.draggable_grid_view_pager);
        PageIndicator pageIndicator = (PageIndicator) findViewById(R.id.page_indicator);
        int gridColumns = LauncherPrefs.getDrawerGridColumns(mContext);
        int gridRows = LauncherPrefs.getDrawerGridRows(mContext);
        // Ceiling division: 25 apps on a 4x5 grid give 25/20 = 1 plus 1 for the remainder, so 2
        // pages; with no apps no markers are added.
        int howManyPages = appList.size() / (gridColumns * gridRows) + (appList.size() % (gridColumns * gridRows) == 0 ? 0 : 1);
        for (int i = 0; i < howManyPages; i++) {
            ArrayList markers = pageIndicator.markers;
            // Clamps the insertion point to 0..size, so each new marker lands at position i, after
            // the ones already added.
            int index = Math.max(0, Math.min(i, markers.size()));
            PageIndicatorMarker marker = (PageIndicatorMarker) pageIndicator.inflater.inflate(R.layout.drag_page_indicator_marker,
                    pageIndicator, false);
            View activeImage = marker.activeImage;
            if (activeImage != null) {
                // Half alpha marks a page as not selected; PageIndicator.onPageSelected raises the
                // chosen marker to full alpha.
                activeImage.setAlpha(.5f);
            }
            markers.add(index, marker);
            pageIndicator.addView(marker, index);
        }
        adapter = new GridPagerAdapter(mContext, this);
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(new DispatchHolder(pageIndicator, 19));
        pager.setOnItemClickListener(new GridItemClickListener());
        pager.setOnItemLongClickListener(new ConsumingLongClickListener());
        pager.setOnRearrangeListener(new ActionHandler2(this, 19));
        View cancel = findViewById(R.id.cancel);
        View done = findViewById(R.id.done);
        // Cancel and done share one listener class, told apart only by the second argument, 0 or
        // 1.
        cancel.setOnClickListener(new DrawerSaveClickListener(this, 0));
        done.setOnClickListener(new DrawerSaveClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        itemsByKey.clear();
        pendingItems.clear();
        selectedItems.clear();
        trashItems.clear();
        super.onDestroy();
    }

    /**
     * On first run, turns every app in appList, in its current sorted order, into a DrawerItem
     * with index 0, 1, 2 and so on, and stages it in itemsByKey and pendingItems without writing
     * to the database. Otherwise, if items are pending, inserts each one into the drawer table and
     * records the returned row id.
     */
    public final void saveItems(ArrayList items) {
        int appListSize = appList.size();
        if (this.firstRun) {
            int index = 0;
            for (int i = 0; i < appListSize; i++) {
                AppInfo info = (AppInfo) appList.get(i);
                DrawerItem newItem = new DrawerItem();
                newItem.appName = info.title.toString();
                newItem.componentName = info.componentName.flattenToString();
                newItem.index = index++;
                itemsByKey.put(newItem.componentName, newItem);
                pendingItems.add(newItem);
            }
        } else if (!pendingItems.isEmpty()) {
            // The database helper is fetched again if it is null, since the insert below needs it.
            if (this.drawerDb == null) {
                this.drawerDb = LauncherDataHelper.getSortInstance(this);
            }
            if (pendingItems.size() > 0) {
                for (int i = 0; i < this.pendingItems.size(); i++) {
                    DrawerItem item = (DrawerItem) pendingItems.get(i);
                    long rowId = -1L;
                    try {
                        ContentValues values = new ContentValues();
                        // Ids follow the stored maximum: with maxItemId 12, the first pending item
                        // gets 13 and the second 14.
                        values.put("_id", Long.valueOf(this.maxItemId + i + 1));
                        LauncherDataHelper.fillWidgetValues(values, item);
                        // insert returns -1 on failure, and any exception also leaves rowId at -1,
                        // so that item keeps its old id and is not re-mapped.
                        rowId = ((DrawerDatabaseHelper) drawerDb.target).getWritableDatabase().insert("drawer", null, values);
                    } catch (Exception e) {
                    }
                    if (rowId != -1L) {
                        item.id = (int) rowId;
                        itemsByKey.put(item.componentName, item);
                    }
                }
                // Pending items are dropped even when their insert failed, so they are not
                // retried.
                pendingItems.clear();
            }
        }
    }

    /**
     * Sorts appList in place; onCreate calls it after filtering hidden apps and before building
     * the adapter from this activity.
     */
    public final void loadItems() {
        ArrayList items = drawerDb.getDrawerItems();
        // An empty table means first run: apps are ordered by name and staged as new items.
        if (items.size() == 0) {
            this.firstRun = true;
            //系统默认排序
            Collections.sort(appList, LauncherModel.getAppNameComparator());
            saveItems(items);
        } else {
            this.firstRun = false;
            this.itemsByKey.clear();
            // Rebuilds the key map from the stored rows and tracks the highest index and id for
            // later inserts.
            for (DrawerItem dI : (ArrayList<DrawerItem>) items) {
                this.itemsByKey.put(dI.componentName, dI);
                this.maxPosition = Math.max(dI.index, this.maxPosition);
                this.maxItemId = Math.max(dI.id, this.maxItemId);
            }
            Collections.sort(appList, new AppComparator2(this, 9));
            saveItems(items);
        }
    }

}
