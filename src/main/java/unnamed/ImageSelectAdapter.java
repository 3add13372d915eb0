/*
 * RecyclerView ListAdapter for picked images. Its items come from lists submitted to the
 * ListAdapter base and are compared by the DiffUtil callback given to the constructor.
 * onCreateViewHolder inflates one row view for each new holder. onBindViewHolder casts the item at
 * the position to ImageItem2 and has Glide load its file path into the holder's imageView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Objects;

/**
 * Lists ImageItem2 rows, each bound to an ImageSelectViewHolder inflated from
 * lib_image_select_item.
 */
public final class ImageSelectAdapter extends ListAdapter {

    public ImageSelectAdapter(DiffUtil.ItemCallback adapterCallbacks) {
        super(adapterCallbacks);
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int index) {
        // getClass() works as a null check here: a null parent throws NullPointerException before
        // inflation.
        parent.getClass();
        return new ImageSelectViewHolder(
                Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_image_select_item, parent, false))
        );
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageSelectViewHolder imageSelectViewHolder = (ImageSelectViewHolder) holder;
        imageSelectViewHolder.getClass();
        Object obj = getItem(position);
        // Items must be ImageItem2; any other type fails with ClassCastException.
        ImageItem2 imageSelectItem = (ImageItem2) obj;
        imageSelectItem.getClass();
        // The shared image loader draws the item's file, with menu_hardkey_extra_panel until it is ready.
        Glide.with(imageSelectViewHolder.imageView).load(new File(imageSelectItem.getPath())).placeholder(R.drawable.menu_hardkey_extra_panel).into(imageSelectViewHolder.imageView);
    }
}
