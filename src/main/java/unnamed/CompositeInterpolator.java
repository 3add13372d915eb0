package unnamed;

import android.animation.TimeInterpolator;
import android.view.View;

import com.r.launcher.PagedView;

/**
 * The Stack page transition (EffectHelper id 4115): the page leaving to the left slides off at full
 * size, the one coming in from the right grows from half size underneath it. base eases the depth,
 * accelerate fades the leaving page and decelerate the page beneath.
 */
public final class CompositeInterpolator implements PageListener {
    public TimeInterpolator base;
    public TimeInterpolator accelerate;
    public TimeInterpolator decelerate;

    @Override
    public final void onPageChanged(PagedView pagedView, int offset) {
        boolean rtl = pagedView.isLayoutRtl();
        for (int i = 0; i < pagedView.getChildCount(); i++) {
            View page = pagedView.getPageAt(i);
            if (page == null) {
                continue;
            }
            float progress = pagedView.getScrollProgress(page, offset, i);
            float maxProgress = Math.max(0.0f, progress);
            float minProgress = Math.min(0.0f, progress);
            float translationX;
            float depth;
            if (rtl) {
                translationX = maxProgress * page.getMeasuredWidth();
                depth = base.getInterpolation(Math.abs(minProgress));
            } else {
                translationX = minProgress * page.getMeasuredWidth();
                depth = base.getInterpolation(Math.abs(maxProgress));
            }
            // Half size at full depth.
            float scale = (1.0f - depth) + depth * 0.5f;
            float alpha;
            if (rtl && progress > 0.0f) {
                alpha = accelerate.getInterpolation(1.0f - Math.abs(maxProgress));
            } else if (!rtl && progress < 0.0f) {
                alpha = accelerate.getInterpolation(1.0f - Math.abs(progress));
            } else {
                alpha = decelerate.getInterpolation(1.0f - Math.abs(progress));
            }
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setTranslationX(translationX);
            page.setAlpha(alpha);
        }
    }
}
