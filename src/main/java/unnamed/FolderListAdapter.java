/*
 * Shows a list of folders in a RecyclerView, one row per ItemEvent in the folders list. Each row
 * gets the folder name, an image count with a singular or plural label that switches between video
 * and picture strings, a thumbnail of the first image loaded through Glide, and a marker shown
 * only on the row at selectedIndex. onCreateViewHolder inflates each row once and caches its four
 * child views in a GridItemHolder, and onBindViewHolder fills them for each position. Clicks go to
 * a DispatchClickListener built with code 5, the holder and the folder.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gallery.imageselector.entry.Image;
import com.r.launcher.cool.R;

import java.io.File;
import java.util.ArrayList;

public final class FolderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList folders;
    /**
     * Position whose selection marker is visible; it starts at 0, so the first row shows the
     * marker until the field is changed, and it is read only when a row is bound.
     */
    public int selectedIndex;
    public final LayoutInflater inflater;
    public final boolean isVideo;
    public UpdateListener selectionListener;

    public FolderListAdapter(Context context, ArrayList folders, boolean isVideo) {
        this.context = context;
        this.folders = folders;
        this.inflater = LayoutInflater.from(context);
        this.isVideo = isVideo;
    }

    public final int getItemCount() {
        ArrayList arrayList = this.folders;
        // A null list is treated as empty, so the adapter shows no rows instead of throwing.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GridItemHolder holder = (GridItemHolder) viewHolder;
        ItemEvent folder = (ItemEvent) this.folders.get(i);
        ArrayList<Image> images = folder.images;
        TextView textView = holder.titleView;
        ImageView imageView = holder.iconView;
        TextView textView2 = holder.subtitleView;
        textView.setText(folder.name);

        ImageView imageView1 = holder.previewView;
        // 0 is View.VISIBLE and 8 is View.GONE, so only the row at selectedIndex shows the marker
        // and every other row collapses its space.
        imageView1.setVisibility(this.selectedIndex == i ? 0 : 8);

        boolean video = this.isVideo;
        Context context = this.context;
        // A null or empty image list gets the "none" text and a cleared thumbnail; the clearing
        // matters because a recycled holder may still show a picture from another folder.
        if (images == null || images.isEmpty()) {
            int stringRes = video ? R.string.none_video : R.string.none_picture;
            textView2.setText(context.getResources().getString(stringRes));
            imageView.setImageBitmap(null);
        } else {
            // Exactly one image uses the singular label, and two or more use the plural one, e.g.
            // 3 images give "3 " followed by the plural string.
            if (images.size() == 1) {
                int stringRes = video ? R.string.single_video : R.string.single_picture;
                textView2.setText(images.size() + " " + context.getResources().getString(stringRes));
            } else {
                int stringRes = video ? R.string.more_videos : R.string.more_picture;
                textView2.setText(images.size() + " " + context.getResources().getString(stringRes));
            }
            // Only the first image is used as the thumbnail; its content URI is preferred, and its
            // file path is loaded only when the URI is null.
            Uri fileUri = ((Image) images.get(0)).contentUri;
            // Glide's disk cache is turned off while its memory cache stays on, so a thumbnail
            // evicted from memory is decoded again from its source.
            com.bumptech.glide.load.engine.DiskCacheStrategy strategy = com.bumptech.glide.load.engine.DiskCacheStrategy.NONE;
            if (fileUri != null) {
                Glide.with(context).load(fileUri).skipMemoryCache(false).diskCacheStrategy(strategy).into(imageView);
            } else {
                Glide.with(context).load(new File(((Image) images.get(0)).path)).skipMemoryCache(false).diskCacheStrategy(strategy).into(imageView);
            }
        }
        // The listener is set again on every bind, so a recycled holder reports the folder now at
        // its position.
        holder.itemView.setOnClickListener(new DispatchClickListener(this, 5, holder, folder));
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View inflate = this.inflater.inflate(R.layout.adapter_folder, viewGroup, false);

        GridItemHolder holder = new GridItemHolder(inflate);
        holder.iconView = (ImageView) inflate.findViewById(R.id.iv_image);
        holder.previewView = (ImageView) inflate.findViewById(R.id.iv_select);
        holder.titleView = (TextView) inflate.findViewById(R.id.tv_folder_name);
        holder.subtitleView = (TextView) inflate.findViewById(R.id.tv_folder_size);
        return holder;
    }
}
