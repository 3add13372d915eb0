/*
 * Singleton that sets a Paint's blend mode from an integer index, converting it with
 * RectUtils.toBlendMode before calling Paint.setBlendMode.
 */
package unnamed;

import android.graphics.Paint;

public final class BlendModeApplier {
    public static final BlendModeApplier INSTANCE;

    static {
        BlendModeApplier blendModeApplier = new BlendModeApplier();
        INSTANCE = blendModeApplier;
    }

    public final void applyBlendMode(Paint paint, int blendModeIndex) {
        paint.setBlendMode(RectUtils.toBlendMode(blendModeIndex));
    }
}
