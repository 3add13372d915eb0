/*
 * A FrameLayout that holds ghost views inside a host's overlay. Children may only be added while
 * attached is true. Removing the last child takes the holder out of the host's overlay, clears the
 * host's tag and marks it detached. collectAncestors lists a view's chain of parents.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.r.launcher.cool.R;

import java.util.ArrayList;

public final class GhostViewHolder extends FrameLayout {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Needed to remove ghost view holder from the correct overlay.
     */
    public ViewGroup host;

    /**
     * Must be true before any child is added; it is cleared once the last child is removed.
     */
    public boolean attached;

    public GhostViewHolder(Context context) {
        super(context);
    }

    @Override
    public final void onViewAdded(View child) {
        // When detached, ApiCompat2.throwIllegalState is called and the superclass callback is
        // skipped.
        if (!attached) {
            ApiCompat2.throwIllegalState("This GhostViewHolder is detached!");
            return;
        }
        super.onViewAdded(child);
    }

    @Override
    public final void onViewRemoved(View child) {
        // host must already be set, because it is dereferenced whenever the last child goes.
        ViewGroup host = this.host;
        super.onViewRemoved(child);
        // True when the removed child is, or was, the only one, whether or not it is still counted
        // when this callback runs.
        if (getChildCount() == 1 && getChildAt(0) == child || getChildCount() == 0) {
            host.setTag(R.id.ghost_view_holder, null);
            host.getOverlay().remove(this);
            this.attached = false;
        }
    }

    /**
     * Recurses before adding, so the outermost ViewGroup comes first and view last: view in B in A
     * gives [A, B, view]. Stops at the first parent that is not a ViewGroup.
     */
    public static void collectAncestors(View view, ArrayList ancestors) {
        final ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            collectAncestors((View) parent, ancestors);
        }
        ancestors.add(view);
    }
}
