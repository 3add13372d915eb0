package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.android.wallpaper.widget.SeparatedTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.lib.request.Request;
import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Picker section for the icon colour adapters: one tab and one pager page per category title.
 * The options arrive through a ControllerAdapter (its onSuccess fills titles and groups, picks the
 * active option and adds the tabs); a click on an option (ClickListener2 kind 8) makes it the
 * selection, which IconThemePickerFragment applies through IconPackOptionState.
 */
public final class IconPackAdapterSection implements Releasable2 {
    public final FragmentActivity activity;
    public final LifecycleCoordinator coordinator;
    /** The recommended-wallpaper section whose preview follows the chosen option; null when absent. */
    public final NetworkWallpaperSection wallpaperSection;
    public Context context;
    /** The icon-pack manager the options ask whether they are in use. */
    public final OptionState currentPackage;

    /** Category titles in the order they first appear; one tab and one page each. */
    public final ArrayList<String> titles = new ArrayList<>();
    /** The options of each category title. */
    public final HashMap<String, ArrayList<IconPackOptionItem>> groups = new HashMap<>();
    /** The option shown as chosen: the active one after loading, then the last one clicked. */
    public IconPackOptionItem selectedOption;
    /** Options to apply when the picker is confirmed. */
    public final ArrayList<IconPackOptionItem> selectedOptions = new ArrayList<>();
    /** A tile shown before each page's options; none unless set. */
    public Object extraItem;

    public MultiTypeAdapter adapter;
    public SeparatedTabLayout tabLayout;
    public ViewPager2 viewPager;

    public IconPackAdapterSection(FragmentActivity activity, LifecycleCoordinator coordinator, NetworkWallpaperSection wallpaperSection) {
        this.activity = activity;
        this.coordinator = coordinator;
        this.wallpaperSection = wallpaperSection;
        this.context = activity;
        this.currentPackage = IconPackOptionState.getInstance(activity);
    }

    @Override
    public void release() {
    }

    @Override
    public View createView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.icon_pack_section_view, null);
        tabLayout = view.findViewById(R.id.icon_pack_tabs);
        viewPager = view.findViewById(R.id.icon_pack_view_pager);
        adapter = new MultiTypeAdapter(this, 10);
        viewPager.setAdapter(adapter);
        // Tabs and pages follow each other.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                if (tab != null && !tab.isSelected()) {
                    tab.select();
                }
            }
        });
        IconPackOptionState manager = IconPackOptionState.getInstance(context);
        Request.Companion.reqDataDisRectResponse(context, IconPackOptionState.themeName,
                new IconPackCallback(manager, new ControllerAdapter(this, 10)));
        return view;
    }

    /** Makes item the one to apply, then lets done refresh the pages. */
    public void onOptionSelected(IconPackOptionItem item, EditPageHolder done) {
        selectedOption = item;
        selectedOptions.clear();
        selectedOptions.add(item);
        viewPager.post(done);
    }
}
