/*
 * RecyclerView view holder whose item field callers assign after construction.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemHolder2 extends RecyclerView.ViewHolder {
    public ItemViewHolder7 item;

    public ItemHolder2(View view) {
        super(view);
    }
}
