/*
 * A Particle whose mode picks how each animation stage behaves: start and end positions, rotation,
 * scale, lifetime, size and interpolators. Within modes 0 and 2, initialFrame picks a sub-variant.
 * Each override switches on mode and either sets the inherited fields itself or defers to
 * Particle. The update methods read motionInterpolator, which only initInterpolators creates, so
 * that must run before any update in modes that use it. Some overrides, such as onPrepare, onSpawn
 * and the mode 0 branch of randomizeScale, do nothing for unlisted cases and do not call the
 * Particle version.
 */
package unnamed;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.util.Random;

public final class ModeAnimation extends Particle {
    /**
     * Values 0 to 3 have their own branches in some methods. Any other value takes each method's
     * default branch.
     */
    public final int mode;
    /**
     * Stays null until initInterpolators runs. updateRotation reads it in modes 0 and 2, and
     * resetScale reads it in mode 1 and unlisted modes.
     */
    public MultiStopInterpolator motionInterpolator;

    public ModeAnimation(int[] animationFrames, int[] frameSequence, int[] spawnWeights, int indexSeed, int[] motionSpeedSteps, boolean shouldSwirl, int mode) {
        super(animationFrames, frameSequence, spawnWeights, indexSeed, motionSpeedSteps, shouldSwirl);
        this.mode = mode;
    }

    public ModeAnimation(int[] animationFrames, int[] frameSequence, int[] spawnWeights, int mode) {
        super(animationFrames, frameSequence, spawnWeights);
        this.mode = mode;
    }

    @Override
    public void randomizeRotation() {
        // Mode 0 sets angles only for initialFrame 0, giving up to 1800 degrees (five turns). Mode
        // 2 covers frames 1 and 2 and leaves other frames unchanged. Any other mode uses
        // Particle's randomization.
        switch (mode) {
            case 0:
                if (initialFrame == 0) {
                    startRotation = 0.0F;
                    endRotation = Particle.RANDOM.nextFloat() * 360.0F * 5.0F;
                }
                return;
            case 2:
                switch (initialFrame) {
                    case 1:
                        startRotation = 0.0F;
                        // Ranges over -1080 to 1080 degrees. Example: nextFloat 0.25 gives (0.5 -
                        // 1) * 1080 = -540.
                        endRotation = (Particle.RANDOM.nextFloat() * 2.0F - 1.0F) * 360.0F * 3.0F;
                        break;
                    case 2:
                        endRotation = 0.0F;
                        startRotation = 0.0F;
                        break;
                }
                return;
            default:
                super.randomizeRotation();
                return;
        }
    }

    @Override
    public void randomizeScale() {
        // Mode 0 leaves scale fields untouched and skips the Particle version. Mode 1 fixes scale
        // at 1, and mode 3 gives start and end one shared random value in [0.3, 0.6).
        switch (mode) {
            case 0:
                break;
            case 1:
                endScale = 1.0F;
                startScale = 1.0F;
                break;
            case 3:
                startScale = endScale = Particle.RANDOM.nextFloat() * 0.3F + 0.3F;
                break;
            default:
                super.randomizeScale();
                break;
        }
    }

    @Override
    public final void randomizeAll() {
        int[] frameSequence = this.frameSequence;
        Random random = Particle.RANDOM;
        // Positions use coordinates offset by half the particle size. Modes 1 and 2, mode 0 frame
        // 1, and unlisted modes set start equal to end, so those particles stay in place. Only
        // mode 0 frame 0 and mode 2 frame 1 move.
        switch (mode) {
            case 0: {
                switch (initialFrame) {
                    case 0: {
                        float distance = Math.min(frameWidth, frameHeight) * 3.0F / 8.0F;
                        int step = frameSequence[1];
                        startX = getScaledWidth((int) distance) + -halfWidth;
                        startY = getScaledHeight((int) (distance / step * step)) * 2.0F * 0.8F + -halfHeight;

                        // A coin flip picks whether the particle ends past the horizontal edge
                        // (endX = 1.1 * halfWidth) or past the vertical edge (endY = 1.1 *
                        // halfHeight). The other coordinate comes from ViewUtils.lerpScaled.
                        if (random.nextBoolean()) {
                            endX = halfWidth * 1.1F;
                            endY = ViewUtils.lerpScaled(random.nextFloat(), halfHeight, 4.0F, halfHeight * 3.0F / 4.0F);
                        } else {
                            endX = ViewUtils.lerpScaled(random.nextFloat(), halfWidth, 4.0F, halfWidth * 3.0F / 4.0F);
                            endY = halfHeight * 1.1F;
                        }
                        break;
                    }
                    case 1:
                        startX = endX = getScaledWidth(getWidth()) + -halfWidth;
                        startY = endY = getScaledHeight(getHeight()) + -halfHeight;
                        break;
                }
                break;
            }
            case 1: {
                startX = endX = RandomUtils.randomRange(random, 2.0F, 1.0F) * halfWidth;
                startY = endY = Particle.randomBetween(0.0F, halfHeight);
                break;
            }
            case 2: {
                float dWidth = Math.min(frameWidth, frameHeight) / 1.5F;
                // Scales dWidth by the ratio frameSequence[0] / spawnWeights[0]. Example: frames
                // 300 by 600 give dWidth 200, and a ratio of 3/2 gives dHeight 300.
                float dHeight = frameSequence[0] * dWidth / spawnWeights[0];
                switch (initialFrame) {
                    case 0:
                        // With halfWidth 150 and frameWidth 300, startX = 150 - 200 / 300 * 150 *
                        // 1.1 = 40.
                        startX = endX = halfWidth - dWidth / frameWidth * halfWidth * 1.1F;
                        startY = endY = halfHeight - dHeight / frameHeight * halfHeight * 1.21F;
                        break;
                    case 1: {
                        startX = halfWidth - dWidth * 1.0F / frameWidth * halfWidth * 1.1F;
                        startY = halfHeight - dHeight * 1.0F / frameHeight * halfHeight * 1.21F;

                        // Frame 1 starts where frame 0 sits and travels to just past the left
                        // edge, at -1.1 * halfWidth.
                        endX = -halfWidth * 1.1F;
                        float jitter = -random.nextFloat();
                        endY = ViewUtils.scaledSum(halfHeight, 3.0F, 4.0F, jitter * halfHeight / 4.0F);
                        break;
                    }
                    case 2:
                        startX = endX = halfWidth - getWidth() * 1.0F / frameWidth * halfWidth;
                        startY = endY = halfHeight - getHeight() * 1.0F / frameHeight * halfHeight;
                        break;
                }
                break;
            }
            default:
                startX = endX = RandomUtils.randomRange(random, 2.0F, 1.0F) * halfWidth;
                startY = endY = RandomUtils.randomRange(random, 2.0F, 1.0F) * halfHeight;
                break;
        }
    }

    @Override
    public void resetOffsets() {
        // Mode 0 zeroes both offsets and restores full opacity instead of using Particle's reset.
        switch (mode) {
            case 0:
                offsetX = 0.0F;
                offsetY = 0.0F;
                opacity = 1.0F;
                break;
            default:
                super.resetOffsets();
                break;
        }
    }

    @Override
    public void onPrepare() {
        // Mode 0 frame 1 and every mode 2 particle get zero spin and zero omegaX, equal x and y
        // amplitudes, and ampScale 1. Other cases are left untouched.
        switch (mode) {
            case 0:
                if (initialFrame == 1) {
                    spinSpeed = 0.0F;
                    omegaX = 0.0F;
                    ampX = ampY = -getScaledHeight(getHeight());
                    ampScale = 1.0F;
                }
                break;
            case 2:
                spinSpeed = 0.0F;
                omegaX = 0.0F;
                ampX = ampY = getHeight() * 1.0F / frameHeight;
                ampScale = 1.0F;
                break;
            default:
                break;
        }
    }

    @Override
    public void onSpawn() {
        // Sizes come from the smaller frame side. Example with 480: mode 0 frame 0 gets 40 and
        // frame 1 gets 180; mode 2 frames 0 and 1 get 68 and frame 2 gets 320.
        switch (mode) {
            case 0:
                switch (initialFrame) {
                    case 0:
                        fixedWidth = (int) (Math.min(frameWidth, frameHeight) / 12.0F);
                        break;
                    case 1:
                        fixedWidth = (int) (Math.min(frameWidth, frameHeight) * 3.0F / 8.0F);
                        break;
                }
                break;
            case 2:
                switch (initialFrame) {
                    case 0:
                    case 1:
                        fixedWidth = (int) (Math.min(frameWidth, frameHeight) / 7.0F);
                        break;
                    case 2:
                        fixedWidth = (int) (Math.min(frameWidth, frameHeight) / 1.5F);
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initDuration() {
        // Mode 0 frame 0 lives 10000 to 18000, and frame 1 is fixed at 10000. Modes 1 and 3 use
        // 3000 to 8000. Mode 2 uses Particle's bounds, though randomizeLife then fixes its life.
        switch (mode) {
            case 0:
                switch (initialFrame) {
                    case 0:
                        minLife = 10000;
                        maxLife = 18000;
                        break;
                    case 1:
                        minLife = 10000;
                        maxLife = 10000;
                        break;
                }
                break;
            case 1:
                minLife = 3000;
                maxLife = 8000;
                break;
            case 3:
                minLife = 3000;
                maxLife = 8000;
                break;
            default:
                super.initDuration();
        }
    }

    @Override
    public final void initInterpolators() {
        switch (mode) {
            case 0:
                xInterpolator = new LinearInterpolator();
                yInterpolator = new LinearInterpolator();
                scaleInterpolator = new LinearInterpolator();
                rotationInterpolator = new LinearInterpolator();
                // Alpha is the only mode 0 channel not linear. The motion curve passes through 0,
                // 1 and 0, decelerating on the first segment and accelerating then decelerating on
                // the second.
                alphaInterpolator = new CurveInterpolator2(0.125F);
                motionInterpolator = new MultiStopInterpolator(0.0F, 1.0F, 0.0F);
                motionInterpolator.setSegmentInterpolator(new DecelerateInterpolator(), 0);
                motionInterpolator.setSegmentInterpolator(new AccelerateDecelerateInterpolator(), 1);
                break;
            case 1:
                super.initInterpolators();
                motionInterpolator = new MultiStopInterpolator(0.0F, 1.0F, 0.5F, 0.0F);
                break;
            case 2: {
                // A single instance drives x, y and rotation, so those three channels always share
                // one progress curve.
                MultiStopInterpolator sharedInterpolator = new MultiStopInterpolator(0.0F, 0.0F, 1.0F);
                xInterpolator = sharedInterpolator;
                yInterpolator = sharedInterpolator;
                rotationInterpolator = sharedInterpolator;
                // Read directly as a rotation angle in updateRotation, swinging between -15 and
                // 10.
                motionInterpolator = new MultiStopInterpolator(0.0F, -15.0F, 0.0F, 10.0F, 0.0F);
                break;
            }
            default: {
                super.initInterpolators();
                // Unlisted modes share one curve for both scale and motion, so updateScale and
                // resetScale follow the same values.
                MultiStopInterpolator fixedScaleInterpolator = new MultiStopInterpolator(0.0F, 1.0F, 0.5F, 0.0F);
                scaleInterpolator = fixedScaleInterpolator;
                motionInterpolator = fixedScaleInterpolator;
                break;
            }
        }
    }

    @Override
    public final void updateScale() {
        // Modes 0 to 2 keep scale at 1. Others multiply the curve by startScale, which mode 3 sets
        // at random in randomizeScale.
        switch (mode) {
            case 0:
            case 1:
            case 2:
                scale = 1.0F;
                break;
            default:
                scale = scaleInterpolator.getInterpolation(progress) * startScale;
        }
    }

    @Override
    public final void updateRotation() {
        // In mode 0 frame 1 the motion curve times 10 tilts the particle. In mode 2 the 0, -15, 0,
        // 10, 0 curve is used as degrees: frame 0 wobbles for its whole life, and frame 1 wobbles
        // until progress 0.5, then spins via Particle.
        switch (mode) {
            case 0:
                switch (initialFrame) {
                    case 0:
                        super.updateRotation();
                        break;
                    case 1:
                        rotation = motionInterpolator.getInterpolation(progress) * 10.0F;
                        break;
                }
                break;
            case 1:
                break;
            case 2:
                switch (initialFrame) {
                    case 0:
                        rotation = motionInterpolator.getInterpolation(progress);
                        break;
                    case 1:
                        if (progress <= 0.5F) {
                            rotation = motionInterpolator.getInterpolation(progress);
                        } else {
                            super.updateRotation();
                        }
                        break;
                    case 2:
                        rotation = 0.0F;
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void resetScale() {
        // Modes 1 and unlisted modes take the base scale from the motion curve, while modes 0 and
        // 2 fix it at 1.
        switch (mode) {
            case 0:
                baseScale = 1.0F;
                break;
            case 1:
                baseScale = motionInterpolator.getInterpolation(progress);
                break;
            case 2:
                baseScale = 1.0F;
                break;
            default:
                baseScale = motionInterpolator.getInterpolation(progress);
        }
    }

    @Override
    public boolean isSwirl() {
        switch (mode) {
            case 0:
                return initialFrame == 1;
            case 2:
                // && binds tighter than ||, so frame 0 always swirls and frame 1 swirls only
                // before progress 0.5.
                return initialFrame == 0 || initialFrame == 1 && progress < 0.5F;
            default:
                return super.isSwirl();
        }
    }

    @Override
    public boolean isFlame() {
        switch (mode) {
            case 0:
            case 2:
                return true;
            default:
                return super.isFlame();
        }
    }

    @Override
    public final boolean isDead() {
        // Modes 0 and 2 end when age reaches life. Other modes last until age exceeds it.
        switch (mode) {
            case 0:
                return age >= life;
            case 1:
                return age > life;
            case 2:
                return age >= life;
            default:
                return age > life;
        }
    }

    @Override
    public void randomizeLife() {
        switch (mode) {
            case 2:
                // Mode 2 ignores the min and max bounds and always lives 10000.
                life = 10000;
                break;
            default:
                super.randomizeLife();
                break;
        }
    }
}
