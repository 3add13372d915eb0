/*
 * Keeps the folder's items list as given and works from a separate copy, sortedItems, which both
 * the row count and each bind read. Replacing sortedItems changes the order shown once the adapter
 * is notified. Each row is a bare ImageView sized from the layout's cell height, and binding fills
 * it from a ShortcutInfo2 and wires its click.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.FolderExpandLayout;
import com.r.launcher.cool.R;

import java.util.ArrayList;

/**
 * The grid of an expanded folder (FolderExpandLayout): one icon a shortcut, in the order of
 * sortedItems (the folder's items sorted by hue when the folder changes); a tap starts the
 * shortcut.
 */
public final class FolderHolder extends RecyclerView.Adapter {
    public final FolderExpandLayout expandLayout;
    public final ArrayList items;
    public ArrayList sortedItems;

    public FolderHolder(FolderExpandLayout expandLayout, ArrayList items) {
        this.expandLayout = expandLayout;
        this.items = items;
        // A fresh list, so reordering sortedItems leaves items in its given order.
        this.sortedItems = new ArrayList(items);
    }

    @Override
    public int getItemCount() {
        return sortedItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView icon = new ImageView(parent.getContext());
        // A cell height of zero or less means the layout has not been measured yet, so the row
        // wraps its image instead.
        int size = expandLayout.cellHeight > 0 ? expandLayout.cellHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
        icon.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new RecyclerView.ViewHolder(icon) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShortcutInfo2 info = (ShortcutInfo2) sortedItems.get(position);
        ImageView icon = (ImageView) holder.itemView;
        icon.setImageBitmap(info.iconBitmap);
        icon.setContentDescription(info.title);
        icon.setTag(info);
        icon.setOnClickListener(v -> {
            try {
                v.getContext().startActivity(info.intent);
            } catch (ActivityNotFoundException | SecurityException e) {
                Toast.makeText(v.getContext(), R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
