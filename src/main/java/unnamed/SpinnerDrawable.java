/*
 * Draws an animated progress spinner: a circle, an arc on it and an optional arrowhead at the
 * arc's end, all turned by a whole-drawable rotation. The ring object holds geometry, paints,
 * colours and trim state, and one repeating 0-to-1 animator is wired to it through
 * MultiUpdateListener and RotationAnimatorListener, both given this drawable and the ring.
 * applyProgress turns a fraction into trims, rotations and colour, and draw paints from those
 * values. start snapshots the current trims as starting values and, if an arc is showing, runs a
 * shorter restart pass that shrinks it; stop cancels and zeroes everything.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class SpinnerDrawable extends Drawable implements Animatable {
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final FastOutSlowInInterpolator TRIM_INTERPOLATOR = new FastOutSlowInInterpolator();
    /**
     * A single black colour, so interpolateColor blends black into black unless other colours are
     * set on the ring.
     */
    public static final int[] COLORS = new int[] {
            0xFF000000
    };
    public final Resources resources;
    public final ValueAnimator animator;
    public final SpinnerRing ring;
    /**
     * Whole-drawable rotation in degrees applied in draw, separate from the ring's rotation, which
     * is measured in turns.
     */
    public float rotation;
    /**
     * Added to the fraction before scaling by 216 degrees in applyProgress; only read in this
     * class.
     */
    public float startAngle;
    /**
     * Set by start when an arc is already visible; while true, applyProgress runs the shrinking
     * restart pass instead of the normal cycle.
     */
    public boolean isRestart;

    public SpinnerDrawable(Context context) {
        this.resources = context.getResources();
        this.ring = new SpinnerRing();
        this.ring.colors = COLORS;
        this.ring.setColorIndex(0);
        this.ring.strokeWidth = 2.5F;
        // Kept on both the ring and its paint, since draw reads the ring value for geometry and
        // the paint for stroking.
        this.ring.arcPaint.setStrokeWidth(2.5F);
        this.invalidateSelf();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        valueAnimator.addUpdateListener(new MultiUpdateListener(0, this, this.ring));
        // -1 is ValueAnimator.INFINITE, so the 0-to-1 cycle repeats until cancelled.
        valueAnimator.setRepeatCount(-1);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.setInterpolator(LINEAR_INTERPOLATOR);
        valueAnimator.addListener(new RotationAnimatorListener(this, ring));
        this.animator = valueAnimator;
    }

    // Blends towards the next color during the last quarter of a cycle.
    public static void interpolateColor(float fraction, SpinnerRing ring) {
        if (fraction > 0.75F) {
            // Maps 0.75..1 onto 0..1; e.g. fraction 0.875 gives 0.5, halfway to the next colour.
            float fraction2 = (fraction - 0.75F) / 0.25F;
            int startColor = ring.colors[ring.colorIndex];
            // Wraps back to index 0 after the last colour.
            int endColor = ring.colors[(ring.colorIndex + 1) % ring.colors.length];
            int startA = (startColor >> 24 & 255);
            int startR = startColor >> 16 & 255;
            int startG = startColor >> 8 & 255;
            int startB = startColor & 255;
            int endA = (endColor >> 24 & 255);
            int endR = endColor >> 16 & 255;
            int endG = endColor >> 8 & 255;
            int endB = endColor & 255;
            // Each channel is interpolated separately and repacked; e.g. red 0 to 255 at 0.5 gives
            // 127, as the cast truncates 127.5.
            ring.currentColor = (startA + (int) ((float) (endA - startA) * fraction2))
                    << 24 | (startR + (int) ((float) (endR - startR) * fraction2)) << 16 | (startG + (int) ((float) (endG - startG) * fraction2)) << 8 | startB + (int) ((float) (endB - startB) * fraction2);
        } else {
            ring.currentColor = ring.colors[ring.colorIndex];
        }
    }

    public final void applyProgress(float fraction, SpinnerRing ring, boolean flag) {
        if (this.isRestart) {
            interpolateColor(fraction, ring);
            // e.g. a starting rotation of 0.5 gives floor(0.625) + 1 = 1 as the target.
            float targetRotation = (float) (Math.floor(ring.startingRotation / 0.8F) + 1.0);
            float startingStart = ring.startingStartTrim;
            float startingEnd = ring.startingEndTrim;
            // startTrim slides from its start to 0.01 short of the end, shrinking the arc to a
            // sliver; e.g. start 0.1, end 0.6, fraction 0.5 gives 0.345.
            ring.startTrim = (startingEnd - 0.01F - startingStart) * fraction + startingStart;
            ring.endTrim = startingEnd;
            float startingRotation = ring.startingRotation;
            ring.rotation = CommonUtils.scaleOffset(targetRotation, startingRotation, fraction, startingRotation);
            // Returning here skips the normal trim and whole-drawable rotation updates during the
            // restart pass.
            return;
        }
        // A fraction of exactly 1 is ignored unless flag is true, leaving the previous values in
        // place.
        if (fraction == 1.0F && !flag) {
            return;
        }
        float startingRotation = ring.startingRotation;
        FastOutSlowInInterpolator interpolator = TRIM_INTERPOLATOR;
        float startTrim = ring.startingStartTrim;
        float endTrim;
        // First half: the head advances from start + 0.01 to start + 0.80 along the
        // fast-out-slow-in curve while the tail stays put.
        if (fraction < 0.5F) {
            endTrim = interpolator.getInterpolation(fraction / 0.5F) * 0.79F + 0.01F + startTrim;
        } else {
            // Second half: the head holds at start + 0.79 while the tail catches up, leaving an
            // arc 0.01 long at fraction 1.
            endTrim = startTrim + 0.79F;
            startTrim = endTrim - ((1.0F - interpolator.getInterpolation((fraction - 0.5F) / 0.5F)) * 0.79F + 0.01F);
        }
        // The ring turns about 0.21 of a turn per cycle on top of its starting rotation.
        float ringRotation = 0.20999998F * fraction + startingRotation;
        // 216 degrees per cycle, offset by startAngle; e.g. fraction 0.5 with startAngle 0 gives
        // 108 degrees.
        float groupRotation = (fraction + startAngle) * 216.0F;
        ring.startTrim = startTrim;
        ring.endTrim = endTrim;
        ring.rotation = ringRotation;
        rotation = groupRotation;
    }

    @Override
    public final void setAlpha(int i) {
        // Stored on the ring and copied into the arc and arrow paints at draw time.
        ring.alpha = i;
        this.invalidateSelf();
    }

    @Override
    public final int getAlpha() {
        return this.ring.alpha;
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        ring.arcPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public final int getOpacity() {
        // Reported as translucent whatever the alpha.
        return PixelFormat.TRANSLUCENT;
    }

    public final void setSizes(float centerRadius, float strokeWidth, float arrowWidth, float arrowHeight) {
        // Inputs are in dp and scaled by display density; e.g. stroke 3 at density 2 gives 6 px.
        float density = this.resources.getDisplayMetrics().density;
        float scaledStrokeWidth = strokeWidth * density;
        ring.strokeWidth = scaledStrokeWidth;
        ring.arcPaint.setStrokeWidth(scaledStrokeWidth);
        ring.centerRadius = centerRadius * density;
        ring.setColorIndex(0);
        // Arrow sizes are truncated to whole pixels; e.g. 10 at density 2.75 gives 27.
        ring.arrowWidth = (int) (arrowWidth * density);
        ring.arrowHeight = (int) (arrowHeight * density);
    }

    public final void setSizeType(int sizeType) {
        // 0 selects the larger preset (radius 11, stroke 3, arrow 12 by 6); any other value
        // selects the smaller one.
        if (sizeType == 0) {
            this.setSizes(11.0F, 3.0F, 12.0F, 6.0F);
        } else {
            this.setSizes(7.5F, 2.5F, 10.0F, 5.0F);
        }

        // Needed because setSizes does not invalidate by itself.
        this.invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        // Turns the whole canvas about the bounds' centre; the matching restore at the end undoes
        // it.
        canvas.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
        SpinnerRing ring = this.ring;
        Paint paint = ring.arcPaint;
        RectF rectF = ring.arcBounds;
        float radius = ring.centerRadius + ring.strokeWidth / 2.0F;
        // Without a positive centerRadius the arc fills the smaller side, less room for the wider
        // of half the arrow and half the stroke; e.g. 100x80 bounds, arrow 10 at scale 1, stroke 4
        // give 40 - 5 = 35.
        if (ring.centerRadius <= 0.0F) {
            radius = Math.min(bounds.width(), bounds.height()) / 2.0F
                    - Math.max(ring.arrowWidth * ring.arrowScale / 2.0F, ring.strokeWidth / 2.0F);
        }

        rectF.set(bounds.centerX() - radius, bounds.centerY() - radius, bounds.centerX() + radius,
                bounds.centerY() + radius);
        // Trims and rotation are in turns, so x360 gives degrees; e.g. startTrim 0.1 plus rotation
        // 0.2 gives 108.
        float startAngle = (ring.startTrim + ring.rotation) * 360.0F;
        float sweepAngle = (ring.endTrim + ring.rotation) * 360.0F - startAngle;
        paint.setColor(ring.currentColor);
        paint.setAlpha(ring.alpha);
        float halfStroke = ring.strokeWidth / 2.0F;
        // The circle is drawn half a stroke inside the arc rectangle, which is then restored
        // because drawArc needs the original size.
        rectF.inset(halfStroke, halfStroke);
        canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.width() / 2.0F, ring.circlePaint);
        rectF.inset(-halfStroke, -halfStroke);
        canvas.drawArc(rectF, startAngle, sweepAngle, false, paint);
        Paint paint2 = ring.arrowPaint;
        if (ring.showArrow) {
            // The arrow path is created once and reset on later frames, so no new Path is made per
            // frame.
            if (ring.arrow == null) {
                ring.arrow = new Path();
                ring.arrow.setFillType(Path.FillType.EVEN_ODD);
            } else {
                ring.arrow.reset();
            }

            float arcRadius = Math.min(rectF.width(), rectF.height()) / 2.0F;
            float halfArrowWidth = ring.arrowWidth * ring.arrowScale / 2.0F;
            // A triangle with its top edge at the origin is centred on the circle's rightmost
            // point, half a stroke below centre.
            ring.arrow.moveTo(0.0F, 0.0F);
            ring.arrow.lineTo(ring.arrowWidth * ring.arrowScale, 0.0F);
            ring.arrow.lineTo(ring.arrowWidth * ring.arrowScale / 2.0F, ring.arrowHeight * ring.arrowScale);
            ring.arrow.offset(rectF.centerX() + arcRadius - halfArrowWidth, rectF.centerY() + ring.strokeWidth / 2.0F);
            ring.arrow.close();
            paint2.setColor(ring.currentColor);
            paint2.setAlpha(ring.alpha);
            canvas.save();
            // Rotating by start plus sweep moves the arrow from the 0-degree point to the arc's
            // end; the inner save keeps this rotation from leaking.
            canvas.rotate(startAngle + sweepAngle, rectF.centerX(), rectF.centerY());
            canvas.drawPath(ring.arrow, paint2);
            canvas.restore();
        }

        canvas.restore();
    }

    @Override
    public final boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public final void start() {
        Animator anim = this.animator;
        // Cancelled first so a running cycle restarts from fraction 0.
        anim.cancel();
        SpinnerRing ring = this.ring;
        // The current trims and rotation become the starting values that applyProgress animates
        // from.
        float startTrim = ring.startingStartTrim = ring.startTrim;
        float endTrim = ring.startingEndTrim = ring.endTrim;
        ring.startingRotation = ring.rotation;
        // A visible arc runs the 666 ms restart pass; a collapsed one resets every trim and
        // rotation to zero and runs the 1332 ms cycle.
        if (endTrim != startTrim) {
            this.isRestart = true;
            anim.setDuration(666L);
            anim.start();
        } else {
            ring.setColorIndex(0);
            ring.startingStartTrim = 0.0F;
            ring.startingEndTrim = 0.0F;
            ring.startingRotation = 0.0F;
            ring.startTrim = 0.0F;
            ring.endTrim = 0.0F;
            ring.rotation = 0.0F;
            anim.setDuration(1332L);
            anim.start();
        }

    }

    @Override
    public final void stop() {
        // Zeroes both rotations and all trims, then invalidates so the next frame draws a
        // zero-length arc.
        animator.cancel();
        this.rotation = 0.0F;
        SpinnerRing ring = this.ring;
        if (ring.showArrow) {
            ring.showArrow = false;
        }

        ring.setColorIndex(0);
        ring.startingStartTrim = 0.0F;
        ring.startingEndTrim = 0.0F;
        ring.startingRotation = 0.0F;
        ring.startTrim = 0.0F;
        ring.endTrim = 0.0F;
        ring.rotation = 0.0F;
        invalidateSelf();
    }
}
