/*
 * Applies a computed progress value to a view: a MotionLayout gets setProgress directly, and any
 * other view is driven through a reflective setProgress(float) lookup. Once a lookup finds no such
 * method, reflectionFailed stays true for this instance and later calls for non-MotionLayout views
 * return false at once; every other path returns the inherited lastNonZero flag.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ViewProgressSetter extends WaveCurve {

    @Override
    public final boolean updateValue(float progress, long time, HttpFlagsConfig config, View view) {
        if (view instanceof MotionLayout) {
            ((MotionLayout) view).setProgress(computeValue(progress, time, config, view));
        } else {
            // Skips the lookup after an earlier failure, even if this view is of another class.
            if (reflectionFailed) {
                return false;
            }

            Method method = null;
            try {
                // getMethod finds only public methods, so a non-public setProgress counts as
                // missing.
                method = view.getClass().getMethod("setProgress", float.class);
            } catch (NoSuchMethodException e) {
                reflectionFailed = true;
            }

            if (method != null) {
                try {
                    // Access or invocation errors are only logged, and the method still returns
                    // lastNonZero.
                    method.invoke(view, computeValue(progress, time, config, view));
                } catch (IllegalAccessException e) {
                    Log.e("ViewTimeCycle", "unable to setProgress", e);
                } catch (InvocationTargetException e) {
                    Log.e("ViewTimeCycle", "unable to setProgress", e);
                }
            }
        }
        return lastNonZero;
    }

    public boolean reflectionFailed = false;
}
