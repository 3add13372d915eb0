/*
 * Looks up Drawable.getOpticalInsets and the left, top, right and bottom fields of
 * android.graphics.Insets by reflection, once, when the class loads. available is true only if all
 * five lookups succeed; otherwise every handle is null.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class InsetsReflection {
    public static Method getOpticalInsetsMethod;
    public static Field leftField;
    public static Field topField;
    public static Field rightField;
    public static Field bottomField;
    public static boolean available;

    static {
        try {
            Class<?> insetsClass = Class.forName("android.graphics.Insets");
            Method method = Drawable.class.getMethod("getOpticalInsets", new Class[0]);
            Field left = insetsClass.getField("left");
            Field top = insetsClass.getField("top");
            Field right = insetsClass.getField("right");
            Field bottom = insetsClass.getField("bottom");
            // Assignments come only after every lookup has succeeded, so no handle is set while
            // another is missing.
            available = true;
            getOpticalInsetsMethod = method;
            leftField = left;
            topField = top;
            rightField = right;
            bottomField = bottom;
        } catch (NoSuchMethodException | ClassNotFoundException | NoSuchFieldException e) {
            available = false;
            getOpticalInsetsMethod = null;
            leftField = null;
            topField = null;
            rightField = null;
            bottomField = null;
        }
    }
}
