/*
 * A Particle subclass that moves an element around the outline of a rectangle and tilts it with a
 * swing interpolator. initialFrame (0 to 3) sets its start point on the outline, its size and its
 * swing amplitude. isDead advances posX and posY from elapsed time each call. updatePosition turns
 * those values into screen x and y and drift amplitudes, and the is... predicates read them to
 * report which edge the element is on.
 */
package unnamed;

import android.view.animation.LinearInterpolator;

public final class AnimationPhaseAnimator extends Particle {
    /**
     * Length of one lap in milliseconds and the divisor in isDead; it must be above zero, since 0
     * makes the progress value infinite or NaN.
     */
    public long duration;
    /**
     * Position on the outline, between -sizeFactor and sizeFactor, where sizeFactor is half the
     * rectangle's width.
     */
    public float posX;
    /**
     * Position on the outline, between -scaleFactor and scaleFactor, where scaleFactor is half the
     * rectangle's height.
     */
    public float posY;
    /**
     * Fraction of the current lap, from 0 to 1.
     */
    public float progress;
    /**
     * Start time of the current lap; 0 means the next isDead call restarts the clock.
     */
    public long startTime2;

    @Override
    public final void updateRotation() {
        // Past 1 the phase wraps back to 0 and the timestamp restarts, so the swing repeats.
        if (this.phase > 1.0f) {
            this.phase = 0.0f;
            this.timestamp = System.currentTimeMillis();
        }
        // Frame 0 swings by -20, frame 1 by 25, frame 2 by 10 and frame 3 by -10 times the
        // interpolated phase; any other frame leaves rotation unchanged.
        int frame = this.initialFrame;
        if (frame != 0) {
            if (frame != 1) {
                if (frame != 2) {
                    if (frame != 3) {
                        return;
                    }
                    this.rotation = this.swingInterpolator.getInterpolation(this.phase) * (-10.0f);
                    return;
                }
                this.rotation = this.swingInterpolator.getInterpolation(this.phase) * 10.0f;
                return;
            }
            this.rotation = this.swingInterpolator.getInterpolation(this.phase) * 25.0f;
            return;
        }
        this.rotation = this.swingInterpolator.getInterpolation(this.phase) * (-20.0f);
    }

    @Override
    public final void updatePosition() {
        float currentY = this.posY;
        float limitY = this.scaleFactor;
        // Exact equality is used, so frameIndex becomes 0 on the top or bottom edge (corners
        // included) and 1 on the left or right edge; other points keep the previous value.
        if (currentY == limitY || currentY == 0.0f - limitY) {
            this.frameIndex = 0;
        } else {
            float currentX = this.posX;
            float limitX = this.sizeFactor;
            if (currentX == limitX || currentX == 0.0f - limitX) {
                this.frameIndex = 1;
            }
        }
        // Size is a share of the shorter frame side. With a side of 300, frame 0 gets 300 × 1.6 /
        // 3 = 160, frames 1 and 3 get 50, and frame 2 gets 100.
        int frame = this.initialFrame;
        if (frame != 0) {
            if (frame != 1) {
                if (frame != 2) {
                    if (frame == 3) {
                        this.fixedHeight = (int) (Math.min(this.frameWidth, this.frameHeight) * 0.16666667f);
                        this.fixedWidth = (int) (Math.min(this.frameWidth, this.frameHeight) * 0.16666667f);
                    }
                } else {
                    this.fixedHeight = (int) (Math.min(this.frameWidth, this.frameHeight) * 0.33333334f);
                    this.fixedWidth = (int) (Math.min(this.frameWidth, this.frameHeight) * 0.33333334f);
                }
            } else {
                this.fixedHeight = (int) (Math.min(this.frameWidth, this.frameHeight) * 0.16666667f);
                this.fixedWidth = (int) (Math.min(this.frameWidth, this.frameHeight) * 0.16666667f);
            }
        } else {
            this.fixedHeight = (int) ((Math.min(this.frameWidth, this.frameHeight) * 1.6f) / 3.0f);
            this.fixedWidth = (int) ((Math.min(this.frameWidth, this.frameHeight) * 1.6f) / 3.0f);
        }
        // Only frames 0 and 1 get drift. On the right or left edge, ampX and spinSpeed follow the
        // view-to-frame width ratio times sizeFactor; on the top or bottom edge, ampY and offsetX
        // follow the height ratio.
        if (frame == 0 || frame == 1) {
            float currentX = this.posX;
            float limitX = this.sizeFactor;
            if (currentX == limitX) {
                this.spinSpeed = this.ampX = (getWidth() * 1.0f) / this.frameWidth * this.sizeFactor;
                this.ampY = 0.0f;
                this.offsetX = 0.0f;
            } else if (currentX == 0.0f - limitX) {
                this.spinSpeed = this.ampX = (-getWidth() * 1.0f) / this.frameWidth * this.sizeFactor;
                this.ampY = 0.0f;
                this.offsetX = 0.0f;
            } else {
                currentY = this.posY;
                limitY = this.scaleFactor;
                if (currentY == limitY) {
                    this.ampX = 0.0f;
                    this.spinSpeed = 0.0f;
                    this.offsetX = this.ampY = (getHeight() * 1.0f) / this.frameHeight * this.scaleFactor;
                } else if (currentY == 0.0f - limitY) {
                    this.ampX = 0.0f;
                    this.spinSpeed = 0.0f;
                    this.offsetX = this.ampY = (-getHeight() * 1.0f) / this.frameHeight * this.scaleFactor;
                }
            }
            this.offsetY = 1.0f;
        }
        // x and y start as the raw outline position; only points exactly on an edge are then
        // rescaled by the view-to-frame ratio.
        float currentX = this.posX;
        this.x = currentX;
        this.y = this.posY;
        float limitX = this.sizeFactor;
        if (currentX == limitX) {
            this.x = ViewUtils2.subtractProduct((getWidth() * 1.0f) / this.frameWidth, this.sizeFactor, 2.0f, currentX);
        } else if (currentX == 0.0f - limitX) {
            this.x = ViewUtils2.lerpScaled((getWidth() * 1.0f) / this.frameWidth, this.sizeFactor, 2.0f, currentX);
        }
        currentY = this.posY;
        limitY = this.scaleFactor;
        if (currentY == limitY) {
            this.y = ViewUtils2.subtractProduct((getHeight() * 1.0f) / this.frameHeight, this.scaleFactor, 3.0f, currentY);
        } else if (currentY == 0.0f - limitY) {
            this.y = ViewUtils2.lerpScaled((getHeight() * 1.0f) / this.frameHeight, this.scaleFactor, 3.0f, currentY);
        }
    }

    @Override
    public final void updateScale() {
        this.scale = 1.0f;
    }

    @Override
    public final void initInterpolators() {
        // One linear interpolator is shared by x, y, scale and alpha, while the swing uses a
        // multi-stop curve.
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        this.xInterpolator = linearInterpolator;
        this.yInterpolator = linearInterpolator;
        this.scaleInterpolator = linearInterpolator;
        this.alphaInterpolator = linearInterpolator;
        this.swingInterpolator = new MultiStopInterpolator(-1.0f, 1.0f, -1.0f, -1.0f, -1.0f);
    }

    @Override
    public final void initDuration() {
        // Equal minimum and maximum give every instance the same life of 8000.
        this.minLife = 8000;
        this.maxLife = 8000;
    }

    @Override
    public final boolean isSwirl() {
        // True for frames 0 and 1, the same frames that receive drift amplitudes in
        // updatePosition.
        int frame = this.initialFrame;
        return frame == 0 || frame == 1;
    }

    @Override
    public final boolean isFlame() {
        float currentX = this.posX;
        // True unless the element is exactly on the right or left edge.
        return (currentX == this.sizeFactor || currentX == 0.0f - this.sizeFactor) ? false : true;
    }

    @Override
    public final boolean isLooped() {
        // True only exactly on the left edge.
        return this.posX == -this.sizeFactor;
    }

    @Override
    public final boolean isFading() {
        // True only exactly on the top edge.
        return this.posY == this.scaleFactor;
    }

    @Override
    public final boolean isDead() {
        if (this.startTime2 == 0L) {
            this.startTime2 = System.currentTimeMillis();
        }
        // Once progress passes 1, both progress and the start time reset, so this call uses 0 and
        // the next call starts a new lap.
        this.progress = (float) (System.currentTimeMillis() - this.startTime2) / this.duration;
        if (this.progress > 1.0f) {
            this.startTime2 = 0L;
            this.progress = 0.0f;
        }
        // Moves the position along the outline of a rectangle, starting at its top center.
        float halfWidth = this.sizeFactor;
        float halfHeight = this.scaleFactor;
        // The start offsets are in outline units; frame 1 adds offset, frame 0 adds offset plus
        // halfWidth / 1.5, and frames 2 and 3 add a further 2 × (halfWidth + halfHeight), half a
        // lap.
        float offset = halfHeight / 4.0f + halfWidth;
        float scaledProgress = this.progress * 4.0f;
        float rightCenter = halfWidth + halfHeight;
        float distance = scaledProgress * rightCenter;
        int frame = this.initialFrame;
        if (frame != 0) {
            if (frame != 1) {
                if (frame != 2) {
                    if (frame == 3) {
                        offset = halfHeight * 2.0f + (distance + offset);
                        distance = halfWidth * 2.0f;
                        distance = distance + offset + halfWidth / 1.5f;
                    }
                } else {
                    offset = halfHeight * 2.0f + (distance + offset);
                    distance = halfWidth * 2.0f;
                    distance += offset;
                }
            } else {
                distance += offset;
            }
        } else {
            distance = distance + offset + halfWidth / 1.5f;
        }
        // The outline is 4 × (halfWidth + halfHeight) long. With halfWidth 2 and halfHeight 1 that
        // is 12, and the largest distance, from frame 3 near progress 1, stays under twice that,
        // so one subtraction is enough.
        float perimeter = rightCenter * 4.0f;
        if (distance > perimeter) {
            distance -= perimeter;
        }
        // Example with halfWidth 2 and halfHeight 1: distance 2.25 passes the top-right corner at
        // 2 and lands on the right edge at x 2 and y 3 - 2.25 = 0.75.
        if (distance <= halfWidth) {
            this.posX = distance;
            this.posY = halfHeight;
        } else if (distance <= rightCenter) {
            this.posX = halfWidth;
            this.posY = rightCenter - distance;
        } else {
            float twoHalfHeights = halfHeight * 2.0f;
            float bottomRightCorner = twoHalfHeights + halfWidth;
            if (distance <= bottomRightCorner) {
                this.posX = halfWidth;
                this.posY = -(halfHeight - (bottomRightCorner - distance));
            } else {
                float bottomCenter = 2.0f * halfWidth + twoHalfHeights;
                if (distance <= bottomCenter) {
                    this.posX = bottomCenter - distance;
                    this.posY = -halfHeight;
                } else {
                    float threeHalfWidths = halfWidth * 3.0f;
                    float bottomLeftCorner = twoHalfHeights + threeHalfWidths;
                    if (distance <= bottomLeftCorner) {
                        this.posX = -(halfWidth - (bottomLeftCorner - distance));
                        this.posY = -halfHeight;
                    } else {
                        float leftCenter = 3.0f * halfHeight + threeHalfWidths;
                        if (distance <= leftCenter) {
                            this.posX = -halfWidth;
                            this.posY = -(leftCenter - distance);
                        } else {
                            float fourHalfHeights = halfHeight * 4.0f;
                            if (distance <= threeHalfWidths + fourHalfHeights) {
                                this.posX = -halfWidth;
                                this.posY = distance - leftCenter;
                            } else {
                                float topCenter = halfWidth * 4.0f + fourHalfHeights;
                                if (distance <= topCenter) {
                                    this.posX = -(topCenter - distance);
                                    this.posY = halfHeight;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Death depends only on particleCount reaching life; the outline loop itself repeats
        // without end.
        return this.particleCount >= this.life;
    }

    /**
     * Passes all arguments to Particle unchanged.
     */
    public AnimationPhaseAnimator(int[] primaryValues, int[] secondaryValues, int[] tertiaryValues, int mode, int[] extraValues, boolean enabled) {
        super(primaryValues, secondaryValues, tertiaryValues, mode, extraValues, enabled);
    }
}
