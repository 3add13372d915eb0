/*
 * ViewHolder that keeps an ItemBinding and uses its root view as the item view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder5 extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public ItemViewHolder5(ItemBinding itemBinding) {
        super(itemBinding.root);
        this.binding = itemBinding;
    }
}
