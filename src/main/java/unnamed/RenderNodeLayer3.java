/*
 * Drawing layer backed by a platform RenderNode. Each transform setter keeps its own copy of the
 * value for the getters and forwards it to the node. The first draw overload records content into
 * the node's display list; the second replays the node into a hardware canvas. Sizes are packed
 * longs, with width in the high 32 bits and height in the low 32. Clipping is derived from
 * clipRequested and hasOutline, and setPosition recenters the pivot on resize while pivotCentered
 * is set.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.os.Build;
import android.view.DisplayListCanvas;
import android.view.RenderNode;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RenderNodeLayer3 implements LayerBase {
    public final CacheOwner drawContext;
    public final DrawNodeHolder layerBlock;
    public final RenderNode renderNode;

    /**
     * Last mode passed to setCompositingMode; starts at 0.
     */
    public int compositingMode;
    public final int defaultCompositingStrategy;
    /**
     * Allocated on the first getMatrix call and reused afterwards.
     */
    public Matrix matrix;
    /**
     * True after setPivot received an unspecified pivot, so setPosition keeps the pivot centered
     * when the size changes.
     */
    public boolean pivotCentered;
    public float alpha;
    public float scaleX;
    public float scaleY;
    public float translationX;
    public float translationY;
    public long ambientShadowColor;
    public long spotShadowColor;
    public float elevation;
    public float rotation;
    public float cameraDistance;
    /**
     * Packed width and height from setPosition. Used to center the pivot and as the minimum
     * recording size.
     */
    public long size;
    /**
     * Packed size given with the last outline; recording covers the larger of this and size in
     * each dimension.
     */
    public long outlineSize;
    public boolean clipRequested;
    public boolean hasOutline;

    /**
     * Last clip flags pushed to the node, so updateClipping calls the node only when a flag
     * changes.
     */
    public boolean clipToBoundsApplied;
    public boolean clipToOutlineApplied;

    /**
     * Shared by all instances; only the first constructor call in the process sees true.
     */
    public static final AtomicBoolean isFirstInstance = new AtomicBoolean(true);

    public RenderNodeLayer3(AutofillView ownerView,
                     CacheOwner drawContext,
                     DrawNodeHolder layerBlock) {
        this.drawContext = drawContext;
        this.layerBlock = layerBlock;
        renderNode = RenderNode.create("Compose", ownerView);
        size = 0L;
        outlineSize = 0L;

        // getAndSet makes this block run once even with concurrent constructors. Every setter here
        // receives the value its getter just returned, so the node's visible state is unchanged.
        // The block ends by discarding or destroying the display list and resetting the layer
        // type.
        if (isFirstInstance.getAndSet(false)) {
            renderNode.setScaleX(renderNode.getScaleX());
            renderNode.setScaleY(renderNode.getScaleY());
            renderNode.setTranslationX(renderNode.getTranslationX());
            renderNode.setTranslationY(renderNode.getTranslationY());
            renderNode.setElevation(renderNode.getElevation());
            renderNode.setRotation(renderNode.getRotation());
            renderNode.setRotationX(renderNode.getRotationX());
            renderNode.setRotationY(renderNode.getRotationY());
            renderNode.setCameraDistance(renderNode.getCameraDistance());
            renderNode.setPivotX(renderNode.getPivotX());
            renderNode.setPivotY(renderNode.getPivotY());
            renderNode.setClipToOutline(renderNode.getClipToOutline());
            renderNode.setClipToBounds(false);
            renderNode.setAlpha(renderNode.getAlpha());
            renderNode.isValid();
            renderNode.setLeftTopRightBottom(0, 0, 0, 0);
            renderNode.offsetLeftAndRight(0);
            renderNode.offsetTopAndBottom(0);
            // Shadow color methods exist only from API 28, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                RenderNodeApi28 renderNodeApi28 = RenderNodeApi28.INSTANCE;
                renderNodeApi28.setAmbientShadowColor(renderNode, renderNodeApi28.getAmbientShadowColor(renderNode));
                renderNodeApi28.setSpotShadowColor(renderNode, renderNodeApi28.getSpotShadowColor(renderNode));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                RenderNodeApi24.INSTANCE.discard(renderNode);
            } else {
                RenderNodeDestroyer.INSTANCE.destroy(renderNode);
            }
            renderNode.setLayerType(0);
            renderNode.setHasOverlappingRendering(renderNode.hasOverlappingRendering());
        }
        // Field defaults reported by the getters before any setter runs: no bounds clipping,
        // compositing strategy 0 (no layer, overlapping rendering on), opaque, unscaled, black
        // shadows, camera distance 8.
        renderNode.setClipToBounds(false);
        applyCompositingStrategy(0);
        compositingMode = 0;
        defaultCompositingStrategy = 3;
        alpha = 1.0f;
        scaleX = 1.0f;
        scaleY = 1.0f;
        spotShadowColor = ambientShadowColor = PackedColor.Black;
        cameraDistance = 8.0f;
    }

    /**
     * X rotation is not tracked. This always reports 0, and resetRotationX is the only method here
     * that changes it.
     */
    @Override
    public final float getRotationX() {
        return 0.0f;
    }

    @Override
    public final void setCompositingMode(int i) {
        compositingMode = i;
        // defaultCompositingStrategy is always 3 in this class, so the requested mode is applied
        // as given. For example, mode 2 turns off overlapping rendering and mode 1 uses an
        // offscreen layer.
        if (i == 1 || defaultCompositingStrategy != 3) {
            applyCompositingStrategy(1);
        } else {
            applyCompositingStrategy(i);
        }
    }

    @Override
    public final float getElevation() {
        return elevation;
    }

    @Override
    public final float getScaleY() {
        return scaleY;
    }

    /**
     * No clip request turns both clips off. A request with an outline clips to the outline; a
     * request without one clips to bounds. The two are never on together.
     */
    public final void updateClipping() {
        boolean shouldClipToBounds = false;
        boolean shouldClipToOutline = false;
        if (clipRequested && !hasOutline) {
            shouldClipToBounds = true;
        } else {
            shouldClipToBounds = false;
        }

        if (clipRequested && hasOutline) {
            shouldClipToOutline = true;
        }

        if (shouldClipToBounds != clipToBoundsApplied) {
            clipToBoundsApplied = shouldClipToBounds;
            renderNode.setClipToBounds(shouldClipToBounds);
        }
        if (shouldClipToOutline != clipToOutlineApplied) {
            clipToOutlineApplied = shouldClipToOutline;
            renderNode.setClipToOutline(shouldClipToOutline);
        }
    }


    /**
     * Layer type values follow View's constants: 2 is a hardware layer and 0 is none. Mode 1
     * renders offscreen. Mode 2 draws directly and tells the node its content does not overlap.
     * Any other mode draws directly with overlap assumed.
     */
    public final void applyCompositingStrategy(int i) {
        if (i == 1) {
            renderNode.setLayerType(2);
            renderNode.setLayerPaint(null);
            renderNode.setHasOverlappingRendering(true);
        } else if (i == 2) {
            renderNode.setLayerType(0);
            renderNode.setLayerPaint(null);
            renderNode.setHasOverlappingRendering(false);
        } else {
            renderNode.setLayerType(0);
            renderNode.setLayerPaint(null);
            renderNode.setHasOverlappingRendering(true);
        }
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final void discardDisplayList() {
        // From Nougat the display list is discarded through RenderNodeApi24; earlier levels call
        // RenderNodeDestroyer.destroy instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            RenderNodeApi24.INSTANCE.discard(renderNode);
        } else {
            RenderNodeDestroyer.INSTANCE.destroy(renderNode);
        }
    }

    @Override
    public final boolean isValid() {
        return renderNode.isValid();
    }

    @Override
    public final void resetRotationX() {
        renderNode.setRotationX(0.0f);
    }

    @Override
    public final void resetRotationY() {
        renderNode.setRotationY(0.0f);
    }

    @Override
    public final void setCameraDistance(float f) {
        cameraDistance = f;
        // The node receives the negated distance while the field keeps the caller's value, so
        // getCameraDistance returns exactly what was set; e.g. 8 is stored and -8 is sent.
        renderNode.setCameraDistance(-f);
    }

    @Override
    public final void onDetached() {
    }

    @Override
    public final float getTranslationX() {
        return this.translationX;
    }

    @Override
    public final float getTranslationY() {
        return this.translationY;
    }

    @Override
    public final void setRotation(float f) {
        this.rotation = f;
        renderNode.setRotation(f);
    }

    @Override
    public final int getCompositingMode() {
        return this.compositingMode;
    }

    /**
     * Records this layer's content. The recording area is the larger of size and outlineSize in
     * each dimension; e.g. size 100x50 with outline 120x40 records 120x50. For the duration of the
     * block, the draw scope's canvas is swapped for the recording canvas and the shared state is
     * replaced.
     */
    @Override
    public final void draw(FloatConverter floatConverter, im2 layoutDirection,
                     DrawingCanvas canvas, LambdaDispatcher block) {
        DisplayListCanvas startRecording = renderNode.start(Math.max((int) (size >> 32), (int) (outlineSize >> 32)),
                Math.max((int) (size & 0xffffffff), (int) (outlineSize & 0xffffffff)));
        try {
            CacheStore canvasDrawScope = drawContext.cache;
            Canvas previousCanvas = canvasDrawScope.canvas;
            // The previous canvas is saved so the scope returns to it once recording is done.
            canvasDrawScope.canvas = (Canvas) (Object) startRecording;
            DrawNodeHolder cacheDrawScope = layerBlock;

            SharedStateHolder sharedState = cacheDrawScope.sharedState;

            long packedSize = ActivityUtils2.toSize(size);

            Size2 drawParams = ((DrawNodeHolder) sharedState.state).drawInfo;
            FloatConverter previousDensity = drawParams.density;
            im2 previousLayoutDirection = drawParams.layoutDirection;

            CanvasOps previousCanvas2 = sharedState.getCallback();
            // All five shared-state values are captured before any is overwritten; the inner
            // finally puts them back even if the block throws.
            long previousSize = sharedState.getLastSyncTime();

            DrawingCanvas previousDrawingCanvas = (DrawingCanvas) sharedState.context;
            sharedState.setPendingResult(floatConverter);
            sharedState.setListenerHolder(layoutDirection);
            sharedState.setCallback(canvasDrawScope);
            sharedState.setLastSyncTime(packedSize);
            sharedState.context = canvas;

            // begin and end bracket the block; end sits in the finally so a failing block still
            // closes the scope.
            canvasDrawScope.begin();

            try {
                block.invoke(cacheDrawScope);
            } finally {
                canvasDrawScope.end();

                DrawNodeHolder restoreState = cacheDrawScope;

                SharedStateHolder sharedState2 = restoreState.sharedState;
                sharedState2.setPendingResult(previousDensity);
                sharedState2.setListenerHolder(previousLayoutDirection);
                sharedState2.setCallback(previousCanvas2);
                sharedState2.setLastSyncTime(previousSize);
                sharedState2.context = previousDrawingCanvas;

            }

            canvasDrawScope.canvas = previousCanvas;
        } finally {
            // end sits in the outer finally, so the recording started above is always finished.
            renderNode.end(startRecording);
        }

    }

    /**
     * Bounds are offset by the packed size: left 10 and top 20 with size 100x50 give 10, 20, 110,
     * 70. The pivot is recomputed only when the size actually changes and pivotCentered is set.
     */
    @Override
    public final void setPosition(int i, int i2, long packedDimensions) {
        renderNode.setLeftTopRightBottom(i, i2, i + ((int) (packedDimensions >> 32)), i2 + ((int) (packedDimensions & 0xffffffff)));
        if (!PackedSize.areEqual(this.size, packedDimensions)) {
            if (pivotCentered) {
                renderNode.setPivotX(((float) ((int) (packedDimensions >> 32))) / 2.0f);
                renderNode.setPivotY(((float) ((int) (packedDimensions & 0xffffffff))) / 2.0f);
            }
            this.size = packedDimensions;
        }
    }

    /**
     * Always 0, whatever elevation was set through setElevation.
     */
    @Override
    public final float getShadowElevation() {
        return 0.0f;
    }

    @Override
    public final float getRotation() {
        return this.rotation;
    }

    @Override
    public final long getAmbientShadowColor() {
        return this.ambientShadowColor;
    }

    @Override
    public final long getSpotShadowColor() {
        return this.spotShadowColor;
    }

    /**
     * Below API 28 the color is neither stored nor applied, so getAmbientShadowColor keeps
     * returning the earlier value.
     */
    @Override
    public final void setAmbientShadowColor(long color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.ambientShadowColor = color;
            RenderNode renderNode1 = renderNode;
            int argb = AnimatedView.toArgbInt(color);
            RenderNodeApi28.INSTANCE.setAmbientShadowColor(renderNode1, argb);
        }
    }

    @Override
    public final float getCameraDistance() {
        return this.cameraDistance;
    }

    /**
     * Clipping depends on both this flag and the outline, so each change recomputes both clip
     * settings.
     */
    @Override
    public final void setClipRequested(boolean clipRequested) {
        this.clipRequested = clipRequested;
        updateClipping();
    }

    @Override
    public final void setSpotShadowColor(long color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.spotShadowColor = color;
            RenderNode renderNode1 = renderNode;
            int argb = AnimatedView.toArgbInt(color);
            RenderNodeApi28.INSTANCE.setSpotShadowColor(renderNode1, argb);
        }
    }

    @Override
    public final void setAlpha(float f) {
        alpha = f;
        renderNode.setAlpha(f);
    }

    @Override
    public final void setScaleX(float f) {
        scaleX = f;
        renderNode.setScaleX(f);
    }

    @Override
    public final void setScaleY(float f) {
        scaleY = f;
        renderNode.setScaleY(f);
    }

    @Override
    public final void setTranslationX(float f) {
        translationX = f;
        renderNode.setTranslationX(f);
    }

    @Override
    public final void setTranslationY(float f) {
        translationY = f;
        renderNode.setTranslationY(f);
    }

    /**
     * One Matrix is reused: each call overwrites it with the node's current transform, and every
     * caller receives the same object.
     */
    @Override
    public final Matrix getMatrix() {
        Matrix matrix = this.matrix;
        if (matrix == null) {
            matrix = new Matrix();
            this.matrix = matrix;
        }
        renderNode.getMatrix(matrix);
        return matrix;
    }

    @Override
    public final int getDefaultCompositingStrategy() {
        return defaultCompositingStrategy;
    }

    @Override
    public final float getScaleX() {
        return this.scaleX;
    }

    @Override
    public final void setElevation(float f) {
        this.elevation = f;
        renderNode.setElevation(f);
    }

    /**
     * A null outline clears hasOutline, so a requested clip falls back to bounds. The packed size
     * also widens the next recording area if it is larger than size.
     */
    @Override
    public final void setOutline(Outline outline, long packedDimensions) {
        this.outlineSize = packedDimensions;
        renderNode.setOutline(outline);
        hasOutline = outline != null;
        updateClipping();
    }

    /**
     * Replays the recorded node into the target. The CanvasOps must be a CacheStore whose canvas
     * is a DisplayListCanvas, or the casts fail.
     */
    @Override
    public final void draw(CanvasOps canvas) {
        Canvas emptyCanvas = EmptyCanvas.CANVAS;
        Canvas destination = ((CacheStore) canvas).canvas;
        ((DisplayListCanvas) (Object) destination).drawRenderNode(renderNode);
    }

    /**
     * An unspecified pivot is centered from the current size, e.g. 100x50 gives 50, 25. This sets
     * pivotCentered so later resizes keep it centered. Any other value is split with de3.e and
     * de3.f and pins the pivot.
     */
    @Override
    public final void setPivot(long packedPivot) {
        if (AdUtils.isUnspecified(packedPivot)) {
            pivotCentered = true;
            renderNode.setPivotX((float) ((int) (size >> 32)) / 2.0f);
            renderNode.setPivotY((float) ((int) (size & 0xffffffff)) / 2.0f);
            return;
        }
        pivotCentered = false;
        renderNode.setPivotX(de3.e(packedPivot));
        renderNode.setPivotY(de3.f(packedPivot));
    }
}
