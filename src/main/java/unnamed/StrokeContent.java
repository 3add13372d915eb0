/*
 * Draws an animated stroke whose color comes from a keyframe track, with the rest of the stroke
 * setup passed to ContentBase. The constructor turns the stroke data's cap and join types into
 * Paint values, registers the color track with the layer and listens for its updates. draw sets
 * the current color and any color filter on the paint before the base class draws.
 * addValueCallback lets callers override the color track or attach a color filter animation.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

public final class StrokeContent extends ContentBase {
    public final AnimatedLayer layer;
    public final String name;
    public final boolean hidden;
    public final KeyframeValueInterpolator colorAnimation;
    public ConstantAnimation colorFilterAnimation;

    public StrokeContent(ActionTarget lottieDrawable, AnimatedLayer baseLayer, StrokeData strokeData) {
        super(lottieDrawable, baseLayer, toCap(ViewUtils.toZeroBased(strokeData.capType)), toJoin(ViewUtils.toZeroBased(strokeData.joinType)), strokeData.miterLimit, strokeData.opacity, strokeData.width, strokeData.dashPattern, strokeData.dashOffset);
        this.layer = baseLayer;
        this.name = strokeData.name;
        this.hidden = strokeData.hidden;
        AnimationTrack colorKeyframes = strokeData.color.createAnimation();
        this.colorAnimation = (KeyframeValueInterpolator) colorKeyframes;
        colorKeyframes.addUpdateListener(this);
        baseLayer.addAnimation(colorKeyframes);
    }

    // Maps the zero-based cap type to a paint cap
    private static Paint.Cap toCap(int capType) {
        // Zero-based 0 gives BUTT, 1 gives ROUND, and any other value gives SQUARE.
        return capType != 0 ? (capType != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND) : Paint.Cap.BUTT;
    }

    // Maps the zero-based join type to a paint join, or null if unknown
    private static Paint.Join toJoin(int joinType) {
        // 0 gives MITER, 1 ROUND and 2 BEVEL; any other value yields null, which is passed to the
        // base class unchanged.
        return joinType != 0 ? (joinType != 1 ? (joinType != 2 ? null : Paint.Join.BEVEL) : Paint.Join.ROUND) : Paint.Join.MITER;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int alpha) {
        // A hidden stroke skips drawing entirely, including the base class's drawing.
        if (this.hidden) {
            return;
        }

        KeyframeValueInterpolator colorInterpolator = this.colorAnimation;

        // Each draw interpolates the color from the current keyframe at the track's present
        // progress.
        int intValue = colorInterpolator.interpolateInteger(colorInterpolator.keyframes.getCurrentKeyframe(), colorInterpolator.getInterpolatedProgress());

        Paint paint = this.paint;
        paint.setColor(intValue);

        ConstantAnimation constantAnimation = this.colorFilterAnimation;
        if (constantAnimation != null) {
            // A filter is set only once a callback has installed one; until then the paint keeps
            // whatever filter it has.
            paint.setColorFilter((ColorFilter) constantAnimation.getValue());
        }

        super.draw(canvas, matrix, alpha);
    }

    @Override
    public final void addValueCallback(TaggedHolder keyCallback, Object type) {
        super.addValueCallback(keyCallback, type);
        PointF point = AnimationResolver.POINT_KEY;
        Integer colorKey = 2;
        AnimationTrack animation = this.colorAnimation;
        // Key 2 sends the callback to the color track; the color filter key replaces the filter
        // animation.
        if (type == colorKey) {
            animation.setValueCallback(keyCallback);
        } else if (type == AnimationResolver.COLOR_FILTER_KEY) {
            ConstantAnimation constantAnimation = this.colorFilterAnimation;
            AnimatedLayer baseLayer = this.layer;
            // The previous filter animation is removed from the layer before the new one is added,
            // so the layer holds one at a time.
            if (constantAnimation != null) {
                baseLayer.removeAnimation(constantAnimation);
            }
            ConstantAnimation constantAnimation2 = new ConstantAnimation(keyCallback, null);
            this.colorFilterAnimation = constantAnimation2;
            constantAnimation2.addUpdateListener(this);
            baseLayer.addAnimation(constantAnimation2);
        }
    }
}
