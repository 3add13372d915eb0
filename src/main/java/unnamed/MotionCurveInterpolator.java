/*
 * setUp plans a motion from a start velocity, a distance, an acceleration and caps on velocity and
 * time, and it stores phase lengths, velocities and the distance reached at each phase boundary.
 * getInterpolation maps elapsed time to position by integrating that piecewise-linear velocity,
 * and it records the input and the position it produced. getVelocity and isFinished read those
 * recorded values, so they describe the most recent getInterpolation call. The reversed flag and
 * startPosition turn the planned distance into an output offset from, or mirrored about, a start
 * point.
 */
package unnamed;

/**
 * Interpolator that follows a velocity profile: a ramp from the initial velocity,
 * then an optional cruise at peak velocity, then a deceleration to rest.
 * The phase type is 1 (ramp only), 2 (ramp and one further phase) or 3 (all three phases).
 */
public final class MotionCurveInterpolator implements VelocityInterpolator {
    public float cruiseVelocity;
    /**
     * Length of the third, braking phase. Only the type-3 plans set it.
     */
    public float decelTime;
    public float initialVelocity;
    /**
     * lastInput and lastPosition are written only by getInterpolation, and getVelocity and
     * isFinished read them.
     */
    public float lastInput;
    public float lastPosition;
    public float peakVelocity;
    public int phaseType;
    /**
     * Length of phase two, measured from phaseOneEnd rather than from zero; phaseOneEnd is phase
     * one's length from zero.
     */
    public float phaseTwoEnd;
    public float phaseOneEnd;
    public float targetPosition;
    /**
     * Distances reached at the end of phase one and phase two. getInterpolation adds the motion
     * inside the current phase to these bases.
     */
    public float phaseOneDistance;
    public float phaseTwoDistance;
    /**
     * setUp never touches reversed or startPosition, so the output is measured from whatever
     * values they currently hold.
     */
    public boolean reversed;
    public float startPosition;
    public float unusedValue;

    @Override
    public final float getVelocity() {
        if (this.reversed) {
            return -velocityAt(this.lastInput);
        }
        return velocityAt(this.lastInput);
    }

    @Override
    public final boolean isFinished() {
        return getVelocity() < 1.0E-5f && Math.abs(this.targetPosition - this.lastPosition) < 1.0E-5f;
    }

    public final float velocityAt(float f) {
        float phaseTime = this.phaseOneEnd;
        float from;
        float to;
        // Inside phase one, velocity moves linearly from initialVelocity to peakVelocity. Past it,
        // a type-1 plan has already stopped.
        if (!(f <= phaseTime)) {
            int type = this.phaseType;
            if (type == 1) {
                return 0.0f;
            }
            f -= phaseTime;
            phaseTime = this.phaseTwoEnd;
            // Phase two runs linearly from peakVelocity to cruiseVelocity. In type 2
            // cruiseVelocity is 0, so this phase is the stop. In type 3 both equal maxVelocity, so
            // this phase is a constant cruise.
            if (!(f < phaseTime)) {
                if (type != 2) {
                    float decelElapsed = f - phaseTime;
                    float decel = this.decelTime;
                    if (decelElapsed < decel) {
                        float cruise = this.cruiseVelocity;
                        return MathUtils.mulDivSubtract(cruise, decelElapsed, decel, cruise);
                    }
                }
                return 0.0f;
            }
            from = this.peakVelocity;
            to = this.cruiseVelocity;
        } else {
            from = this.initialVelocity;
            to = this.peakVelocity;
        }
        // Linear blend across the phase, where f is time into the current phase and phaseTime is
        // that phase's length.
        return (to - from) * f / phaseTime + from;
    }

    public final void setUp(float velocity, float distance, float acceleration, float maxVelocity, float maxTime) {
        // Set here for every plan. The negative-velocity and type-3 branches assign the same value
        // again.
        this.targetPosition = distance;
        if (velocity == 0.0f) {
            // Later steps divide by velocity (2 * distance / velocity and remaining / velocity),
            // so a zero start becomes a tiny positive one.
            velocity = 1.0E-4f;
        }
        float accelTime = velocity / acceleration;
        // Time and distance needed to stop from this velocity at this acceleration: v / a and v² /
        // 2a.
        float accelDistance = accelTime * velocity / 2.0f;
        if (velocity < 0.0f) {
            // For a negative start, the root holds a·d + v²/2. The curve ramps from the negative
            // velocity up to this peak and then brakes to zero.
            float peak = (float) Math.sqrt((distance - -velocity / acceleration * velocity / 2.0f) * acceleration);
            // A peak below maxVelocity gives ramp then brake (type 2). Otherwise speed is capped,
            // and a cruise at maxVelocity covers the distance left between ramp and stop (type 3).
            if (peak < maxVelocity) {
                this.phaseType = 2;
                this.initialVelocity = velocity;
                this.peakVelocity = peak;
                this.cruiseVelocity = 0.0f;
                float rampTime = this.phaseOneEnd = (peak - velocity) / acceleration;
                this.phaseTwoEnd = peak / acceleration;
                this.phaseOneDistance = (velocity + peak) * rampTime / 2.0f;
                this.phaseTwoDistance = distance;
                this.targetPosition = distance;
                return;
            }
            this.phaseType = 3;
            this.initialVelocity = velocity;
            this.peakVelocity = maxVelocity;
            this.cruiseVelocity = maxVelocity;
            float rampTime = this.phaseOneEnd = (maxVelocity - velocity) / acceleration;
            float stopTime = this.decelTime = maxVelocity / acceleration;
            float rampDistance = (velocity + maxVelocity) * rampTime / 2.0f;
            float stopDistance = stopTime * maxVelocity / 2.0f;
            this.phaseTwoEnd = (distance - rampDistance - stopDistance) / maxVelocity;
            this.phaseOneDistance = rampDistance;
            this.phaseTwoDistance = distance - stopDistance;
            this.targetPosition = distance;
            return;
        }
        // The motion cannot stop within the distance, so a single phase falls from velocity to 0
        // over 2d/v, and the average speed v/2 covers exactly d. For example, with v=10, a=10,
        // d=5, the stopping distance 5 ≥ 5, phaseOneEnd is 1, and getInterpolation(1) gives -10/2
        // + 10 = 5.
        if (accelDistance >= distance) {
            this.phaseType = 1;
            this.initialVelocity = velocity;
            this.peakVelocity = 0.0f;
            this.phaseOneDistance = distance;
            this.phaseOneEnd = 2.0f * distance / velocity;
            return;
        }
        float remaining = distance - accelDistance;
        float constantTime = remaining / velocity;
        // If cruising at the start velocity and then braking fits within maxTime, phase one runs
        // at constant speed (peak equals initial) and phase two is the stop. For example, with
        // v=10, a=10, d=15, braking takes time 1 over distance 5, and the remaining 10 takes time
        // 1, for a total of 2.
        if (constantTime + accelTime < maxTime) {
            this.phaseType = 2;
            this.initialVelocity = velocity;
            this.peakVelocity = velocity;
            this.cruiseVelocity = 0.0f;
            this.phaseOneDistance = remaining;
            this.phaseTwoDistance = distance;
            this.phaseOneEnd = constantTime;
            this.phaseTwoEnd = accelTime;
            return;
        }
        // Otherwise the plan accelerates: the peak is derived from velocity, acceleration and
        // distance through MathUtils.lerpScaled, and the ramp and brake times follow from it.
        float peak = (float) Math.sqrt(MathUtils.lerpScaled(velocity, velocity, 2.0f, acceleration * distance));
        float rampTime = (peak - velocity) / acceleration;
        this.phaseOneEnd = rampTime;
        float decelDuration = this.phaseTwoEnd = peak / acceleration;
        // As in the negative case, a peak below maxVelocity gives ramp then brake, and a higher
        // one is capped at maxVelocity with a cruise in between.
        if (peak < maxVelocity) {
            this.phaseType = 2;
            this.initialVelocity = velocity;
            this.peakVelocity = peak;
            this.cruiseVelocity = 0.0f;
            this.phaseOneEnd = rampTime;
            this.phaseTwoEnd = decelDuration;
            this.phaseOneDistance = (velocity + peak) * rampTime / 2.0f;
            this.phaseTwoDistance = distance;
            return;
        }
        this.phaseType = 3;
        this.initialVelocity = velocity;
        this.peakVelocity = maxVelocity;
        this.cruiseVelocity = maxVelocity;
        float fullRampTime = this.phaseOneEnd = (maxVelocity - velocity) / acceleration;
        float fullStopTime = this.decelTime = maxVelocity / acceleration;
        float fullRampDistance = (velocity + maxVelocity) * fullRampTime / 2.0f;
        float fullStopDistance = fullStopTime * maxVelocity / 2.0f;
        // Cruise time is the distance left after ramping to maxVelocity and stopping from it,
        // divided by maxVelocity.
        this.phaseTwoEnd = (distance - fullRampDistance - fullStopDistance) / maxVelocity;
        this.phaseOneDistance = fullRampDistance;
        this.phaseTwoDistance = distance - fullStopDistance;
        this.targetPosition = distance;
    }

    @Override
    public final float getInterpolation(float f) {
        float phaseTime = this.phaseOneEnd;
        float position;
        if (f <= phaseTime) {
            float start = this.initialVelocity;
            // Phase one position integrates a linearly changing velocity: initial·t + (peak −
            // initial)·t² / (2·T).
            position = (this.peakVelocity - start) * f * f / (phaseTime * 2.0f) + start * f;
        } else {
            int type = this.phaseType;
            if (type == 1) {
                // Type 1 holds at its full distance once its only phase ends.
                position = this.phaseOneDistance;
            } else {
                float elapsed = f - phaseTime;
                float cruiseTime = this.phaseTwoEnd;
                if (elapsed < cruiseTime) {
                    float base = this.phaseOneDistance;
                    float peak = this.peakVelocity;
                    // Same integral for a velocity going from peak to cruise, added to
                    // phaseOneDistance.
                    position = (this.cruiseVelocity - peak) * elapsed * elapsed / (cruiseTime * 2.0f) + (peak * elapsed + base);
                } else if (type == 2) {
                    position = this.phaseTwoDistance;
                } else {
                    float decelElapsed = elapsed - cruiseTime;
                    float decel = this.decelTime;
                    if (decelElapsed <= decel) {
                        float base = this.phaseTwoDistance;
                        float travelled = this.cruiseVelocity * decelElapsed;
                        // Type-3 stop adds cruise·t − cruise·t² / (2·decelTime) to the distance at
                        // the end of the cruise. Beyond decelTime the position is exactly
                        // targetPosition.
                        position = base + travelled - travelled * decelElapsed / (decel * 2.0f);
                    } else {
                        position = this.targetPosition;
                    }
                }
            }
        }
        // Stored before the reversed and startPosition mapping, so lastPosition is the distance
        // travelled and not the output value.
        this.lastPosition = position;
        this.lastInput = f;
        // Reversed output moves down from startPosition by the same distance.
        if (this.reversed) {
            return this.startPosition - position;
        }
        return this.startPosition + position;
    }
}
