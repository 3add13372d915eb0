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
    public CharSequence constraint;

    public AppsSearchFilter(SearchResultAdapter searchResultAdapter) {
        this.owner = searchResultAdapter;
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        Filter.FilterResults filterResults = new Filter.FilterResults();
        this.constraint = charSequence;
        // A null or empty query yields an empty list, not every app.
        if (charSequence == null || charSequence.length() == 0) {
            ArrayList arrayList;
            SearchResultAdapter searchResultAdapter = this.owner;
            synchronized (searchResultAdapter.searchView.itemsLock) {
                arrayList = new ArrayList();
            }
            filterResults.values = arrayList;
            filterResults.count = arrayList.size();
            return filterResults;
        }
        String lowerCase = charSequence.toString().toLowerCase();
        int i = 0;
        ArrayList appItems;
        SearchResultAdapter searchResultAdapter2 = this.owner;
        synchronized (searchResultAdapter2.searchView.itemsLock) {
            // The list is copied under the lock, so the scan runs without holding itemsLock while
            // other threads change appItems.
            appItems = new ArrayList(searchResultAdapter2.searchView.appItems);
        }
        int size = appItems.size();
        ArrayList arrayList3 = new ArrayList();
        while (true) {
            try {
                if (i >= size) {
                    break;
                }
                AppInfo appInfo = (AppInfo) appItems.get(i);
                String lowerCase2 = appInfo.label.toString().toLowerCase();
                PinyinHelper pinyinHelper = PinyinHelper.getInstance();
                String lowerCase3 = pinyinHelper.toPinyin(lowerCase2).toLowerCase();
                String replaceAll = lowerCase2.trim().replaceAll(" ", "");
                String replaceAll2 = lowerCase3.trim().replaceAll(" ", "");
                boolean startsWith = lowerCase2.startsWith(lowerCase);
                String str = lowerCase;
                String str2 = lowerCase2;
                // Matches in this order: label prefix, converted-label prefix, label without
                // spaces containing the query, converted text without spaces as a prefix. For
                // example, label "google maps" and query "map": the prefixes fail, but
                // "googlemaps" contains "map".
                if (startsWith || lowerCase3.startsWith(str) || replaceAll.contains(str) || replaceAll2.startsWith(str)) {
                    arrayList3.add(appInfo);
                } else {
                    String[] split = str2.split(" ");
                    String[] split2 = lowerCase3.split(" ");
                    // One index walks the label words first and then the converted words. Index i2
                    // past split.length maps to converted word i2 - split.length.
                    int length = split2.length + split.length;
                    boolean z = false;
                    int i2 = 0;
                    while (true) {
                        if (i2 >= length) {
                            break;
                        }
                        if (i2 < split.length) {
                            if (split[i2].startsWith(str)) {
                                arrayList3.add(appInfo);
                                z = true;
                                break;
                            }
                            i2++;
                        } else {
                            if (split2[i2 - split.length].startsWith(str)) {
                                arrayList3.add(appInfo);
                                z = true;
                                break;
                            }
                            i2++;
                        }
                    }
                    if (!z) {
                        // Match against the initials of the converted words
                        String str3 = "";
                        for (String str4 : split2) {
                            String substring = str4.isEmpty() ? "" : str4.substring(0, 1);
                            str3 = str3 + substring;
                        }
                        // Example: converted words "foo bar baz" give initials "fbb", so the query
                        // "bb" matches because this is contains, not prefix.
                        if (str3.contains(str)) {
                            arrayList3.add(appInfo);
                            z = true;
                        }
                    }
                    if (!z) {
                        // Drop leading words one by one and match the rest
                        int length2 = split2.length - 1;
                        int i3 = 0;
                        while (i3 < length2) {
                            String str5 = split2[i3];
                            int length3 = str5.length();
                            if (length3 > 0) {
                                // The space-free string is cut by each word's length. Example:
                                // "foobarbaz" becomes "barbaz" and then "baz". The last word is
                                // never tested alone, because the loop stops at count - 1.
                                replaceAll2 = replaceAll2.substring(length3, replaceAll2.length());
                                if (replaceAll2.startsWith(str)) {
                                    arrayList3.add(appInfo);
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
        filterResults.values = arrayList3;
        filterResults.count = arrayList3.size();
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        // Null values are replaced with an empty list, so the view never holds a null list.
        AppsSearchView appsSearchView = this.owner.searchView;
        Object obj = filterResults.values;
        appsSearchView.searchResults = (ArrayList) obj;
        if (((ArrayList) obj) == null) {
            appsSearchView.searchResults = new ArrayList();
        }
        // The no-results view appears only for a non-empty input with no matches. An empty input
        // shows the results view with an empty list.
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
        // No results invalidates the adapter; any result notifies a change.
        if (filterResults.count > 0) {
            this.owner.notifyDataSetChanged();
        } else {
            this.owner.notifyDataSetInvalidated();
        }
    }
}
