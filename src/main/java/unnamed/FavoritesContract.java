/*
 * Builds content URIs for a settings provider's favorites table: a notifying table URI, a
 * non-notifying one, and a non-notifying URI for a single row id.
 */
package unnamed;

import android.net.Uri;
import android.provider.BaseColumns;

public abstract class FavoritesContract implements BaseColumns
{
    public static final Uri CONTENT_URI;
    public static final Uri CONTENT_URI_NO_NOTIFY;

    static {
        Uri.parse("content://com.android.launcher2.settings/favorites?notify=true");
        CONTENT_URI = Uri.parse("content://com.r.launcher.settings/favorites?notify=true");
        CONTENT_URI_NO_NOTIFY = Uri.parse("content://com.r.launcher.settings/favorites?notify=false");
    }

    public FavoritesContract() {
        super();
    }

    /**
     * The id becomes a path segment, e.g. 5 gives .../favorites/5?notify=false.
     */
    public static Uri getContentUri(long id) {
        return Uri.parse("content://com.r.launcher.settings/favorites/" + id + "?notify=false");
    }
}
