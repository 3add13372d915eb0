/*
 * Shows BorderItem pictures in a RecyclerView. Each bind dims every item except the one whose type
 * equals selectedType. A tap changes selectedType, rebinds the whole list so the old choice dims,
 * then calls the listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The border styles of the RGB light screen, one picture each; the one of selectedType shows as
 * selected. A tap selects that style and tells the listener.
 */
public final class BorderAdapter extends RecyclerView.Adapter<BorderAdapter.Holder> {
    /**
     * Holds BorderItem objects; onBindViewHolder casts each one, so any other type throws
     * ClassCastException.
     */
    public ArrayList items;
    /**
     * Compared against BorderItem.type, not against a list position.
     */
    public int selectedType;
    public Listener listener;

    public interface Listener {
        void onBorderSelected(BorderItem item);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // 40 dp in pixels, truncated; at density 2.75 this gives 110 px.
        int size = (int) (40 * parent.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        BorderItem item = (BorderItem) items.get(position);
        ImageView image = (ImageView) holder.itemView;
        image.setImageResource(item.iconRes);
        image.setSelected(item.type == selectedType);
        // Half alpha marks an unselected style.
        image.setAlpha(item.type == selectedType ? 1f : 0.5f);
        image.setOnClickListener(v -> {
            selectedType = item.type;
            // A full refresh is needed because the previously selected row must also rebind to
            // dim.
            notifyDataSetChanged();
            // The listener is optional; selection still changes without one.
            if (listener != null) {
                listener.onBorderSelected(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
