package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** A page dot of the widget editor's pager (layout app_viewpager_indicator). */
public final class IndicatorViewHolder extends RecyclerView.ViewHolder {
    /** Set by the adapter after construction. */
    public ImageView indicator;

    public IndicatorViewHolder(View view) {
        super(view);
    }
}
