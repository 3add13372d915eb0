package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** One icon pack tile of the icon style pages: its icon and title come from the binding. */
public final class IconPackViewHolder extends RecyclerView.ViewHolder {
    public IconTitleBinding binding;

    public IconPackViewHolder(View itemView) {
        super(itemView);
    }
}
