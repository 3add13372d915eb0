package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A cell of the icon editor's shape list, holding its binding. */
public final class ShapeHolder extends RecyclerView.ViewHolder {
    private final ShapeItemBinding binding;

    public ShapeHolder(ShapeItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

    public ShapeItemBinding getBinding() {
        return binding;
    }
}
