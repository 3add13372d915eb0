/*
 * Gives one particle class many looks by switching on a fixed variant number in every overridden
 * Particle hook. Each hook fills inherited fields such as start and end position, rotation, scale,
 * skew, interpolators and lifetime bounds; a variant with no case in a hook gets the superclass
 * behaviour, or no action in hooks that make no super call. Variants 15 and 16 also switch on
 * initialFrame, so one variant can have several sub-behaviours. Some hooks read what others wrote:
 * updateRotation steps by the spin onReset picked, resetScale samples the alphaInterpolator that
 * initInterpolators built, and randomizeAll for variant 15 frame 0 reads startScale.
 */
package unnamed;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

public final class ParticleEffect extends Particle {

    /**
     * Set once by a constructor and never changed, so a particle keeps one behaviour for its whole
     * life; every hook below branches on it.
     */
    public final int variant;

    /**
     * Hands the three arrays to Particle unchanged and records which variant this particle
     * follows.
     */
    public ParticleEffect(int[] source, int[] bounds, int[] bounds2, int variant) {
        super(source, bounds, bounds2);
        this.variant = variant;
    }

    private final void stubP() {}

    private final void stubQ() {}

    private final void stubR() {}

    private final void stubS() {}

    private final void stubT() {}

    private final void stubU() {}

    private final void stubV() {}

    private final void stubW() {}

    private final void stubX() {}

    private final void stubY() {}

    private final void stubZ() {}

    @Override
    public void onReset() {
        // Only variant 16 acts here, and no other variant reaches the superclass, so spin keeps
        // whatever value it already held.
        switch (variant) {
            case 16:
                // Variant 16 picks a random spin direction here. updateRotation adds spin to
                // rotation each update, so this sign fixes the direction for the particle's life.
                spin = RANDOM.nextBoolean() ? 0.5f : -0.5f;
                return;
            default:
        }
    }

    @Override
    public void randomizeRotation() {
        // Sets the rotation range a particle sweeps over its life. Variants 0, 4 and 10 return
        // without touching the fields, so they keep their current values, and updateRotation then
        // pins those three at 0 anyway.
        switch (variant) {
            case 0:
                break;
            case 1:
                startRotation = 0.0f;
                // The draw from randomRange(-1, 1) scales 1080 degrees, so a draw of 0.5 ends the
                // particle one and a half turns (540 degrees) clockwise of its start.
                endRotation = Particle.randomRange(-1.0f, 1.0f) * 360.0f * 3.0f;
                break;
            case 2:
                startRotation = 0.0f;
                // The nextFloat value f maps to 2f - 1 before scaling by 720, so f = 0.25 gives
                // -0.5 * 720 = -360, one full turn the other way.
                endRotation = (RANDOM.nextFloat() * 2.0f - 1.0f) * 360.0f * 2.0f;
                return;
            case 3:
                startRotation = 0.0f;
                // Only positive turns are possible here: f = 0.5 gives 900 degrees, two and a half
                // turns.
                endRotation = RANDOM.nextFloat() * 360.0f * 5.0f;
                return;
            case 6:
                startRotation = 0.0f;
                endRotation = RANDOM.nextFloat() * 360.0f * 5.0f;
            // Variant 6 has no return of its own and lands here after setting its angles; variant
            // 4 keeps the values it already had.
            case 4:
                return;
            case 8:
                // Only the start angle is set. For variant 8, updateRotation multiplies
                // startRotation by the rotation interpolator's output, so -5 is the widest tilt
                // and endRotation is never read on that path.
                startRotation = -5.0f;
                return;
            case 9:
                startRotation = 0.0f;
                endRotation = RANDOM.nextFloat() * 360.0f * 5.0f;
                return;
            case 11:
                startRotation = 0.0f;
                // Variant 11 ends within one turn either way of 0, then falls into variant 10's
                // return.
                endRotation = (RANDOM.nextFloat() * 2.0f - 1.0f) * 360.0f;
            case 10:
                return;
            case 12:
                startRotation = 0.0f;
                endRotation = 0.0f;
                return;
            case 13:
                // Start and end are drawn independently, so the swept angle can reach up to two
                // turns.
                startRotation = randomRange(-360.0f, 360.0f);
                endRotation = randomRange(-360.0f, 360.0f);
                return;
            case 15:
                switch (initialFrame) {
                    case 0:
                        startRotation = 0.0f;
                        // Frame 0 may turn up to two full turns in either direction; f = 0.75
                        // gives (1.5 - 1) * 720 = 360.
                        endRotation = (RANDOM.nextFloat() * 2.0f - 1.0f) * 720.0f;
                        return;
                    case 1:
                        startRotation = 0.0f;
                        // Frame 1 makes exactly one full counter-turn every life; other frames
                        // keep their existing angles.
                        endRotation = -360.0f;
                        return;
                    default:
                        return;
                }
            default:
                super.randomizeRotation();
        }
    }

    @Override
    public void randomizeAll() {
        // Picks start and end positions, with x measured in units of sizeFactor and y in units of
        // scaleFactor. Variants not listed, 16 among them, use the superclass placement.
        switch (variant) {
            case 1:
                // With sizeFactor 100, startX falls in -50 to 100 and endX in -200 to 50, so drift
                // leans left; endY is fixed at -1.2 scaleFactor and skew is zeroed.
                startX = randomRange(-sizeFactor * 0.5f, sizeFactor);
                endX = randomRange(-sizeFactor * 2.0f, sizeFactor * 0.5f);
                startY = randomRange(scaleFactor * -0.5f, 0.0f);
                endY = -scaleFactor * 1.2f;
                startSkew = 0.0f;
                endSkew = 0.0f;
                return;
            case 2: {
                // The first coin picks the start edge: heads pins startX at -sizeFactor and draws
                // the height with the ViewUtils2 helper, tails pins startY at scaleFactor and
                // draws the width.
                boolean flip = RANDOM.nextBoolean();
                startX = flip ? -sizeFactor : ViewUtils2.subtractProduct(sizeFactor, 3.0f, 4.0f, RANDOM.nextFloat() * -sizeFactor / 4.0f);
                startY = flip ? ViewUtils2.lerpScaled(scaleFactor, 3.0f, 4.0f, RANDOM.nextFloat() * scaleFactor / 4.0f) : scaleFactor;
                // A fresh coin picks the exit edge on its own: heads exits at 1.2 sizeFactor on x,
                // tails at -1.2 scaleFactor on y.
                flip = RANDOM.nextBoolean();
                endX = flip ? sizeFactor * 1.2f : ViewUtils2.lerpScaled(sizeFactor, 3.0f, 4.0f, RANDOM.nextFloat() * sizeFactor / 4.0f);
                endY = flip ? ViewUtils2.subtractProduct(scaleFactor, 3.0f, 4.0f, -RANDOM.nextFloat() * scaleFactor / 4.0f) : -scaleFactor * 1.2f;
                return;
            }
            case 3: {
                // Starts just past the far left, between -1.2 and -1.1 sizeFactor (-120 to -110
                // when sizeFactor is 100), and within a quarter of scaleFactor of the vertical
                // centre.
                startX = randomRange(-sizeFactor * 1.2f, -sizeFactor * 1.1f);
                startY = randomRange(-scaleFactor / 4.0f, scaleFactor / 4.0f);
                boolean flip = RANDOM.nextBoolean();
                // The coin chooses whether the exit lies on the right line (x = 1.1 sizeFactor) or
                // the lower line (y = 1.1 scaleFactor); the other coordinate comes from
                // lerpScaled.
                if (flip) {
                    endX = sizeFactor * 1.1f;
                    endY = ViewUtils2.lerpScaled(RANDOM.nextFloat(), scaleFactor, 4.0f, scaleFactor * 3.0f / 4.0f);
                } else {
                    endX = ViewUtils2.lerpScaled(RANDOM.nextFloat(), sizeFactor, 4.0f, sizeFactor * 3.0f / 4.0f);
                    endY = scaleFactor * 1.1f;
                }
                return;
            }
            case 6:
                // Enters from a fixed point just past the right side and drifts toward the
                // upper-left quarter of the area.
                startX = 1.1f * sizeFactor;
                endX = randomRange(0.0f, sizeFactor / 2.0f);
                startY = randomRange(0.7f * scaleFactor, scaleFactor);
                endY = randomRange(0.0f, scaleFactor * 0.2f);
                return;
            case 7:
                // Both ends share one x, so the motion is purely vertical: from 2 scaleFactor down
                // to -scaleFactor, a span of 300 when scaleFactor is 100.
                endX = startX = randomRange(-sizeFactor * 2.0f, 0.0f);
                startY = 2.0f * scaleFactor;
                endY = -scaleFactor;
                startSkew = 0.0f;
                endSkew = 0.0f;
                return;
            case 9:
                // Starts beyond the left edge and low, and ends in the left half, nearer the top.
                startX = randomRange(-sizeFactor * 1.3f, -sizeFactor);
                endX = randomRange(-sizeFactor * 0.5f, 0.0f);
                startY = randomRange(0.7f * scaleFactor, scaleFactor * 1.2f);
                endY = randomRange(0.0f, scaleFactor * 0.6f);
                return;
            case 12:
                // Another straight vertical track, from 1.5 scaleFactor to -scaleFactor, with one
                // skew draw from 0 to jitter held for the whole life.
                startX = endX = randomRange(-sizeFactor, sizeFactor);
                startY = 1.5f * scaleFactor;
                endY = -scaleFactor;
                startSkew = endSkew = Particle.randomRange(0.0f, jitter);
                return;
            case 13:
                // Like variant 9, but it starts lower, between 1.2 and 1.3 scaleFactor, across a
                // wider x band.
                startX = randomRange(-sizeFactor * 1.5f, -sizeFactor * 0.4f);
                endX = randomRange(-sizeFactor * 0.5f, 0.0f);
                startY = randomRange(1.2f * scaleFactor, scaleFactor * 1.3f);
                endY = randomRange(0.0f, scaleFactor * 0.6f);
                return;
            case 15:
                switch (initialFrame) {
                    case 0: {
                        startX = 0.0f;
                        startY = 0.0f;
                        // move outward from the centre in a random direction
                        float angle = (float) (RANDOM.nextFloat() * 360.0f * Math.PI / 180.0);
                        // Reads startScale, so the travel uses whatever startScale holds when this
                        // runs. With sizeFactor 300 and scaleFactor 400 the hypot is 500, and a
                        // startScale of 0.4 gives 500 * 0.4 * 1.5 = 300.
                        float distance = (float) Math.hypot(sizeFactor, scaleFactor) * startScale * 1.5f;
                        endX = startX + (float) (Math.sin(angle) * distance);
                        endY = startY + (float) (Math.cos(angle) * distance);
                        return;
                    }
                    case 1:
                        // Frame 1 stays fixed at the origin; other frames of variant 15 keep their
                        // current positions.
                        endX = 0.0f;
                        startX = 0.0f;
                        endY = 0.0f;
                        startY = 0.0f;
                        return;
                    default:
                        return;
                }
            default:
                super.randomizeAll();
        }
    }

    @Override
    public void randomizeScale() {
        // Variants 2, 3, 4 and 10 return without touching the fields and without the superclass,
        // so their scale range stays as it was.
        switch (variant) {
            case 5:
                // One draw fixes the scale for the whole life: f = 0.5 gives 0.65, and the range
                // is 0.3 up to 1.0.
                startScale = RANDOM.nextFloat() * 0.7f + 0.3f;
                endScale = startScale;
                return;
            case 11:
                // Variant 11 is pinned at 1, then falls through into variant 10's return.
                endScale = 1.0f;
                startScale = 1.0f;
            case 10:
                return;
            case 15:
                switch (initialFrame) {
                    case 0:
                        // Frame 0 gets a constant scale of 0.2 up to 0.5, the startScale that
                        // randomizeAll reads for its travel distance.
                        startScale = RANDOM.nextFloat() * 0.3f + 0.2f;
                        endScale = startScale;
                        return;
                    case 1:
                        endScale = 1.0f;
                        startScale = 1.0f;
                        return;
                    default:
                        return;
                }
            case 14:
                endScale = 1.5f;
                startScale = 1.5f;
                return;
            case 4:
            case 2:
            case 3:
                return;
            case 0:
                // Constant scale of 0.5 up to 1.1; f = 0.5 gives 0.8.
                endScale = RANDOM.nextFloat() * 0.6f + 0.5f;
                startScale = endScale;
                return;
            case 12:
                endScale = 1.0f;
                startScale = 1.0f;
                return;
            default:
                super.randomizeScale();
        }
    }

    @Override
    public void randomizeOffset() {
        // Sets the horizontal start and end for five variants. In 0, 4, 14 and 11, endX passes
        // through lerpScaled with startX as an input, so the end depends on the start; variant 10
        // draws the two ends independently.
        switch (variant) {
            case 0:
                startX = ViewUtils.randomRange(RANDOM, 2.0f, 1.0f) * sizeFactor;
                endX = ViewUtils2.lerpScaled(ViewUtils.randomRange(RANDOM, 2.0f, 1.0f), sizeFactor, 2.0f, startX);
                return;
            case 4:
                startX = ViewUtils.randomRange(RANDOM, 2.0f, 1.0f) * sizeFactor;
                // Identical to variant 0; the two cases are kept apart, so each can be changed on
                // its own.
                endX = ViewUtils2.lerpScaled(ViewUtils.randomRange(RANDOM, 2.0f, 1.0f), sizeFactor, 2.0f, startX);
                return;
            case 14:
                startX = ViewUtils.randomRange(RANDOM, 2.0f, 1.0f) * sizeFactor;
                // Differs from variant 0 only in passing 6 rather than 2 to lerpScaled.
                endX = ViewUtils2.lerpScaled(ViewUtils.randomRange(RANDOM, 2.0f, 1.0f), sizeFactor, 6.0f, startX);
                return;
            case 10:
                // Variants 10 and 11 shrink the start by 7/8: a draw of 0.5 with sizeFactor 80
                // gives 0.5 * 80 * 7 / 8 = 35.
                startX = ViewUtils.randomRange(RANDOM, 2.0f, 1.0f) * sizeFactor * 7.0f / 8.0f;
                endX = ViewUtils.randomRange(RANDOM, 2.0f, 1.0f) * sizeFactor * 7.0f / 8.0f;
                return;
            case 11:
                startX = ViewUtils.randomRange(RANDOM, 2.0f, 1.0f) * sizeFactor * 7.0f / 8.0f;
                endX = ViewUtils2.lerpScaled(ViewUtils.randomRange(RANDOM, 2.0f, 1.0f), sizeFactor, 6.0f, startX);
                return;
            default:
                super.randomizeOffset();
        }
    }

    @Override
    public void mirrorY() {
        // For the listed variants this assigns vertical start and end values in units of
        // scaleFactor rather than reflecting existing ones; others defer to the superclass.
        switch (variant) {
            case 5:
                startY = ViewUtils.randomRange(RANDOM, 2.0f, 1.0f) * scaleFactor;
                endY = ViewUtils.randomRange(RANDOM, 2.0f, 1.0f) * scaleFactor;
                return;
            case 11:
                // Variant 11 rises from scaleFactor to -1.2 scaleFactor.
                startY = scaleFactor;
                endY = -scaleFactor * 1.2f;
                return;
            case 0:
                // Variant 0 moves the opposite way, from -scaleFactor to 1.1 scaleFactor.
                startY = -scaleFactor;
                endY = scaleFactor * 1.1f;
                return;
            case 4:
                startY = ViewUtils.randomRange(RANDOM, 2.0f, 1.0f) * scaleFactor;
                // As in randomizeOffset, endY is derived from startY through lerpScaled; variant
                // 10 below is the same formula.
                endY = ViewUtils2.lerpScaled(ViewUtils.randomRange(RANDOM, 2.0f, 1.0f), scaleFactor, 2.0f, startY);
                return;
            case 10:
                startY = ViewUtils.randomRange(RANDOM, 2.0f, 1.0f) * scaleFactor;
                endY = ViewUtils2.lerpScaled(ViewUtils.randomRange(RANDOM, 2.0f, 1.0f), scaleFactor, 2.0f, startY);
                return;
            default:
                super.mirrorY();
        }
    }

    @Override
    public void resetSkew() {
        // Variants 14, 0 and 4 share one rule: a single skew draw from 0 to jitter, held constant
        // by copying it to endSkew.
        switch (variant) {
            case 14:
                startSkew = randomRange(0.0f, jitter);
                endSkew = startSkew;
                return;
            case 0:
                startSkew = randomRange(0.0f, jitter);
                endSkew = startSkew;
                return;
            case 4:
                startSkew = randomRange(0.0f, jitter);
                endSkew = startSkew;
                return;
            default:
                super.resetSkew();
        }
    }

    @Override
    public void resetScale() {
        // Sets baseScale for this update.
        switch (variant) {
            case 7:
            case 3:
                // Variants 3 and 7 keep a fixed base scale of 1.
                baseScale = 1.0f;
                return;
            case 15:
                switch (initialFrame) {
                    case 0:
                        // Frame 0 follows the alpha curve sampled at the current progress; frame 1
                        // stays at 1.
                        baseScale = alphaInterpolator.getInterpolation(progress);
                        return;
                    case 1:
                        baseScale = 1.0f;
                        return;
                    default:
                        return;
                }
            case 4:
            case 0:
            case 6:
            case 5:
            case 2:
            case 9:
            case 10:
            case 11:
            case 13:
            case 1:
                // baseScale tracks the alpha curve at the current progress, so these particles
                // grow and shrink as they fade. Each variant listed here assigns alphaInterpolator
                // in initInterpolators.
                baseScale = alphaInterpolator.getInterpolation(progress);
                return;
            case 12:
                // Variant 12 leaves baseScale alone because onPreUpdate redraws it.
                return;
            default:
                super.resetScale();
        }
    }

    @Override
    public void updateRotation() {
        switch (variant) {
            case 16:
                switch (initialFrame) {
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // spin, set to +0.5 or -0.5 in onReset, serves here as the rotation
                        // step added on each update for frames 2 to 6. Once the magnitude passes
                        // 360 the code falls through into the frame 0/1 branch and snaps rotation
                        // back to 0. Starting from 0 with a step of 0.5, that takes 721 updates
                        // (360.5).
                        rotation += spin;
                        if (Math.abs(rotation) <= 360.0f) {
                            return;
                        }
                    // Frames 0 and 1 never spin: each update resets them to 0.
                    case 0:
                    case 1:
                        rotation = 0.0f;
                    default:
                }
                return;
            case 10:
                // Variants 10, 4 and 0 hold rotation at 0 whatever randomizeRotation left.
                rotation = 0.0f;
                return;
            case 8:
                // Scales the -5 degree start by the interpolator output: an output of 0.5 gives
                // -2.5 degrees.
                rotation = rotationInterpolator.getInterpolation(progress) * startRotation;
                return;
            case 7:
                // Variant 7 leaves rotation unchanged and skips the superclass.
                return;
            case 4:
                rotation = 0.0f;
                return;
            case 0:
                rotation = 0.0f;
                return;
            default:
                super.updateRotation();
        }
    }

    @Override
    public void updatePosition() {
        switch (variant) {
            case 16:
                // Zeroing progress on each call keeps anything driven by progress at its starting
                // value, so variant 16 particles sit at fixed spots chosen by frame.
                progress = 0.0f;
                switch (initialFrame) {
                    case 0:
                        // The float coefficient comes first, so the ratio is worked out in
                        // floating point. If getWidth equals frameWidth and sizeFactor is 80, x =
                        // 80 - 70 = 10, and y lands at 0.
                        x = sizeFactor - 1.0f * getWidth() / frameWidth * sizeFactor * 7.0f / 8.0f;
                        y = scaleFactor - 1.0f * getHeight() / frameHeight * scaleFactor;
                        return;
                    case 1:
                        // Frame 1 is frame 0 with the signs flipped, placing it toward the
                        // opposite corner.
                        x = -sizeFactor + 1.0f * getWidth() / frameWidth * sizeFactor * 7.0f / 8.0f;
                        y = -scaleFactor + 1.0f * getHeight() / frameHeight * scaleFactor;
                        return;
                    case 2:
                        x = sizeFactor - 1.5f * getWidth() / frameWidth * sizeFactor;
                        y = scaleFactor - 3.0f * getHeight() / frameHeight * scaleFactor;
                        return;
                    case 3:
                        x = sizeFactor - 1.2f * getWidth() / frameWidth * sizeFactor;
                        y = scaleFactor - 4.0f * getHeight() / frameHeight * scaleFactor;
                        return;
                    case 4:
                        x = sizeFactor - 3.5f * getWidth() / frameWidth * sizeFactor;
                        y = scaleFactor - 1.5f * getHeight() / frameHeight * scaleFactor;
                        return;
                    case 5:
                        x = -sizeFactor + 0.8f * getWidth() / frameWidth * sizeFactor;
                        y = -scaleFactor + 3.0f * getHeight() / frameHeight * scaleFactor;
                        return;
                    case 6:
                        x = -sizeFactor + 1.0f * getWidth() / frameWidth * sizeFactor;
                        y = -scaleFactor + 1.2f * getHeight() / frameHeight * scaleFactor;
                        return;
                    default:
                        return;
                }
            case 8:
                x = -sizeFactor + toScaledWidth(getWidth()) * 0.9f;
                // The height stays near 0.7 scaleFactor with a wobble of at most 1% of scaleFactor
                // per unit of output: with scaleFactor 200 and output 1, y = 140 + 2 = 142.
                y = scaleFactor * 0.7f + yInterpolator.getInterpolation(progress) * scaleFactor * 0.01f;
                return;
            case 11:
                super.updatePosition();
                // Runs after the superclass has computed x and y, so bounds reflect this update's
                // position.
                updateBounds(bounds, x, y);
                return;
            case 10:
                super.updatePosition();
                updateBounds(bounds, x, y);
                return;
            default:
                super.updatePosition();
        }
    }

    @Override
    public void updateScale() {
        // Variant 4 draws at 1.5 and the listed variants at 1; variants 10 and 11 leave scale as
        // it is and skip the superclass.
        switch (variant) {
            case 4:
                scale = 1.5f;
                return;
            case 3:
            case 2:
            case 8:
            case 7:
            case 6:
            case 16:
            case 9:
            case 1:
            case 13:
                scale = 1.0f;
                return;
            case 11:
            case 10:
                return;
            default:
                super.updateScale();
        }
    }

    @Override
    public void initInterpolators() {
        switch (variant) {
            case 5:
                // super runs first so the alpha curve assigned after it is the one that stays.
                super.initInterpolators();
                alphaInterpolator = new CurveInterpolator2(0.125f);
                return;
            case 15:
                super.initInterpolators();
                alphaInterpolator = new CurveInterpolator2(0.0f, 0.125f);
                return;
            case 4:
                // One LinearInterpolator instance fills all five roles here.
                xInterpolator = new LinearInterpolator();
                yInterpolator = xInterpolator;
                skewInterpolator = xInterpolator;
                scaleInterpolator = xInterpolator;
                rotationInterpolator = xInterpolator;
                alphaInterpolator = new CurveInterpolator2(0.125f);
                return;
            case 3:
                // No skew or alpha interpolator is assigned, so those keep what they held.
                xInterpolator = new LinearInterpolator();
                yInterpolator = xInterpolator;
                scaleInterpolator = xInterpolator;
                rotationInterpolator = xInterpolator;
                return;
            case 14:
                // Variant 14 assigns no alpha interpolator.
                xInterpolator = new LinearInterpolator();
                yInterpolator = new LinearInterpolator();
                skewInterpolator = xInterpolator;
                scaleInterpolator = new AccelerateDecelerateInterpolator();
                rotationInterpolator = new LinearInterpolator();
                return;
            case 12:
                xInterpolator = new LinearInterpolator();
                // Constant x pace while y speeds up with factor 2; no alpha interpolator is
                // assigned.
                yInterpolator = new AccelerateInterpolator(2.0f);
                skewInterpolator = xInterpolator;
                scaleInterpolator = xInterpolator;
                rotationInterpolator = xInterpolator;
                return;
            case 11:
                xInterpolator = new LinearInterpolator();
                yInterpolator = new LinearInterpolator();
                scaleInterpolator = new AccelerateDecelerateInterpolator();
                rotationInterpolator = new LinearInterpolator();
                alphaInterpolator = new CurveInterpolator2(0.125f, 1.0f);
                return;
            case 10:
                xInterpolator = new LinearInterpolator();
                yInterpolator = xInterpolator;
                scaleInterpolator = xInterpolator;
                rotationInterpolator = xInterpolator;
                alphaInterpolator = new CurveInterpolator2(0.125f, 0.75f);
                return;
            case 9:
            case 6:
                // Variants 9 and 6 share one AccelerateInterpolator(2) for position, skew and
                // scale; variant 13 below builds the same set.
                xInterpolator = new AccelerateInterpolator(2.0f);
                yInterpolator = xInterpolator;
                skewInterpolator = xInterpolator;
                scaleInterpolator = xInterpolator;
                alphaInterpolator = new CurveInterpolator2(0.0f, 0.9f);
                rotationInterpolator = new LinearInterpolator();
                return;
            case 8:
                xInterpolator = new LinearInterpolator();
                // The multi-stop curve drives the small vertical wobble in updatePosition and the
                // tilt in updateRotation.
                yInterpolator = new MultiStopInterpolator(0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f);
                skewInterpolator = xInterpolator;
                scaleInterpolator = xInterpolator;
                rotationInterpolator = new MultiStopInterpolator(0.0f, 1.0f, 0.0f, 1.0f, 0.0f);
                return;
            case 7:
                xInterpolator = new LinearInterpolator();
                yInterpolator = new AccelerateInterpolator();
                skewInterpolator = xInterpolator;
                scaleInterpolator = new LinearInterpolator();
                rotationInterpolator = new LinearInterpolator();
                return;
            case 1:
                xInterpolator = new LinearInterpolator();
                yInterpolator = new LinearInterpolator();
                skewInterpolator = xInterpolator;
                scaleInterpolator = new LinearInterpolator();
                rotationInterpolator = new LinearInterpolator();
                alphaInterpolator = new CurveInterpolator2(0.125f, 0.875f);
                return;
            case 2:
                xInterpolator = new LinearInterpolator();
                yInterpolator = new LinearInterpolator();
                scaleInterpolator = new LinearInterpolator();
                rotationInterpolator = new LinearInterpolator();
                alphaInterpolator = new CurveInterpolator2(0.16666667f, 1.0f);
                return;
            case 13:
                xInterpolator = new AccelerateInterpolator(2.0f);
                yInterpolator = xInterpolator;
                skewInterpolator = xInterpolator;
                scaleInterpolator = xInterpolator;
                alphaInterpolator = new CurveInterpolator2(0.0f, 0.9f);
                rotationInterpolator = new LinearInterpolator();
                return;
            case 0:
                xInterpolator = new LinearInterpolator();
                yInterpolator = xInterpolator;
                skewInterpolator = xInterpolator;
                scaleInterpolator = xInterpolator;
                rotationInterpolator = xInterpolator;
                alphaInterpolator = new CurveInterpolator2(0.125f, 1.0f);
                return;
            default:
                super.initInterpolators();
        }
    }

    @Override
    public void initDuration() {
        // Sets the bounds for the life length; variants not listed use the superclass values.
        switch (variant) {
            case 0:
                minLife = 8000;
                maxLife = 16000;
                return;
            case 14:
                minLife = 5000;
                maxLife = 11000;
                return;
            case 11:
                minLife = 10000;
                maxLife = 20000;
                return;
            case 4:
                minLife = 4000;
                maxLife = 8000;
                return;
            case 2:
                minLife = 8000;
                maxLife = 16000;
                return;
            case 10:
                minLife = 8000;
                maxLife = 16000;
                return;
            case 3:
                minLife = 10000;
                maxLife = 18000;
                return;
            case 7:
            case 6:
                maxLife = 12000;
                minLife = 6000;
                return;
            case 9:
                maxLife = 10000;
                minLife = 4000;
                return;
            case 1:
                maxLife = 10000;
                minLife = 6000;
                return;
            case 5:
                minLife = 5000;
                maxLife = 10000;
                return;
            case 13:
                maxLife = 8000;
                minLife = 3000;
                return;
            case 15:
                switch (initialFrame) {
                    case 0:
                        minLife = 8000;
                        maxLife = 16000;
                        return;
                    case 1:
                        // Equal bounds give frame 1 a life that does not vary.
                        minLife = 20000;
                        maxLife = 20000;
                        return;
                    default:
                        return;
                }
            case 8:
                maxLife = 10000;
                minLife = 8000;
                return;
            case 12:
                minLife = 2000;
                maxLife = 5000;
                return;
            default:
                super.initDuration();
        }
    }

    @Override
    public boolean isSwirl() {
        // Only variant 8 claims this type; other variants ask the superclass.
        switch (variant) {
            case 8:
                return true;
        }
        return super.isSwirl();
    }

    @Override
    public boolean isFlame() {
        // Variants 16, 3 and 2 claim this type, and variant 15 only for frame 1.
        switch (variant) {
            case 16:
            case 3:
            case 2:
                return true;
            case 15:
                return initialFrame == 1;
        }
        return super.isFlame();
    }

    @Override
    public boolean isFrozen() {
        switch (variant) {
            case 15:
                // Variant 15 frame 0 claims this type, the counterpart of frame 1 in isFlame.
                return initialFrame == 0;
        }
        return super.isFrozen();
    }

    @Override
    public boolean isRain() {
        // Variants 7 and 5 claim this type; others ask the superclass.
        switch (variant) {
            case 7:
            case 5:
                return true;
        }
        return super.isRain();
    }

    @Override
    public final boolean isDead() {
        boolean dead;
        // Mostly compares particleCount with life. With life 100, the >= variants end at count 100
        // and the > variants one step later, at 101.
        switch (variant) {
            case 3:
            case 2:
                dead = particleCount >= life;
                break;
            case 14:
                // Variant 14 ignores the count and ends once it rises past -scaleFactor or its
                // scale drops to zero or below.
                dead = y < -scaleFactor || scale <= 0.0f;
                break;
            case 10:
            case 1:
            case 0:
            case 9:
            case 6:
            case 8:
            case 7:
            case 4:
            case 13:
                dead = particleCount > life;
                break;
            case 11:
            case 12:
            case 5:
                dead = particleCount >= life;
                break;
            case 15:
                dead = particleCount >= life;
                break;
            default:
                // Variants with no case, 16 among them, are never reported dead by this check.
                dead = false;
        }
        return dead;
    }

    @Override
    public void onPreUpdate() {
        switch (variant) {
            case 12:
                // Variant 12 draws a new base scale of 0.3 up to 1 on each call, which makes it
                // flicker.
                baseScale = Particle.randomRange(0.3f, 1.0f);
                return;
            default:
        }
    }

    @Override
    public void resetOffsets() {
        switch (variant) {
            case 11:
                // Each axis gets an independent sign of +1 or -1, and opacity starts at 0; the
                // superclass is skipped.
                shiftX = RANDOM.nextBoolean() ? 1.0f : -1.0f;
                shiftY = RANDOM.nextBoolean() ? 1.0f : -1.0f;
                opacity = 0f;
                break;
            default:
                super.resetOffsets();
        }
    }

    @Override
    public void onPrepare() {
        // Only variant 8 prepares anything here.
        switch (variant) {
            case 8:
                // spinSpeed and ampX share the negated scaled width. ampY and offsetX share the
                // height-to-frame ratio, kept floating point by the 1.0f factor (the pairs the
                // other animators, such as InterpolatedAnimator, set).
                ampX = spinSpeed = -toScaledWidth(getWidth());
                ampY = offsetX = getHeight() * 1.0f / frameHeight;
                offsetY = 1.0f;
                break;
            default:
        }
    }

    @Override
    public void onSpawn() {
        switch (variant) {
            case 2:
                // Sizes from the smaller frame side and truncates: on a 1080 by 1920 frame,
                // variant 2 gets 270 and variant 3 gets 90.
                fixedWidth = (int) (Math.min(frameWidth, frameHeight) / 4.0f);
                return;
            case 3:
                fixedWidth = (int) (Math.min(frameWidth, frameHeight) / 12.0f);
                return;
            case 15:
                if (initialFrame == 1) {
                    // Only frame 1 gets a width, a third of frameWidth; other frames keep what
                    // they had.
                    fixedWidth = (int) (frameWidth / 3.0f);
                }
                return;
            case 16:
                switch (initialFrame) {
                    case 0:
                        fixedWidth = (int) (Math.min(frameWidth, frameHeight) / 2.0f);
                        return;
                    case 1:
                        fixedWidth = (int) (Math.min(frameWidth, frameHeight) / 2.3f);
                        return;
                    case 2:
                    case 5:
                        fixedWidth = (int) (Math.min(frameWidth, frameHeight) / 8.0f);
                        return;
                    case 3:
                    case 6:
                        // The cast truncates: 1080 / 6.5 = 166.15 becomes 166.
                        fixedWidth = (int) (Math.min(frameWidth, frameHeight) / 6.5f);
                        return;
                    case 4:
                        fixedWidth = (int) (Math.min(frameWidth, frameHeight) / 8.5f);
                        return;
                    default:
                        return;
                }
            default:
        }
    }

    @Override
    public void onClear() {
        // Variant 15 frame 0 sets a width range from 1/12 to 1/6 of frameWidth (90 to 180 for a
        // 1080 frame); every other case does nothing.
        switch (variant) {
            case 15:
                if (initialFrame == 0) {
                    minWidth = (int) (super.frameWidth / 12.0f);
                    maxWidth = (int) (super.frameWidth / 6.0f);
                    return;
                }
            default:
        }
    }

    @Override
    public void randomizeSpin() {
        switch (variant) {
            case 7:
                // Variant 7 holds a fixed spin of -60 from start to end.
                startSpin = -60.0f;
                endSpin = -60.0f;
                return;
            default:
                super.randomizeSpin();
        }
    }

    /**
     * Like the short constructor, but also passes value, values and enabled to Particle before
     * recording the variant.
     */
    public ParticleEffect(int[] source, int[] bounds, int[] bounds2, int value, int[] values, boolean enabled, int variant) {
        super(source, bounds, bounds2, value, values, enabled);
        this.variant = variant;
    }
}
