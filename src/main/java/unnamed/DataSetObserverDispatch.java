/*
 * Turns every list-change callback into one refresh of the object chosen at construction. Kind 0
 * treats the target as a ViewPager2 and sets its e and l.l fields to true. Any other kind treats
 * the target as a LauncherWidgetManager and recomputes its page arrows. The range callbacks ignore
 * their positions, counts and payloads.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class DataSetObserverDispatch extends ItemChangeObserver {
    public final int kind;

    public final Object target;

    public DataSetObserverDispatch(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged() {
        switch (this.kind) {
            case 0:
                ViewPager2 viewPager2 = (ViewPager2) this.target;
                viewPager2.e = true;
                viewPager2.l.l = true;
                return;
            default:
                ((LauncherWidgetManager) this.target).updatePageArrows();
                return;
        }
    }

    @Override
    public final void onItemRangeChanged(int i, int i10, Object obj) {
        switch (this.kind) {
            default:
                onChanged();
                return;
        }
    }

    @Override
    public final void onItemRangeInserted(int i, int i10) {
        switch (this.kind) {
            default:
                onChanged();
                return;
        }
    }

    @Override
    public final void onItemRangeMoved(int i, int i10, int i11) {
        switch (this.kind) {
            default:
                onChanged();
                return;
        }
    }

    @Override
    public final void onItemRangeRemoved(int i, int i10) {
        // Goes straight to onChanged with no switch, so it has the same effect as the other range
        // callbacks for every kind.
        onChanged();
    }
}
