/*
 * Reacts to list scrolling for one of three owners. For the apps-list and category pages it
 * records whether the list is at the top and feeds the ruler the section names of the first and
 * last visible rows. For the search view it forwards scroll-state changes. The owner kind is fixed
 * at construction, and target is cast on every callback, so a kind that does not match the target
 * throws ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ScrollView;

import com.r.launcher.AppsSearchView;
import com.r.launcher.widget.RulerView;

/**
 * One listener serves several owners: kind picks how target is cast. Kind 0 is an AppsListPage, 1
 * a CategoryPagedView and 2 an AppsSearchView.
 */
public final class ScrollListener implements AbsListView.OnScrollListener {
    public final int kind;
    public final Object target;

    public ScrollListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void onAppsListScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}

    private final void onCategoryScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}

    private final void onAppsListScrollStateChanged(AbsListView view, int scrollState) {}

    private final void onCategoryScrollStateChanged(AbsListView view, int scrollState) {}

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Kind 2 does no onScroll work and falls to the default branch, as does any unknown kind.
        switch (this.kind) {
            case 0:
                AppsListPage appsListPage = (AppsListPage) this.target;
                SectionIndexHelper sectionHelper = appsListPage.sectionHelper;
                // Only the first adapter position counts as top here, so a partly scrolled first
                // row still gives true.
                if (firstVisibleItem == 0) {
                    appsListPage.isScrollTop = true;
                } else {
                    appsListPage.isScrollTop = false;
                }
                View firstChild = appsListPage.appsListView.getChildAt(0);
                // getChildAt returns null for an index out of range, so with no visible items
                // (index -1) the last label stays empty.
                View lastChild = appsListPage.appsListView.getChildAt(visibleItemCount - 1);
                // Labels default to empty strings, so a child without an ItemInfo2 tag sends an
                // empty end to the ruler.
                String first = "";
                String last = "";
                String firstSection = "";
                String lastSection = "";
                if (firstChild != null && firstChild.getTag() instanceof ItemInfo2) {
                    ItemInfo2 visibleItemInfo = (ItemInfo2) firstChild.getTag();
                    // Section names come from the page helper when it is set, otherwise from the
                    // launcher's section helper.
                    if (sectionHelper != null) {
                        firstSection = sectionHelper.getSectionName(String.valueOf(visibleItemInfo.title));
                    } else {
                        firstSection = appsListPage.launcher.getSectionHelper().getSectionName(String.valueOf(visibleItemInfo.title));
                    }
                    first = firstSection;
                }
                if (lastChild != null && lastChild.getTag() instanceof ItemInfo2) {
                    ItemInfo2 visibleItemInfo2 = (ItemInfo2) lastChild.getTag();
                    if (sectionHelper != null) {
                        lastSection = sectionHelper.getSectionName(String.valueOf(visibleItemInfo2.title));
                    } else {
                        lastSection = appsListPage.launcher.getSectionHelper().getSectionName(String.valueOf(visibleItemInfo2.title));
                    }
                    last = lastSection;
                }
                // With no ruler the computed range is dropped.
                RulerView rulerView = appsListPage.rulerView;
                if (rulerView != null) {
                    rulerView.setRange(first, last, false);
                    return;
                }
                return;
            case 1:
                CategoryPagedView categoryPagedView = (CategoryPagedView) this.target;
                int childCount = categoryPagedView.getChildCount();
                boolean flag = false;
                // Child 1 is the scrollable content; with fewer than two children, or a child that
                // is neither a ListView nor a ScrollView, the page counts as not at the top.
                if (childCount > 1) {
                    View child = categoryPagedView.getChildAt(1);
                    if (!(child instanceof ListView)) {
                        if ((child instanceof ScrollView) && ((ScrollView) child).getScrollY() == 0) {
                            flag = true;
                        }
                    } else {
                        try {
                            ListView listView = (ListView) child;
                            // The first row's top must be less than 3 px from the top padding and
                            // position 0 must be first; e.g. a top of 14 with padding 12 passes,
                            // and a top of 15 fails.
                            flag = Math.abs(listView.getChildAt(0).getTop() - listView.getListPaddingTop()) < 3 && listView.getFirstVisiblePosition() == 0;
                        } catch (Exception e) {
                            // An empty list counts as not scrolled to the top.
                        }
                    }
                }
                // isScrollTop is written before the ruler update, so it holds even when the
                // adapter is null or the range checks fail.
                categoryPagedView.isScrollTop = flag;
                SectionedAppAdapter sectionedAppAdapter = categoryPagedView.categoryAdapter;
                // Titles are only looked up when both ends of the visible range fall inside the
                // adapter rows; e.g. first 4 with 6 visible gives last 9, which needs at least 10
                // rows.
                if (sectionedAppAdapter != null && firstVisibleItem < sectionedAppAdapter.rows.size()) {
                    int lastVisibleItem = (firstVisibleItem + visibleItemCount) - 1;
                    if (lastVisibleItem < categoryPagedView.categoryAdapter.rows.size()) {
                        int firstSectionIndex = categoryPagedView.categoryAdapter.getSectionForPosition(firstVisibleItem);
                        int lastSectionIndex = categoryPagedView.categoryAdapter.getSectionForPosition(lastVisibleItem);
                        // Both section indexes must lie in 0..sectionTitles.length-1, otherwise
                        // the ruler is left unchanged.
                        if (firstSectionIndex >= 0 && firstSectionIndex < categoryPagedView.categoryAdapter.sectionTitles.length && lastSectionIndex >= 0 && lastSectionIndex < categoryPagedView.categoryAdapter.sectionTitles.length) {
                            String firstTitle = categoryPagedView.categoryAdapter.sectionTitles[firstSectionIndex].toString();
                            String lastTitle = categoryPagedView.categoryAdapter.sectionTitles[lastSectionIndex].toString();
                            if (categoryPagedView.ruler != null) {
                                categoryPagedView.ruler.setRange(firstTitle, lastTitle, false);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Kinds 0 and 1 ignore scroll-state changes; only kind 2 reacts, calling onResultsScrolled
        // on the search view for every state.
        switch (this.kind) {
            case 0:
            case 1:
                return;
            case 2:
                AppsSearchView appsSearchView = (AppsSearchView) this.target;
                int i = AppsSearchView.sState;
                appsSearchView.onResultsScrolled();
                return;
            default:
                return;
        }
    }
}
