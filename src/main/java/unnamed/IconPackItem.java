package unnamed;

import android.content.Context;

/**
 * One built-in icon pack of the icon pack section: its name (the value stored under
 * icon_pack_prefs/icon_pack_name when it is chosen) and the drawable that previews it. The section
 * sets context to the application context once the pack is listed.
 */
public final class IconPackItem {
    public final String packName;
    public final int previewResId;
    public Context context;

    public IconPackItem(String packName, int previewResId) {
        this.packName = packName;
        this.previewResId = previewResId;
    }
}
