/*
 * Adapts either an SQLiteProgram (kind 0) or an s64 statement (kind 1) to the sx4 binding calls,
 * forwarding each bind and close to whichever delegate the constructor stored.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

import java.io.Closeable;

public class SqliteStatementWrapper implements sx4 {

    /**
     * Chosen by the constructor and checked on every call to pick the cast for delegate.
     */
    public final int kind;
    public final Closeable delegate;

    public SqliteStatementWrapper(final SQLiteProgram delegate) {
        kind = 0;
        // Throws NullPointerException at once for a null program, while the s64 constructor has no
        // such check.
        delegate.getClass();
        this.delegate = delegate;
    }

    public SqliteStatementWrapper(s64 statement) {
        kind = 1;
        delegate = statement;
    }

    @Override public final void d(double value, int index) {
        switch (kind) {
            case 0:
                ((SQLiteProgram) this.delegate).bindDouble(index, value);
                return;
            default:
                ((s64) this.delegate).d(value, index);
                return;
        }
    }

    @Override public final void e(int index) {
        switch (kind) {
            case 0:
                ((SQLiteProgram) this.delegate).bindNull(index);
                return;
            default:
                ((s64) this.delegate).e(index);
                return;
        }
    }

    @Override public final void H(int index, String value) {
        switch (kind) {
            case 0:
                // A null string throws NullPointerException on both paths before binding, so nulls
                // must go through e(index).
                value.getClass();
                ((SQLiteProgram) this.delegate).bindString(index, value);
                return;
            default:
                value.getClass();
                ((s64) this.delegate).H(index, value);
                return;
        }
    }

    @Override public final void c(int index, byte[] value) {
        switch (kind) {
            case 0:
                value.getClass();
                ((SQLiteProgram) this.delegate).bindBlob(index, value);
                return;
            default:
                value.getClass();
                ((s64) this.delegate).c(index, value);
                return;
        }
    }

    @Override public final void b(int index, long value) {
        switch (kind) {
            case 0:
                ((SQLiteProgram) this.delegate).bindLong(index, value);
                return;
            default:
                ((s64) this.delegate).b(index, value);
                return;
        }
    }

    @Override public final void close() {
        switch (kind) {
            case 0:
                ((SQLiteProgram) this.delegate).close();
                return;
            default:
                return;
        }
    }
}
