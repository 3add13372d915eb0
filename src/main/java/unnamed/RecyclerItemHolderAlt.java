/*
 * Same shape as RecyclerItemHolder: a ViewHolder whose public RecyclerView field the constructor
 * leaves unset.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerItemHolderAlt extends RecyclerView.ViewHolder {
    public RecyclerView recycler;

    public RecyclerItemHolderAlt(View view) {
        super(view);
    }
}
