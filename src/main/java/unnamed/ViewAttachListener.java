/*
 * One attach-state listener serves several owners, chosen by kind, with target cast to the
 * matching owner type. Kind 0 adds accessibility and touch-exploration listeners on attach and
 * removes them, along with a pending runnable, on detach. Kinds 1 and 3 remove a popup's global
 * layout listener on detach. Kind 2 unregisters itself and passes the view to
 * LayoutDirectionDelegate2 on attach. Kind 4 disposes a compose view's composition on detach
 * unless an ancestor is a pooling container, and any other kind cancels a CancellableTask on
 * detach.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import androidx.compose.ui.platform.AbstractComposeView;

import com.r.launcher.cool.R;

import java.util.Iterator;
import java.util.WeakHashMap;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {

    /**
     * Its runtime type must match kind, or the casts in the callbacks throw ClassCastException.
     */
    public final Object target;

    public ViewAttachListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
      switch (this.kind) {
          case 0:
              AccessibilityOwner owner = (AccessibilityOwner) this.target;
              AccessibilityManager am = owner.accessibilityManager;
              am.addAccessibilityStateChangeListener(owner.accessibilityStateListener);
              am.addTouchExplorationStateChangeListener(owner.touchExplorationListener);
              return;
          case 1:
              return;
          case 2:
              View targetView = (View) this.target;
              // Target is the view this was registered on; removing the listener first makes the
              // attach handling run once.
              targetView.removeOnAttachStateChangeListener(this);
              WeakHashMap viewMap = ViewCompatState.viewMap;
              LayoutDirectionDelegate2.handleAttach(targetView);
              return;
          default:
              return;
      }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (kind) {
            case 0:
                ((AccessibilityOwner) target).handler.removeCallbacks(((AccessibilityOwner) target).pendingRunnable);
                AccessibilityManager am = ((AccessibilityOwner) target).accessibilityManager;
                am.removeAccessibilityStateChangeListener(((AccessibilityOwner) target).accessibilityStateListener);
                am.removeTouchExplorationStateChangeListener(((AccessibilityOwner) target).touchExplorationListener);
                return;
            case 1:
                CascadingPopup cascadingPopup = (CascadingPopup) target;
                ViewTreeObserver viewTreeObserver = cascadingPopup.treeObserver;
                if (viewTreeObserver != null) {
                    // A ViewTreeObserver that is no longer alive throws on use, so the view's
                    // current observer is fetched before the listener is removed.
                    if (!viewTreeObserver.isAlive()) {
                        cascadingPopup.treeObserver = view.getViewTreeObserver();
                    }
                    cascadingPopup.treeObserver.removeGlobalOnLayoutListener(cascadingPopup.globalLayoutListener);
                }
                // Unregistering here means a later reattach won't repeat this cleanup.
                view.removeOnAttachStateChangeListener(this);
                return;
            case 2:
                return;
            case 3:
                StandardPopup standardPopup = (StandardPopup) target;
                ViewTreeObserver viewTreeObserver2 = standardPopup.treeObserver;
                if (viewTreeObserver2 != null) {
                    if (!viewTreeObserver2.isAlive()) {
                        standardPopup.treeObserver = view.getViewTreeObserver();
                    }
                    standardPopup.treeObserver.removeGlobalOnLayoutListener(standardPopup.globalLayoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
            case 4:
                AbstractComposeView abstractComposeView = (AbstractComposeView) target;
                // Walks the ancestors from the parent upward, each step given by
                // ParentFunctions.nextParent; a null ends the sequence, so a view with no parent
                // is disposed.
                Sequence kSequence = SequencesKt.generateSequence(abstractComposeView.getParent(), ParentFunctions.nextParent);
                Iterator it = kSequence.iterator();
                // Composition is kept while any parent view is a pooling container
                boolean pooling = false;
                while (it.hasNext()) {
                    Object next = it.next();
                    if (!(next instanceof View)) continue;
                    View view2 = (View) next;
                    // Only a tag holding Boolean true counts, so a missing or non-Boolean tag
                    // counts as false.
                    Object tag = view2.getTag(R.id.is_pooling_container_tag);
                    Boolean bool = tag instanceof Boolean ? (Boolean) tag : null;
                    if (bool != null ? bool.booleanValue() : false) {
                        pooling = true;
                        break;
                    }
                }
                if (!pooling) {
                    abstractComposeView.disposeComposition();
                }
                return;
            default:
                // Any kind above 4 unregisters and cancels its task with a null cause.
                view.removeOnAttachStateChangeListener(this);
                ((CancellableTask) target).cancel(null);
                return;
        }
    }

    /**
     * Fixed at construction, it picks the branch in both callbacks.
     */
    public final int kind;
}
