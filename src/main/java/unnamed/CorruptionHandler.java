/*
 * Responds to SQLite corruption reports by logging and deleting the affected database files,
 * closing the database first when it is still open.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;
import java.util.List;

public final class CorruptionHandler implements DatabaseErrorHandler {
    public final OpenHelperCallback helper;
    public final ActionHandler2 delegate;

    public CorruptionHandler(OpenHelperCallback openHelperCallback, ActionHandler2 actionHandler2) {
        this.helper = openHelperCallback;
        this.delegate = actionHandler2;
    }

    @Override // android.database.DatabaseErrorHandler
    public final void onCorruption(SQLiteDatabase sQLiteDatabase) {
        WrappedDatabase wrappedDatabase = ActivityUtils2.getWrappedDatabase(this.delegate, sQLiteDatabase);
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + wrappedDatabase + ".path");
        SQLiteDatabase sQLiteDatabase2 = wrappedDatabase.database;
        // When already closed, only its own file path is deleted, and a null path deletes nothing.
        if (!sQLiteDatabase2.isOpen()) {
            String path = sQLiteDatabase2.getPath();
            if (path != null) {
                OpenHelperCallback.deleteDatabaseFile(path);
                return;
            }
            return;
        }
        List<Pair<String, String>> list = null;
        try {
            try {
                // A failure to list attachments is ignored and leaves list null.
                list = sQLiteDatabase2.getAttachedDbs();
            } catch (SQLiteException unused) {
            }
            try {
                // close() declares no IOException, so the handler needs a visible thrower
                if (false) {
                    throw (IOException) null;
                }
                wrappedDatabase.close();
            } catch (IOException unused2) {
            }
        } finally {
            // Deletion runs in finally, after close, even if close throws an unchecked error.
            // SQLite's attached list includes the main database, so every listed path is deleted;
            // without a list, the main path is deleted instead.
            if (list != null) {
                for (Pair<String, String> pair : list) {
                    OpenHelperCallback.deleteDatabaseFile((String) pair.second);
                }
            } else {
                String path3 = sQLiteDatabase2.getPath();
                if (path3 != null) {
                    OpenHelperCallback.deleteDatabaseFile(path3);
                }
            }
        }
    }
}
