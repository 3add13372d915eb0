/*
 * Drives one confetti particle in one of two behaviours chosen by mode, and each lifecycle hook
 * switches on it. In mode 0 the particle starts at x = -sizeFactor or at y = scaleFactor and moves
 * along a fixed angle while spinning. It dies when its life runs out or when it passes 1.1 times
 * those bounds. In mode 1 the particle starts away from the origin, flies to it, shrinks to zero
 * and faces its start direction. scale2 is shared state whose meaning depends on mode: a travel
 * distance in mode 0 and an alpha multiplier in mode 1.
 */
package unnamed;

import android.view.animation.LinearInterpolator;

import java.util.Random;

public final class ConfettiParticle extends Particle {
    /**
     * Set by randomizeAll in mode 0 or by randomizeOffset in mode 1. mirrorY reads it in mode 1,
     * so randomizeOffset has to run before mirrorY.
     */
    public boolean mirrored;
    public final int mode;
    /**
     * In mode 0 this is twice the diagonal of the sizeFactor by scaleFactor area, used as the path
     * length. In mode 1 it is a random alpha factor in [0.3, 1.0) drawn by onPreUpdate.
     */
    public float scale2;

    public ConfettiParticle(int[] firstValues, int[] secondValues, int[] thirdValues, int mode) {
        super(firstValues, secondValues, thirdValues);
        this.mode = mode;
    }

    @Override
    public final void resetScale() {
        // Mode 0 uses the alpha curve value as it is. Mode 1 multiplies it by scale2, so scale2
        // 0.5 and a curve value of 0.8 give a baseScale of 0.4.
        switch (this.mode) {
            case 0:
                this.baseScale = alphaInterpolator.getInterpolation(this.progress);
                return;
            default:
                float f = scale2;
                this.baseScale = alphaInterpolator.getInterpolation(this.progress) * f;
                return;
        }
    }

    @Override
    public final boolean isDead() {
        switch (this.mode) {
            case 0:
                // Mode 0 also dies once x passes 1.1 * sizeFactor or y drops below -1.1 *
                // scaleFactor. These are the directions its path moves in.
                return this.particleCount >= this.life || this.x > sizeFactor * 1.1f || this.y < (-scaleFactor) * 1.1f;
            default:
                // Mode 1 dies once it is past its life or once scale reaches zero or below.
                return this.particleCount > this.life || this.scale <= 0.0f;
        }
    }

    @Override
    public void initialize() {
        switch (this.mode) {
            case 0:
                super.initialize();
                float width = sizeFactor;
                float height = scaleFactor;
                // Set after super.initialize(). For example, sizeFactor 300 and scaleFactor 400
                // give a diagonal of 500, so scale2 becomes 1000.
                this.scale2 = ((float) Math.sqrt((width * width) + (height * height))) * 2.0f;
                return;
            default:
                super.initialize();
                return;
        }
    }

    @Override
    public final void randomizeScale() {
        switch (this.mode) {
            case 0:
                break;
            default:
                // Start scale is in [1.0, 1.4) and end scale is zero, which pairs with the scale
                // <= 0 test in isDead. Mode 0 leaves both values untouched.
                this.startScale = (RANDOM.nextFloat() * 0.4f) + 1.0f;
                this.endScale = 0.0f;
                break;
        }
    }

    @Override
    public void resetOffsets() {
        switch (this.mode) {
            case 0:
                Random random = RANDOM;
                // shiftX, shiftY and opacity are each uniform in [0, 1).
                this.shiftX = random.nextFloat();
                this.shiftY = random.nextFloat();
                this.opacity = random.nextFloat();
                return;
            default:
                super.resetOffsets();
                return;
        }
    }

    @Override
    public final void randomizeRotation() {
        switch (this.mode) {
            case 0:
                this.startRotation = 0.0f;
                // Up to eight full turns (0 to 2880 degrees) over the path.
                this.endRotation = RANDOM.nextFloat() * 360.0f * 8.0f;
                return;
            default:
                this.startRotation = 0.0f;
                // A startY near zero is skipped to avoid dividing by it, and the rotation then
                // stays 0.
                if (Math.abs(this.startY) > 1.0E-6d) {
                    // Angle of the start point from the y axis in degrees, then folded by
                    // quadrant. For startX 1 and startY -1, atan gives 45 and the second quadrant
                    // rule gives 180 - 45 = 135.
                    float atan = (float) ((Math.atan(Math.abs(this.startX) / Math.abs(this.startY)) * 180.0d) / 3.141592653589793d);
                    this.startRotation = atan;
                    if (this.startY < 0.0f && this.startX > 0.0f) {
                        this.startRotation = 180.0f - atan;
                    } else if (this.startY < 0.0f && this.startX < 0.0f) {
                        this.startRotation = atan + 180.0f;
                    } else if (this.startY > 0.0f && this.startX < 0.0f) {
                        this.startRotation = 360.0f - atan;
                    }
                }
                // Start and end both take the negated angle, so the particle faces its start
                // direction without spinning. The example above ends at -135.
                float f = -this.startRotation;
                this.endRotation = f;
                this.startRotation = f;
                return;
        }
    }

    @Override
    public void updateScale() {
        switch (this.mode) {
            case 0:
                // Mode 0 holds scale fixed at 1 instead of using the inherited update.
                this.scale = 1.0f;
                return;
            default:
                super.updateScale();
                return;
        }
    }

    @Override
    public void randomizeAll() {
        switch (this.mode) {
            case 0:
                Random random = RANDOM;
                boolean nextBoolean = random.nextBoolean();
                this.mirrored = nextBoolean;
                // Mirrored particles start at x = -sizeFactor with a random y. The others start at
                // y = scaleFactor with a random x.
                this.startX = nextBoolean ? -sizeFactor : RandomUtils.randomRange(random, 2.0f, 1.0f) * sizeFactor;
                this.startY = this.mirrored ? RandomUtils.randomRange(random, 2.0f, 1.0f) * scaleFactor : scaleFactor;
                float startX = this.startX;
                // The end point lies scale2 away along a fixed angle in radians. Along it x grows
                // and y shrinks, matching the exit tests in isDead.
                this.endX = startX + (float) (Math.cos(0.6981317007977318) * scale2);
                float startY = this.startY;
                this.endY = startY - (float) (Math.sin(0.6981317007977318) * scale2);
                // The same skew at start and end keeps skew constant along the path.
                float skew = randomRange2(0.0f, this.jitter);
                this.startSkew = skew;
                this.endSkew = skew;
                return;
            default:
                super.randomizeAll();
                return;
        }
    }

    @Override
    public void randomizeOffset() {
        switch (this.mode) {
            case 1:
                Random random = RANDOM;
                boolean nextBoolean = random.nextBoolean();
                this.mirrored = nextBoolean;
                // Mirrored particles get a random x scaled by sizeFactor. The others get x of
                // exactly -sizeFactor or sizeFactor. In both cases x ends at 0.
                if (nextBoolean) {
                    this.startX = RandomUtils.randomRange(random, 2.0f, 1.0f) * sizeFactor;
                } else {
                    this.startX = random.nextBoolean() ? -sizeFactor : sizeFactor;
                }
                this.endX = 0.0f;
                return;
            default:
                super.randomizeOffset();
                return;
        }
    }

    @Override
    public void mirrorY() {
        switch (this.mode) {
            case 1:
                // Mirrored particles get a y whose magnitude is in [sizeFactor, 3 * sizeFactor),
                // with a random sign. The others get a random y scaled by scaleFactor. In both
                // cases y ends at 0.
                if (this.mirrored) {
                    float f = sizeFactor;
                    this.startY = RANDOM.nextFloat() * 2.0f * sizeFactor + f;
                    this.startY = RANDOM.nextBoolean() ? -this.startY : this.startY;
                } else {
                    this.startY = RandomUtils.randomRange(RANDOM, 2.0f, 1.0f) * scaleFactor;
                }
                this.endY = 0.0f;
                return;
            default:
                super.mirrorY();
                return;
        }
    }

    @Override
    public final void initInterpolators() {
        switch (this.mode) {
            case 0:
                this.xInterpolator = new LinearInterpolator();
                this.yInterpolator = new LinearInterpolator();
                // Skew shares the x interpolator instance.
                this.skewInterpolator = this.xInterpolator;
                this.scaleInterpolator = new LinearInterpolator();
                this.rotationInterpolator = new LinearInterpolator();
                this.alphaInterpolator = new CurveInterpolator2(0.125f);
                return;
            default:
                // Mode 1 shares one linear instance for x, y, scale and rotation.
                LinearInterpolator linearInterpolator = new LinearInterpolator();
                this.xInterpolator = linearInterpolator;
                this.yInterpolator = linearInterpolator;
                this.scaleInterpolator = linearInterpolator;
                this.rotationInterpolator = linearInterpolator;
                this.alphaInterpolator = new CurveInterpolator2(0.0f, 0.75f);
                return;
        }
    }

    @Override
    public final void initDuration() {
        switch (this.mode) {
            case 0:
                // Life bounds differ by mode: 8000 to 16000 in mode 0 and 500 to 2500 in mode 1.
                this.minLife = 8000;
                this.maxLife = 16000;
                return;
            default:
                this.minLife = 500;
                this.maxLife = 2500;
                return;
        }
    }

    private final void reset() {
    }

    @Override
    public void onPreUpdate() {
        switch (this.mode) {
            case 1:
                // Mode 1 draws a new scale2 in [0.3, 1.0) on each call, and resetScale then uses
                // it. Mode 0 keeps its distance value.
                this.scale2 = (RANDOM.nextFloat() * 0.7f) + 0.3f;
            default:
                return;
        }
    }
}
