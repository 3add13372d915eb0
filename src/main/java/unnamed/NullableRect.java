/*
 * Supplies the stored Rect as bounds: mode 0 returns it unchanged, and any other mode returns null
 * when the Rect is empty. For example, mode 1 with a Rect of (0,0,0,0) gives null, while mode 0
 * returns that same Rect.
 */
package unnamed;

import android.graphics.Rect;

public final class NullableRect extends BoundsProvider2 {
    public final int mode;
    public final Rect rect;

    public NullableRect(int mode, Rect rect) {
        this.mode = mode;
        this.rect = rect;
    }

    @Override
    public final Rect getBounds() {
        Rect rect;
        Rect rect2 = this.rect;
        switch (this.mode) {
            case 0:
                return rect2;
            default:
                if (rect2.isEmpty()) {
                    rect = null;
                    break;
                }
                rect = rect2;
                break;
        }
        return rect;
    }
}
