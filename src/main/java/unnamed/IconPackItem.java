package unnamed;

import android.content.Context;

/**
 * One built-in icon pack of the icon pack section: its name (the value stored under
 * icon_pack_prefs/icon_pack_name when it is chosen) and the drawable that previews it. The section
 * sets context to the application context once the pack is listed.
 */
public final class IconPackItem implements OptionItem {
    public final String packName;
    public final int previewResId;
    public Context context;

    public IconPackItem(String packName, int previewResId) {
        this.packName = packName;
        this.previewResId = previewResId;
    }

    // --- the option a pack is on the icon pack page (MultiTypeAdapter mode 9) ---

    @Override
    public String getTitle() {
        return packName;
    }

    /** The tile shows the pack's preview beside its name. */
    @Override
    public int getLayoutResId() {
        return com.r.launcher.cool.R.layout.icon_pack_dialog_item;
    }

    @Override
    public void bindThumbnailTile(android.view.View view) {
        ((android.widget.ImageView) view.findViewById(com.r.launcher.cool.R.id.icon_pack_icon)).setImageResource(previewResId);
        ((android.widget.TextView) view.findViewById(com.r.launcher.cool.R.id.icon_pack_label)).setText(packName);
    }

    /** In use when it is the pack stored under icon_pack_prefs/icon_pack_name. */
    @Override
    public boolean isActive(OptionState options) {
        return context != null
                && packName.equals(PrefsManager.getInstance(context).getString("icon_pack_prefs", "icon_pack_name", ""));
    }

    @Override
    public boolean isPrimeOption() {
        return false;
    }
}
