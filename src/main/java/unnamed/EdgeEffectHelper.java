/*
 * Forwards a pull gesture to the given EdgeEffect so its overscroll glow stretches by the pull
 * distance at the touch position.
 */
package unnamed;

import android.widget.EdgeEffect;

public abstract class EdgeEffectHelper {
    public static void pullEdge(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        edgeEffect.onPull(deltaDistance, displacement);
    }
}
