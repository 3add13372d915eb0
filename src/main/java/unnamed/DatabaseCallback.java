/*
 * Routes lifecycle events that arrive as Continuation3 to the SqlDatabase overloads when the
 * argument is a SourceReader, passing its database field; any other Continuation3 is ignored.
 * Subclasses must implement onOpen(SqlDatabase), while onCreate and onDestructiveMigration do
 * nothing by default.
 */
package unnamed;

/**
 * 统一数据库创建和打开的回调。
 */
public abstract class DatabaseCallback {

    public void onCreate(final Continuation3 db) {
        if (db instanceof SourceReader) {
            onCreate(((SourceReader) db).database);
        }
    }

    public void onDestructiveMigration(final Continuation3 db) {
        if (db instanceof SourceReader) {
            onDestructiveMigration(((SourceReader) db).database);
        }
    }

    public void onOpen(final Continuation3 db) {
        if (db instanceof SourceReader) {
            onOpen(((SourceReader) db).database);
        }
    }

    public void onCreate(final SqlDatabase db) {
        // 默认不做任何操作。
    }

    public void onDestructiveMigration(final SqlDatabase db) {
        // 默认不做任何操作。
    }

    public abstract void onOpen(final SqlDatabase db);
}
