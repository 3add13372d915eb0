package unnamed;

/**
 * Exposes a key and version and binds its arguments to a SQLite program.
 */
public interface KeyedVersion {
    int getVersion();

    String getKey();

    void bind(androidx.sqlite.db.SupportSQLiteProgram keyBinder);
}
