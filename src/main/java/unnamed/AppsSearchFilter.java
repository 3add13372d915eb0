/*
 * Filters the search view's app list by a typed query for SearchResultAdapter. Each app's
 * lowercased label and its PinyinHelper conversion are matched in several ways, and the view then
 * shows either the results or a no-match message. performFiltering copies the app list under the
 * shared itemsLock and tests the apps in turn: label or converted-text prefix, label substring
 * with spaces removed, per-word prefix, initials of the converted words, and finally suffixes left
 * after dropping leading converted words. publishResults stores the list on the view, switches
 * between the result and empty-state views, and notifies the adapter.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Filter;

import com.r.launcher.AppsSearchView;
import com.r.launcher.cool.R;

import java.util.ArrayList;

/**
 * performFiltering runs on the Filter's worker thread and publishResults on the UI thread. The
 * query reaches publishResults as its constraint argument.
 */
public final class AppsSearchFilter extends Filter {
    public final SearchResultAdapter owner;
    /**
     * Holds the last query seen by performFiltering, so it is written on the worker thread.
     */
    public CharSequence constraint;

    public AppsSearchFilter(SearchResultAdapter searchResultAdapter) {
        this.owner = searchResultAdapter;
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        Filter.FilterResults filterResults = new Filter.FilterResults();
        this.constraint = charSequence;
        // A null or empty query gives an empty result list rather than every app.
        if (charSequence == null || charSequence.length() == 0) {
            ArrayList emptyList;
            SearchResultAdapter searchResultAdapter = this.owner;
            synchronized (searchResultAdapter.searchView.itemsLock) {
                emptyList = new ArrayList();
            }
            filterResults.values = emptyList;
            filterResults.count = emptyList.size();
            return filterResults;
        }
        String query = charSequence.toString().toLowerCase();
        int i = 0;
        ArrayList appItems;
        SearchResultAdapter adapter = this.owner;
        // Copying under the lock lets the matching loop run on a snapshot while holding the lock
        // only for the copy.
        synchronized (adapter.searchView.itemsLock) {
            appItems = new ArrayList(adapter.searchView.appItems);
        }
        int size = appItems.size();
        ArrayList matches = new ArrayList();
        while (true) {
            try {
                if (i >= size) {
                    break;
                }
                AppInfo appInfo = (AppInfo) appItems.get(i);
                String label = appInfo.label.toString().toLowerCase();
                PinyinHelper pinyinHelper = PinyinHelper.getInstance();
                String pinyin = pinyinHelper.toPinyin(label).toLowerCase();
                // Spaces are removed only from the label, not from the query, so query "ab"
                // matches label "a b" through contains.
                String labelNoSpaces = label.trim().replaceAll(" ", "");
                String pinyinNoSpaces = pinyin.trim().replaceAll(" ", "");
                boolean labelStartsWith = label.startsWith(query);
                // Four quick tests come first; the first one that passes adds the app and skips
                // all the word checks below.
                if (labelStartsWith || pinyin.startsWith(query) || labelNoSpaces.contains(query) || pinyinNoSpaces.startsWith(query)) {
                    matches.add(appInfo);
                } else {
                    String[] labelWords = label.split(" ");
                    String[] pinyinWords = pinyin.split(" ");
                    // One index walks the label words first and then the converted words. Index i2
                    // past labelWords.length maps to converted word i2 - labelWords.length.
                    int wordCount = pinyinWords.length + labelWords.length;
                    boolean matched = false;
                    int i2 = 0;
                    while (true) {
                        if (i2 >= wordCount) {
                            break;
                        }
                        if (i2 < labelWords.length) {
                            if (labelWords[i2].startsWith(query)) {
                                matches.add(appInfo);
                                matched = true;
                                break;
                            }
                            i2++;
                        } else {
                            if (pinyinWords[i2 - labelWords.length].startsWith(query)) {
                                matches.add(appInfo);
                                matched = true;
                                break;
                            }
                            i2++;
                        }
                    }
                    if (!matched) {
                        // Match against the initials of the converted words
                        String initials = "";
                        for (String word : pinyinWords) {
                            // Consecutive spaces make split return empty words; these add no
                            // initial instead of breaking substring(0, 1).
                            String initial = word.isEmpty() ? "" : word.substring(0, 1);
                            initials = initials + initial;
                        }
                        // Converted text "ab cd" gives initials "ac", so query "ac" or "c" matches
                        // here.
                        if (initials.contains(query)) {
                            matches.add(appInfo);
                            matched = true;
                        }
                    }
                    if (!matched) {
                        // Drop leading words one by one and match the rest
                        int lastWordIndex = pinyinWords.length - 1;
                        int i3 = 0;
                        // Stops before the last word. For converted text "ab cd ef" and query
                        // "cde", dropping "ab" leaves "cdef", which matches; the remainder is
                        // never shorter than the last word.
                        while (i3 < lastWordIndex) {
                            String droppedWord = pinyinWords[i3];
                            int droppedLength = droppedWord.length();
                            // Empty words, such as one from a leading space, are skipped so they
                            // do not count as a dropped step.
                            if (droppedLength > 0) {
                                pinyinNoSpaces = pinyinNoSpaces.substring(droppedLength, pinyinNoSpaces.length());
                                if (pinyinNoSpaces.startsWith(query)) {
                                    matches.add(appInfo);
                                    break;
                                }
                            }
                            i3++;
                        }
                    }
                }
                i++;
            } catch (Exception unused) {
                break;
            }
        }
        filterResults.values = matches;
        filterResults.count = matches.size();
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        AppsSearchView appsSearchView = this.owner.searchView;
        Object values = filterResults.values;
        // A null values field is replaced with an empty list, so the view never holds a null
        // result list.
        appsSearchView.searchResults = (ArrayList) values;
        if (values == null) {
            appsSearchView.searchResults = new ArrayList();
        }
        // The no-results view shows only when the search box has text and nothing matched; an
        // empty box always shows the results view.
        if (!TextUtils.isEmpty(appsSearchView.searchText.getText()) && LauncherUtils3.isNullOrEmpty(appsSearchView.searchResults)) {
            appsSearchView.noResultsView.setVisibility(View.VISIBLE);
            appsSearchView.resultsView.setVisibility(View.GONE);
            if (charSequence != null) {
                appsSearchView.matchText.setText(appsSearchView.getResources().getString(R.string.search_match_gp, charSequence));
            }
        } else {
            appsSearchView.noResultsView.setVisibility(View.GONE);
            appsSearchView.resultsView.setVisibility(View.VISIBLE);
            appsSearchView.matchText.setText("");
        }
        // Zero results invalidate the adapter's data set, and any count above zero triggers a
        // normal change notification.
        if (filterResults.count > 0) {
            this.owner.notifyDataSetChanged();
        } else {
            this.owner.notifyDataSetInvalidated();
        }
    }
}
