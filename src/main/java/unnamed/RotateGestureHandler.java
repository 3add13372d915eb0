/*
 * Turns a finished two-finger rotation into a workspace gesture. The start angle is recorded when
 * rotation begins, and at the end the net angle picks gesture 13 or 12. touchState is set to 6
 * during the rotation and back to 0 after it.
 */
package unnamed;

import com.r.launcher.Workspace;
import com.r.launcher.gesture.RotateGestureDetector;

public final class RotateGestureHandler extends RotateGestureDetector.SimpleOnRotateGestureListener {
    public float startDegrees;
    public final Workspace workspace;

    @Override
    public final boolean onRotate(RotateGestureDetector rotateGestureDetector) {
        return true;
    }

    public RotateGestureHandler(Workspace workspace) {
        this.workspace = workspace;
    }

    @Override
    public final boolean onRotateBegin(RotateGestureDetector rotateGestureDetector) {
        this.workspace.touchState = 6;
        this.startDegrees = rotateGestureDetector.getPreDegrees();
        return super.onRotateBegin(rotateGestureDetector);
    }

    @Override
    public final void onRotateEnd(RotateGestureDetector rotateGestureDetector) {
        this.workspace.touchState = 0;
        float curDegrees = rotateGestureDetector.getCurDegrees() - this.startDegrees;
        // Thresholds are exclusive, so a net turn within ±15 triggers nothing: start 10 and end 20
        // does nothing, while start 10 and end 30 gives 20 and gesture 13.
        if (curDegrees > 15.0f) {
            this.workspace.handleGesture(13);
        } else if (curDegrees < -15.0f) {
            this.workspace.handleGesture(12);
        }
        super.onRotateEnd(rotateGestureDetector);
    }
}
