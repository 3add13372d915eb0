/*
 * Adds one to the shared static `DrawStats.drawCount` on every draw pass of the observed view
 * tree.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class DrawFrameCounter implements ViewTreeObserver.OnDrawListener {
    @Override
    public void onDraw() {
        DrawStats.drawCount++;
    }
}
