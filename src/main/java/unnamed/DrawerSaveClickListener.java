/*
 * Handles a drawer screen button by mode. Mode 0 only closes the activity. Any other mode saves to
 * the "drawer" table of the sort database. It inserts the activity's pending items with new ids,
 * then updates its selected items by _id. It then resets the secondary apps sort preference. The
 * activity is finished with result -1 only when every insert and update succeeded; otherwise it
 * stays open and still holds what failed.
 */
package unnamed;

import android.content.ContentValues;
import android.preference.PreferenceManager;
import android.view.View;

import com.r.draggablegridviewpager.DraggableGridViewPagerTestActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class DrawerSaveClickListener implements View.OnClickListener {

  public final int mode;
  public final DraggableGridViewPagerTestActivity activity;

  public DrawerSaveClickListener(DraggableGridViewPagerTestActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
    case 0:
      activity.finish();
      return;
    default: {
      // The database handle is fetched on the first save and kept on the activity for later
      // clicks.
      if (activity.drawerDb == null) {
        activity.drawerDb = LauncherDataHelper.getSortInstance(activity);
      }
      boolean saveFailed = false;
      // Insert the new drawer items with fresh ids.
      if (activity.pendingItems.size() > 0) {
        ArrayList<DrawerItem> failedInserts = new ArrayList<DrawerItem>();
        for (DrawerItem draweritem1 : (ArrayList<DrawerItem>) activity.pendingItems) {
          DrawerDatabaseHelper helper = (DrawerDatabaseHelper) activity.drawerDb.target;
          try {
            ContentValues values = new ContentValues();
            int k = helper.schemaVersion;
            // A negative counter aborts this item only; the catch keeps it pending and moves on to
            // the next one.
            if (k < 0) {
              throw new RuntimeException("Error: max item id was not initialized");
            }
            // The counter is raised and stored before the insert, so a counter of 10 gives this
            // item _id 11. A failed insert still uses up that id.
            k++;
            helper.schemaVersion = k;
            values.put("_id", Long.valueOf(k));
            LauncherDataHelper.fillWidgetValues(values, draweritem1);
            long inserted = helper.getWritableDatabase().insert("drawer", null, values);
            int result = inserted < -1L ? -1 : inserted == -1L ? 0 : 1;
            // SQLiteDatabase.insert reports failure by returning -1 rather than throwing, so
            // failure is caught both here and in the catch.
            if (inserted == -1L) {
              failedInserts.add(draweritem1);
            }
          } catch (Exception exception) {
            failedInserts.add(draweritem1);
          }
        }
        // Only the items whose insert failed stay pending.
        activity.pendingItems.clear();
        ((ArrayList<DrawerItem>) activity.pendingItems).addAll(failedInserts);
        // If any insert failed, the flag stays set through the update phase.
        saveFailed = !failedInserts.isEmpty();
      }
      // Write back the changed drawer items.
      if (activity.selectedItems.size() > 0) {
        Iterator iterator1 = activity.selectedItems.iterator();
        while (iterator1.hasNext()) {
          String[] args = new String[1];
          DrawerItem draweritem = (DrawerItem) iterator1.next();
          LauncherDataHelper launcherdatahelper = activity.drawerDb;
          try {
            ContentValues values = new ContentValues();
            LauncherDataHelper.fillWidgetValues(values, draweritem);
            // Each item is matched by its id, passed as the single _id argument. Only an exception
            // marks this phase as failed.
            args[0] = "" + draweritem.id;
            long updated = ((DrawerDatabaseHelper) launcherdatahelper.target).getWritableDatabase().update("drawer", values, "_id = ?", args);
            int result = updated < -1L ? -1 : updated == -1L ? 0 : 1;
          } catch (Exception exception1) {
            saveFailed = true;
          }
        }
        // The flag may come from a failed insert, so selected items are kept whenever either phase
        // failed.
        if (!saveFailed) {
          activity.selectedItems.clear();
        }
      }
      int[] gridSpans = LauncherPrefs.defaultGridSpans;
      // The secondary sort preference is removed and set to type 3 on every save attempt, even one
      // that then fails.
      PreferenceManager.getDefaultSharedPreferences(activity).edit().remove("pref_apps_sort_new_second").commit();
      LauncherPrefs.setAppsSortTypeSecond(3, activity);
      // On failure the activity stays open with the failed items still held. Only full success
      // sets result -1 (RESULT_OK) and finishes.
      if (saveFailed) {
        return;
      }
      activity.setResult(-1);
      activity.finish();
      return;
    }
    }
  }
}
