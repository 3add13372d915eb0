/*
 * Keeps a SQLite table that maps each app's name and package to a digit string, and turns a typed
 * digit prefix into the matching launcher AppInfo entries. One shared instance and database helper
 * are created on first use. Inserts and lookups lock on that instance and swallow every exception,
 * so a failure silently leaves the row unwritten or the caller's list partly filled.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public final class T9SearchIndex {

  /**
   * Kept from the first getInstance call and used during lookups to reach the launcher's app list.
   */
  public Context context;
  public boolean ready;
  public static WidgetDatabaseHelper dbHelper;

  public static T9SearchIndex instance;
  public static T9SearchIndex cachedInstance;

  /**
   * Later calls return the first instance and ignore their own context argument.
   */
  public static T9SearchIndex getInstance(final Context context) {
    if (instance == null) {
      T9SearchIndex index = new T9SearchIndex();
      index.context = context;
      dbHelper = new WidgetDatabaseHelper(context, "t9search", null, 1, 6);
      instance = index;
    }
    return instance;
  }

  public void insertAppName(
      final String appNameLatin, final String packageName, final String appNameNum) {

    synchronized (this) {
      try {

        SQLiteDatabase _db = dbHelper.getWritableDatabase();

        ContentValues newValues = new ContentValues();

        newValues.put("appname", appNameLatin);
        newValues.put("packagename", packageName);
        newValues.put("appnamenum", appNameNum);

        _db.insert("transform_appname_to_num", null, newValues);

        // The database is closed after each insert, so each call reopens it through the helper.
        _db.close();

      } catch (Exception e) {
        // ignore
      }
    }
  }

  // 通过键盘上的数字，查找对应的应用程序名称
  public void findAppsByNumber(final String aNum, final ArrayList apps) {

    synchronized (this) {
      try {

        SQLiteDatabase _db = dbHelper.getReadableDatabase();

        // The trailing % makes this a prefix match: input 72 matches a stored 7253 but not 5272.
        String searchQuery = "appnamenum LIKE ?";

        // The query is distinct, so rows repeating the same name and package pair come back once.
        Cursor cursor =
            _db.query(
                true,
                "transform_appname_to_num",
                new String[] {"appname", "packagename"},
                searchQuery,
                new String[] {aNum + "%"},
                null,
                null,
                null,
                null);

        if (cursor != null && cursor.getCount() > 0) {
          cursor.moveToFirst();

          while (cursor != null) {
            String packageName =
                cursor.getString(cursor.getColumnIndex("packagename"));

            // Each row scans the whole launcher app list and adds every entry with that package.
            // An app with several entries is added several times, and two rows with the same
            // package add it twice.
            for (int i = 0;
                i
                    < ((ArrayList)
                            LauncherAppState.getInstance(context).model.apps)
                        .size();
                i++) {

              if (packageName.equals(
                  ((AppInfo)
                          ((ArrayList)
                                  LauncherAppState.getInstance(
                                              context)
                                          .model
                                          .apps)
                              .get(i))
                      .componentName.getPackageName())) {

                apps.add(
                    (AppInfo)
                        (((ArrayList)
                                LauncherAppState.getInstance(context).model.apps)
                            .get(i)));
              }
            }

            // Setting the cursor to null after the last row ends the loop. The check below then
            // closes a cursor only when the row loop never ran.
            if (!cursor.moveToNext()) {
              cursor.close();
              cursor = null;
            }
          }
        }

        if (cursor != null) {
          cursor.close();
        }

      } catch (Exception e) {
        // ignore
      }
    }
  }
}
