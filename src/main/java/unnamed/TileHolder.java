package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of the flip widget's list (FlipWidgetAdapter): one widget row, with the binding its
 * views come from. The trailing add tile uses the subclass AddWidgetHolder.
 */
public class TileHolder extends RecyclerView.ViewHolder {
    public FlipWidgetConfigItemBinding binding;

    public TileHolder(View itemView) {
        super(itemView);
    }
}
