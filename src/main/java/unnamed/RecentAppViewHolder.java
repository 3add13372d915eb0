package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** One row of SearchAppsAdapter's recent-apps list (recent_apps_item); the adapter looks up the views. */
public final class RecentAppViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView title;

    public RecentAppViewHolder(View itemView) {
        super(itemView);
    }
}
