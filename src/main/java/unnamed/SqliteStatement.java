/*
 * Interface to a prepared SQLite statement: bind parameters, step through result rows, read typed
 * columns by index, and reset for another run. It extends AutoCloseable so it can be closed in
 * try-with-resources.
 */
package unnamed;

public interface SqliteStatement extends AutoCloseable {
     abstract int getColumnCount();

     abstract long getLong(int columnIndex);

     abstract String getString(int columnIndex);

     abstract byte[] getBlob(int columnIndex);

     abstract boolean isNull(int columnIndex);

     abstract String getColumnName(int columnIndex);

     abstract boolean isDone();

     abstract boolean step();

     abstract void reset();

     abstract void bindLong(int columnIndex, long value);

     /**
      * bindDouble takes the value before the index, unlike the other bind methods.
      */
     abstract void bindDouble(double d, int columnIndex);

     abstract void bindString(int columnIndex, String value);

     abstract void bindBlob(int columnIndex, byte[] value);

     abstract void bindNull(int columnIndex);
}
