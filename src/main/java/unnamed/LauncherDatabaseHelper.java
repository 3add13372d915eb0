/*
 * Keeps the launcher's items in a SQLite database and fills it. Opening the helper creates the
 * schema on first use and loads maxItemId and maxScreenId from the largest _id and screen in
 * favorites. generateNewItemId then hands out ids above that maximum. loadFavorites inserts the
 * apps a workspace XML names, and convertOldDatabase copies another launcher's favorites; both
 * take their ids from generateNewItemId. A fresh database sets EMPTY_DATABASE_CREATED and a
 * finished conversion sets UPGRADED_FROM_OLD_DATABASE, both in the PREFS file.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * The launcher database: the favorites table holds every item of the desktop, the hotseat and
 * the folders. A new database sets EMPTY_DATABASE_CREATED, so the provider fills it with the
 * default workspace on its first load. maxItemId and maxScreenId start at the largest stored ids.
 */
public class LauncherDatabaseHelper extends SQLiteOpenHelper {
    private static final String TAG = "LauncherProvider";
    public static final String DATABASE_NAME = "launcher.db";
    public static final int DATABASE_VERSION = 1;
    /**
     * Shared-preferences file that holds the creation and conversion flags.
     */
    public static final String PREFS = "com.r.launcher.prefs";

    public final Context context;
    /**
     * -1 means not loaded yet; generateNewItemId refuses to run while it is negative.
     */
    public long maxItemId = -1L;
    public long maxScreenId = -1L;

    public LauncherDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        // The condition is read before getWritableDatabase runs. On a new database, onCreate sets
        // 1, but queryMax on the empty table then replaces it with 0. The next id handed out is
        // still 1.
        if (maxItemId == -1L) {
            maxItemId = queryMax(getWritableDatabase(), "_id");
        }
        // onCreate already set maxScreenId to 0 on a new database, so this query runs only for an
        // existing one. It takes the highest screen of any favorite, not of workspaceScreens.
        if (maxScreenId == -1L) {
            maxScreenId = queryMax(getWritableDatabase(), "screen");
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        maxItemId = 1L;
        maxScreenId = 0L;
        db.execSQL("CREATE TABLE favorites (_id INTEGER PRIMARY KEY, title TEXT, intent TEXT, container INTEGER,"
                + " screen INTEGER, cellX INTEGER, cellY INTEGER, spanX INTEGER, spanY INTEGER, itemType INTEGER,"
                + " appWidgetId INTEGER NOT NULL DEFAULT -1, appWidgetProvider TEXT, isShortcut INTEGER,"
                + " iconType INTEGER, iconPackage TEXT, iconResource TEXT, icon BLOB, uri TEXT,"
                + " displayMode INTEGER, modified INTEGER NOT NULL DEFAULT 0)");
        // The desktop's screens in order (LauncherModel.getAvailableIds/updateFavorites).
        db.execSQL("CREATE TABLE workspaceScreens (_id INTEGER PRIMARY KEY, screenRank INTEGER, modified INTEGER NOT NULL DEFAULT 0)");
        // commit writes the flag synchronously, so it is stored before onCreate returns and the
        // first load can see it.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("EMPTY_DATABASE_CREATED", true).commit();
    }

    /**
     * With DATABASE_VERSION 1 there is no older schema to migrate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static long queryMax(SQLiteDatabase db, String column) {
        // column is pasted into the SQL text, so it must be one of the fixed names this class
        // passes.
        Cursor c = db.rawQuery("SELECT MAX(" + column + ") FROM favorites", null);
        long max = -1L;
        try {
            if (c.moveToNext()) {
                max = c.getLong(0);
            }
        } finally {
            c.close();
        }
        // MAX over no rows is NULL, which is read here as 0, and any negative value is clamped to
        // 0, so the first generated id is 1.
        return max < 0 ? 0L : max;
    }

    /**
     * Ids come from the in-memory counter, not from the table. Each call adds 1 and returns the
     * new value, so a maximum of 41 gives 42.
     */
    public long generateNewItemId() {
        if (maxItemId < 0L) {
            throw new RuntimeException("Error: max item id was not initialized");
        }
        maxItemId += 1L;
        return maxItemId;
    }

    /**
     * Adds the items of a workspace XML: each &lt;favorite&gt; names an app by packageName and
     * className and its place by container (default the desktop), screen, x and y. Apps that are
     * not installed are skipped. Returns how many were added.
     */
    public int loadFavorites(SQLiteDatabase db, int workspaceResourceId) {
        int count = 0;
        PackageManager pm = context.getPackageManager();
        // One ContentValues is reused and cleared per item, so no column from the previous
        // favorite carries over.
        ContentValues values = new ContentValues();
        try (XmlResourceParser parser = context.getResources().getXml(workspaceResourceId)) {
            int type;
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                // Every other tag, text and end event is skipped, so favorites may sit inside any
                // wrapping elements.
                if (type != XmlPullParser.START_TAG || !"favorite".equals(parser.getName())) {
                    continue;
                }
                String packageName = attr(parser, "packageName");
                String className = attr(parser, "className");
                // Without a package there is nothing to resolve. A missing className instead takes
                // the first launcher activity the package manager returns.
                if (packageName == null) {
                    continue;
                }
                Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
                List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
                ResolveInfo info = null;
                for (ResolveInfo ri : infos) {
                    if (className == null || className.equals(ri.activityInfo.name)) {
                        info = ri;
                        break;
                    }
                }
                // The package is not installed or has no launcher activity with that class name.
                if (info == null) {
                    continue;
                }
                // The stored intent names the activity actually resolved, so with no className it
                // is the first one found.
                intent = AppInfo.makeLaunchIntent(new android.content.ComponentName(packageName, info.activityInfo.name));
                values.clear();
                // The id is taken before the insert; if the insert fails, that id is skipped, not
                // reused.
                values.put("_id", generateNewItemId());
                values.put("title", String.valueOf(info.loadLabel(pm)));
                values.put("intent", intent.toUri(0));
                values.put("itemType", 0);
                // Absent or malformed numbers fall back through parseLong: container to the
                // desktop, and screen and cells to 0.
                values.put("container", parseLong(attr(parser, "container"), ItemInfo2.CONTAINER_DESKTOP));
                values.put("screen", parseLong(attr(parser, "screen"), 0));
                values.put("cellX", parseLong(attr(parser, "x"), 0));
                values.put("cellY", parseLong(attr(parser, "y"), 0));
                values.put("spanX", 1);
                values.put("spanY", 1);
                if (db.insert("favorites", null, values) >= 0) {
                    count++;
                }
            }
        } catch (Exception e) {
            // Any error ends the whole parse. Rows already inserted stay, since no transaction
            // wraps them, and the returned count includes them.
            Log.w(TAG, "Got exception parsing favorites.", e);
        }
        return count;
    }

    /**
     * Matches on the attribute name alone, whatever its namespace; returns null when the attribute
     * is absent.
     */
    private static String attr(XmlResourceParser parser, String name) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (name.equals(parser.getAttributeName(i))) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    private static long parseLong(String s, long def) {
        try {
            return s == null ? def : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * Copies the favorites of the stock launcher's database when that launcher shares them, then
     * marks the conversion done, so it is tried once.
     */
    public static void convertOldDatabase(LauncherDatabaseHelper helper, SQLiteDatabase db) {
        Uri oldUri = Uri.parse("content://com.android.launcher2.settings/favorites?notify=true");
        Cursor c = null;
        try {
            // A failing query leaves c null. The flag below is still set, so the copy is not tried
            // again.
            c = helper.context.getContentResolver().query(oldUri, null, null, null, null);
        } catch (Exception e) {
            // the old launcher is not there, or does not share its database
        }
        if (c != null) {
            try {
                String[] columns = {"title", "intent", "container", "screen", "cellX", "cellY", "spanX", "spanY", "itemType"};
                ContentValues values = new ContentValues();
                // newIds maps each old _id to its new id; oldContainers maps each new id to the
                // container its old row had.
                Map<Long, Long> newIds = new HashMap<>();
                Map<Long, Long> oldContainers = new HashMap<>();
                // All inserts and the container rewrite commit together. An exception rolls them
                // back at endTransaction and propagates before the flag is written, so a later run
                // tries again.
                db.beginTransaction();
                try {
                    while (c.moveToNext()) {
                        values.clear();
                        long newId = helper.generateNewItemId();
                        values.put("_id", newId);
                        int idIndex = c.getColumnIndex("_id");
                        if (idIndex >= 0) {
                            newIds.put(c.getLong(idIndex), newId);
                        }
                        int containerIndex = c.getColumnIndex("container");
                        if (containerIndex >= 0 && !c.isNull(containerIndex)) {
                            oldContainers.put(newId, c.getLong(containerIndex));
                        }
                        for (String col : columns) {
                            int index = c.getColumnIndex(col);
                            if (index >= 0) {
                                // Values are copied as strings; SQLite's INTEGER column affinity
                                // stores numeric text as numbers.
                                values.put(col, c.getString(index));
                            }
                        }
                        db.insert("favorites", null, values);
                    }
                    // Runs after all inserts because a folder may come after its items. For
                    // example, old folder 5 gets new id 12 and an item inside it gets 13.
                    // oldContainers holds 13→5 and newIds holds 5→12, so row 13's container
                    // becomes 12. A container that matches no old _id, such as the desktop, keeps
                    // its value.
                    for (Map.Entry<Long, Long> entry : oldContainers.entrySet()) {
                        Long container = newIds.get(entry.getValue());
                        if (container != null) {
                            values.clear();
                            values.put("container", container);
                            db.update("favorites", values, "_id=?", new String[]{String.valueOf(entry.getKey())});
                        }
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            } finally {
                c.close();
            }
        }
        // Reached when the copy succeeded or when there was nothing to read.
        helper.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("UPGRADED_FROM_OLD_DATABASE", true).commit();
    }
}
