/*
 * Read-only view of a ContentInfo with its flags, clip and source.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentPayload {
    ContentInfo getContentInfo();

    int getFlags();

    ClipData getClip();

    int getSource();
}
