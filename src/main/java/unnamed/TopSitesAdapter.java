/*
 * Shows TitledText entries as top-site tiles for SearchActivity. Each row gets a capitalized
 * title, an icon Glide loads from the entry's description, and a click listener only when
 * itemClickListener is set. activity and items must be assigned before use, because item count and
 * inflation read them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.search.SearchActivity;
import com.r.launcher.cool.R;

import java.util.ArrayList;

public final class TopSitesAdapter extends RecyclerView.Adapter {
    public SearchActivity activity;
    public ArrayList<TitledText> items;
    public LauncherHostController itemClickListener;

    public final int getItemCount() {
        return items.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageTextViewHolder2 viewHolder = (ImageTextViewHolder2)holder;
        String title = items.get(position).title;

        // "cnn" becomes "CNN"; other titles get only the first letter raised, so "weather" becomes
        // "Weather". An empty title makes substring throw, which is caught, and the title stays
        // empty.
        if(title.equals("cnn")){
            title = title.toUpperCase();
        }
        else{
            try {
                title = title.substring(0, 1).toUpperCase() + title.substring(1);
            }
            catch (Exception ignored){}
        }
        viewHolder.title.setText(title);

        // The site's icon URL (description) is loaded with top_sites_bg until it arrives.
        Glide.with(activity).load(items.get(position).description).placeholder(R.drawable.top_sites_bg).into(viewHolder.icon);

        if (itemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new ClickListener(27, this,viewHolder));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        ImageTextViewHolder2 viewHolder = new ImageTextViewHolder2(LayoutInflater.from(activity).inflate(R.layout.top_sites_item, parent, false));
        viewHolder.icon = viewHolder.itemView.findViewById(R.id.top_sites_icon);
        viewHolder.title = viewHolder.itemView.findViewById(R.id.top_sites_title);
        return viewHolder;
    }
}
