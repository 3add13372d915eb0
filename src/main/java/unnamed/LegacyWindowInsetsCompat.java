/*
 * Builds platform WindowInsets. The no-argument constructor starts from consumed insets and the
 * other constructor from an existing InsetsCompat. onSystemInsets replaces the system window
 * insets on that object. getBuilder wraps the result in a new InsetsCompat and copies the per-type
 * insets and the stored stable insets onto it.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public final class LegacyWindowInsetsCompat extends InsetsConsumer {
    /**
     * Reflective lookups are cached in static fields behind flags, so a lookup that failed is not
     * retried.
     */
    public static boolean consumedConstructorLookedUp = false;
    public static Constructor consumedConstructor = null;
    public static boolean consumedFieldLookedUp = false;
    public static Field consumedField = null;
    public InsetsValue stableInsets;
    public WindowInsets insets2;

    public LegacyWindowInsetsCompat() {
        this.insets2 = createConsumedInsets();
    }

    private static WindowInsets createConsumedInsets() {
        if (!consumedFieldLookedUp) {
            try {
                consumedField = WindowInsets.class.getDeclaredField("CONSUMED");
            } catch (ReflectiveOperationException e) {
            }
            consumedFieldLookedUp = true;
        }
        Field field = consumedField;
        if (field != null) {
            try {
                WindowInsets windowInsets = (WindowInsets) field.get(null);
                if (windowInsets != null) {
                    // Returns a copy of the shared CONSUMED instance rather than the instance
                    // itself.
                    return new WindowInsets(windowInsets);
                }
            } catch (ReflectiveOperationException e) {
            }
        }
        if (!consumedConstructorLookedUp) {
            try {
                consumedConstructor = WindowInsets.class.getConstructor(Rect.class);
            } catch (ReflectiveOperationException e) {
            }
            consumedConstructorLookedUp = true;
        }
        Constructor constructor = consumedConstructor;
        if (constructor != null) {
            try {
                // Fallback: insets built from an empty Rect, which is all zeros. If both routes
                // fail, the result is null and onSystemInsets then does nothing.
                return (WindowInsets) constructor.newInstance(new Rect());
            } catch (ReflectiveOperationException e) {
            }
        }
        return null;
    }

    @Override
    public void onLeftInset(InsetsValue value) {
        // Stores the value as the stable insets that getBuilder applies.
        this.stableInsets = value;
    }

    @Override
    public void onSystemInsets(InsetsValue value) {
        WindowInsets windowInsets = this.insets2;
        if (windowInsets != null) {
            // replaceSystemWindowInsets returns a new object, so the field is reassigned.
            this.insets2 = windowInsets.replaceSystemWindowInsets(value.left, value.top, value.right, value.bottom);
        }
    }

    public LegacyWindowInsetsCompat(InsetsCompat insets) {
        super(insets);
        this.insets2 = insets.toPlatformInsets();
    }

    @Override
    public InsetsCompat getBuilder() {
        applyInsets();
        // Wraps insets2 with no view, then overrides the per-type insets array and the stable
        // insets on the new object's delegate.
        InsetsCompat compat = InsetsCompat.createForView(null, this.insets2);
        InsetsValue[] overriddenInsets = this.insets;
        InsetsDelegate impl = compat.impl;
        impl.setInsetsArray(overriddenInsets);
        impl.setStableInsets(this.stableInsets);
        return compat;
    }
}
