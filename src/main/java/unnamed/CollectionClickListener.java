/*
 * Click handler whose fixed action code picks a screen to open from the stored Context. Codes 0
 * and 1 open CollectionActivity with a "title" extra of "Collection" or "History". Any other code
 * first reorders the shared static IconInfo2 lists in place and then opens
 * AppNotificationActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.collection.widgetbox.AppNotificationActivity;
import com.collection.widgetbox.CollectionActivity;

import java.util.ArrayList;

public final class CollectionClickListener implements View.OnClickListener {

    public final int action;
    public final Context context;

    public CollectionClickListener(Context context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // The action is fixed at construction, so one listener always opens the same screen.
        switch (this.action) {
            case 0:
                Intent collectionIntent = new Intent(this.context, CollectionActivity.class);
                collectionIntent.putExtra("title", "Collection");
                this.context.startActivity(collectionIntent);
                break;
            case 1:
                Intent historyIntent = new Intent(this.context, CollectionActivity.class);
                historyIntent.putExtra("title", "History");
                this.context.startActivity(historyIntent);
                break;
            // Any value other than 0 or 1 lands here, including negative codes.
            default:
                ArrayList pending = IconInfo2.pendingIcons;
                ArrayList cached = IconInfo2.iconCache;
                // Removes every cached entry from pending and reinserts the cache at the front, so
                // cached items lead in cache order with no other copies left behind; e.g. pending
                // [A,B,C] and cache [C,D] give [C,D,A,B].
                pending.removeAll(cached);
                pending.addAll(0, cached);
                Intent notificationIntent = new Intent(this.context, AppNotificationActivity.class);
                this.context.startActivity(notificationIntent);
                break;
        }
    }
}
