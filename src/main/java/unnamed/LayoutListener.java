/*
 * Dispatches global layout callbacks by mode: mode 0 calls onLayoutChanged on an AutofillView
 * target, and every other mode passes the target to the static cx.b.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final Object target;
  public final int mode;

    public LayoutListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.mode) {
            case 0:
                ((AutofillView) this.target).onLayoutChanged();
                return;
            default:
                com.ironsource.cx.b((com.ironsource.cx) this.target);
                return;
        }
    }
}
