/*
 * Looks up the search screen's views once from the inflated root and keeps them in final fields,
 * so callers avoid repeated `findViewById` calls. The search container, app bar and style button
 * are found only into locals and are never stored. `findViewById` returns null for an id missing
 * from the layout, so any field can be null.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.search.view.ObservableNestedScrollView;
import com.r.launcher.cool.R;

public final class SearchViewHolder {
    public final ObservableNestedScrollView homeScroll;
    public final LinearLayout cardContainer;
    public final View searchEngine;
    public final View searchResult;
    public final EditText topContent;
    public final ImageView topSearch, topSearchDelete, topSearchSetting;
    public final View helperView;
    public final View searchDark;
    public final View rootView;

    /**
     * The root passed in must be the inflated search layout that holds these ids; it is kept as
     * `rootView` for callers.
     */
    public SearchViewHolder(View rootView) {
        this.rootView = rootView;
        RelativeLayout searchContainer = rootView.findViewById(R.id.search_container);
        this.homeScroll = rootView.findViewById(R.id.home);
        this.cardContainer = rootView.findViewById(R.id.card_container);
        LinearLayout appBar = rootView.findViewById(R.id.search_layout);
        ImageView styleBtn = rootView.findViewById(R.id.top_search_style);
        this.searchEngine = rootView.findViewById(R.id.search_engine);
        this.searchResult = rootView.findViewById(R.id.search_result);
        this.topContent = rootView.findViewById(R.id.top_content);
        this.topSearch = rootView.findViewById(R.id.top_search);
        this.topSearchDelete = rootView.findViewById(R.id.top_search_delete);
        this.topSearchSetting = rootView.findViewById(R.id.top_search_setting);
        this.helperView = rootView.findViewById(R.id.helper_view);
        this.searchDark = rootView.findViewById(R.id.search_dark);
    }
}
