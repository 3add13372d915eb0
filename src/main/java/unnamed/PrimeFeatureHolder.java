package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the prime screen's feature list (prime_feature_item), holding its binding. */
public final class PrimeFeatureHolder extends RecyclerView.ViewHolder {
    public final AbstractFeatureBinding binding;

    public PrimeFeatureHolder(AbstractFeatureBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
