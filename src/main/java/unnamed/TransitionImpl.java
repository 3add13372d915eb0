/*
 * Base for fragment transition backends. Static helpers collect views that carry a transition name
 * and compute a view's on-screen bounds. A few hooks default to doing nothing or to running the
 * completion at once. The abstract methods leave building, targeting, merging and ordering
 * transition objects to subclasses. Transitions are passed as plain Object, so each subclass
 * decides which type it accepts.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract base class for transition implementations used by fragments.
 */
abstract public class TransitionImpl {

    /**
     * Returns true if the list is null or empty
     */
    public static boolean isNullOrEmpty(List target) {
        return target == null || target.isEmpty();
    }

    /**
     * Adds the view and its descendants that have a transition name to the out list, breadth first.
     * Views that were already in the list before the call are not added again.
     */
    public static void addDescendants(List out, View view) {
        // Entries before initialSize belong to the caller. Everything appended after that point
        // also serves as the breadth-first queue.
        int initialSize = out.size();
        // If the starting view is already in the list, neither it nor its subtree is scanned.
        if (!containsView(out, view, initialSize)) {
            // An unnamed starting view is not added, so the queue stays empty and its whole
            // subtree is skipped.
            if (ViewCompatUtils.getTransitionName(view) != null) {
                out.add(view);
            }

            ViewGroup viewGroup;
            // out.size() is read again on each pass, so children appended below are visited in
            // turn. Only named views enter the queue, so a ViewGroup without a transition name
            // hides all of its descendants. For example, for root (named) with children A (named)
            // and B (unnamed, holding a named C), the result is [root, A], and C is never reached.
            for (int i = initialSize; i < out.size(); i++) {
                View descendant = (View) out.get(i);
                if (descendant instanceof ViewGroup) {
                    viewGroup = (ViewGroup) descendant;
                    int count = viewGroup.getChildCount();
                    for (int j = 0; j < count; j++) {
                        View child = viewGroup.getChildAt(j);
                        // The duplicate check covers only the caller's entries. A view has a
                        // single parent, so the walk cannot reach the same child twice.
                        if (!containsView(out, child, initialSize) && ViewCompatUtils.getTransitionName(child) != null) {
                            out.add(child);
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks if the first maxIndex entries of a list contain a specific view.
     */
    private static boolean containsView(List out, View target, int maxIndex) {
        for (int i = 0; i < maxIndex; i++) {
            // Compares by identity, not by equals.
            if (out.get(i) == target) {
                return true;
            }
        }
        return false;
    }

    /**
     * Utility to get the bounds of the View in screen coordinates.
     */
    public static void getScreenRect(Rect rect, View view) {
        // A detached view leaves rect unchanged.
        if (!view.isAttachedToWindow()) return;
        RectF window = new RectF();
        // The walk starts from the view's own bounds, applies its transform matrix, and then
        // shifts the result into the parent's coordinates.
        window.set(0, 0, view.getWidth(), view.getHeight());
        Matrix transformation = view.getMatrix();
        transformation.mapRect(window);
        window.offset(view.getLeft(), view.getTop());
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            View parentView = (View) parent;
            // Each ancestor first undoes its scroll, then applies its own matrix and position. The
            // loop ends at the first parent that is not a View.
            window.offset(-parentView.getScrollX(), -parentView.getScrollY());
            transformation = parentView.getMatrix();
            transformation.mapRect(window);
            window.offset(parentView.getLeft(), parentView.getTop());
            parent = parentView.getParent();
        }
        int[] location = new int[2];
        // The accumulated rect is relative to the root view, so the root's screen location is
        // added last. For example, take a 100×50 view at (10, 20) inside a root scrolled down by
        // 30, with identity matrices and the root at screen (0, 63). The result is (10, 53, 110,
        // 103).
        view.getRootView().getLocationOnScreen(location);
        window.offset(location[0], location[1]);
        // Each edge is rounded to the nearest pixel with Math.round.
        rect.set(Math.round(window.left), Math.round(window.top),
                Math.round(window.right), Math.round(window.bottom));
    }

    /**
     * This method and the two below it default to doing nothing.
     */
    public void setTargetCallback(Object callback, DispatchRunnable completionCallback) {
    }

    public void setTransitionProgress(Object transition, float progress) {
    }

    public  void resetTransition(Object transition) {
    }

    /**
     * By default the completion runs at once, and the other arguments are ignored.
     */
    public void runDeferred(Object transition, ObserverRegistry observer, LongPressRunnable notify,
            Runnable completionCallback) {
        completionCallback.run();
    }

    public abstract void scheduleTransition(androidx.fragment.app.Fragment fragment, Object transition, ObserverRegistry observer, Runnable processor);

    public abstract void setSharedView(View view, Object transition);

    public abstract void setEpicenterRect(Object transition, Rect rect);

    public abstract void setSharedElementTransition(Object enter, Object enterTransition,
            ArrayList sharedElementsIn, Object exit,
            ArrayList sharedElementsOut);

    public abstract void beginDelayedTransition(ViewGroup root, Object transition);

    public abstract boolean isTransitionObject(Object transition);

    public abstract Object cloneTransition(Object transition);

    public abstract void addTarget(View view, Object transition);

    public abstract void addTargets(Object transition, ArrayList targets);

    public abstract void excludeTargets(Object transition, View view, ArrayList targets);

    public abstract boolean supportsTransition();

    public abstract boolean isTransitionSet(Object transition);

    public abstract Object orderTransitions(Object first, Object second);

    public abstract void replaceTargets(Object transition, View view, ArrayList targets);

    public abstract void swapTargets(Object transition, ArrayList existingTargets, ArrayList newTargets);

    public abstract Object wrapTransition(Object transition);

    public abstract Object mergeTransitions(Object transition1, Object transition2, Object result);

    public Object createContainer(ViewGroup parent, Object transition) {
        // By default no container is created, and the result is null.
        return null;
    }
}
