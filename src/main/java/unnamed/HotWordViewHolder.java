package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the search screen's hot-word list (HotWordAdapter): the word's text view. */
public final class HotWordViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;

    public HotWordViewHolder(View itemView) {
        super(itemView);
    }
}
