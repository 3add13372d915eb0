/*
 * Acts as both the pager's adapter and its page-change listener, hooking itself up in the
 * constructor, so the pages and tabs lists are the shared state that getCount, instantiateItem and
 * onPageSelected read. Call addTab once per page after construction. Tab i and page i always share
 * index i, because each call appends to both lists together.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * A row of text tabs over a ViewPager whose pages are views of the same layout, found by id. A tab
 * click shows its page; a page swipe selects its tab.
 */
public final class SimplePagedTabsHelper extends PagerAdapter implements ViewPager.OnPageChangeListener {
    public final Context context;
    public final ViewGroup tabsView;
    public final ViewPager pager;
    public final ArrayList<View> pages = new ArrayList<>();
    public final ArrayList<TextView> tabs = new ArrayList<>();

    public SimplePagedTabsHelper(Context context, ViewGroup tabsView, ViewPager pager) {
        this.context = context;
        this.tabsView = tabsView;
        this.pager = pager;
        pager.setAdapter(this);
        pager.addOnPageChangeListener(this);
    }

    /** The page stays where the layout holds it until the pager takes it. */
    public void addTab(int labelRes, int pageId) {
        // The page is looked up under the tab row's parent, so pageId must name a view inside that
        // parent.
        View page = ((View) tabsView.getParent()).findViewById(pageId);
        // Taken before the add, so the first tab's click shows page 0, the second page 1, and so
        // on.
        final int index = pages.size();
        pages.add(page);
        TextView tab = new TextView(context);
        tab.setText(labelRes);
        tab.setGravity(android.view.Gravity.CENTER);
        tab.setOnClickListener(v -> pager.setCurrentItem(index));
        // A width of 0 with weight 1 makes every tab take an equal share of the row.
        tabsView.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        tabs.add(tab);
        // Lets the pager see the new count. The selection is then reapplied so the tab row matches
        // the current page; after the first addTab, item 0 is current and its tab is marked
        // selected.
        notifyDataSetChanged();
        onPageSelected(pager.getCurrentItem());
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page view is its own key, since instantiateItem returns the view itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pages.get(position);
        // A view may have only one parent, so the page is taken out of its layout or an earlier
        // container first; adding it while still attached would throw.
        if (page.getParent() != null) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
