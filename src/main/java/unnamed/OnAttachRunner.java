/*
 * Runs a view's data-binding rebind when the view is attached to a window, then unregisters itself
 * so later attaches don't repeat it.
 */
package unnamed;

import android.view.View;

import com.r.launcher.cool.R;

public final class OnAttachRunner implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View v) {
        ((LayoutBinding) (v != null ? v.getTag(R.id.dataBinding) : null)).rebindRunnable.run();
        v.removeOnAttachStateChangeListener(this);
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
    }
}
