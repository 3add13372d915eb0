/*
 * Pager adapter over a list of views, where each page is one list entry. A view is added to the
 * ViewPager when its page is instantiated and removed when the page is destroyed. The page object
 * is the view itself, so isViewFromObject is an identity check. Kind is stored and switched on,
 * and both branches act the same in every method. Saving state yields null and restoring does
 * nothing.
 */
package unnamed;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public final class ViewPagerAdapter extends PagerAdapter {
    public final int kind;
    /**
     * Held, not copied; after changing it the caller must call notifyDataSetChanged, as
     * PagerAdapter requires.
     */
    public final ArrayList views;

    public ViewPagerAdapter(int kind, ArrayList arrayList) {
        this.kind = kind;
        new ArrayList();
        this.views = arrayList;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        switch (this.kind) {
            case 0:
                ((ViewPager) viewGroup).removeView((View) this.views.get(i));
                return;
            default:
                ((ViewPager) viewGroup).removeView((View) this.views.get(i));
                return;
        }
    }

    @Override
    public final int getCount() {
        switch (this.kind) {
            case 0:
                return this.views.size();
            default:
                return this.views.size();
        }
    }
    @Override
    public final Object instantiateItem(View view, int i) {
        switch (this.kind) {
            case 0:
                ((ViewPager) view).addView((View) this.views.get(i));
                // Returning the view itself is what lets isViewFromObject match pages by identity.
                return this.views.get(i);
            default:
                ((ViewPager) view).addView((View) this.views.get(i));
                return this.views.get(i);
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        switch (this.kind) {
            case 0:
                return view == obj;
            default:
                return view == obj;
        }
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        switch (this.kind) {
            case 0:
            default:
                return;
        }
    }

    @Override
    public final Parcelable saveState() {
        switch (this.kind) {
            case 0:
                // Null means the adapter saves no state.
                return null;
            default:
                return null;
        }
    }

    @Override
    public final void startUpdate(View view) {
        switch (this.kind) {
            case 0:
            default:
                return;
        }
    }
}
