/*
 * A ViewHolder that wraps the item view and carries a settable RecyclerView field.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerItemHolder extends RecyclerView.ViewHolder {
    public RecyclerView recycler;

    public RecyclerItemHolder(View view) {
        super(view);
    }
}
