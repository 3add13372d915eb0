package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teldarel.edit.lib.IconEditActivity;

/**
 * Taps on a cell of the icon editor's shape list (kind 3, the only kind its callers use): the
 * tapped shape becomes the activity's selected shape and the list is rebound, so only that cell
 * shows the selected state.
 */
public final class ItemActionListener implements View.OnClickListener {
    public final IconEditActivity activity;
    public final int position;
    public final ShapeHolder holder;
    public final RecyclerView.Adapter adapter;
    public final int type;

    public ItemActionListener(IconEditActivity activity, int position, ShapeHolder holder, RecyclerView.Adapter adapter, int type) {
        this.activity = activity;
        this.position = position;
        this.holder = holder;
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (this.type == 3) {
            this.activity.selectedShape = this.activity.shapes.get(this.position);
            this.adapter.notifyDataSetChanged();
        }
    }
}
