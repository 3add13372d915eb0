/*
 * Each helper takes the EdgeEffect to act on and returns a plain value, so callers need no
 * platform version checks of their own.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

// Each call falls back when the platform lacks the newer EdgeEffect methods.
public abstract class EdgeEffectCompat2 {
    public static EdgeEffect create(Context context, AttributeSet attrs) {
        try {
            return new EdgeEffect(context, attrs);
        } catch (Throwable e) {
            return new EdgeEffect(context);
        }
    }

    /**
     * On the fallback path the pull is still applied through onPull, but 0 is returned, so callers
     * see no distance consumed.
     */
    public static float onPullDistanceCompat(EdgeEffect effect, float deltaDistance, float displacement) {
        try {
            return effect.onPullDistance(deltaDistance, displacement);
        } catch (Throwable e) {
            effect.onPull(deltaDistance, displacement);
            return 0.0F;
        }
    }

    /**
     * Reports 0 when the distance can't be read, matching the fallback of onPullDistanceCompat.
     */
    public static float getDistance(EdgeEffect effect) {
        try {
            return effect.getDistance();
        } catch (Throwable e) {
            return 0.0F;
        }
    }
}
