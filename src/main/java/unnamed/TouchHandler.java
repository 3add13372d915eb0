/*
 * Overrides updateValue to ignore every argument and return the inherited lastNonZero unchanged.
 */
package unnamed;

import android.view.View;

public final class TouchHandler extends WaveCurve {
    @Override
    public final boolean updateValue(float f, long j, HttpFlagsConfig httpFlagsConfig, View additionalBounds) {
        return lastNonZero;
    }
}
