/*
 * Runs a particle in one of two modes, chosen by the constructor. Variant 0 orbits its start point
 * and searches for a spot inside an allowed area and away from other rectangles. Variant 1 follows
 * a small preset path. Each overridden BaseParticle hook switches on variant, and cases a variant
 * does not customise call the superclass. The untyped fields pathBounds, pathMeasure and area hold
 * different types per variant, so each cast inside a branch depends on the variant matching the
 * constructor used. Variant 0 sets its orbit radii in onStart and onStop, and onPreUpdate reads
 * them.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

public final class PathSpinAnimator extends BaseParticle {
    /**
     * In variant 0 this is cast to a SwitchableHolder, whose secondary is the allowed RectF area
     * and whose entries are other RectF bounds. In variant 1, onPrepare stores the transformed
     * Path here.
     */
    public Object pathBounds;
    /**
     * Variant 0 reads this as its own RectF bounds, which updateBounds rewrites. Variant 1 stores
     * a PathMeasure over the Path in pathBounds.
     */
    public Object pathMeasure;
    /**
     * 0 from the six-argument constructor and 1 from the three-argument one. Any other value falls
     * to the default branches.
     */
    public final int variant;
    /**
     * A RectF in variant 0, filled by initialize, and an ArrayList in variant 1.
     */
    public Object area;

    private final void idleStep() {}

    private final void idleReset() {}

    @Override
    public void randomizeRotation() {
        // Variant 1 skips the base randomization; its rotation is held at zero by updateRotation.
        switch (variant) {
            case 0 -> super.randomizeRotation();
            case 1 -> {}
            default -> super.randomizeRotation();
        }
    }

    @Override
    public void initialize() {
        switch (variant) {
            case 0 -> {
                super.initialize();
                RectF area = (RectF) this.area;
                float width = this.sizeFactor;
                float height = this.scaleFactor;
                // The area spans twice sizeFactor and scaleFactor each way, with top as the larger
                // y, to match the outside test in onPreUpdate. For example, sizeFactor 3 and
                // scaleFactor 2 give left -6, top 4, right 6, bottom -4. The area is then copied
                // into the holder's limits.
                area.set(-width * 2.0f, height * 2.0f, width * 2.0f, -height * 2.0f);
                ((RectF) ((SwitchableHolder) this.pathBounds).secondary).set(area);
            }
            case 1 -> {
                super.initialize();
            }
            default -> super.initialize();
        }
    }

    @Override
    public void onStart() {
        switch (variant) {
            // Sets the x orbit radius used by onPreUpdate: sizeFactor 4 gives 0.01.
            case 0 -> this.pivotX = this.sizeFactor / 400.0f;
            default -> {}
        }
    }

    @Override
    public void initInterpolators() {
        switch (variant) {
            case 0 -> super.initInterpolators();
            case 1 -> {
                LinearInterpolator all = new LinearInterpolator();
                // Alpha eases in, while rotation, scale, x and y share one linear instance. Skew
                // gets no interpolator, so onPreUpdate leaves skew as it is.
                this.alphaInterpolator = new EaseInterpolator(0.125f, 1.0f);
                this.rotationInterpolator = all;
                this.skewInterpolator = null;
                LinearInterpolator interpolator = all;
                this.scaleInterpolator = interpolator;
                this.yInterpolator = interpolator;
                this.xInterpolator = interpolator;
            }
            default -> super.initInterpolators();
        }
    }

    @Override
    public void resetSkew() {
        switch (variant) {
            case 0 -> super.resetSkew();
            case 1 -> {
                // One random value fills both ends, so the skew stays constant for the particle's
                // whole life.
                float skew = randomRange(0.0f, jitter);
                this.endSkew = skew;
                this.startSkew = skew;
            }
            default -> super.resetSkew();
        }
    }

    @Override
    public final boolean isDead() {
        switch (variant) {
            case 0 -> {
                return false;
            }
            default -> {
                return false;
            }
        }
    }

    @Override
    public void onStop() {
        switch (variant) {
            // Sets the y orbit radius used by onPreUpdate, scaleFactor divided by 400.
            case 0 -> this.pivotY = this.scaleFactor / 400.0f;
            default -> {}
        }
    }

    @Override
    public boolean isFlame() {
        switch (variant) {
            case 0 -> {
                return true;
            }
            default -> {
                return super.isFlame();
            }
        }
    }

    @Override
    public void randomizeOffset() {
        switch (variant) {
            case 0 -> super.randomizeOffset();
            // Variant 1 leaves the offset alone; its position comes from the path in onPreUpdate.
            case 1 -> {}
            default -> super.randomizeOffset();
        }
    }

    @Override
    public final void onPreUpdate() {
        switch (variant) {
            case 0 -> {
                SwitchableHolder holder = (SwitchableHolder) this.pathBounds;
                // Progress is pinned at 0 here, so variant 0 never moves along a path; all its
                // motion comes from the orbit search below.
                this.progress = 0.0f;
                double startX = this.x;
                double radiusX = this.pivotX;
                // The candidate lies sin(angle)·pivotX to the side of x and cos(angle)·pivotY
                // below y. With both pivots 0.5, angle 90 adds 0.5 to x and leaves y unchanged,
                // and angle 0 lowers y by 0.5.
                float newX = (float) (Math.sin(Math.toRadians(spawnAngle)) * radiusX + startX);
                double startY = this.y;
                double radiusY = this.pivotY;
                float newY = (float) (startY - Math.cos(Math.toRadians(spawnAngle)) * radiusY);
                RectF bounds = (RectF) this.pathMeasure;
                updateBounds(bounds, newX, newY);
                // The radii widened during the search are temporary; they are restored after the
                // loop, so the next call starts from the radii held before this one.
                float savedPivotX = this.pivotX;
                float savedPivotY = this.pivotY;
                // Try up to 20 random angles, widening the radius while the bounds leave the area or overlap another rectangle
                search:
                for (int attempt = 20; attempt > 0; attempt--) {
                    RectF limits = (RectF) holder.secondary;
                    // Uses the area's y-up convention, where top is the larger value and bottom
                    // the smaller.
                    boolean outside = bounds.left < limits.left || bounds.right > limits.right
                            || bounds.top > limits.top || bounds.bottom < limits.bottom;
                    if (outside) {
                        // Each miss grows both radii by 10 percent, for example 0.5 to 0.55 to
                        // 0.605, pushing later candidates farther out.
                        this.pivotX = this.pivotX * 0.1f + this.pivotX;
                        this.pivotY = this.pivotY * 0.1f + this.pivotY;
                    }
                    if (!outside) {
                        ArrayList others = (ArrayList) holder.entries;
                        boolean overlapping = false;
                        for (int index = 0; index < others.size(); index++) {
                            RectF other = (RectF) others.get(index);
                            // Skips the rectangle equal to this particle's own bounds, which would
                            // otherwise overlap itself at distance zero.
                            if (bounds.equals(other)) {
                                continue;
                            }
                            // Two rectangles overlap when their centres are closer than the mean
                            // of their widths. Widths 2 and 4 need a centre distance of at least
                            // 3.
                            float minDistance = (other.width() + bounds.width()) / 2.0f;
                            if (Math.hypot(bounds.centerX() - other.centerX(), bounds.centerY() - other.centerY()) < minDistance) {
                                overlapping = true;
                                break;
                            }
                        }
                        if (overlapping) {
                            this.pivotX = this.pivotX * 0.1f + this.pivotX;
                            this.pivotY = 0.1f * this.pivotY + this.pivotY;
                        } else {
                            // A candidate that is inside the area and clear of every other
                            // rectangle ends the search.
                            break search;
                        }
                    }
                    // A new random angle in [0, 360) is stored in spawnAngle, so the next update
                    // starts from it.
                    float angle = spawnAngle = RANDOM.nextFloat() * 360.0f;
                    newX = (float) (Math.sin(Math.toRadians(angle)) * this.pivotX + this.x);
                    newY = (float) (this.y - Math.cos(Math.toRadians(spawnAngle)) * this.pivotY);
                    updateBounds(bounds, newX, newY);
                }
                // If all 20 attempts fail, the candidate built after the last one is kept; it is
                // never tested.
                this.pivotX = savedPivotX;
                this.pivotY = savedPivotY;
                this.x = newX;
                this.y = newY;
            }
            default -> {
                float[] position = new float[2];
                PathMeasure measure = (PathMeasure) this.pathMeasure;
                // Samples the path at progress times its length, so progress 0.5 gives the
                // midpoint, with no tangent requested.
                measure.getPosTan(measure.getLength() * this.progress, position, null);
                float pathX = position[0];
                // x is scaled by sizeFactor/0.5, twice sizeFactor: path x 0.3 with sizeFactor 2
                // gives 1.2. y is used unscaled.
                this.x = this.sizeFactor / 0.5f * pathX;
                this.y = position[1];
                TimeInterpolator interpolator = this.skewInterpolator;
                if (interpolator != null) {
                    // Skew is blended from startSkew to endSkew only when a skew interpolator is
                    // set.
                    float interpolation = interpolator.getInterpolation(this.progress);
                    this.skew = lerp(this.startSkew, this.endSkew, interpolation);
                }
            }
        }
    }

    @Override
    public void onSpawn() {
        switch (variant) {
            case 0 -> {
                // Frame 0 gets a quarter of the smaller frame side, and frames 1 to 3 get a third,
                // truncated to int. A 200 by 300 frame gives 50 or 66. Any other frame value
                // leaves fixedWidth unchanged.
                int frame = this.initialFrame;
                if (frame != 0) {
                    if (frame != 1) {
                        if (frame != 2) {
                            if (frame == 3) {
                                this.fixedWidth = (int) (Math.min(this.frameWidth, this.frameHeight) / 3.0f);
                            }
                        } else {
                            this.fixedWidth = (int) (Math.min(this.frameWidth, this.frameHeight) / 3.0f);
                        }
                    } else {
                        this.fixedWidth = (int) (Math.min(this.frameWidth, this.frameHeight) / 3.0f);
                    }
                } else {
                    this.fixedWidth = (int) ((Math.min(this.frameWidth, this.frameHeight) * 1.0f) / 4.0f);
                }
            }
            case 1 -> {}
            default -> {
            }
        }
    }

    @Override
    public void randomizeAll() {
        switch (variant) {
            case 0 -> {
                // Places the start by initialFrame. 0 is the origin. 1 and 2 sit on the left or
                // right edge, lowered from the top by the scaled height. 3 is inset from the right
                // and raised from the bottom. Any other value keeps x and y.
                int i = this.initialFrame;
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i == 3) {
                                // The inset is the particle's width share of sizeFactor: getWidth
                                // 50, frameWidth 200 and sizeFactor 4 give x = 4 - 1 = 3.
                                this.x = this.sizeFactor - (((getWidth() * 1.0f) / this.frameWidth) * this.sizeFactor);
                                this.y = (-this.scaleFactor) + (((getHeight() * 1.0f) / this.frameHeight) * this.scaleFactor);
                            }
                        } else {
                            this.x = this.sizeFactor;
                            this.y = this.scaleFactor - (((getHeight() * 1.0f) / this.frameHeight) * this.scaleFactor);
                        }
                    } else {
                        this.x = -this.sizeFactor;
                        this.y = this.scaleFactor - (((getHeight() * 1.0f) / this.frameHeight) * this.scaleFactor);
                    }
                } else {
                    this.x = 0.0f;
                    this.y = 0.0f;
                }
                // Keeps the stored bounds in step with the new start position.
                updateBounds((RectF) this.pathMeasure, this.x, this.y);
            }
            case 1 -> super.randomizeAll();
            default -> super.randomizeAll();
        }
    }

    @Override
    public void onPrepare() {
        switch (variant) {
            case 0 -> super.onPrepare();
            case 1 -> {
                this.originY = -0.9f;
                // The path starts near the bottom, at -0.9, with a small random horizontal spread.
                this.originX = RandomUtil.spread(RANDOM, 0.3f, 0.3f);
                Path path = ShapePaths.build(null);
                Matrix matrix = new Matrix();
                path.computeBounds(new RectF(), false);
                // Scales the path to 1/100 about (50, 50), shifts it by (-50, -50.5) and turns it
                // 180 degrees about the origin. A point at (150, 50) ends at (-1, 0.5), so a shape
                // 100 units wide becomes about 2 units wide.
                matrix.setScale(0.01f, 0.01f, 50.0f, 50.0f);
                matrix.postTranslate(-50.0f, -50.5f);
                matrix.postRotate(180.0f);
                path.transform(matrix);
                this.pathBounds = path;
                // The measure walks the transformed path without closing it, and onPreUpdate
                // samples it by progress.
                this.pathMeasure = new PathMeasure((Path) this.pathBounds, false);
            }
            default -> super.onPrepare();
        }
    }

    @Override
    public void randomizeScale() {
        switch (variant) {
            case 0 -> super.randomizeScale();
            case 1 -> {}
            default -> super.randomizeScale();
        }
    }

    @Override
    public final void initDuration() {
        switch (variant) {
            case 0 -> {
                // Variant 0 gets a life range of 5000 to 13000; the other variants get 3000 to
                // 5000.
                this.minLife = 5000;
                this.maxLife = 13000;
            }
            case 1 -> {
                this.minLife = 3000;
                this.maxLife = 5000;
            }
            default -> {
                this.minLife = 3000;
                this.maxLife = 5000;
            }
        }
    }

    @Override
    public void onReset() {
        switch (variant) {
            case 0 -> {
                // Picks a spin step between 0.125 and 0.25 with a random sign; updateRotation adds
                // it on each update.
                this.anchorX = (RANDOM.nextFloat() * 0.125f) + 0.125f;
                this.anchorX = RANDOM.nextBoolean() ? this.anchorX : -this.anchorX;
            }
            default -> {}
        }
    }

    @Override
    public final void updateAlpha() {
        switch (variant) {
            case 0 -> this.alpha = 1.0f;
            // Variant 0 stays fully opaque; the others fade along alphaInterpolator by progress.
            default -> this.alpha = this.alphaInterpolator.getInterpolation(this.progress);
        }
    }

    @Override
    public final void updateRotation() {
        switch (variant) {
            case 0 -> {
                // Adds the step on each update and snaps back to 0 once rotation passes 360.
                if ((this.rotation += this.anchorX) > 360.0f) {
                    this.rotation = 0.0f;
                }
            }
            default -> this.rotation = 0.0f;
        }
    }

    @Override
    public final void updateScale() {
        switch (variant) {
            case 0 -> this.scale = 1.0f;
            // Variant 0 is fixed at scale 1; the others use baseScale unchanged.
            default -> this.scale = this.baseScale;
        }
    }

    public PathSpinAnimator(int[] startValues, int[] endValues, int[] rangeValues, int frame, int[] extraValues, boolean enabled) {
        // variant is assigned before the superclass constructor runs, so any overridden hook
        // called from it already sees 0.
        variant = 0;
        super(startValues, endValues, rangeValues, frame, extraValues, enabled);
        // area is assigned only after super returns, so it is still null during the superclass
        // constructor.
        this.area = new RectF();
    }

    public void updateBounds(RectF particle, float centerX, float centerY) {
        // The half-width is getWidth/frameWidth·sizeFactor, and the inset is one fifteenth of it.
        // getWidth 100, frameWidth 200 and sizeFactor 3 give a half-width of 1.5 and an inset of
        // 0.1, so left is cx-1.4 and right is cx+1.4. The vertical edges take the same width-based
        // inset, with top above the centre.
        float inset = getWidth() * 1.0f / this.frameWidth * this.sizeFactor / 15.0f;
        particle.set(centerX - getWidth() * 1.0f / this.frameWidth * this.sizeFactor + inset,
                getHeight() * 1.0f / this.frameHeight * this.scaleFactor + centerY - inset,
                getWidth() * 1.0f / this.frameWidth * this.sizeFactor + centerX - inset,
                centerY - getHeight() * 1.0f / this.frameHeight * this.scaleFactor + inset);
    }

    public PathSpinAnimator(int[] startValues, int[] endValues, int[] rangeValues) {
        // Set before super for the same reason as in the other constructor; here area becomes a
        // list.
        variant = 1;
        super(startValues, endValues, rangeValues);
        this.area = new ArrayList<>();
    }
}
