/*
 * The item list is built once, in the constructor, and the adapter keeps the selected position;
 * binding marks the selected image, and each tap goes through select, which rebinds every row and
 * passes the item on.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.liveeffect.fingerslideanim.FingerSlideAnimView;
import com.lib.liveeffect.fingerslideanim.MagicFingerContainerView;
import com.lib.liveeffect.fingerslideanim.MagicFingerItem;

import java.util.ArrayList;

/**
 * The finger-slide choices of MagicFingerContainerView: the MagicFingerItems registered in
 * IconPackRegistry.selectedPacks, one image each. Tapping one selects it and hands it to the
 * FingerSlideAnimView on screen, which then plays it for touches.
 */
public final class MagicFingerAdapter extends RecyclerView.Adapter<MagicFingerAdapter.Holder> {
    public final MagicFingerContainerView container;
    public final Context context;
    public final ArrayList<MagicFingerItem> items = new ArrayList<>();
    public int selected = MagicFingerContainerView.DEFAULT_SELECTION;

    public MagicFingerAdapter(MagicFingerContainerView container, Context context) {
        this.container = container;
        this.context = context;
        // Only MagicFingerItem entries of the shared list are kept, in the list's order, and later
        // changes to that list are not seen here.
        for (Object o : IconPackRegistry.selectedPacks) {
            if (o instanceof MagicFingerItem) {
                items.add((MagicFingerItem) o);
            }
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        // A 64 dp square in pixels: at a density of 2.0 that is 128 px.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MagicFingerItem item = items.get(position);
        ImageView image = (ImageView) holder.itemView;
        image.setImageResource(item.getImageID());
        // Only the row whose position equals selected shows the selected state.
        image.setSelected(position == selected);
        // The position is read when the tap happens rather than when the row is bound, so a moved
        // row still selects its own item; NO_POSITION (-1) is dropped by the range check in
        // select.
        image.setOnClickListener(v -> select(holder.getBindingAdapterPosition()));
    }

    /** Selects the item at position and lets the finger-slide view on screen play it. */
    public void select(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        selected = position;
        // Every row is rebound, so the previously selected image loses its selected state.
        notifyDataSetChanged();
        // With no finger-slide view attached, only the selection changes.
        FingerSlideAnimView view = FingerSlideAnimView.attachedInstance;
        if (view != null) {
            view.loadItem(items.get(position), true);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
