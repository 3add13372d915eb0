/*
 * One pre-draw listener serving two view types, chosen by kind. Kind 0 ends a ghost view's pending
 * view transition and clears its references to the original parent and view. Any other kind runs
 * GridRowView setup and then unregisters itself. Both branches return true, so the frame is still
 * drawn.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.slice.widget.GridRowView;

public final class PreDrawAction implements android.view.ViewTreeObserver.OnPreDrawListener {

    public final int kind;
    public final ViewGroup target;

    public PreDrawAction(ViewGroup target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onPreDraw() {
        switch (kind) {
            case 0:
                GhostView3 ghostView = (GhostView3) target;
                ghostView.postInvalidateOnAnimation();
                ViewGroup parent = ghostView.originalParent;
                // The transition is ended only when both the original parent and view are set;
                // clearing them afterwards makes later pre-draws only invalidate the ghost.
                if (parent != null) {
                    View view = ghostView.originalView;
                    if (view != null) {
                        parent.endViewTransition(view);
                        ghostView.originalParent.postInvalidateOnAnimation();
                        ghostView.originalParent = null;
                        ghostView.originalView = null;
                    }
                }
                return true;
            default:
                GridRowView view = (GridRowView) target;
                view.w = view.getMaxCells();
                view.i();
                // Runs only once: the listener removes itself.
                ViewTreeObserver vto = view.getViewTreeObserver();
                vto.removeOnPreDrawListener(this);
                // y is reset only after the listener has been removed.
                view.y = false;

                return true;
        }
    }
}
