/*
 * Data binding whose only state is activeToken, a pending flag guarded by the binding's own lock.
 * bindRoot sets it to 1 and requests a rebind, executeBindings resets it to 0 without touching any
 * view, and hasPendingBindings reports whether it is nonzero.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.view.View;

public final class TimedView extends ViewDataBinding {
    public static final int DEFAULT_STATE;
    public long activeToken;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.activeToken = DEFAULT_STATE;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.activeToken != DEFAULT_STATE);
        }
    }

    public TimedView(View view, int i, Object o) {
        super(view, i, o);
    }

    /** The root of a theme_tab_item_layout, in slot 0. */
    public static Object[] bindViews(View root) {
        // Maps one binding slot, with no included layouts and no id lookup table.
        return mapBindings(root, 1, null, null);
    }

    /** Tags the root with this binding and schedules the first binding pass. */
    public final void bindRoot(View root) {
        setRootTag(root);
        synchronized (this) {
            activeToken = 1L;
        }
        requestRebind();
    }
}
