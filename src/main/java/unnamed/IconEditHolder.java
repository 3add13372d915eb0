package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** One entry of the icon editor's menu (MultiTypeAdapter mode 2), held through its binding. */
public final class IconEditHolder extends RecyclerView.ViewHolder {
    public final LibIconEditItemLayoutBinding binding;

    public IconEditHolder(LibIconEditItemLayoutBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
