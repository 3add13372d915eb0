/*
 * A database contract covering transaction control, statement compilation, raw SQL execution,
 * queries with optional cancellation, updates, and open and lock state. It is released through
 * Closeable.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.Closeable;

public interface SqlDatabase extends Closeable
{
    void beginTransaction();
    
    void beginTransactionNonExclusive();
    
    SupportSQLiteStatement compileStatement(final String sql);
    
    void endTransaction();
    
    void execSql(final String sql);
    
    void execSqlWithArgs(final Object[] bindArgs);
    
    boolean inTransaction();
    
    boolean isDatabaseLocked();
    
    boolean isOpen();
    
    Cursor query(final KeyedVersion query);
    
    /**
     * Works like query, but also takes a CancellationSignal that can stop the query while it runs.
     */
    Cursor queryWithCancel(final KeyedVersion query, final CancellationSignal cancellationSignal);
    
    void setTransactionSuccessful();
    
    int updateWithArgs(final ContentValues values, final Object[] whereArgs);
    
    void yieldIfContended();
}
