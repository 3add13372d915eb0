/*
 * Damped spring solver: given the current value, velocity and elapsed milliseconds, it returns the
 * closed-form position and velocity of a mass pulled toward finalPosition. stiffness holds the
 * square root of the spring constant, that is, the natural frequency. The roots or frequency for
 * the current damping case are cached until setStiffness clears needsRecalculation. The same
 * SpringState is returned on every call and is overwritten by the next.
 */
package unnamed;

public final class SpringForce {
    /**
     * 0.5 puts the default spring in the underdamped branch.
     */
    public double dampingRatio = 0.5;
    public double finalPosition;
    public boolean needsRecalculation = false;
    public double overdampedRoot1;
    public double overdampedRoot2;
    public final SpringState outputState;
    /**
     * The default natural frequency is sqrt(1500), about 38.73 rad/s.
     */
    public double stiffness = Math.sqrt(1500.0);
    public double underdampedFrequency;
    public double value;
    public double velocity;

    public SpringForce() {
        // Double.MAX_VALUE marks the final position as unset; computeState will not run until it
        // is replaced.
        this.finalPosition = Double.MAX_VALUE;
        this.outputState = new SpringState();
    }

    public SpringForce(float f) {
        this.outputState = new SpringState();
        this.finalPosition = f;
    }

    public final void setStiffness(float f) {
        if (!(f <= 0.0f)) {
            this.stiffness = Math.sqrt(f);
            // Clearing the flag makes computeState recompute the cached roots for the new
            // stiffness.
            this.needsRecalculation = false;
            return;
        }
        ApiCompat2.throwIllegalArgument("Spring stiffness constant must be positive.");
    }

    public final SpringState computeState(double currentValue, double currentVelocity, long elapsedMillis) {
        // needsRecalculation being true means the cache is current; it stays true until
        // setStiffness clears it.
        if (!this.needsRecalculation) {
            if (this.finalPosition == Double.MAX_VALUE) {
                ApiCompat2.throwIllegalState("Error: Final position of the spring must be set before the animation starts");
                return null;
            }
            double dampingRatio = this.dampingRatio;
            if (dampingRatio > 1.0) {
                double stiffness = this.stiffness;
                // Example with dampingRatio 2 and stiffness 10: root1 = √3·10 − 20 ≈ −2.68 and
                // root2 = −20 − 17.32 ≈ −37.32. Both are negative, so both terms decay.
                this.overdampedRoot1 = Math.sqrt(dampingRatio * dampingRatio - 1.0) * stiffness + -dampingRatio * stiffness;
                double dampingRatio1 = this.dampingRatio;
                double stiffness1 = this.stiffness;
                this.overdampedRoot2 = -dampingRatio1 * stiffness1 - Math.sqrt(dampingRatio1 * dampingRatio1 - 1.0) * stiffness1;
            } else if (dampingRatio >= 0.0 && dampingRatio < 1.0) {
                double stiffness = this.stiffness;
                // With the defaults 0.5 and 38.73, the damped frequency is √0.75·38.73 ≈ 33.54
                // rad/s. A ratio of exactly 1 caches nothing, because the critical branch uses
                // stiffness directly.
                this.underdampedFrequency = Math.sqrt(1.0 - dampingRatio * dampingRatio) * stiffness;
            }
            this.needsRecalculation = true;
        }
        // Milliseconds become seconds, so a 16 ms frame gives deltaT 0.016. The solution works on
        // displacement from finalPosition and adds finalPosition back at the end.
        double deltaT = elapsedMillis / 1000.0;
        double displacement = currentValue - this.finalPosition;
        double dampingRatio = this.dampingRatio;
        double newPosition;
        double newVelocity;
        if (dampingRatio > 1.0) {
            double rootMinus = this.overdampedRoot2;
            double coeffB = (rootMinus * displacement - currentVelocity) / (rootMinus - this.overdampedRoot1);
            double coeffA = displacement - coeffB;
            double termA = Math.pow(2.718281828459045, rootMinus * deltaT) * coeffA;
            newPosition = Math.pow(2.718281828459045, this.overdampedRoot1 * deltaT) * coeffB + termA;
            double rootMinus1 = this.overdampedRoot2;
            double velocityTermA = Math.pow(2.718281828459045, rootMinus1 * deltaT) * (coeffA * rootMinus1);
            double rootPlus = this.overdampedRoot1;
            newVelocity = Math.pow(2.718281828459045, rootPlus * deltaT) * (coeffB * rootPlus) + velocityTermA;
        } else if (dampingRatio == 1.0) {
            double stiffness = this.stiffness;
            // Critical damping follows x(t) = (d + (ω·d + v)·t)·e^(−ωt). With d 1, v 0, ω 10 and t
            // 0.1 s, coeffB is 10, coeffTerm is 2 and newPosition is 2·e^−1 ≈ 0.736.
            double coeffB = stiffness * displacement + currentVelocity;
            double coeffTerm = coeffB * deltaT + displacement;
            newPosition = Math.pow(2.718281828459045, -stiffness * deltaT) * coeffTerm;
            double decayed = Math.pow(2.718281828459045, -this.stiffness * deltaT) * coeffTerm;
            double negStiffness = -this.stiffness;
            newVelocity = Math.pow(2.718281828459045, negStiffness * deltaT) * coeffB + decayed * negStiffness;
        } else {
            double inverseFrequency = 1.0 / this.underdampedFrequency;
            double stiffness = this.stiffness;
            // In the underdamped case the displacement oscillates at underdampedFrequency inside
            // the envelope e^(−ζωt), and coeffB fits the sine amplitude to the starting velocity.
            double coeffB = (dampingRatio * stiffness * displacement + currentVelocity) * inverseFrequency;
            double decay = Math.pow(2.718281828459045, -dampingRatio * stiffness * deltaT);
            double cosTerm = Math.cos(this.underdampedFrequency * deltaT) * displacement;
            newPosition = (Math.sin(this.underdampedFrequency * deltaT) * coeffB + cosTerm) * decay;
            double stiffness1 = this.stiffness;
            double dampingRatio1 = this.dampingRatio;
            double decay1 = Math.pow(2.718281828459045, -dampingRatio1 * stiffness1 * deltaT);
            double frequency = this.underdampedFrequency;
            double sinTerm = Math.sin(frequency * deltaT) * (-frequency * displacement);
            double frequency1 = this.underdampedFrequency;
            newVelocity = (Math.cos(frequency1 * deltaT) * (coeffB * frequency1) + sinTerm) * decay1 + -stiffness1 * newPosition * dampingRatio1;
        }
        // Results are narrowed to float when they are written into the shared state.
        float position = (float)(newPosition + this.finalPosition);
        SpringState outputState = this.outputState;
        outputState.position = position;
        outputState.velocity = (float)newVelocity;
        return outputState;
    }
}
