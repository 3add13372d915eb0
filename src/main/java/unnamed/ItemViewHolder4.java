/*
 * RecyclerView holder for one item view; viewBinding stays null until it is assigned.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder4 extends RecyclerView.ViewHolder {
    public ConstraintHolder viewBinding;

    public ItemViewHolder4(View view) {
        super(view);
    }
}
