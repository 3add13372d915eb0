/*
 * Scroll listener that hides the keyboard and clears focus from the search input when the result
 * list scrolls.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.example.search.SearchActivity;

public final class SearchScrollListener extends RecyclerView.OnScrollListener {

    public final SearchActivity activity;

    public SearchScrollListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Reacts only when dy is positive (scrolling toward the end of the list) with under 5 px
        // of horizontal movement, so sideways scrolls keep the keyboard.
        if (dy > 0 && Math.abs(dx) < 5) {
            SearchActivity searchActivity = this.activity;
            SearchActivity.hideKeyboard(searchActivity);
            searchActivity.searchInput.clearFocus();
        }
    }
}
