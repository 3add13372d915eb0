package unnamed;

import android.view.View;

import com.r.launcher.widget.FlipWidgetView;

/**
 * End action of the flip widget's page-dot fades: kind 0 ends the fade-in (the dots stay fully
 * shown), kind 1 the fade-out (the dots leave the layout until the page is entered again).
 */
public final class IndicatorFadeEnd implements Runnable {
    public final FlipWidgetView view;
    public final int kind;

    public IndicatorFadeEnd(FlipWidgetView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (view.indicatorLayout == null) {
            return;
        }
        if (kind == 0) {
            view.indicatorLayout.setAlpha(1f);
        } else {
            view.indicatorLayout.setVisibility(View.GONE);
        }
    }
}
