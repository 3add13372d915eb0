/*
 * Hosts a strip of six tabs over a ViewPager and switches between a paged mode and two single
 * modes. In paged mode the adapter holds the second and fourth tabs and the first four tabs show;
 * choosing the first or third tab calls setCurrentPage with 4 or 5, which hides every tab but the
 * fifth or sixth and puts the adapter into single mode of type 1 or 2. Clicking the fifth or sixth
 * tab leads back to paged mode on page 0. While the pager scrolls, the tab strip scrolls along,
 * and selecting page 1 stores a preference version and removes the fourth tab's right-hand
 * drawable.
 */
package com.r.launcher.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.r.launcher.Launcher;
import com.r.launcher.cool.R;

import java.util.ArrayList;

import unnamed.DeviceProfile2;
import unnamed.LauncherAppState;
import unnamed.LauncherPrefs;
import unnamed.LiveEffectPagerAdapter;
import unnamed.PageChangeListener2;
import unnamed.PrefsManager;

public class EffectContainerView extends FrameLayout implements View.OnClickListener, PageChangeListener2 {

    public ViewGroup tabContainer;
    public HorizontalScrollView tabScrollView;
    public TextView firstTab;
    public TextView secondTab;
    public TextView thirdTab;
    public TextView fourthTab;
    public TextView fifthTab;
    public TextView sixthTab;
    /**
     * Last x offset given to the tab strip, kept so it is scrolled only when the offset changes.
     */
    public int scrollOffset = 0;
    public final Launcher launcher;

    public ViewPager viewPager;
    public LiveEffectPagerAdapter pagerAdapter;

    public EffectContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EffectContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        launcher = Launcher.getLauncher(context);
    }

    /**
     * Returns 0 before onFinishInflate has found the pager.
     */
    public int getCurrentPage(){
        return viewPager != null ? viewPager.getCurrentItem() : 0;
    }

    @Override
    public final void onClick(View v) {
        // The tabs that are no pager page: the first and third show the live and the picture effects alone (4, 5);
        // the single mode's tab goes back to the tabs.
        int id = v.getId();
        setCurrentPage(id == R.id.tab0 ? 4 : id == R.id.tab2 ? 5 : 0);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        tabScrollView = findViewById(R.id.effect_tab_scroll_view);
        tabContainer = findViewById(R.id.tab_container);

        firstTab = findViewById(R.id.tab0);
        secondTab = findViewById(R.id.tab1);
        thirdTab = findViewById(R.id.tab2);
        fourthTab = findViewById(R.id.tab3);
        fifthTab = findViewById(R.id.tab4);
        sixthTab = findViewById(R.id.tab5);
        // The second and fourth tabs get no listener here; they are handed to the adapter below.
        for (View tab : new View[]{firstTab, thirdTab, fifthTab, sixthTab}) {
            tab.setOnClickListener(this);
        }

        // Hidden at start, but any setCurrentPage call with 3 or less shows the third tab again.
        thirdTab.setVisibility(View.GONE);
        sixthTab.setVisibility(View.GONE);

        LauncherAppState app = LauncherAppState.getInstance(getContext());

        // Tab text is resized only when both the schema holder and its target profile exist.
        if (app.profileHolder.profile != null) {
            DeviceProfile2 profile = (DeviceProfile2) app.profileHolder.profile;

            if (profile != null) {
                for (int i = 0; i < tabContainer.getChildCount(); i++) {
                    View child = tabContainer.getChildAt(i);

                    if (child instanceof TextView)
                        ((TextView) child).setTextSize(TypedValue.COMPLEX_UNIT_SP, profile.desktopTextSize);
                }
            }
        }

        viewPager = findViewById(R.id.viewPager);

        // The adapter is set up field by field, with single mode off, type 0 and no single
        // container.
        LiveEffectPagerAdapter adapter = new LiveEffectPagerAdapter();
        adapter.tabViews = new ArrayList<>();
        adapter.pageViews = new ArrayList<>();
        adapter.singleMode = false;
        adapter.singleModeType = 0;
        adapter.singleContainer = null;
        adapter.viewPager = viewPager;
        // The adapter is registered before this view, so ViewPager reports each page change to it
        // first.
        viewPager.addOnPageChangeListener(adapter);

        pagerAdapter = adapter;
        pagerAdapter.addTab(secondTab);
        pagerAdapter.addTab(fourthTab);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);

        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // No tab child at the pager position means there is nothing for the strip to follow.
        if (tabContainer.getChildAt(position) == null) {
            return;
        }

        // Moves the strip by the same fraction of the tab's width as the pager has moved; position
        // 1 with left 200, width 180 and offset 0.5 gives 200 + 90 = 290.
        int distance = (int) (positionOffset * tabContainer.getChildAt(position).getWidth());
        int newScrollOffset = tabContainer.getChildAt(position).getLeft() + distance;

        if (newScrollOffset != scrollOffset) {
            scrollOffset = newScrollOffset;
            tabScrollView.scrollTo(scrollOffset, 0);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        // Index 2 is the right-hand drawable; once it is removed this branch does nothing on later
        // visits, unless the drawable is set again.
        if (position == 1) {
            if (fourthTab.getCompoundDrawables()[2] != null) {
                Context context = getContext();
                int[] gridSpans = LauncherPrefs.defaultGridSpans;
                PrefsManager.getInstance(context).putVersion(3, PrefsManager.getPrefsName(context), "pref_live_effect_version");
                fourthTab.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    public void setCurrentPage(int idx) {
        // Indexes 0 to 3 mean paged mode; the pager moves only if the adapter has that many pages,
        // otherwise just the tabs and mode change.
        if (idx <= 3) {
            firstTab.setVisibility(View.VISIBLE);
            secondTab.setVisibility(View.VISIBLE);
            thirdTab.setVisibility(View.VISIBLE);
            fourthTab.setVisibility(View.VISIBLE);
            fifthTab.setVisibility(View.GONE);
            sixthTab.setVisibility(View.GONE);

            pagerAdapter.singleMode = false;
            pagerAdapter.notifyDataSetChanged();

            if (idx < pagerAdapter.getCount()) {
                viewPager.setCurrentItem(idx);
            }

        } else {
            // Each single mode resets the pager to item 0 before the adapter changes type; indexes
            // above 5 change nothing.
            if (idx == 4) {
                firstTab.setVisibility(View.GONE);
                secondTab.setVisibility(View.GONE);
                thirdTab.setVisibility(View.GONE);
                fourthTab.setVisibility(View.GONE);
                fifthTab.setVisibility(View.VISIBLE);
                sixthTab.setVisibility(View.GONE);

                viewPager.setCurrentItem(0);
                pagerAdapter.singleModeType = 1;
                pagerAdapter.singleMode = true;
                pagerAdapter.notifyDataSetChanged();

            } else if (idx == 5) {
                firstTab.setVisibility(View.GONE);
                secondTab.setVisibility(View.GONE);
                thirdTab.setVisibility(View.GONE);
                fourthTab.setVisibility(View.GONE);
                fifthTab.setVisibility(View.GONE);
                sixthTab.setVisibility(View.VISIBLE);

                viewPager.setCurrentItem(0);
                pagerAdapter.singleModeType = 2;
                pagerAdapter.singleMode = true;
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }

}
