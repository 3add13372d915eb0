/*
 * One SQLiteOpenHelper serves several unrelated databases, with variant choosing the schema that
 * each callback creates, upgrades or downgrades. The preview constructor opens widgetpreviews.db
 * at version 4 through a ThemedContextWrapper with variant 4. The single-context constructor opens
 * font.db at version 1 with variant 2, and the general constructor takes every value from the
 * caller. The upgrade and downgrade paths mostly drop or empty the variant's table, then call
 * onCreate to rebuild it.
 */
package unnamed;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class WidgetDatabaseHelper extends SQLiteOpenHelper {
    public static final int DEFAULT_VARIANT = 0;
    public final int variant;

    public WidgetDatabaseHelper(PreviewDatabase previewDatabase, Context context) {
        // 4 is the schema version, so a stored version other than 4 leads SQLiteOpenHelper to call
        // onUpgrade or onDowngrade.
        super(new ThemedContextWrapper(context, 1), "widgetpreviews.db", null, 4);
        this.variant = 4;
    }

    private final void upgradeLegacy(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // A variant outside 0 to 5 reaches default and creates the appname table.
        switch (this.variant) {
            default: {
                db.execSQL("create table if not exists transform_appname_to_num (id integer not null primary key autoincrement, appname text not null, packagename integer not null, appnamenum long not null);");
                return;
            }
            case 5: {
                db.execSQL("CREATE TABLE IF NOT EXISTS saved_wallpaper_images (id INTEGER NOT NULL, image_thumbnail TEXT NOT NULL, image TEXT NOT NULL, PRIMARY KEY (id ASC) );");
                return;
            }
            case 4: {
                // The primary key of component, profile and size lets one component store a
                // separate preview for each size and each profile.
                db.execSQL("CREATE TABLE IF NOT EXISTS shortcut_and_widget_previews (componentName TEXT NOT NULL, profileId INTEGER NOT NULL, size TEXT NOT NULL, packageName TEXT NOT NULL, lastUpdated INTEGER NOT NULL DEFAULT 0, version INTEGER NOT NULL DEFAULT 0, preview_bitmap BLOB, PRIMARY KEY (componentName, profileId, size) );");
                return;
            }
            case 3: {
                // Keyed by component and profile, so each pair holds one row with its icon blobs,
                // label and system state.
                db.execSQL("CREATE TABLE IF NOT EXISTS icons (componentName TEXT NOT NULL, profileId INTEGER NOT NULL, lastUpdated INTEGER NOT NULL DEFAULT 0, version INTEGER NOT NULL DEFAULT 0, icon BLOB, theme_icon BLOB, icon_low_res BLOB, label TEXT, system_state TEXT, PRIMARY KEY (componentName, profileId) );");
                return;
            }
            case 2: {
                // An SQLException is swallowed, and onCreate returns normally.
                try {
                    db.execSQL("CREATE TABLE IF NOT EXISTS UserFontsTable(_id INTEGER PRIMARY KEY,pkgName VARCHAR,appName NVARCHAR,FontName VARCHAR,path VARCHAR)");
                }
                catch (SQLException e) {}
                return;
            }
            case 1: {
                db.execSQL("create table if not exists favorite (_id integer not null primary key autoincrement, componentname text not null, package text not null, installed long not null, count int not null, lastAccess long not null );");
                db.execSQL("CREATE INDEX IF NOT EXISTS index_component_name on favorite (componentname);");
                return;
            }
            // Variant 0 falls through to the groups_coms statement after the switch; every other
            // case returns before reaching it.
            case 0: 
        }
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS groups_coms(_id INTEGER PRIMARY KEY,_groupId VARCHAR,_componentname VARCHAR);");
        }
        catch (SQLException e) {
            // Unlike variant 2, this branch prints the error, but onCreate still returns normally.
            e.printStackTrace();
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (this.variant) {
            default: {
                // Variants with no rule here fall back to SQLiteOpenHelper, whose default
                // downgrade throws.
                super.onDowngrade(db, oldVersion, newVersion);
                return;
            }
            case 4: {
                // Equal versions leave the data alone; otherwise the table is dropped and rebuilt
                // empty.
                if (oldVersion == newVersion) return;
                db.execSQL("DROP TABLE IF EXISTS shortcut_and_widget_previews");
                this.onCreate(db);
                return;
            }
            case 3: {
                if (oldVersion == newVersion) return;
                db.execSQL("DROP TABLE IF EXISTS icons");
                this.onCreate(db);
                return;
            }
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (this.variant) {
            default: {
                // Variants outside 0 to 5 keep both schema and data when the database is upgraded.
                return;
            }
            case 5: {
                if (oldVersion == newVersion) return;
                // Variant 5 keeps its table but deletes every row in it.
                db.execSQL("DELETE FROM saved_wallpaper_images");
                return;
            }
            case 4: {
                if (oldVersion == newVersion) return;
                db.execSQL("DROP TABLE IF EXISTS shortcut_and_widget_previews");
                this.onCreate(db);
                return;
            }
            case 3: {
                if (oldVersion == newVersion) return;
                db.execSQL("DROP TABLE IF EXISTS icons");
                this.onCreate(db);
                return;
            }
            case 2: {
                // Variant 2 only runs onCreate again; because of IF NOT EXISTS, an existing fonts
                // table and its rows are kept.
                this.onCreate(db);
                return;
            }
            case 1: {
                db.execSQL("DROP TABLE IF EXISTS favorite");
                this.onCreate(db);
                // IF NOT EXISTS makes this index statement do nothing when onCreate has just
                // created the index.
                db.execSQL("CREATE INDEX IF NOT EXISTS index_component_name on favorite (componentname);");
                return;
            }
            // Variant 0 falls through, so groups_coms is dropped and rebuilt empty.
            case 0: 
        }
        db.execSQL("DROP TABLE IF EXISTS groups_coms");
        this.onCreate(db);
    }

    public WidgetDatabaseHelper(Context context) {
        // Opens font.db at schema version 1, and variant 2 gives it the UserFontsTable schema.
        super(context, "font.db", null, 1);
        this.variant = 2;
    }

    public WidgetDatabaseHelper(Context context, String string, SQLiteDatabase.CursorFactory cursorFactory, int version, int variant) {
        super(context, string, cursorFactory, version);
        // Only variant picks the schema, so it must match the database name the caller gives.
        this.variant = variant;
    }
}
