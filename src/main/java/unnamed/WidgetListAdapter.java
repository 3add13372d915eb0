package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The theme widget tab's grid (WidgetTabFragment2): one preview per WidgetTabItem. A tap hands the
 * item's WidgetEntry to onSelect (which opens the preview); the cell's height follows the entry's
 * spans once the cell has its width (BackgroundTask kind 6, which also loads the preview image).
 */
public final class WidgetListAdapter extends RecyclerView.Adapter<WidgetPreviewViewHolder> {
    public final Function1 onSelect;
    private final ArrayList<Object> items = new ArrayList<>();

    public WidgetListAdapter(Function1 onSelect) {
        this.onSelect = onSelect;
    }

    public void submitItems(List<?> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public WidgetPreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_widget_tab, parent, false);
        return new WidgetPreviewViewHolder(view, (LambdaDispatcher2) onSelect);
    }

    @Override
    public void onBindViewHolder(WidgetPreviewViewHolder holder, int position) {
        WidgetTabItem item = (WidgetTabItem) items.get(position);
        holder.widget = item.info;
        holder.itemView.post(new BackgroundTask(holder, 0, item.info, 6));
    }
}
