package unnamed;

import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page indicator of the picker's paged sections: the indicator row holds one dot a page, and the
 * dot of the page in view is shown in full while the others are dimmed. kind says which section
 * registered it (1 decorator, 2 mask, 3 icon style); all behave alike.
 */
public final class IndicatorListener extends ViewPager2.OnPageChangeCallback {
    public final ViewGroup indicator;
    public final int kind;

    public IndicatorListener(ViewGroup indicator, int kind) {
        this.indicator = indicator;
        this.kind = kind;
    }

    @Override
    public final void onPageSelected(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            indicator.getChildAt(i).setAlpha(i == position ? 1.0f : 0.3f);
        }
    }
}
