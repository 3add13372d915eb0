/*
 * Confetti particle that overrides Particle's randomization and update hooks. At setup it draws
 * random phase multipliers from the shared Particle random source. On each update it derives
 * rotation, vertical sway and scale from sines of phase times progress, while X moves along an
 * interpolated path between startX and endX.
 */
package unnamed;

public final class ConfettiParticle2 extends Particle {
    public float swayPhase;
    public float wobblePhase;
    public float flutterPhase;

    public ConfettiParticle2(int[] resources, int[] widths, int[] heights) {
        super(resources, widths, heights);
    }

    @Override
    public final void randomizeRotation() {
        this.startRotation = Particle.RANDOM.nextFloat() * 30.0f;
        this.endRotation = -Particle.RANDOM.nextFloat() * 30.0f;

        // waveFactor lies in [1, 4), so wobblePhase lies in [2π, 8π) and rotation swings through
        // one to four full cycles as progress runs from 0 to 1.
        float waveFactor = (Particle.RANDOM.nextFloat() * 3.0f) + 1.0f;
        this.wobblePhase = (float) (waveFactor * 2.0 * Math.PI);
    }

    @Override
    public final void randomizeScale() {
        this.startScale = 0.9f;
        this.endScale = 1.1f;

        // flutterFactor lies in [0.5, 2.5), giving between half a cycle and two and a half scale
        // cycles over the particle's progress.
        float flutterFactor = (Particle.RANDOM.nextFloat() * 2.0f) + 0.5f;
        this.flutterPhase = (float) (flutterFactor * 2.0 * Math.PI);
    }

    @Override
    public final void randomizeOffset() {
        this.startX = -1.1f * this.sizeFactor;
        this.endX = 1.1f * this.sizeFactor;
    }

    @Override
    public final void mirrorY() {
        float baseY = ViewUtils.randomRange(Particle.RANDOM, 2.0f, 1.0f) * this.scaleFactor;
        this.startY = baseY;

        // endY is startY plus up to 0.2 times scaleFactor.
        this.endY = baseY + (Particle.RANDOM.nextFloat() * 0.2f * this.scaleFactor);

        // swayFactor lies in [0.25, 2.25), which sets how many vertical sway cycles the particle
        // makes.
        float swayFactor = (Particle.RANDOM.nextFloat() * 2.0f) + 0.25f;
        this.swayPhase = (float) (swayFactor * 2.0 * Math.PI);
    }

    @Override
    public final void resetSkew() {
        float baseSkew = Particle.randomRange(0.0f, this.jitter);
        this.startSkew = baseSkew;
        this.endSkew = baseSkew;
    }

    @Override
    public final void resetScale() {
        this.baseScale = 1.0f;
    }

    @Override
    public final void updateRotation() {
        double amp = Math.abs(this.speed);
        // Amplitude is |speed|; for example, speed -20 with wobblePhase 2π at progress 0.25 gives
        // 20·sin(π/2) = 20.
        this.rotation = (float) (amp * Math.sin(this.wobblePhase * this.progress));
    }

    @Override
    public final void updatePosition() {
        float interpFactor = this.xInterpolator.getInterpolation(this.progress);

        // The sign of endX minus startX picks whether distanceX is added or subtracted, so the
        // particle always heads from startX toward endX.
        if (this.startX < this.endX) {
            this.x = this.startX + (interpFactor * this.distanceX);
        } else {
            this.x = this.startX - (interpFactor * this.distanceX);
        }

        // y oscillates around startY with amplitude |baseX|; endY is not read in this method.
        double swayAmp = Math.abs(this.baseX);
        this.y = this.startY + (float) (swayAmp * Math.sin(this.swayPhase * this.progress));

        // Skew is only updated while a skew interpolator is set; otherwise the last skew value
        // stays.
        if (this.skewInterpolator != null) {
            float skewFactor = this.skewInterpolator.getInterpolation(this.progress);
            this.skew = Particle.lerp(this.startSkew, this.endSkew, skewFactor);
        }
    }

    @Override
    public final void updateScale() {
        double amp = Math.abs(this.bias);
        // Scale oscillates around startScale (0.9 after randomizeScale) with amplitude |bias|.
        this.scale = this.startScale + (float) (amp * Math.sin(this.flutterPhase * this.progress));
    }

    @Override
    public final void initDuration() {
        this.minLife = 10000;
        this.maxLife = 30000;
    }

    @Override
    public final boolean isDead() {
        // The particle counts as dead once particleCount is strictly greater than life.
        return particleCount > life;
    }

    @Override
    public final void resetOffsets() {
        this.shiftX = 0.5f;
        this.shiftY = 0.0f;
        this.opacity = 1.0f;
    }

    @Override
    public final boolean isRain() {
        return false;
    }
}
