package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One page of a banner grid (simple_recycleview): a nested RecyclerView, assigned by the caller
 * after construction.
 */
public final class BannerHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;

    public BannerHolder(View view) {
        super(view);
    }
}
