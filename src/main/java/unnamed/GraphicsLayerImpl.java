/*
 * Implements a graphics layer by hosting a LayerView child inside a LayerContainer. It pushes
 * transform, alpha, elevation, pivot and clip settings onto that view and mirrors most values in
 * fields that the getters return. updateDisplayList binds the draw block, density and layout
 * direction to the view and redraws it. When the lock-hardware-canvas policy is unavailable, it
 * also records the block into a Picture. draw hands the view to the container's drawChild on
 * hardware-accelerated canvases and replays that Picture on other canvases. Clipping is
 * coordinated through clipToOutlineRequested, hasOutline and isDirty, which setClipToOutline,
 * setOutline and layout set and draw reads.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Picture;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.lang.reflect.Method;

import kotlin.Unit;

public final class GraphicsLayerImpl implements GraphicsLayerContract {
    public final CacheOwner drawScope;
    public final Rect clipRect;
    public final LayerContainer layerScope;
    public final LayerView layerView;
    public final Picture recordedPicture;
    public final DrawNodeHolder recordingScope;
    public final CacheOwner recordingDrawScope;
    public final Resources resources;
    public final int layerType;
    /**
     * A clip that was requested while no outline existed. The view clip stays off, and draw clips
     * to the view bounds instead.
     */
    public boolean clipToOutlineRequested;
    public boolean hasOutline;
    /**
     * Tells draw to recompute the clip bounds. Clip, outline and size changes set it.
     */
    public boolean isDirty;
    /**
     * True when the lock-hardware-canvas policy is missing. It decides whether the picture
     * recording objects are built at all.
     */
    public static final boolean USE_PICTURE_RECORDING;
    public static final Canvas SHARED_CANVAS;
    /**
     * Packed size with the width in the high 32 bits and the height in the low 32 bits.
     */
    public long size;
    /**
     * Set when a centered pivot has to be emulated by hand before API 28. layout then re-centers
     * the pivot on each size change.
     */
    public boolean pivotCenterMode;
    public long topLeftOffset;
    public long pivotOffset;
    public float rotationZ;
    public float translationXValue;
    public float translationYValue;
    public float scaleXValue;
    public float scaleYValue;
    public float alphaValue;
    public float elevationValue;
    public int left;
    public int top;
    public int compositingStrategy;

    static {
        boolean noLockHardwareCanvas = !AndroidCompat2.SIX_POLICY.isLockHardwareCanvasAvailable();
        USE_PICTURE_RECORDING = noLockHardwareCanvas;
        SHARED_CANVAS = Build.VERSION.SDK_INT >= 23 ? new DisplayListCanvas() : (Canvas) (Object) new HardwareCanvasStub();
    }

    public GraphicsLayerImpl(LayerContainer viewGroup) {
        CacheOwner cacheOwner = new CacheOwner();
        DrawNodeHolder drawNodeHolder = new DrawNodeHolder();
        this.layerScope = viewGroup;
        this.drawScope = cacheOwner;
        this.layerView = new LayerView(viewGroup, cacheOwner, drawNodeHolder);
        this.resources = viewGroup.getResources();
        this.clipRect = new Rect();
        // The Picture, recording scope and recording cache exist only with picture recording.
        // Otherwise all three stay null, which draw and updateDisplayList check.
        this.recordedPicture = USE_PICTURE_RECORDING ? new Picture() : null;
        this.recordingScope = USE_PICTURE_RECORDING ? new DrawNodeHolder() : null;
        this.recordingDrawScope = USE_PICTURE_RECORDING ? new CacheOwner() : null;
        // The view joins the container at once. discardDisplayList removes it and
        // updateDisplayList adds it back.
        this.layerScope.addView(this.layerView);
        this.layerView.setClipBounds(null);
        this.size = 0L;
        View.generateViewId();
        this.layerType = 3;
        this.compositingStrategy = 0;
        this.alphaValue = 1.0f;
        this.scaleXValue = 1.0f;
        this.scaleYValue = 1.0f;
        this.topLeftOffset = PackedColor.Black;
        this.pivotOffset = PackedColor.Black;
    }

    @Override
    public final float getAlpha() {
        return this.alphaValue;
    }

    @Override
    public final float getAmbientShadowColor() {
        return 0f;
    }

    @Override
    public final Matrix getMatrix() {
        return this.layerView.getMatrix();
    }

    @Override
    public final void setRotationZ(float degrees) {
        this.rotationZ = degrees;
        this.layerView.setRotation(degrees);
    }

    @Override
    public final float getSpotShadowColor() {
        return 0f;
    }

    @Override
    public final float getTranslationX() {
        return this.translationXValue;
    }

    @Override
    public final void resetRotationY() {
        this.layerView.setRotationY(0f);
    }

    @Override
    public final void updateCompositing() {
        if (Build.VERSION.SDK_INT >= 31) {
            NotificationCompatUtils.clearRenderEffect(this.layerView);
        }
    }

    @Override
    public final void discardDisplayList() {
        this.layerScope.removeViewInLayout(this.layerView);
    }

    @Override
    public final float getRotationZ() {
        return this.rotationZ;
    }

    @Override
    public final boolean isValid() {
        return true;
    }

    @Override
    public final long getSize() {
        // Returns the value stored by setSize, not the layout size.
        return this.pivotOffset;
    }

    @Override
    public final long getTopLeft() {
        return this.topLeftOffset;
    }

    @Override
    public final void setTopLeft(long topLeftOffset) {
        // On API 28 and up the value is stored and applied to the view as its outline ambient
        // shadow color. Below that level nothing happens.
        if (Build.VERSION.SDK_INT >= 28) {
            this.topLeftOffset = topLeftOffset;
            PlatformCompat.setOutlineAmbientShadowColor(this.layerView, AnimatedView.toPlatformPoint(topLeftOffset));
        }
    }

    @Override
    public final void draw(CanvasOps canvasOps) {
        Rect rect;
        if (this.isDirty) {
            // No rect clip is applied when nothing asks for clipping, or when an outline exists
            // and clipping is left to it.
            if (!this.clipToOutlineRequested && !this.layerView.getClipToOutline() || this.hasOutline) {
                rect = null;
            } else {
                // Reuses clipRect sized to the view's full bounds, for example 0,0 to 200,120 for
                // a 200 by 120 view.
                rect = this.clipRect;
                rect.left = 0;
                rect.top = 0;
                rect.right = this.layerView.getWidth();
                rect.bottom = this.layerView.getHeight();
            }
            this.layerView.setClipBounds(rect);
        }
        Canvas canvas = CanvasHolder.canvas;
        Canvas targetCanvas = ((CacheStore) canvasOps).canvas;
        // Hardware-accelerated targets draw the view as a child of the container.
        if (targetCanvas.isHardwareAccelerated()) {
            this.layerScope.drawChild(canvasOps, this.layerView, this.layerView.getDrawingTime());
            return;
        }
        // Software targets replay the last recorded Picture. Without picture recording, nothing is
        // drawn here.
        Picture picture = this.recordedPicture;
        if (picture != null) {
            targetCanvas.drawPicture(picture);
        }
    }

    @Override
    public final float getCameraDistance() {
        // The view stores this distance in pixels scaled by densityDpi. setCameraDistance
        // multiplies and this getter divides, so 8 at densityDpi 440 is stored as 3520 and read
        // back as 8.
        return this.layerView.getCameraDistance() / this.resources.getDisplayMetrics().densityDpi;
    }

    @Override
    public final void setClipToOutline(boolean clip) {
        boolean clipNow = false;
        // With an outline, the view clips directly. Without one, the request is remembered and the
        // view clip stays off, so draw clips to the bounds until setOutline turns the request into
        // an outline clip.
        this.clipToOutlineRequested = clip && !this.hasOutline;
        this.isDirty = true;
        if (clip && this.hasOutline) {
            clipNow = true;
        }
        this.layerView.setClipToOutline(clipNow);
    }

    @Override
    public final int getLayerType() {
        return this.layerType;
    }

    @Override
    public final void layout(int left, int top, long size) {
        // When the size is unchanged, the view is only shifted by the position change, for example
        // left 10 to 25 offsets it by 15. This avoids a full layout.
        if (PackedSize.isSame(this.size, size)) {
            if (this.left != left) {
                this.layerView.offsetLeftAndRight(left - this.left);
            }
            if (this.top != top) {
                this.layerView.offsetTopAndBottom(top - this.top);
            }
        } else {
            // A new size makes the bounds clip rect stale, so draw must rebuild it.
            if (this.clipToOutlineRequested || this.layerView.getClipToOutline()) {
                this.isDirty = true;
            }
            // Unpacks the size, so (200L << 32) | 120 gives width 200 and height 120.
            int packedWidth = (int) (size >> 32);
            int packedHeight = (int) (size & 4294967295L);
            this.layerView.layout(left, top, left + packedWidth, top + packedHeight);
            this.size = size;
            if (this.pivotCenterMode) {
                this.layerView.setPivotX(packedWidth / 2.0f);
                this.layerView.setPivotY(packedHeight / 2.0f);
            }
        }
        // Stored on both paths so the next call's offsets are measured from here.
        this.left = left;
        this.top = top;
    }

    @Override
    public final int getCompositingStrategy() {
        return this.compositingStrategy;
    }

    @Override
    public final float getElevation() {
        return this.elevationValue;
    }

    @Override
    public final void setAlpha(float alpha) {
        this.alphaValue = alpha;
        this.layerView.setAlpha(alpha);
    }

    @Override
    public final void resetRotationX() {
        this.layerView.setRotationX(0f);
    }

    @Override
    public final void setCameraDistance(float dp) {
        this.layerView.setCameraDistance(dp * this.resources.getDisplayMetrics().densityDpi);
    }

    @Override
    public final void setCompositingStrategy(int strategy) {
        boolean canUseCompositingLayer = true;
        this.compositingStrategy = strategy;
        LayerView layerView = this.layerView;
        // layerType is fixed at 3, so this branch runs for strategy 1 and gives a hardware layer
        // (type 2) with compositing allowed.
        if (strategy == 1 || this.layerType != 3) {
            layerView.setLayerType(2, null);
            layerView.setCanUseCompositingLayer$ui_graphics_release(true);
            return;
        }
        if (strategy == 1) {
            layerView.setLayerType(2, null);
        } else if (strategy == 2) {
            layerView.setLayerType(0, null);
            canUseCompositingLayer = false;
        } else {
            layerView.setLayerType(0, null);
        }
        layerView.setCanUseCompositingLayer$ui_graphics_release(canUseCompositingLayer);
    }

    @Override
    public final float getScaleX() {
        return this.scaleXValue;
    }

    @Override
    public final void updateDisplayList(FloatConverter density, LayoutDir layoutDirection, DrawingCanvas drawingCanvas, LambdaDispatcher block) {
        LayerView layerView = this.layerView;
        // Adds the view back if discardDisplayList removed it.
        if (layerView.getParent() == null) {
            this.layerScope.addView(layerView);
        }
        layerView.density = density;
        layerView.layoutDirection = layoutDirection;
        layerView.block = block;
        layerView.drawingCanvas = drawingCanvas;
        if (layerView.isAttachedToWindow()) {
            // Switching to INVISIBLE and back to VISIBLE invalidates the view so it redraws with
            // the new block. This step and the recording run only while the view is attached.
            layerView.setVisibility(4);
            layerView.setVisibility(0);
            drawToCanvas();
            Picture picture = this.recordedPicture;
            if (picture != null) {
                int packedWidth = (int) (this.size >> 32);
                Canvas beginRecording = picture.beginRecording(packedWidth, (int) (this.size & 4294967295L));
                try {
                    CacheOwner recordingDrawScope = this.recordingDrawScope;
                    if (recordingDrawScope != null) {
                        // Swaps the Picture's recording canvas into the recording cache and keeps
                        // the old canvas to put back afterwards.
                        Canvas canvas = recordingDrawScope.cache.canvas;
                        recordingDrawScope.cache.canvas = beginRecording;
                        DrawNodeHolder drawNodeHolder = this.recordingScope;
                        if (drawNodeHolder != null) {
                            Size2 drawScope = drawNodeHolder.scope;
                            long packedSize = ActivityUtils2.toSize(this.size);
                            // Saves the shared scope's density, direction, canvas and size, points
                            // them at this layer while the block runs, then restores them so other
                            // users of the scope see no change.
                            FloatConverter previousDensity = drawScope.density;
                            LayoutDir previousLayoutDirection = drawScope.layoutDirection;
                            CanvasOps previousCanvas = drawScope.canvas;
                            long previousSize = drawScope.size;
                            drawScope.density = density;
                            drawScope.layoutDirection = layoutDirection;
                            drawScope.canvas = recordingDrawScope.cache;
                            drawScope.size = packedSize;
                            recordingDrawScope.cache.save();
                            block.invoke(drawNodeHolder);
                            recordingDrawScope.cache.restore();
                            drawScope.density = previousDensity;
                            drawScope.layoutDirection = previousLayoutDirection;
                            drawScope.canvas = previousCanvas;
                            drawScope.size = previousSize;
                        }
                        recordingDrawScope.cache.canvas = canvas;
                        Unit unit = Unit.INSTANCE;
                    }
                } finally {
                    // Ends the recording even if the block throws, so the Picture is not left
                    // mid-recording.
                    picture.endRecording();
                }
            }
        }
    }

    @Override
    public final void setSize(long value) {
        // On API 28 and up the value is stored, getSize returns it, and it is applied as the
        // view's outline spot shadow color. Below that level nothing happens.
        if (Build.VERSION.SDK_INT >= 28) {
            this.pivotOffset = value;
            PlatformCompat.setOutlineSpotShadowColor(this.layerView, AnimatedView.toPlatformPoint(value));
        }
    }

    @Override
    public final float getTranslationY() {
        return this.translationYValue;
    }

    @Override
    public final void setTranslationX(float translationX) {
        this.translationXValue = translationX;
        this.layerView.setTranslationX(translationX);
    }

    @Override
    public final void setElevation(float elevation) {
        this.elevationValue = elevation;
        this.layerView.setElevation(elevation);
    }

    @Override
    public final void setScaleX(float scaleX) {
        this.scaleXValue = scaleX;
        this.layerView.setScaleX(scaleX);
    }

    /**
     * Draws the view once through the container onto the shared static canvas, by swapping that
     * canvas into this layer's cache and back. Any Throwable is swallowed, so callers carry on.
     */
    public final void drawToCanvas() {
        try {
            CacheOwner canvasDrawScope = this.drawScope;
            Canvas sharedCanvas = SHARED_CANVAS;
            CacheStore cacheStore = canvasDrawScope.cache;
            Canvas previousCanvas = cacheStore.canvas;
            cacheStore.canvas = sharedCanvas;
            this.layerScope.drawChild(cacheStore, this.layerView, this.layerView.getDrawingTime());
            canvasDrawScope.cache.canvas = previousCanvas;
        } catch (Throwable unused) {
        }
    }

    @Override
    public final void setPivot(long pivot) {
        // A centered pivot uses the platform reset on API 28 and up. Older APIs set half the
        // current size and let layout keep it centered.
        if (AdUtils.isCenter(pivot)) {
            if (Build.VERSION.SDK_INT >= 28) {
                PlatformCompat.resetPivot(this.layerView);
            } else {
                this.pivotCenterMode = true;
                this.layerView.setPivotX(((int) (this.size >> 32)) / 2.0f);
                this.layerView.setPivotY(((int) (this.size & 4294967295L)) / 2.0f);
            }
        } else {
            // An explicit pivot turns off the centering that layout would otherwise reapply.
            this.pivotCenterMode = false;
            this.layerView.setPivotX(PackedOffset.getX(pivot));
            this.layerView.setPivotY(PackedOffset.getY(pivot));
        }
    }

    @Override
    public final void setOutline(Outline outline, long outlineSize) {
        this.layerView.outline = outline;
        ReflectionCache reflectionCache = ReflectionCache.INSTANCE;
        // Tracks whether the outline was rebuilt; if not, the view is redrawn instead
        boolean outlineRebuilt;
        if (Build.VERSION.SDK_INT >= 22) {
            this.layerView.invalidateOutline();
            outlineRebuilt = true;
        } else {
            try {
                Method method;
                synchronized (reflectionCache) {
                    // The hidden rebuildOutline method is looked up under the cache lock. checked
                    // is set first, so a failed lookup leaves cachedMethod null and is not
                    // retried.
                    if (!ReflectionCache.checked) {
                        ReflectionCache.checked = true;
                        method = View.class.getDeclaredMethod("rebuildOutline", new Class[0]);
                        if (method != null) {
                            method.setAccessible(true);
                            ReflectionCache.cachedMethod = method;
                        }
                    } else {
                        method = ReflectionCache.cachedMethod;
                    }
                }
                if (method != null) {
                    method.invoke(this.layerView, new Object[0]);
                }
                // Counts as rebuilt only if the method was found and invoked without throwing.
                outlineRebuilt = method != null;
            } catch (Throwable unused) {
                outlineRebuilt = false;
            }
        }
        // With an outline present, a pending or active clip becomes an outline clip. Clearing the
        // pending request and marking the layer dirty lets draw drop the bounds rect.
        if ((this.clipToOutlineRequested || this.layerView.getClipToOutline()) && outline != null) {
            this.layerView.setClipToOutline(true);
            if (this.clipToOutlineRequested) {
                this.clipToOutlineRequested = false;
                this.isDirty = true;
            }
        }
        this.hasOutline = outline != null;
        if (outlineRebuilt) {
            return;
        }
        // As a fallback when the outline could not be rebuilt, the view is invalidated and
        // redrawn.
        this.layerView.invalidate();
        drawToCanvas();
    }

    @Override
    public final float getScaleY() {
        return this.scaleYValue;
    }

    @Override
    public final void setTranslationY(float translationY) {
        this.translationYValue = translationY;
        this.layerView.setTranslationY(translationY);
    }

    @Override
    public final void setScaleY(float scaleY) {
        this.scaleYValue = scaleY;
        this.layerView.setScaleY(scaleY);
    }
}
