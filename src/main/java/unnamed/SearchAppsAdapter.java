/*
 * Supplies app entries to a RecyclerView in one of two layouts, fixed by the constructor. The
 * (activity, list, flag) constructor makes type 0, a recent-apps row, and the (list, activity,
 * flag) constructor makes type 1, a search-tips item. onCreateViewHolder inflates the matching
 * layout and looks up its icon and title views. onBindViewHolder fills those views from the
 * AppItem2 at that position and attaches click and long-click listeners. The list passed in is
 * held by reference, so later changes to it show up when the adapter is rebound.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.search.SearchActivity;
import com.r.launcher.cool.R;

import java.util.ArrayList;

public final class SearchAppsAdapter extends RecyclerView.Adapter {
    // 0: recent apps list, otherwise: search tips apps list
    public final int type;
    public final Context context;
    /**
     * A long-click listener is attached when this is true or when the app's package name contains
     * "model".
     */
    public boolean longClickEnabled;
    public final ArrayList apps;
    public final Vibrator vibrator;
    public final Rect tempRect;
    public AppActionListener actionListener;

    public SearchAppsAdapter(SearchActivity searchActivity, ArrayList arrayList, boolean z) {
        this.type = 0;
        this.longClickEnabled = false;
        this.tempRect = new Rect();
        this.context = searchActivity;
        this.apps = arrayList;
        // "vibrator" is the value of Context.VIBRATOR_SERVICE.
        this.vibrator = (Vibrator) searchActivity.getSystemService("vibrator");
        this.longClickEnabled = z;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        boolean z = this.longClickEnabled;
        Context context = this.context;
        ArrayList arrayList = this.apps;
        switch (this.type) {
            case 0:
                RecentAppViewHolder recentHolder = (RecentAppViewHolder) viewHolder;
                AppItem2 appItem2 = (AppItem2) arrayList.get(position);
                recentHolder.icon.setImageDrawable(appItem2.icon);
                recentHolder.title.setText(appItem2.label);
                // Type 0 puts the click listener on the whole row and gives it the item. Type 1
                // puts it on the icon only and gives it the holder.
                recentHolder.itemView.setOnClickListener(new ClickListener(19, this, appItem2));
                if (((SearchActivity) context).getPackageName().contains("model") || z) {
                    // The two types pass position and holder to AppLongClickListener in opposite
                    // orders, which selects different constructors.
                    recentHolder.itemView.setOnLongClickListener(new AppLongClickListener(this, position, recentHolder));
                    return;
                }
                return;
            default:
                TipsAppViewHolder tipsHolder = (TipsAppViewHolder) viewHolder;
                AppItem2 tipsItem = (AppItem2) arrayList.get(position);
                tipsHolder.icon.setImageDrawable(tipsItem.icon);
                tipsHolder.title.setText(tipsItem.label);
                tipsHolder.icon.setOnClickListener(new ClickListener(20, this, tipsHolder));
                if (context.getPackageName().contains("model") || z) {
                    tipsHolder.icon.setOnLongClickListener(new AppLongClickListener(this, tipsHolder, position));
                    return;
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.type) {
            case 0:
                // attachToRoot is false because RecyclerView adds the item view itself; the parent
                // is still passed so the layout's params are applied.
                RecentAppViewHolder recentHolder = new RecentAppViewHolder(LayoutInflater.from((SearchActivity) this.context).inflate(R.layout.recent_apps_item, viewGroup, false));
                View view = recentHolder.itemView;
                recentHolder.icon = (ImageView) view.findViewById(R.id.recent_app_icon);
                recentHolder.title = (TextView) view.findViewById(R.id.recent_app_title);
                return recentHolder;
            default:
                TipsAppViewHolder tipsHolder = new TipsAppViewHolder(LayoutInflater.from(this.context).inflate(R.layout.search_tips_apps_item, viewGroup, false));
                // In the tips layout the icon is an ImageButton, and the binding step attaches
                // both listeners to it.
                tipsHolder.icon = (ImageButton) tipsHolder.itemView.findViewById(R.id.icon);
                tipsHolder.title = (TextView) tipsHolder.itemView.findViewById(R.id.title);
                return tipsHolder;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                ArrayList arrayList = this.apps;
                // Type 0 treats a null list as empty and returns 0. Type 1 calls size() directly,
                // so it needs a non-null list.
                if (arrayList == null) {
                    return 0;
                }
                return arrayList.size();
            default:
                return this.apps.size();
        }
    }

    public SearchAppsAdapter(ArrayList arrayList, SearchActivity searchActivity, boolean z) {
        this.type = 1;
        this.longClickEnabled = false;
        this.tempRect = new Rect();
        this.apps = arrayList;
        this.context = searchActivity;
        this.vibrator = (Vibrator) searchActivity.getSystemService("vibrator");
        this.longClickEnabled = z;
    }
}
