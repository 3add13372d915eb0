/*
 * Reads colors from the current theme through single-attribute styled lookups. resolveColor and
 * resolveColorStateList both write the requested attribute into SINGLE_STATE_BUFFER and read index
 * 0 of the result. getDisabledColor builds on both: it prefers the not-enabled state of a stateful
 * color list, and otherwise scales the plain color's alpha by a float read from the theme.
 * checkAppCompatTheme only logs an error, throwing nothing, when the AppCompat attributes lack a
 * value at index 117.
 */
package unnamed;

import androidx.core.graphics.ColorUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

public abstract class ThemeUtils {
    public static final int[] EMPTY_STATE = new int[0];
    /**
     * One TypedValue per thread, created lazily by getDisabledColor and reused afterwards instead
     * of allocating on every call.
     */
    public static final ThreadLocal tlsValue = new ThreadLocal();
    public static final int[] STATE_NOT_ENABLED = {-16842910};
    public static final int[] STATE_FOCUSED = {16842908};
    public static final int[] STATE_PRESSED = {16842919};
    public static final int[] STATE_CHECKED = {16842912};
    /**
     * Reused as the attribute array of each single lookup; its one slot is overwritten per call.
     */
    public static final int[] SINGLE_STATE_BUFFER = new int[1];

    public static void checkAppCompatTheme(Context context, View v) {
        boolean hasAppCompatTheme = true;
        TypedArray array = context.obtainStyledAttributes(Styleables.APP_COMPAT_THEME);
        try {
            if (!array.hasValue(117)) {
                hasAppCompatTheme = false;
            }
            if (!hasAppCompatTheme) {
                Log.e("ThemeUtils", "View " + v.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } catch (Throwable th) {
            // Recycled before rethrowing, so the array is released on both the failing and the
            // normal path.
            array.recycle();
            throw th;
        }
        array.recycle();
    }

    public static int getDisabledColor(int i, Context c) {
        ColorStateList list = resolveColorStateList(i, c);
        // A missing or non-stateful list falls through to the alpha-scaling path below.
        if (list != null && list.isStateful()) {
            return list.getColorForState(STATE_NOT_ENABLED, list.getDefaultColor());
        }
        ThreadLocal threadLocal = tlsValue;
        TypedValue typedValue = (TypedValue) threadLocal.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            threadLocal.set(typedValue);
        }
        // Passing true resolves references, so the value holds the final float.
        c.getTheme().resolveAttribute(16842803, typedValue, true);
        float f = typedValue.getFloat();
        int resolveColor = resolveColor(i, c);
        // A color with alpha 255 and a theme float of 0.5 gets alpha round(127.5) = 128.
        return ColorUtils.setAlphaComponent(resolveColor, Math.round(Color.alpha(resolveColor) * f));
    }

    public static int resolveColor(int i, Context context) {
        int[] attrs = SINGLE_STATE_BUFFER;
        attrs[0] = i;
        ThemedAttributes tintTypedArray = ThemedAttributes.obtainStyled(context, null, attrs);
        try {
            // Yields 0, fully transparent, when the attribute holds no color; finally recycles
            // after the value is read.
            return tintTypedArray.typedArray.getColor(0, 0);
        } finally {
            tintTypedArray.recycle();
        }
    }

    public static ColorStateList resolveColorStateList(int i, Context context) {
        int[] attrs = SINGLE_STATE_BUFFER;
        attrs[0] = i;
        ThemedAttributes tintTypedArray = ThemedAttributes.obtainStyled(context, null, attrs);
        try {
            return tintTypedArray.getColorStateList(0);
        } finally {
            tintTypedArray.recycle();
        }
    }
}
