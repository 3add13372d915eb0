package unnamed;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.model.NetworkWallpaperInfo;

/**
 * A tap on a row of the recommended-wallpaper list (MultiTypeAdapter's default mode, owner
 * NetworkWallpaperSection). The row becomes the checked one and its wallpaper is previewed: the
 * saved download (type 2) by its download address, a built-in (type 1) by the address at its
 * position. The current-wallpaper row (type 3) is already applied, so a tap on it does nothing.
 */
public final class NetworkWallpaperClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public NetworkWallpaperClickListener(MultiTypeAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NetworkWallpaperSection section = (NetworkWallpaperSection) adapter.getOwner();
        int position = holder.getBindingAdapterPosition();
        if (position < 0 || position >= section.items.size()) {
            return;
        }
        WallpaperItem item = (WallpaperItem) section.items.get(position);
        Uri uri;
        if (item.type == 2) {
            uri = Uri.parse(item.downloadUrl);
        } else if (item.type == 1 && position < section.imageUris.size()) {
            uri = (Uri) section.imageUris.get(position);
        } else {
            return;
        }
        section.scrollPosition = position;
        adapter.notifyDataSetChanged();
        NetworkWallpaperInfo wallpaper = new NetworkWallpaperInfo(uri);
        section.currentWallpaper = wallpaper;
        section.loadPreview(wallpaper);
    }
}
