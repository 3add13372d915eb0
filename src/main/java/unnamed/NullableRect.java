package unnamed;

import android.graphics.Rect;

public final class NullableRect extends BoundsProvider2 {
    public final int mode;
    public final Rect rect;

    public NullableRect(int i, Rect rect) {
        this.mode = i;
        this.rect = rect;
    }

    /**
     * Mode 0 returns the rect as is, even when empty; any other mode turns an empty rect into
     * null.
     */
    @Override
    public final Rect getBounds() {
        Rect rect;
        int i = this.mode;
        Rect rect2 = this.rect;
        switch (i) {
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
