package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * IconConfigAdapter's row holder: the adapter it belongs to and the row's binding.
 */
public final class IconConfigViewHolder extends RecyclerView.ViewHolder {
    public final IconConfigAdapter adapter;
    public final IconConfigItemBinding binding;

    public IconConfigViewHolder(IconConfigAdapter adapter, IconConfigItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
