package unnamed;

import android.content.Context;

/** A font scan asked of ThemeFontLoader's thread: where to store and whom to tell. */
public final class FontScanRequest {
    public Context context;
    public FontScanCallback callback;
}
