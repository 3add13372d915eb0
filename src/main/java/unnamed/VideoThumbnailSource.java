package unnamed;

import android.database.Cursor;
import android.net.Uri;

/**
 * Looks up the thumbnail rows of a video.
 */
public interface VideoThumbnailSource {
    Cursor getVideoThumbnailCursor(Uri uri);
}
