/*
 * Looks up three non-public list view methods once, when the class loads, makes each accessible
 * and keeps it in a static field. reflectionReady turns true only when all three lookups succeed.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public abstract class ListViewReflector {
    public static boolean reflectionReady;
    public static Method positionSelectorMethod;
    public static Method setSelectedPositionIntMethod;
    public static Method setNextSelectedPositionIntMethod;

    static {
        // Integer.TYPE is the primitive int parameter type, not the Integer class.
        Class cls = Integer.TYPE;
        try {
            // hidden list view methods, looked up by name
            Method declaredMethod = AbsListView.class.getDeclaredMethod("positionSelector", cls, View.class, Boolean.TYPE, Float.TYPE, Float.TYPE);
            positionSelectorMethod = declaredMethod;
            declaredMethod.setAccessible(true);
            Method declaredMethod2 = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", cls);
            setSelectedPositionIntMethod = declaredMethod2;
            declaredMethod2.setAccessible(true);
            Method declaredMethod3 = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", cls);
            setNextSelectedPositionIntMethod = declaredMethod3;
            declaredMethod3.setAccessible(true);
            reflectionReady = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
}
