/*
 * RecyclerView item holder that also keeps an IconBinding field, which its constructor leaves
 * unset.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.c0;

public final class ItemViewHolder12 extends c0 {
    public IconBinding binding;

    public ItemViewHolder12(View itemView) {
        super(itemView);
    }
}
