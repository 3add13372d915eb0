/*
 * Pairs a row of tab views with effect pages that are inflated lazily, and also serves as the
 * pager's page-change listener and the tabs' click listener. addTab tags each tab with its index
 * and reserves an empty page slot. instantiateItem inflates a slot's page on first use and caches
 * it in pageViews, so the page survives being destroyed and re-added. A tab click moves the pager
 * to the tagged index, and page selection highlights the matching tab. In singleMode the adapter
 * reports one page and inflates a fresh container each time, keeping it in singleContainer.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.r.launcher.cool.R;
import com.r.launcher.liveeffect.LiveEffectContainerView;

import java.util.ArrayList;

public final class LiveEffectPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Must be set before instantiateItem, which takes its context from it, and before any tab
     * click.
     */
    public ViewPager viewPager;
    /**
     * Parallel to pageViews: addTab grows both lists together, so index i in one matches index i
     * in the other.
     */
    public ArrayList tabViews;
    public ArrayList pageViews;
    public boolean singleMode;
    public int singleModeType;
    public LiveEffectContainerView singleContainer;
    public LiveEffectContainerView selectedContainer;

    /**
     * Builds a new list on every call: the "none" entry first, then the emoji entries, with the
     * gravity effect third.
     */
    public static ArrayList buildDefaultEffects() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new EffectConfig(R.drawable.ic_none, R.string.live_effect_none,
                "none"));
        arrayList.add(new SizedRange(R.drawable.ic_effect_emoji_1,
                R.string.emogji_ball, "ic_effect_emoji_1",
                R.drawable.ic_effect_emoji_1, 10));
        arrayList.add(new EmojiGravityConfig(R.drawable.smile_weather_emoji_11,
                R.string.live_effect_emoji_gravity,
                new String[]{"data/emoji/hugging_face_color.svg",
                        "data/emoji/nerd_face_color.svg",
                        "data/emoji/relieved_face_color.svg",
                        "data/emoji/slightly_smiling_face_color.svg",
                        "data/emoji/smiling_face_with_heart-eyes_color.svg"},
                10));
        arrayList.add(new SizedRange(R.drawable.ic_effect_emoji_2,
                R.string.emogji_ball, "ic_effect_emoji_2",
                R.drawable.ic_effect_emoji_2, 10));
        arrayList.add(new SizedRange(R.drawable.ic_effect_emoji_3,
                R.string.live_effect_emoji_yolo, "ic_effect_emoji_3",
                R.drawable.ic_effect_emoji_3, 10));
        arrayList.add(new SizedRange(R.drawable.ic_effect_emoji_4,
                R.string.emogji_ball, "ic_effect_emoji_4",
                R.drawable.ic_effect_emoji_4, 10));
        arrayList.add(new SizedRange(R.drawable.ic_effect_emoji_5,
                R.string.emogji_ball, "ic_effect_emoji_5",
                R.drawable.ic_effect_emoji_5, 10));
        arrayList.add(new SizedRange(R.drawable.ic_effect_emoji_6,
                R.string.emogji_ball, "ic_effect_emoji_6",
                R.drawable.ic_effect_emoji_6, 10));
        arrayList.add(new SizedRange(R.drawable.ic_effect_emoji_7,
                R.string.emogji_ball, "ic_effect_emoji_7",
                R.drawable.ic_effect_emoji_7, 10));
        arrayList.add(new SizedRange(R.drawable.ic_effect_emoji_8,
                R.string.emogji_ball, "ic_effect_emoji_8",
                R.drawable.ic_effect_emoji_8, 10));
        arrayList.add(new SizedRange(R.drawable.ic_effect_emoji_9,
                R.string.emogji_ball, "ic_effect_emoji_9",
                R.drawable.ic_effect_emoji_9, 10));
        arrayList.add(new SizedRange(R.drawable.ic_effect_emoji_10,
                R.string.emogji_ball, "ic_effect_emoji_10",
                R.drawable.ic_effect_emoji_10, 10));
        return arrayList;
    }

    public final void addTab(View view) {
        tabViews.add(view);
        // The tag holds the tab's index, which onClick reads back; the third tab added gets tag 2,
        // and only the first tab starts out selected.
        view.setTag(tabViews.size() - 1);
        view.setSelected(tabViews.size() - 1 == 0);
        // The null placeholder keeps pageViews as long as tabViews, so instantiateItem can set
        // slot i.
        pageViews.add(null);
        view.setOnClickListener(this);
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        View view;
        // The view is removed from the pager but kept in pageViews, so the next instantiateItem
        // for this position reuses it.
        view = (View) pageViews.get(i);
        if (view != null)
            viewGroup.removeView(view);
        // The single-mode container is removed whatever position is being destroyed.
        if (singleContainer != null) {
            viewGroup.removeView(singleContainer);
            singleContainer = null;
        }
    }

    @Override
    public final int getCount() {
        return singleMode ? 1 : tabViews.size();
    }

    @Override
    public final int getItemPosition(Object obj) {
        // -2 is PagerAdapter.POSITION_NONE, so every item is destroyed and rebuilt when the data
        // set changes.
        return -2;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        ViewPager pager = viewPager;
        ArrayList pool = pageViews;
        // Single mode ignores the position; type 1 and type 2 load different effect lists, and any
        // other type leaves the container without effects.
        if (singleMode) {
            View view = LayoutInflater.from(pager.getContext())
                    .inflate(R.layout.live_effect_container_view, viewGroup, false);
            LiveEffectContainerView liveEffectContainerView = (LiveEffectContainerView) view;
            switch (singleModeType) {
                case 1:
                    ArrayList themeConfigs = LiveEffects.getPrimaryEffects();
                    liveEffectContainerView.setEffects(singleModeType, themeConfigs);
                    break;
                case 2:
                    ArrayList effects = LiveEffects.getSecondaryEffects();
                    liveEffectContainerView.setEffects(singleModeType, effects);
                    break;
            }
            singleContainer = liveEffectContainerView;
            viewGroup.addView(view);
            return view;
        }
        // A page is inflated only the first time its slot is used, with the layout and effects
        // chosen by the tab's id.
        if (pool.get(i) == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(pager.getContext());
            View tab = (View) tabViews.get(i);
            View containerView = null;
            if (tab.getId() == R.id.tab1) {
                containerView = layoutInflater.inflate(R.layout.magic_finger_container_view, viewGroup, false);
            } else if (tab.getId() == R.id.tab3) {
                containerView = layoutInflater.inflate(R.layout.live_effect_container_view, viewGroup, false);
                ((LiveEffectContainerView) containerView).setEffects(0, buildDefaultEffects());
            } else {
                if (tab.getId() == R.id.tab4) {
                    containerView = layoutInflater.inflate(R.layout.live_effect_container_view, viewGroup, false);
                    ((LiveEffectContainerView) containerView).setEffects(1, LiveEffects.getPrimaryEffects());
                } else if (tab.getId() == R.id.tab5) {
                    containerView = layoutInflater.inflate(R.layout.live_effect_container_view, viewGroup, false);
                    selectedContainer = (LiveEffectContainerView) containerView;
                    // Works on a copy, so the shared secondary list is not changed; only the first
                    // ThemeConfig found is removed.
                    ArrayList list = new ArrayList(LiveEffects.getSecondaryEffects());
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j) instanceof ThemeConfig) {
                            list.remove(list.get(j));
                            break;
                        }
                    }
                    selectedContainer.setEffects(2, list);
                    ((LiveEffectContainerView) containerView).setEffects(2, list);
                }
            }
            pool.set(i, containerView);
        }
        // The page view itself is returned as the key object, which is what the identity check in
        // isViewFromObject expects.
        viewGroup.addView((View) pool.get(i));
        return pool.get(i);
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public final void onClick(View view) {
        int intValue = (Integer) view.getTag();
        // Scrolls to the tapped tab's page with animation; onPageSelected then updates the
        // highlight.
        viewPager.setCurrentItem(intValue, true);
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        ArrayList arrayList = tabViews;
        int size = arrayList.size();
        // Exactly the tab at the new position is selected and all others are cleared.
        for (int i2 = 0; i2 < size; i2++) {
            ((View) arrayList.get(i2)).setSelected(i2 == i);
        }
    }
}
