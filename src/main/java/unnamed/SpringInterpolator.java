/*
 * Interpolator that simulates a damped mass on a spring, stepping position toward target by the
 * time elapsed since the previous call. Position, velocity and lastTime persist between calls, so
 * results depend on call order and one instance serves one animation at a time. Bounce flags can
 * reflect the motion at 0 and 1, and once isAtRest holds, the position snaps to target.
 */
package unnamed;

public final class SpringInterpolator implements FinishableInterpolator {
    /**
     * Bit 1 reflects at 0 and bit 2 reflects at 1; 0 turns both off.
     */
    public int bounceFlags;
    public double damping;
    public float lastTime;
    /**
     * Mass must be non-zero and stiffness positive, or the step count and rest test become
     * infinite or NaN.
     */
    public float mass;
    public double stiffness;
    public float threshold;
    public double target;
    public float position;
    public float velocity;

    @Override
    public final float getStartOffset() {
        return 0.0f;
    }

    @Override
    public final boolean isAtRest() {
        double currentPosition = (double) position;
        double mTarget = target;
        double currentVelocity = (double) velocity;
        double currentMass = (double) mass;
        double mStiffness = stiffness;
        // Total energy (kinetic + spring) expressed as a displacement
        double sqrt = Math.sqrt((currentVelocity * currentVelocity * currentMass + (mStiffness * (currentPosition - mTarget) * (currentPosition - mTarget))) / mStiffness);
        return sqrt <= threshold;
    }

    @Override
    public final float getInterpolation(float time) {
        double mStiffness;
        double mDamping;
        boolean bounceLeft;
        boolean bounceRight;
        double dt = (double) (time - lastTime);
        // A time that did not advance moves nothing; it only resyncs lastTime and may snap to
        // target.
        if (dt <= 0.0D) {
            lastTime = time;
            if (isAtRest()) {
                position = (float) target;
            }
            return (float) position;
        }
        mStiffness = stiffness;
        mDamping = damping;
        // Substeps grow as dt or the spring's natural frequency shrinks. For example, dt 0.1,
        // stiffness 100 and mass 1 give 1 + 9/(0.4·10) = 3.25, so 3 substeps of about 0.033 each.
        int steps = (int) (1.0D + 9.0D / ((dt * 4.0D) * Math.sqrt(mStiffness / (double) mass)));
        dt = dt / (double) steps;
        // Midpoint integration of the damped spring
        for (int i = 0; i < steps; i++) {
            float currentPosition = position;
            float currentVelocity = velocity;
            double springTerm = (-(mStiffness * ((double) currentPosition - target)));
            double dampingTerm = (-(mDamping * (double) currentVelocity));
            double acceleration = (springTerm + dampingTerm) / (double) mass;
            double midVelocity = (double) currentVelocity + (acceleration * dt / 2.0D);

            springTerm = (-(mStiffness * ((double) currentPosition + (midVelocity * dt / 2.0D) - target)));
            dampingTerm = (-(mDamping * midVelocity));
            acceleration = (springTerm + dampingTerm) / (double) mass;

            float nextVelocity = currentVelocity + (float) (acceleration * dt);
            // Position uses the midpoint acceleration across the full substep: x + (v +
            // a·dt/2)·dt.
            float nextPosition = currentPosition + (float) ((acceleration * dt / 2.0D + (double) currentVelocity) * dt);
            velocity = nextVelocity;
            position = nextPosition;

            if (bounceFlags > 0) {
                bounceLeft = nextPosition < 0.0f && (bounceFlags & 1) == 1;
                if (bounceLeft) {
                    position = -nextPosition;
                    velocity = -nextVelocity;
                }
                bounceRight = this.position > 1.0f && (bounceFlags & 2) == 2;
                if (bounceRight) {
                    position = 2.0f - this.position;
                    velocity = -this.velocity;
                }
            }
        }
        lastTime = time;
        if (isAtRest()) {
            position = (float) target;
        }
        return (float) position;
    }
}
