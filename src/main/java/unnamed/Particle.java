/*
 * Base state and helpers for one animated sprite particle. Frame arrays give the sprite size, and
 * start and end values for position, scale, rotation, skew and spin are randomized. The update
 * methods blend each pair by progress through its own interpolator. Subclasses decide death
 * through isDead, and type checks such as isFlame and isSparkle pick the sizing rule in getWidth
 * and getHeight. initialize must run before any update method, since it creates the interpolators
 * they read. sizeFactor and scaleFactor must be set before the randomizers that read them. All
 * instances share one Random.
 */
package unnamed;

import android.graphics.RectF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.Random;

public abstract class Particle {
    public boolean enabled = true;
    public boolean started = false;
    public float baseScale = 1.0f;
    public float baseX;
    public float bias;
    /**
     * Indexed by frameIndex; the frame-size arrays are indexed the same way.
     */
    public final int[] frameIds;
    /**
     * getWidth and getHeight read both size arrays, so when one is present the other must be too,
     * each with an entry at frameIndex.
     */
    public final int[] frameHeights;
    public final int[] frameWidths;
    public final boolean variant;
    /**
     * Taken from the index table at construction, or drawn at random by randomizeFrame.
     */
    public int frameIndex;
    /**
     * Divisor in updateBounds and toScaledHeight; a zero value makes those results infinite or
     * NaN.
     */
    public int frameHeight;
    /**
     * Divisor in updateBounds and toScaledWidth, with the same zero rule as frameHeight.
     */
    public int frameWidth;
    public float currentX;
    public float currentY;
    public float currentScale;
    public float spin;
    public final RectF bounds;
    public float pathX;
    public float endX;
    public float startX;
    public float endY;
    public float startY;
    public float x;
    public float y;
    /**
     * Input to every interpolator in the update methods.
     */
    public float progress;
    public float shiftX = 0.0f;
    public float shiftY = 0.0f;
    public float opacity = 1.0f;
    public float scale;
    public boolean flipX;
    public boolean flipY;
    /**
     * Set by randomizeLife to a value between minLife and maxLife.
     */
    public int life;
    public final int initialFrame;
    public int maxWidth;
    public int minLife;
    public int minWidth;
    public long startTime;
    public long endTime;
    public float ampX;
    public float ampY;
    public float drift;
    public int fixedWidth;
    public int fixedHeight;
    public int speed;
    public float rotation;
    public float startRotation;
    public float endRotation;
    public float rotationRange;
    public float startSpin;
    public float endSpin;
    public float skew;
    public float startSkew;
    public float endSkew;
    public float skewRange;
    public Interpolator xInterpolator;
    public Interpolator yInterpolator;
    public Interpolator scaleInterpolator;
    public Interpolator rotationInterpolator;
    public Interpolator skewInterpolator;
    public float startScale;
    public float endScale;
    public float scaleRange;
    public Interpolator alphaInterpolator;
    public int maxLife;
    public float maxScale = 1.0f;
    /**
     * Horizontal extent: scales x offsets in randomizeOffset and half widths in updateBounds.
     */
    public float sizeFactor;
    /**
     * Vertical extent: the y start and end in mirrorY, and the half height in updateBounds.
     */
    public float scaleFactor;
    public float depthFactor;
    public float mirrorX;
    public float jitter;
    public float spinRange;
    public long timestamp;
    /**
     * Shared by all particles, so every randomizer draws from one sequence.
     */
    public static final Random RANDOM = new Random();
    /** Age of the particle in update steps; it is dead once this reaches life. */
    public int particleCount;
    /** Position in the current swing or flicker cycle, 0 to 1. */
    public float phase;
    public float cycleProgress;
    /** Curve of the swing over phase. */
    public Interpolator swingInterpolator;
    /** Movement per step along x and y, and the y factor of the move. */
    public float spinSpeed;
    public float offsetX;
    public float offsetY;
    /** Right edge of the area the particle enters from. */
    public float rightEdge;

    /**
     * Returns the lower bound unchanged when the range is empty or reversed, e.g. (5, 5) or (5, 2)
     * gives 5; otherwise CommonUtils.scaleOffset builds the result from a fresh random fraction.
     */
    public static float randomRange(float f, float f2) {
        if (f >= f2) {
            return f;
        }
        return CommonUtils.scaleOffset(f2, f, RANDOM.nextFloat(), f);
    }

    public Particle(int[] iArr, int[] iArr2, int[] iArr3) {
        // Starts at frame 0 with no index table, so frameIndex stays 0 and variant is false.
        this(iArr, iArr2, iArr3, 0, null, false);
    }

    public Particle(int[] iArr, int[] iArr2, int[] iArr3, int i, int[] iArr4, boolean z) {
        this.frameIds = iArr;
        this.frameHeights = iArr3;
        this.frameWidths = iArr2;
        this.initialFrame = i;
        // The table maps the initial frame to a frame index, so i must be a valid index into it;
        // without a table frameIndex stays 0 even if i is not 0, though initialFrame still records
        // i.
        if (iArr4 != null) {
            this.frameIndex = iArr4[i];
        }
        this.variant = z;
        this.bounds = new RectF();
    }

    /**
     * Blends f toward f2 by f3: 0 gives f and 1 gives f2, e.g. lerp(10, 20, 0.25) = 0.25 * 20 +
     * 0.75 * 10 = 12.5; values outside 0 to 1 extrapolate.
     */
    public static float lerp(float f, float f2, float f3) {
        return (f3 * f2) + ((1.0f - f3) * f);
    }

    public abstract boolean isDead();

    public void onStart() {
    }

    public void onStop() {
    }

    public void onReset() {
    }

    public void randomizeRotation() {
        this.startRotation = RANDOM.nextFloat() * 360.0f;
        this.endRotation = RANDOM.nextFloat() * 360.0f;
    }

    /**
     * Gives random x endpoints, a y path mirrored about zero, and no skew, reading sizeFactor and
     * scaleFactor as they stand.
     */
    public void randomizeAll() {
        randomizeOffset();
        mirrorY();
        resetSkew();
    }

    public void randomizeScale() {
        // Start scale falls in [1, 4) and end scale in [0.5, 1), so the end is always smaller than
        // the start.
        this.startScale = (RANDOM.nextFloat() * 3.0f) + 1.0f;
        this.endScale = (RANDOM.nextFloat() * 0.5f) + 0.5f;
    }

    public void randomizeOffset() {
        // Each endpoint is uniform in [-sizeFactor, sizeFactor); with sizeFactor 50 values run
        // from -50 up to just under 50.
        this.startX = (RANDOM.nextFloat() * 2.0f - 1.0f) * this.sizeFactor;
        this.endX = (RANDOM.nextFloat() * 2.0f - 1.0f) * this.sizeFactor;
    }

    public void mirrorY() {
        // y runs from +scaleFactor to -scaleFactor.
        this.startY = this.scaleFactor;
        this.endY = -this.startY;
    }

    public void resetSkew() {
        this.startSkew = 0.0f;
        this.endSkew = 0.0f;
    }

    public void randomizeFrame() {
        int[] iArr = this.frameIds;
        if (iArr == null) {
            return;
        }
        // An empty array makes nextInt throw IllegalArgumentException; a null array leaves
        // frameIndex as it was.
        this.frameIndex = RANDOM.nextInt(iArr.length);
    }

    public void randomizeSpin() {
        this.startSpin = RANDOM.nextFloat() * 360.0f;
        this.endSpin = RANDOM.nextFloat() * 360.0f;
    }

    /**
     * The array needs at least three elements, since index 2 is read.
     */
    public void setPosition(float[] fArr) {
        this.x = fArr[0];
        this.y = fArr[1];
        float f = fArr[2];
    }

    public void resetScale() {
        this.baseScale = 1.0f;
    }

    public void updateRotation() {
        // rotationInterpolator must be non-null, which initInterpolators ensures.
        this.rotation = lerp(this.startRotation, this.endRotation, this.rotationInterpolator.getInterpolation(this.progress));
    }

    public void updatePosition() {
        // x and y follow separate curves; by default x is linear and y uses EasingInterpolator(1).
        float interpolation = this.xInterpolator.getInterpolation(this.progress);
        float interpolation2 = this.yInterpolator.getInterpolation(this.progress);
        this.currentX = lerp(this.startX, this.endX, interpolation);
        this.currentY = lerp(this.startY, this.endY, interpolation2);
        Interpolator interpolator = this.skewInterpolator;
        // Skew is only updated when a skew interpolator exists; by default it is the x
        // interpolator, so skew follows the x curve.
        if (interpolator != null) {
            this.skew = lerp(this.startSkew, this.endSkew, interpolator.getInterpolation(this.progress));
        }
    }

    public void updateScale() {
        this.currentScale = lerp(this.startScale, this.endScale, this.scaleInterpolator.getInterpolation(this.progress));
    }

    public void onPreUpdate() {
    }

    public final void updateBounds(RectF rectF, float f, float f2) {
        // Builds a rect centred on (f, f2) whose top is above f2 by the half height and bottom
        // below it; for example, width 64, frameWidth 32 and sizeFactor 10 give a half width of
        // 20, from f - 20 to f + 20.
        rectF.set(f - ((getWidth() * 1.0f) / this.frameWidth) * this.sizeFactor, f2 + ((getHeight() * 1.0f) / this.frameHeight) * this.scaleFactor, f + ((getWidth() * 1.0f) / this.frameWidth) * this.sizeFactor, f2 - ((getHeight() * 1.0f) / this.frameHeight) * this.scaleFactor);
    }

    public void resetOffsets() {
        this.shiftX = 0.0f;
        this.shiftY = 0.0f;
        this.opacity = 1.0f;
    }

    /**
     * Checks are exclusive in this order: flame, then frozen, then sparkle. A flame with no
     * positive fixedWidth keeps the raw frame width.
     */
    public int getWidth() {
        int[] widths = this.frameWidths;
        if (widths == null) {
            return 0;
        }
        int frame = this.frameIndex;
        int width = widths[frame];
        int height = this.frameHeights[frame];
        if (isFlame()) {
            int fixedWidth = this.fixedWidth;
            if (fixedWidth > 0) {
                return fixedWidth;
            }
        } else {
            if (isFrozen()) {
                int minWidth = this.minWidth;
                // Frozen widths are clamped: above minWidth they drop to minWidth, below maxWidth
                // they rise to maxWidth.
                if (width > minWidth) {
                    return minWidth;
                }
                int maxWidth = this.maxWidth;
                return width < maxWidth ? maxWidth : width;
            }
            if (isSparkle()) {
                int fixedHeight = this.fixedHeight;
                if (fixedHeight > 0) {
                    // Keeps the frame's aspect ratio at the fixed height; a 40 x 20 frame with
                    // fixedHeight 10 gives 10 / 20 * 40 = 20.
                    return (int) (((float) fixedHeight / height) * width);
                }
            }
        }
        return width;
    }

    /**
     * Mirrors getWidth, so the reported width and height keep the frame's aspect ratio in each
     * scaled case.
     */
    public int getHeight() {
        int[] heights = this.frameHeights;
        if (heights == null) {
            return 0;
        }
        int frame = this.frameIndex;
        int height = heights[frame];
        int width = this.frameWidths[frame];
        if (isFlame()) {
            int fixedWidth = this.fixedWidth;
            if (fixedWidth > 0) {
                // Flame height scales with the fixed width; a 40 x 20 frame with fixedWidth 80
                // gives 80 / 40 * 20 = 40.
                return (int) (((float) fixedWidth / width) * height);
            }
        } else {
            if (isFrozen()) {
                int bound = this.minWidth;
                if (width <= bound) {
                    bound = this.maxWidth;
                    if (width >= bound) {
                        return height;
                    }
                }
                // bound is whichever limit clamped the width; width 80, minWidth 40 and height 60
                // give 40 / 80 * 60 = 30.
                return (int) (((float) bound / width) * height);
            }
            if (isSparkle()) {
                int fixedHeight = this.fixedHeight;
                if (fixedHeight > 0) {
                    return fixedHeight;
                }
            }
        }
        return height;
    }

    /**
     * Converts a pixel height to the units of updateBounds; an input equal to frameHeight gives
     * scaleFactor.
     */
    public final float toScaledHeight(int i) {
        return ((float) i / this.frameHeight) * this.scaleFactor;
    }

    public final float toScaledWidth(int i) {
        return ((float) i / this.frameWidth) * this.sizeFactor;
    }

    /**
     * Interpolators first, then durations; subclasses may override either step.
     */
    public void initialize() {
        initInterpolators();
        initDuration();
    }

    public void initInterpolators() {
        this.xInterpolator = new LinearInterpolator();
        this.yInterpolator = new EasingInterpolator(1);
        // Shares the x instance, so skew and x move on the same curve.
        this.skewInterpolator = this.xInterpolator;
        this.scaleInterpolator = new LinearInterpolator();
        this.rotationInterpolator = new LinearInterpolator();
    }

    public void initDuration() {
        // With these defaults randomizeLife picks a life from 3000 to 4999.
        this.maxLife = 5000;
        this.minLife = 3000;
    }

    /**
     * Type checks are instanceof tests; isLooped, isFading and isFrozen return false here, so a
     * subclass must override them to opt in.
     */
    public boolean isSwirl() {
        return this instanceof InterpolatedAnimator;
    }

    public boolean isSparkle() {
        return this instanceof AnimationPhaseAnimator;
    }

    public boolean isFlame() {
        return this instanceof FloatingAnimator;
    }

    public boolean isLooped() {
        return false;
    }

    public boolean isFading() {
        return false;
    }

    public boolean isFrozen() {
        return false;
    }

    public boolean isRain() {
        return this instanceof RotatingAnimator;
    }

    public void randomizeLife() {
        // nextInt(range) yields [0, range), so life falls in [minLife, maxLife); when maxLife is
        // not above minLife, life is just minLife.
        int maxLife = this.maxLife;
        int minLife = this.minLife;
        int range = maxLife - minLife;
        if (range > 0) {
            this.life = RANDOM.nextInt(range) + this.minLife;
        } else {
            this.life = minLife;
        }
    }

    public void onSpawn() {
    }

    public void onPrepare() {
    }

    public void onRelease() {
    }

    public void onClear() {
    }
}
