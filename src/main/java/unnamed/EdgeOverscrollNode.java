/*
 * Draws a layout's content, then overlays up to four Android EdgeEffect glows from an
 * EdgeEffectManager, one per side. Each pass first pushes the current size into the shared
 * LayoutState and draws the children. It then draws each active effect through drawEdgeEffect,
 * which rotates and shifts the native canvas by an inset taken from EdgeConfig's density. If any
 * effect reports that it still needs frames, the LayoutState is marked dirty. The Modifier methods
 * let the node join a modifier chain as a single element.
 */
package unnamed;

import android.graphics.Canvas;
import android.widget.EdgeEffect;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;

public final class EdgeOverscrollNode extends ValueQueue implements ContextElement {

    public final LayoutState stateHolder;
    public final EdgeEffectManager edgeEffects;
    public final EdgeConfig edgeConfig;

    /**
     * Rotates the canvas by angle degrees about the origin, then translates by the packed offset
     * in the rotated frame. This maps the effect's own coordinates onto one side. Restoring to
     * saveCount undoes both transforms, so the next effect starts from an untransformed canvas.
     * Returns EdgeEffect.draw's result, which is true while the effect wants more frames.
     */
    public static boolean drawEdgeEffect(float angle, long offset, EdgeEffect effect, Canvas canvas) {
        int saveCount = canvas.save();
        canvas.rotate(angle);
        float translateX = Offset.getX(offset);
        float translateY = Offset.getY(offset);
        canvas.translate(translateX, translateY);
        boolean drawn = effect.draw(canvas);
        canvas.restoreToCount(saveCount);
        
        return drawn;
    }

    @Override
    public final Modifier then(Modifier other) {
        // Appending the empty modifier returns this node unchanged; anything else is wrapped with
        // it in a CombinedModifier.
        return ViewUtils2.combine(this, other);
    }

    @Override
    public final void draw(DelegatingDrawScope draw) {
        Density density = this.edgeConfig.density;
        DrawNodeHolder drawNodeHolder = draw.drawScope;

        // The size is pushed to stateHolder before the unspecified check, so the state gets it on
        // every pass, even one that draws no effects.
        long contentSize = drawNodeHolder.drawNode.getSize();
        this.stateHolder.setSize(contentSize);
        long coreSize = drawNodeHolder.drawNode.getSize();

        // With an unspecified size no offsets can be derived, so only the content is drawn.
        if (ColorValue.isUnspecified(coreSize)) {
            draw.drawNodes();
            return;
        }

        draw.drawNodes();

        this.stateHolder.stateFlow.getValue();

        Canvas nativeCanvas = CanvasUtils.toCanvas(drawNodeHolder.drawNode.getCanvas());
        
        EdgeEffectManager effects = this.edgeEffects;
        // The four side checks below are independent, so every active effect is drawn in one pass
        // and any true result sets this flag.
        boolean drewAnything = false;

        // Draw Right Effect
        boolean isRightActive = EdgeEffectManager.isEffectActive(effects.rightEffect);
        if (isRightActive) {
            EdgeEffect rightEffect = effects.getRightEffect();
            // Example: a width of 400 px and an inset converting to 0 px give the offset (-400,
            // 0), used under a 270 degree rotation.
            float widthSize = ColorValue.widthOf(draw.getSize()) * -1.0f;
            float inset = density.rightInset(draw.getLayoutDirection());
            float pxAmount = draw.toPx(inset);
            long xyOffset = AdUtils.createOffset(widthSize, pxAmount);
            
            if (drawEdgeEffect(270.0f, xyOffset, rightEffect, nativeCanvas)) {
                drewAnything = true;
            }
        }

        // Draw Top Effect
        if (EdgeEffectManager.isEffectActive(effects.topEffect)) {
            EdgeEffect topEffect = effects.getTopEffect();
            float pxAmount = draw.toPx(density.topInset);
            long xyOffset = AdUtils.createOffset(0.0f, pxAmount);

            if (drawEdgeEffect(0.0f, xyOffset, topEffect, nativeCanvas)) {
                drewAnything = true;
            }
        }

        // Draw Bottom Effect
        if (EdgeEffectManager.isEffectActive(effects.bottomEffect)) {
            EdgeEffect bottomEffect = effects.getBottomEffect();
            long size = draw.getSize();
            float height = ColorValue.heightOf(size);
            // The height is rounded to a whole pixel before it is negated: a height of 799.6 px
            // with zero inset gives the offset (0, -800) under a 90 degree rotation.
            int intHeight = MathKt.roundToInt(height);
            
            float inset = density.bottomInset(draw.getLayoutDirection());
            float pxShift = draw.toPx(inset);
            
            float yOffset = pxShift + -(float) intHeight;
            long xyOffset = AdUtils.createOffset(0.0f, yOffset);

            if (drawEdgeEffect(90.0f, xyOffset, bottomEffect, nativeCanvas)) {
                drewAnything = true;
            }
        }

        // Draw Left Effect
        boolean isLeftActive = EdgeEffectManager.isEffectActive(effects.leftEffect);
        if (isLeftActive) {
            EdgeEffect leftEffect = effects.getLeftEffect();
            float pxAmountA = draw.toPx(density.leftInset);
            
            long contentSize2 = draw.getSize();
            // The origin uses the height for x and the width for y: a size of 400 by 800 px with a
            // 16 px inset gives the offset (-800, -384) under a 180 degree rotation.
            float w2 = ColorValue.heightOf(contentSize2);
            float h2 = ColorValue.widthOf(contentSize2);
            
            float pxAmountB = -h2 + pxAmountA;
            float originX = -w2;
            long xyOffset = AdUtils.createOffset(originX, pxAmountB);

            if (drawEdgeEffect(180.0f, xyOffset, leftEffect, nativeCanvas)) {
                drewAnything = true;
            }
        }

        // The state is marked dirty only when at least one effect reported it needs more frames; a
        // pass where all have finished leaves it untouched.
        if (drewAnything) {
            this.stateHolder.markDirty();
        }
    }

    public EdgeOverscrollNode(LayoutState stateHolder, EdgeEffectManager edgeEffects, EdgeConfig edgeConfig, Function1 inspectorInfo) {
        super(inspectorInfo, 2);
        this.stateHolder = stateHolder;
        this.edgeEffects = edgeEffects;
        this.edgeConfig = edgeConfig;
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        // Folds this single element: the function is applied once to the accumulator and this
        // node, and its result is returned.
        return function2.invoke(obj, this);
    }

    @Override
    public final boolean any(Function1 function1) {
        // Delegates to ViewUtils2.any, which applies the predicate to this node alone.
        return ViewUtils2.any(this, function1);
    }
}
