package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

/**
 * Looks up the card's child views once per holder so they can be reused on rebind. An id missing
 * from the item layout leaves its field null.
 */
public final class WidgetCardHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final ImageView widgetView;
    public final ImageView borderView;
    public final ImageView primeView;
    public final ImageView newView;


    public WidgetCardHolder(View view) {
        super(view);
        this.titleView = view.findViewById(R.id.tv_widget);
        this.widgetView = (ImageView) view.findViewById(R.id.iv_widget);
        this.borderView = (ImageView) view.findViewById(R.id.iv_border);
        this.newView = (ImageView) view.findViewById(R.id.iv_is_new);
        this.primeView = (ImageView) view.findViewById(R.id.iv_is_prime);
    }

    // --- WidgetRecyclerAdapter hides this for widget sets, 4x1, games, quotes and X-Panel 3-6 ---
    /** The card's action icon; null when the item layout has none. */
    public final ImageView actionIcon = (ImageView) itemView.findViewById(R.id.iv_action);
}
