package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content handed over by a keyboard: its URI, description and link, and the permission held on it.
 */
public interface ContentInfoSource {
    Uri getContentUri();
    ClipDescription getDescription();
    Uri getImageUri();
    Object getContentInfo();
    void onReleaseResources();
}
