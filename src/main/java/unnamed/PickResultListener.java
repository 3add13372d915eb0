package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * Receives what the image picker returned: one uri, or the list of picked files.
 */
public interface PickResultListener {
    void onUriPicked(Uri uri);

    void onFilesPicked(List list);
}
