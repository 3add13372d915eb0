/*
 * Base for scroll animation helpers whose subclasses drive an OverScroller through fling and
 * springBack. One constructor binds a ScrollOwner with mode 0 and a ScrollState3, and the other
 * binds a View with a given mode and an IndexedFlag.
 */
package unnamed;

import android.view.View;
import android.widget.OverScroller;

public abstract class ScrollAnimator {
    public int mode;
    public final Object owner;
    public final Object scroller;

    public ScrollAnimator(ScrollOwner owner2) {
        this.mode = 0;
        this.scroller = new ScrollState3();
        this.owner = owner2;
    }

    public abstract void fling(OverScroller overScroller, int i, int i2);

    public abstract IndexedFlag createScrollState(int i, int i2);

    public abstract boolean shouldFling(float f, int i);

    public abstract void springBack(OverScroller overScroller, int i, int i2);

    public ScrollAnimator(int mode, View owner2) {
        this.mode = mode;
        this.owner = owner2;
        this.scroller = new IndexedFlag();
    }
}
