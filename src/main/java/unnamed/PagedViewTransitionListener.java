/*
 * Listens to a LayoutTransition on a paged view and recomputes its maximum scroll after the
 * transition has fully finished. The type code picks the target class. With 0, the target is
 * com.r.launcher.PagedView and computeMaxScrollX is used. With any other code, the target is
 * com.welrovan.select.view.PagedView and maxScroll is set from the scroll of its end page. The
 * listener removes itself once the recompute is done.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.r.launcher.PagedView;

public final class PagedViewTransitionListener implements LayoutTransition.TransitionListener {
    public final int type;
    public final ViewGroup target;

    public PagedViewTransitionListener(ViewGroup target, int type) {
        this.type = type;
        this.target = target;
    }

    private final void onTransitionEvent(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
    }

    @Override
    public final void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
        int type = this.type;
        ViewGroup target = this.target;
        switch (type) {
            default:
                // getClass on each argument throws NullPointerException for a null argument, so
                // these calls act as null checks.
                transition.getClass();
                container.getClass();
                view.getClass();
                // isRunning stays true while other animations of the same transition continue. The
                // recompute waits for the last one to end and then unregisters, so it happens
                // once.
                if (!transition.isRunning()) {
                    transition.removeTransitionListener(this);
                    com.welrovan.select.view.PagedView pagedView = (com.welrovan.select.view.PagedView) target;
                    Rect rect = com.welrovan.select.view.PagedView.TEMP_RECT;
                    int childCount = pagedView.getChildCount();
                    int firstPageIndex = 0;
                    if (childCount > 0) {
                        // Left to right uses the last page and right to left uses page 0. Example:
                        // 5 children left to right gives getScrollForPage(4). With no children,
                        // maxScroll becomes 0.
                        if (!pagedView.isRtl) {
                            firstPageIndex = childCount - 1;
                        }
                        firstPageIndex = pagedView.getScrollForPage(firstPageIndex);
                    }
                    pagedView.maxScroll = firstPageIndex;
                }
                break;
            case 0:
                if (!transition.isRunning()) {
                    transition.removeTransitionListener(this);
                    // The target must be this PagedView type, or the cast throws
                    // ClassCastException.
                    PagedView pagedView = (PagedView) target;
                    pagedView.maxScrollX = pagedView.computeMaxScrollX();
                }
                break;
        }
    }

    @Override
    public final void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
        switch (type) {
            default:
                transition.getClass();
                container.getClass();
                view.getClass();
                break;
            case 0:
                break;
        }
    }
}
