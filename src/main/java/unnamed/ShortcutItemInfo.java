/*
 * Item info for a shortcut identified by a fixed uri string, with a changeable icon, custom-icon
 * flag and content description on top of the ItemInfo2 position fields.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Arrays;

public final class ShortcutItemInfo extends ItemInfo2 {
    public Bitmap icon;
    public final String uri;
    public boolean isCustomIcon;
    public CharSequence contentDescription;

    public ShortcutItemInfo(String str) {
        uri = str;
    }

    @Override
    public final String toString() {
        // The label reads PackageItemInfo and leaves out uri, icon, custom-icon flag and
        // description.
        return "PackageItemInfo(title=" + title + " id=" + id + " type=" + itemType + " container=" + container + " screen=" + screenId + " cellX=" + cellX + " cellY=" + cellY + " spanX=" + spanX + " spanY=" + spanY + " dropPos=" + Arrays.toString(dropPos) + " user=" + user + ')';
    }
}
