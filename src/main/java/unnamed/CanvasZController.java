/*
 * One shared instance that turns a Canvas's Z support on or off: enableZ when enabled, disableZ
 * otherwise.
 */
package unnamed;

import android.graphics.Canvas;

public final class CanvasZController {
    public static final CanvasZController INSTANCE = new CanvasZController();

    public final void applyZ(Canvas canvas, boolean enabled) {
        if (enabled) {
            canvas.enableZ();
        } else {
            canvas.disableZ();
        }
    }
}
