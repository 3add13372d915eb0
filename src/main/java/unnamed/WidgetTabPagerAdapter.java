package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/** The pages of the widget box's category tabs: one WidgetViewPagerFragment for each of the 20 categories. */
public final class WidgetTabPagerAdapter extends FragmentStatePagerAdapter {

    public WidgetTabPagerAdapter(FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }

    @Override
    public Fragment getItem(int position) {
        return new WidgetViewPagerFragment(position);
    }

    @Override
    public int getCount() {
        return 20;
    }
}
