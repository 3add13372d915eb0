/*
 * Serves a fixed list of already-built views to a ViewPager, with each view acting as its own page
 * key.
 */
package tabs;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/** Pages a fixed list of views, one a page. */
public final class PagerListAdapter extends PagerAdapter {
    public final List pages;
    public final int type;

    public PagerListAdapter(List pages, int type) {
        this.pages = pages;
        this.type = type;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = (View) pages.get(position);
        // A page whose view is still attached is not added again, since adding a view that already
        // has a parent throws.
        if (page.getParent() == null) {
            container.addView(page);
        }
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaches the view but keeps it in the list, so a later instantiateItem can attach it
        // again.
        container.removeView((View) object);
    }
}
