/*
 * Draws Android EdgeEffect overscroll glows around Compose content. draw checks which of the four
 * edge effects and their absorb partners are showing, then grows a cached RenderNode by twice a 30
 * dp offset along the affected axis. Into that node it records the edge effects and then the
 * content, drawn shifted by the offset through the draw scope's shared state. The node is then
 * drawn onto the real canvas with the opposite shift. When any edge effect reports further
 * animation, owner.invalidate is called so another frame is drawn.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.unit.LayoutDirection;

import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;
import android.widget.EdgeEffect;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;

public final class OverscrollEffectDrawer extends ValueQueue implements ContextElement {
    /**
     * Holds the four edge effects and their absorb partners. Absorb effects are created on demand
     * through createEdgeEffect.
     */
    public final EdgeEffectManager edgeEffects;
    public final LayoutState owner;
    /**
     * Created lazily by getRenderNode and reused on every later draw.
     */
    public RenderNode renderNode;

    public OverscrollEffectDrawer(LayoutState ownerScope, EdgeEffectManager edgeEffects, Function1 function1) {
        super(function1, 2);
        this.owner = ownerScope;
        this.edgeEffects = edgeEffects;
    }

    /**
     * Rotates the canvas by f degrees about its origin, draws the effect, and restores the canvas.
     * With 0 it skips the save and restore. Returns what EdgeEffect.draw returns, which is true
     * when the effect needs another frame.
     */
    public static boolean drawEdge(float f, EdgeEffect edgeEffect, Canvas canvas) {
        if (f == 0.0f) {
            return edgeEffect.draw(canvas);
        }
        int save = canvas.save();
        canvas.rotate(f);
        boolean draw = edgeEffect.draw(canvas);
        canvas.restoreToCount(save);
        return draw;
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        // Folds this single element: the function runs once with the initial value and this
        // drawer.
        return function2.invoke(obj, this);
    }

    @Override
    public final void draw(ContentDrawScope contentDrawScope) {
        DrawNodeHolder drawNodeHolder = contentDrawScope.drawScope;
        // The shared state's last sync value is handed to owner.setSize before the unspecified
        // check, so the owner is updated even when no effect is drawn.
        long j = drawNodeHolder.sharedState.getLastSyncTime();
        LayoutState layoutState = this.owner;
        layoutState.setSize(j);
        SharedStateHolder sharedState = drawNodeHolder.sharedState;
        SharedStateHolder sharedState2 = drawNodeHolder.sharedState;
        // An unspecified value means the content is drawn plainly, with no edge effects.
        if (ColorValue.isUnspecified(sharedState.getLastSyncTime())) {
            contentDrawScope.drawNodes();
            return;
        }
        layoutState.state.getValue();
        Modifier modifier = WallpaperSizes.SMALL;
        // The offset is 30 dp in pixels, for example 60 at density 2.
        float offsetPx = contentDrawScope.toPx(30.0f);
        Canvas canvas = CanvasConverter.toCanvas(sharedState2.getCallback());
        EdgeEffectManager edgeEffectManager = this.edgeEffects;
        // Set by the top and left effects or their absorb partners. On its own it widens the node.
        boolean horizontal = EdgeEffectManager.isEffectActive(edgeEffectManager.topEffect)
                || EdgeEffectManager.hasDistance(edgeEffectManager.topAbsorbEffect)
                || EdgeEffectManager.isEffectActive(edgeEffectManager.leftEffect)
                || EdgeEffectManager.hasDistance(edgeEffectManager.leftAbsorbEffect);
        // Set by the right and bottom effects or their absorb partners. On its own it adds height
        // to the node.
        boolean vertical = EdgeEffectManager.isEffectActive(edgeEffectManager.rightEffect)
                || EdgeEffectManager.hasDistance(edgeEffectManager.rightAbsorbEffect)
                || EdgeEffectManager.isEffectActive(edgeEffectManager.bottomEffect)
                || EdgeEffectManager.hasDistance(edgeEffectManager.bottomAbsorbEffect);
        // Enlarge the render node on the stretched axis so the effect has room to draw
        if (horizontal && vertical) {
            getRenderNode().setPosition(0, 0, canvas.getWidth(), canvas.getHeight());
        } else if (horizontal) {
            RenderNode renderNode = getRenderNode();
            int width = canvas.getWidth();
            // With offset 60 and width 1080, the node is 1200 wide, leaving room for the 60 shift
            // on each side.
            renderNode.setPosition(0, 0, MathKt.roundToInt(offsetPx) * 2 + width, canvas.getHeight());
        } else {
            // With no effect showing, the content is drawn directly and no node is recorded.
            if (!vertical) {
                contentDrawScope.drawNodes();
                return;
            }
            RenderNode renderNode2 = getRenderNode();
            int width2 = canvas.getWidth();
            int height = canvas.getHeight();
            renderNode2.setPosition(0, 0, width2, MathKt.roundToInt(offsetPx) * 2 + height);
        }
        // Everything drawn into beginRecording goes into the node, not onto the screen canvas,
        // until endRecording.
        RecordingCanvas beginRecording = getRenderNode().beginRecording();
        // An absorb effect with distance left is drawn once and then finished, so it shows for
        // this frame only. Each edge repeats this step before drawing its main effect.
        if (EdgeEffectManager.hasDistance(edgeEffectManager.rightAbsorbEffect)) {
            EdgeEffect edgeEffect5 = edgeEffectManager.rightAbsorbEffect;
            if (edgeEffect5 == null) {
                edgeEffect5 = edgeEffectManager.createEdgeEffect();
                edgeEffectManager.rightAbsorbEffect = edgeEffect5;
            }
            drawEdge(90.0f, edgeEffect5, beginRecording);
            edgeEffect5.finish();
        }
        boolean rightActive = EdgeEffectManager.isEffectActive(edgeEffectManager.rightEffect);
        EdgeEffectApi31 edgeEffectApi31 = EdgeEffectApi31.instance;
        boolean z;
        if (rightActive) {
            EdgeEffect edgeEffect7 = edgeEffectManager.getRightEffect();
            // The running flag z collects whether any main effect wants another frame.
            z = drawEdge(270.0f, edgeEffect7, beginRecording);
            // While the main effect is still stretched, its distance is pulled into the absorb
            // partner. The distance is 0 before API 31, and the pull point comes from the owner's
            // size. The right and left edges use 1 minus that coordinate.
            if (EdgeEffectManager.hasDistance(edgeEffectManager.rightEffect)) {
                float y = Offset.getY(layoutState.getSize());
                EdgeEffect edgeEffect8 = edgeEffectManager.rightAbsorbEffect;
                if (edgeEffect8 == null) {
                    edgeEffect8 = edgeEffectManager.createEdgeEffect();
                    edgeEffectManager.rightAbsorbEffect = edgeEffect8;
                }
                float distance = Build.VERSION.SDK_INT >= 31 ? edgeEffectApi31.getDistance(edgeEffect7) : 0.0f;
                float f2 = 1.0f - y;
                if (Build.VERSION.SDK_INT >= 31) {
                    edgeEffectApi31.pullWithOffset(edgeEffect8, distance, f2);
                } else {
                    edgeEffect8.onPull(distance, f2);
                }
            }
        } else {
            z = false;
        }
        if (EdgeEffectManager.hasDistance(edgeEffectManager.topAbsorbEffect)) {
            EdgeEffect edgeEffect10 = edgeEffectManager.topAbsorbEffect;
            if (edgeEffect10 == null) {
                edgeEffect10 = edgeEffectManager.createEdgeEffect();
                edgeEffectManager.topAbsorbEffect = edgeEffect10;
            }
            drawEdge(180.0f, edgeEffect10, beginRecording);
            edgeEffect10.finish();
        }
        if (EdgeEffectManager.isEffectActive(edgeEffectManager.topEffect)) {
            EdgeEffect edgeEffect12 = edgeEffectManager.getTopEffect();
            // drawEdge sits before the || so the effect is still drawn after z has become true.
            z = drawEdge(0.0f, edgeEffect12, beginRecording) || z;
            if (EdgeEffectManager.hasDistance(edgeEffectManager.topEffect)) {
                float x = Offset.getX(layoutState.getSize());
                EdgeEffect edgeEffect13 = edgeEffectManager.topAbsorbEffect;
                if (edgeEffect13 == null) {
                    edgeEffect13 = edgeEffectManager.createEdgeEffect();
                    edgeEffectManager.topAbsorbEffect = edgeEffect13;
                }
                float distance2 = Build.VERSION.SDK_INT >= 31 ? edgeEffectApi31.getDistance(edgeEffect12) : 0.0f;
                if (Build.VERSION.SDK_INT >= 31) {
                    edgeEffectApi31.pullWithOffset(edgeEffect13, distance2, x);
                } else {
                    edgeEffect13.onPull(distance2, x);
                }
            }
        }
        if (EdgeEffectManager.hasDistance(edgeEffectManager.bottomAbsorbEffect)) {
            EdgeEffect edgeEffect14 = edgeEffectManager.bottomAbsorbEffect;
            if (edgeEffect14 == null) {
                edgeEffect14 = edgeEffectManager.createEdgeEffect();
                edgeEffectManager.bottomAbsorbEffect = edgeEffect14;
            }
            drawEdge(270.0f, edgeEffect14, beginRecording);
            edgeEffect14.finish();
        }
        if (EdgeEffectManager.isEffectActive(edgeEffectManager.bottomEffect)) {
            EdgeEffect edgeEffect16 = edgeEffectManager.getBottomEffect();
            z = drawEdge(90.0f, edgeEffect16, beginRecording) || z;
            if (EdgeEffectManager.hasDistance(edgeEffectManager.bottomEffect)) {
                float y2 = Offset.getY(layoutState.getSize());
                EdgeEffect edgeEffect17 = edgeEffectManager.bottomAbsorbEffect;
                if (edgeEffect17 == null) {
                    edgeEffect17 = edgeEffectManager.createEdgeEffect();
                    edgeEffectManager.bottomAbsorbEffect = edgeEffect17;
                }
                float distance3 = Build.VERSION.SDK_INT >= 31 ? edgeEffectApi31.getDistance(edgeEffect16) : 0.0f;
                if (Build.VERSION.SDK_INT >= 31) {
                    edgeEffectApi31.pullWithOffset(edgeEffect17, distance3, y2);
                } else {
                    edgeEffect17.onPull(distance3, y2);
                }
            }
        }
        if (EdgeEffectManager.hasDistance(edgeEffectManager.leftAbsorbEffect)) {
            EdgeEffect edgeEffect18 = edgeEffectManager.leftAbsorbEffect;
            if (edgeEffect18 == null) {
                edgeEffect18 = edgeEffectManager.createEdgeEffect();
                edgeEffectManager.leftAbsorbEffect = edgeEffect18;
            }
            drawEdge(0.0f, edgeEffect18, beginRecording);
            edgeEffect18.finish();
        }
        if (EdgeEffectManager.isEffectActive(edgeEffectManager.leftEffect)) {
            EdgeEffect edgeEffect20 = edgeEffectManager.getLeftEffect();
            z = drawEdge(180.0f, edgeEffect20, beginRecording) || z;
            if (EdgeEffectManager.hasDistance(edgeEffectManager.leftEffect)) {
                float x2 = Offset.getX(layoutState.getSize());
                EdgeEffect edgeEffect21 = edgeEffectManager.leftAbsorbEffect;
                if (edgeEffect21 == null) {
                    edgeEffect21 = edgeEffectManager.createEdgeEffect();
                    edgeEffectManager.leftAbsorbEffect = edgeEffect21;
                }
                float distance4 = Build.VERSION.SDK_INT >= 31 ? edgeEffectApi31.getDistance(edgeEffect20) : 0.0f;
                float f3 = 1.0f - x2;
                if (Build.VERSION.SDK_INT >= 31) {
                    edgeEffectApi31.pullWithOffset(edgeEffect21, distance4, f3);
                } else {
                    edgeEffect21.onPull(distance4, f3);
                }
            }
        }
        // Any edge that is still animating asks the owner for another frame.
        if (z) {
            layoutState.invalidate();
        }
        // Only the axis that was grown shifts the content inside the node. When both axes were
        // grown, the shift is 0 on both.
        float translateX = vertical ? 0.0f : offsetPx;
        if (horizontal) {
            offsetPx = 0.0f;
        }
        LayoutDirection layoutDirection = contentDrawScope.getLayoutDirection();
        RecordingCanvasHolder canvasHolder = new RecordingCanvasHolder();
        canvasHolder.canvas = beginRecording;
        // The current canvas, layout direction, callback and sync value are saved here and swapped
        // for the recording canvas, so drawNodes draws into the node. The finally block puts all
        // of them back.
        long lastSyncTime = sharedState2.getLastSyncTime();
        DrawState drawState = ((DrawNodeHolder) sharedState.state).size;
        Density density = drawState.density;
        LayoutDirection layoutDirection2 = drawState.layoutDirection;
        CanvasOps callback = sharedState.getCallback();
        long lastSyncTime2 = sharedState.getLastSyncTime();
        DrawingCanvas drawingCanvas = (DrawingCanvas) sharedState.canvasScope;
        sharedState.canvas(contentDrawScope);
        sharedState.setListenerHolder(layoutDirection);
        sharedState.setCallback(canvasHolder);
        sharedState.setLastSyncTime(lastSyncTime);
        sharedState.canvasScope = null;
        canvasHolder.begin();
        float restoreX;
        float restoreY;
        try {
            ((DrawParams) sharedState.listener).translate(translateX, offsetPx);
            // If drawNodes throws, the catch undoes the shift before rethrowing, because the
            // restore after this try is then skipped.
            try {
                contentDrawScope.drawNodes();
            } catch (Throwable th) {
                ((DrawParams) sharedState.listener).translate(-translateX, -offsetPx);
                throw th;
            }
            DrawParams drawParams = (DrawParams) sharedState.listener;
            restoreX = -translateX;
            restoreY = -offsetPx;
            drawParams.translate(restoreX, restoreY);
        } finally {
            // Runs on success and on failure, so the shared state does not stay pointed at the
            // recording canvas.
            canvasHolder.finish();
            sharedState.canvas(density);
            sharedState.setListenerHolder(layoutDirection2);
            sharedState.setCallback(callback);
            sharedState.setLastSyncTime(lastSyncTime2);
            sharedState.canvasScope = drawingCanvas;
        }
        // The node is drawn shifted back by the negated offset. Content recorded at offset 60
        // therefore lands at 0 on screen, while the edge effects keep the extra margin.
        getRenderNode().endRecording();
        int save = canvas.save();
        canvas.translate(restoreX, restoreY);
        canvas.drawRenderNode(getRenderNode());
        canvas.restoreToCount(save);
    }

    /**
     * Creates the RenderNode through RenderNodeFactory on first use and caches it in the field.
     */
    public final RenderNode getRenderNode() {
        RenderNode renderNode = this.renderNode;
        if (renderNode == null) {
            RenderNode create = RenderNodeFactory.create();
            this.renderNode = create;
            return create;
        }
        return renderNode;
    }

    @Override
    public final boolean any(Function1 function1) {
        // Both any and then delegate to ViewUtils2 helpers, with this drawer as the first element.
        return ViewUtils2.any(this, function1);
    }

    @Override
    public final Modifier then(Modifier modifier) {
        return ViewUtils2.combine(this, modifier);
    }
}
