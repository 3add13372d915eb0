package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** One page of a paged option grid (CatalogAdapter mode 5): the page's own RecyclerView. */
public final class BannerHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;

    public BannerHolder(RecyclerView itemView) {
        super(itemView);
    }
}
