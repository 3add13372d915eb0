/*
 * Plays out a fling that slows at the constant rate decel. getInterpolation writes the current
 * velocity into the layout's d field and returns MotionMath's result plus offset, and
 * getLayoutProgress reads that same field back.
 */
package unnamed;

import androidx.constraintlayout.motion.widget.MotionLayout;

public final class FlingInterpolator extends VelocityInterpolator {
    public final MotionLayout layout;
    public float startVelocity;
    public float decel;
    public float offset;

    public FlingInterpolator(MotionLayout motionLayout) {
        this.layout = motionLayout;
        this.startVelocity = 0.0f;
        this.offset = 0.0f;
    }

    @Override
    public final float getLayoutProgress() {
        return this.layout.d;
    }

    @Override
    public final float getInterpolation(float x) {
        float result;
        if (this.startVelocity > 0.0f) {
            // Time at which the speed reaches zero; x is capped there, so the velocity never
            // overshoots zero. Example: startVelocity 4 and decel 2 cap x at 2, which leaves d at
            // 0.
            float deceleration = this.startVelocity / this.decel;
            if (deceleration < x) {
                x = deceleration;
            }
            float change = this.decel * x;
            this.layout.d = this.startVelocity - change;
            result = MotionMath.decelerate(change, x, 2.0f, this.startVelocity * x);
        } else {
            float deceleration = (-this.startVelocity) / this.decel;
            if (deceleration < x) {
                x = deceleration;
            }
            float change = this.decel * x;
            this.layout.d = change + this.startVelocity;
            result = MotionMath.accelerate(change, x, 2.0f, this.startVelocity * x);
        }
        return result + this.offset;
    }
}
