/*
 * Global layout listener that reacts to the next layout pass by running a callback and detaching
 * itself; mode chooses how target and callback are cast. Mode 0 and the default mode remove the
 * listener before invoking the callback, so a callback that triggers another layout does not
 * re-enter. Mode 1 runs the task first and removes the listener from the tab host afterwards. If
 * that task throws, the exception is dropped and the listener stays attached, so it runs again on
 * the next layout.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.google.android.material.imageview.ShapeableImageView;
import com.r.launcher.AppsCustomizeTabHost;

/**
 * mode picks the pairing. 0 is a view holder with LayoutCallback, 1 is a task with a tab host, and
 * any other value is an image view with CornerRadiusApplier.
 */
public final class OneShotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final Object target;
    public final Object callback;

    public OneShotLayoutListener(int mode, Object target, Object callback) {
        this.mode = mode;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void onGlobalLayout() {
        switch (mode) {
            case 0: {
                android.view.View home = (android.view.View) target;
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.callback;
                // Mode 0 accepts any View as target and a Kotlin Function0 as callback.
                home.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                callback.invoke();
                break;
            }
            case 1:
                try {
                    ((WorkspaceTaskRunnable) target).run();
                    ((AppsCustomizeTabHost) callback).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } catch (Exception e) {
                    try {
                        e.getMessage();
                    } catch (Exception e1) {
                    }
                }
                break;
            default: {
                ShapeableImageView imageView = (ShapeableImageView) target;
                CornerRadiusApplier applier = (CornerRadiusApplier) callback;
                imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                applier.invoke();
                break;
            }
        }
    }
}
