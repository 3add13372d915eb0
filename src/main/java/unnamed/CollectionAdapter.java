/*
 * Feeds a RecyclerView from the static lists in WallpaperLists, and the mode fixed at construction
 * picks one of two row kinds. Mode 0 shows a date-only row whose click goes to ClickDispatcher4.
 * Any other mode shows a date, a text and a collect icon that reflects whether the row's text is
 * in resultList. onCreateViewHolder and onBindViewHolder switch on the same mode, so the holder
 * cast during binding always matches the holder that was created.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.collection.widgetbox.CollectionActivity;
import com.r.launcher.cool.R;

public final class CollectionAdapter extends RecyclerView.Adapter {
    public final CollectionActivity activity;
    public final int mode;

    public CollectionAdapter(CollectionActivity collectionActivity, int mode) {
        this.mode = mode;
        this.activity = collectionActivity;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.mode) {
            case 0:
                DateViewHolder dateViewHolder = (DateViewHolder) viewHolder;
                dateViewHolder.dateText.setText((CharSequence) WallpaperLists.instanceList.get(i));
                // Each row's click handler is built with kind 2, its own position and this
                // adapter.
                dateViewHolder.itemView.setOnClickListener(new ClickDispatcher4(i, 2, this));
                return;
            default:
                CollectHolder collectHolder = (CollectHolder) viewHolder;
                ImageView imageView = collectHolder.photoView;
                ImageView imageView2 = collectHolder.icon;
                // Holders are recycled, so the photo is cleared to keep a bitmap from the
                // previously shown row from appearing here.
                imageView.setImageBitmap(null);
                collectHolder.dateText.setText((CharSequence) WallpaperLists.instanceList.get(i));
                // pendingList is read at the same index, so it must hold at least as many entries
                // as instanceList (the row count), or this get throws IndexOutOfBoundsException.
                collectHolder.contentText.setText((CharSequence) WallpaperLists.pendingList.get(i));
                // Membership is checked by the row's text: if resultList already holds it the
                // filled icon is shown, otherwise the empty one.
                if (WallpaperLists.resultList.contains(WallpaperLists.pendingList.get(i))) {
                    imageView2.setImageResource(R.drawable.ic_collected);
                    WallpaperLists.resultList.add(WallpaperLists.pendingList.get(i));
                } else {
                    imageView2.setImageResource(R.drawable.ic_collect);
                }
                // A new handler on every bind ties a tap to the position and holder currently
                // shown, not to whatever row the holder showed before.
                imageView2.setOnClickListener(new ClickDispatcher4(i, collectHolder));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        CollectionActivity collectionActivity = this.activity;
        // The viewType argument is ignored, so the mode alone picks the layout and holder, and
        // every row in one adapter has the same kind.
        switch (this.mode) {
            case 0:
                View inflate = LayoutInflater.from(collectionActivity).inflate(R.layout.item_date, viewGroup, false);
                DateViewHolder dateViewHolder = new DateViewHolder(inflate);
                dateViewHolder.dateText = (TextView) inflate.findViewById(R.id.date);
                return dateViewHolder;
            default:
                View inflate2 = LayoutInflater.from(collectionActivity).inflate(R.layout.item_collection, viewGroup, false);
                CollectHolder collectHolder = new CollectHolder(inflate2);
                collectHolder.dateText = (TextView) inflate2.findViewById(R.id.date_tv);
                collectHolder.contentText = (TextView) inflate2.findViewById(R.id.content_tv);
                collectHolder.photoView = (ImageView) inflate2.findViewById(R.id.photo_iv);
                collectHolder.icon = (ImageView) inflate2.findViewById(R.id.collect);
                return collectHolder;
        }
    }

    @Override
    public final int getItemCount() {
        // One row a day of the shared lists in both modes (none until something fills them); pendingList
        // holds the text of the same days.
        switch (this.mode) {
            case 0:
                return WallpaperLists.instanceList.size();
            default:
                return WallpaperLists.instanceList.size();
        }
    }
}
