/*
 * Opens the SQLite database that holds the drawer table, with columns for component name, index
 * and app name. The table is created on first open. When SQLiteOpenHelper reports an upgrade, the
 * table is dropped and rebuilt empty, so every stored row is lost.
 */
package unnamed;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DrawerDatabaseHelper extends SQLiteOpenHelper {
    public int schemaVersion;

    public DrawerDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, name, cursorFactory, version);
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        try {
            database.execSQL("CREATE TABLE IF NOT EXISTS drawer(_id INTEGER PRIMARY KEY,_componentname VARCHAR,_index INTEGER,_appname VARCHAR);");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Upgrading keeps no data: the old table is dropped before onCreate recreates it empty.
        database.execSQL("DROP TABLE IF EXISTS drawer");
        onCreate(database);
    }
}
