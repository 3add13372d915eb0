/*
 * Supplies a fixed rectangle as a transition's epicenter. Type 0 returns the rect as it is; any
 * other type returns null for an empty rect, so the transition gets no epicenter.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

public final class EpicenterRectCallback extends Transition.EpicenterCallback {
    public final Rect rect;
    public final int type;

    public EpicenterRectCallback(int i, Rect rect) {
        this.type = i;
        this.rect = rect;
    }

    @Override
    public final Rect onGetEpicenter(Transition transition) {
        Rect result;
        int i = this.type;
        Rect epicenter = this.rect;
        switch (i) {
            case 0:
                return epicenter;
            default:
                // Example: a rect of (0, 0, 0, 0) is empty, so a type 1 callback returns null
                // while a type 0 callback returns it.
                if (epicenter.isEmpty()) {
                    result = null;
                } else {
                    result = epicenter;
                }
                return result;
        }
    }
}
