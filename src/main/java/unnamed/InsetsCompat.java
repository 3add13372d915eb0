/*
 * Wraps platform WindowInsets in an implementation chosen by SDK level at construction. Through
 * that implementation it exposes the system window insets, equality, hashing and conversion back
 * to the platform type. createForView also records the root insets and root view when the view is
 * attached. inset passes four amounts to a version-specific consumer and returns what that
 * consumer builds. subtractInsets is the clamping arithmetic for a single EdgeInsets.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

public final class InsetsCompat {
    public static InsetsCompat CONSUMED;
    public final WindowInsetsCompatImpl impl;

    static {
        // Chosen once when the class loads: the API 30 constant on 30 and later, and the base
        // implementation's constant below that.
        CONSUMED = Build.VERSION.SDK_INT >= 30 ? Api30WindowInsetsCompat.CONSUMED_INSETS : WindowInsetsCompatImpl.CONSUMED;
    }

    /**
     * Picks the implementation by SDK level in four tiers (30 and later, 29, 28, then anything
     * older), and each one receives this wrapper together with the platform insets.
     */
    public InsetsCompat(WindowInsets windowInsets) {
        if (Build.VERSION.SDK_INT >= 30) {
            this.impl = new Api30WindowInsetsCompat(this, windowInsets);
            return;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            this.impl = new WindowInsetsCompatBaseImpl(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 28) {
            this.impl = new DisplayCutoutInsets(this, windowInsets);
        } else {
            this.impl = new StableInsetsWindowInsets(this, windowInsets);
        }
    }

    /**
     * Subtracts each amount and clamps at zero. For example, left 10 minus 15 gives 0, and top 24
     * minus 8 gives 16. When no side changes, the same object is returned instead of a new one.
     */
    public static EdgeInsets subtractInsets(EdgeInsets insets, int left, int top, int right, int bottom) {
        int iMax = Math.max(0, insets.left - left);
        int iMax2 = Math.max(0, insets.top - top);
        int iMax3 = Math.max(0, insets.right - right);
        int iMax4 = Math.max(0, insets.bottom - bottom);
        return (iMax == insets.left && iMax2 == insets.top && iMax3 == insets.right && iMax4 == insets.bottom) ? insets : EdgeInsets.create(iMax, iMax2, iMax3, iMax4);
    }

    /**
     * Null insets throw at once through requireNonNull. A null or detached view leaves the root
     * insets and root view unset.
     */
    public static InsetsCompat createForView(View view, WindowInsets windowInsets) {
        InsetsCompat insetsCompat = new InsetsCompat(Objects.requireNonNull(windowInsets));
        if (view != null && view.isAttachedToWindow()) {
            InsetsCompat rootInsets = ViewCompatState.getRootWindowInsets(view);
            WindowInsetsCompatImpl windowInsetsCompatImpl = insetsCompat.impl;
            windowInsetsCompatImpl.setRootWindowInsets(rootInsets);
            windowInsetsCompatImpl.setRootView(view.getRootView());
        }
        return insetsCompat;
    }

    public final int getBottom() {
        return this.impl.getSystemWindowInsets().bottom;
    }

    public final int getLeft() {
        return this.impl.getSystemWindowInsets().left;
    }

    public final int getRight() {
        return this.impl.getSystemWindowInsets().right;
    }

    public final int getTop() {
        return this.impl.getSystemWindowInsets().top;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InsetsCompat)) {
            return false;
        }
        return Objects.equals(this.impl, ((InsetsCompat) obj).impl);
    }

    public final InsetsCompat inset(int i, int i2, int i3, int i4) {
        InsetsConsumer consumer;
        if (Build.VERSION.SDK_INT >= 30) {
            consumer = new Api30InsetsConsumer(this);
        } else if (Build.VERSION.SDK_INT >= 29) {
            consumer = new Api29InsetsConsumer(this);
        } else {
            consumer = new LegacyWindowInsetsCompat(this);
        }
        consumer.onSystemInsets(EdgeInsets.create(i, i2, i3, i4));
        return consumer.getBuilder();
    }

    /**
     * Returns null whenever the implementation is not a WindowInsetsImpl, so callers must handle a
     * missing platform object.
     */
    public final WindowInsets toPlatformInsets() {
        WindowInsetsCompatImpl windowInsetsCompatImpl = this.impl;
        if (windowInsetsCompatImpl instanceof WindowInsetsImpl) {
            return ((WindowInsetsImpl) windowInsetsCompatImpl).platformInsets;
        }
        return null;
    }

    @Override
    public final int hashCode() {
        WindowInsetsCompatImpl windowInsetsCompatImpl = this.impl;
        // A null implementation hashes to 0, which is consistent with equals, since Objects.equals
        // treats two nulls as equal.
        if (windowInsetsCompatImpl == null) {
            return 0;
        }
        return windowInsetsCompatImpl.hashCode();
    }

    /**
     * Builds on the base implementation with no platform insets behind it.
     */
    public InsetsCompat() {
        this.impl = new WindowInsetsCompatImpl(this);
    }
}
