/*
 * RecyclerView holder that only wraps the given item view, with no bindings or state.
 */
package unnamed;

import android.view.View;

public final class PlaceholderViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
