/*
 * Sets a URI, flags and extras; build() returns a MediaItem.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface MediaItemBuilder {
    void setUri(Uri uri);

    MediaItem build();

    void setFlags(int flags);

    void setExtras(Bundle bundle);
}
