/*
 * Runs one of four UI steps on a WidgetTabFragment, chosen by the action code given at
 * construction. It reads the fragment's fields when it runs, not when it is built. Actions 0 and 2
 * hide a visible loading view and show a network-failure toast. Action 1 moves the pager and tabs
 * to pendingTab once the fragment is ready, and any other code installs a pager adapter when the
 * pager has none. Each branch checks that the views are present first, so running the task before
 * they exist does nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.r.launcher.cool.R;

import java.util.ArrayList;

public final class UiTask implements Runnable {
    public final int action;
    public final WidgetTabFragment fragment;

    public UiTask(WidgetTabFragment widgetTabFragment, int i) {
        this.action = i;
        this.fragment = widgetTabFragment;
    }

    @Override
    public final void run() {
        WidgetTabFragment widgetTabFragment = this.fragment;
        // Actions 0 and 2 run identical code.
        switch (this.action) {
            case 0:
                View inflate = widgetTabFragment.loadingView;

                // The error shows only while the loading view is visible, so repeated runs show it
                // at most once.
                if (inflate != null && inflate.getVisibility() == View.VISIBLE) {
                    widgetTabFragment.loadingView.setVisibility(View.GONE);
                    Context context = widgetTabFragment.getContext();
                    if (context != null) {
                        Toast.makeText(context, R.string.widget_load_fail_network_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ViewPager viewPager = widgetTabFragment.viewPager;
                // Nothing happens until viewPager, tabLayout and ready are all set. Both the page
                // and the tab are selected so they agree, and passing false jumps to the page
                // without a scroll animation.
                if (viewPager != null && widgetTabFragment.tabLayout != null && widgetTabFragment.ready) {
                    viewPager.setCurrentItem(widgetTabFragment.pendingTab, false);
                    TabLayout.Tab tabAt = widgetTabFragment.tabLayout.getTabAt(widgetTabFragment.pendingTab);
                    if (tabAt != null) {
                        tabAt.select();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                View inflate2 = widgetTabFragment.loadingView;
                if (inflate2 != null && inflate2.getVisibility() == View.VISIBLE) {
                    widgetTabFragment.loadingView.setVisibility(View.GONE);
                    Context context2 = widgetTabFragment.getContext();
                    if (context2 != null) {
                        Toast.makeText(context2, R.string.widget_load_fail_network_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    return;
                }
                return;
            default:
                ViewPager viewPager2 = widgetTabFragment.viewPager;
                // An adapter is installed only when the pager has none, so running this action
                // again leaves the current adapter and listeners untouched.
                if (viewPager2 != null && viewPager2.getAdapter() == null) {
                    ViewPager viewPager3 = widgetTabFragment.viewPager;
                    if (viewPager3 != null) {
                        // Drop the pager's old listeners before attaching a fresh adapter
                        viewPager3.clearOnPageChangeListeners();
                        WidgetTabPagerAdapter tabPagerAdapter = new WidgetTabPagerAdapter(widgetTabFragment.getChildFragmentManager(), 1);
                        widgetTabFragment.viewPager.setAdapter(tabPagerAdapter);
                        widgetTabFragment.viewPager.addOnPageChangeListener(new TabPageChangeListener(widgetTabFragment));
                    }
                }
                return;
        }
    }
}
