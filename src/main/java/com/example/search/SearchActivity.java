package com.example.search;

import android.app.Activity;

/**
 * The search screen of the search module. Its callers so far reach only what an Activity has
 * (it is the Context of the hot-word download, whose result is shown on its UI thread).
 */
public class SearchActivity extends Activity {

    // --- hot words and top sites (filled by TaskRunner3 kinds 7 and 8) ---
    public static final class HotWordBinding {
        public android.view.View hotWordContainer;
    }

    public static final class TopSitesBinding {
        public android.view.View topSitesContainer;
    }

    public HotWordBinding hotWordBinding = new HotWordBinding();
    public TopSitesBinding topSitesBinding = new TopSitesBinding();
    public java.util.ArrayList<com.example.search.model.HotWordInfo> hotWords;
    public java.util.ArrayList topSites;
    /** The HotWordAdapter and TopSitesAdapter of the screen (typed here as adapters: those two are not in the build yet). */
    public androidx.recyclerview.widget.RecyclerView.Adapter hotWordAdapter;
    public androidx.recyclerview.widget.RecyclerView.Adapter topSitesAdapter;

    /** Redraws the hot-word list. Open: HotWordAdapter shows its own items, which are not yet handed hotWords here. */
    public void showHotWords() {
        hotWordAdapter.notifyDataSetChanged();
    }

    // --- KeyListenerImpl kind 0 (Enter in the search box) ---
    /** Starts a web search for the text of the focused search box; an empty box starts nothing. */
    public void submitSearch() {
        android.view.View box = getCurrentFocus();
        if (box instanceof android.widget.TextView) {
            String query = ((android.widget.TextView) box).getText().toString().trim();
            if (!query.isEmpty()) {
                startActivity(new android.content.Intent(android.content.Intent.ACTION_WEB_SEARCH)
                        .putExtra(android.app.SearchManager.QUERY, query));
            }
        }
    }
}
