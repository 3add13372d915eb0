package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** One cell of SearchAppsAdapter's tips-apps list (search_tips_apps_item); the adapter looks up the views. */
public final class TipsAppViewHolder extends RecyclerView.ViewHolder {
    public ImageButton icon;
    public TextView title;

    public TipsAppViewHolder(View itemView) {
        super(itemView);
    }
}
