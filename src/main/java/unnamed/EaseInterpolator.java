package unnamed;

import android.view.View;

import com.r.launcher.PagedView;

/**
 * The "TouchWiz" page transition (EffectHelper id 4119): a page leaving the centre shrinks about its
 * middle and fades, down to 80% size and fully clear one page away; the centred page is untouched.
 */
public final class EaseInterpolator implements PageListener {

    @Override
    public final void onPageChanged(PagedView pagedView, int offset) {
        for (int i = 0; i < pagedView.getChildCount(); i++) {
            View page = pagedView.getPageAt(i);
            if (page != null) {
                float distance = Math.min(1.0f, Math.abs(pagedView.getScrollProgress(page, offset, i)));
                float scale = 1.0f - 0.2f * distance;
                page.setPivotX(page.getMeasuredWidth() / 2.0f);
                page.setPivotY(page.getMeasuredHeight() / 2.0f);
                page.setScaleX(scale);
                page.setScaleY(scale);
                page.setAlpha(1.0f - distance);
            }
        }
    }
}
