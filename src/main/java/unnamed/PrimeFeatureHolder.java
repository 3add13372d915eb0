package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** One feature card of the prime screen (CatalogAdapter mode 7), held through its binding. */
public final class PrimeFeatureHolder extends RecyclerView.ViewHolder {
    public final AbstractFeatureBinding binding;

    public PrimeFeatureHolder(AbstractFeatureBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
