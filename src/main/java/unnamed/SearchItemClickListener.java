package unnamed;

import android.content.Context;
import android.view.View;

import com.r.launcher.Launcher;

/**
 * A drawer search result's icon (kind 0) or label (kind 1): either opens the result's app, through
 * the launcher when the search sits in it.
 */
public final class SearchItemClickListener implements View.OnClickListener {
    public final SearchResultAdapter adapter;
    public final AppInfo item;
    public final int kind;

    public SearchItemClickListener(SearchResultAdapter adapter, AppInfo item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Context context = adapter.searchView.getContext();
        if (context instanceof Launcher) {
            ((Launcher) context).startActivitySafely(view, item.intent, item);
        } else {
            IntentUtils.startActivitySafely(context, item.intent);
        }
    }
}
