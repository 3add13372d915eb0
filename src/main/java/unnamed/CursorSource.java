/*
 * Interface for querying a Cursor by Uri, projection and selection arguments, with a close method.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

public interface CursorSource {
    void close();
    Cursor query2(Uri uri, String[] projection, String[] selectionArgs);
}
