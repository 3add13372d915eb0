/*
 * Press-effect node that draws its effect through an EffectHostView taken from an EffectContainer.
 * attach finds and caches the container from the current view root, obtains a view, adds the
 * effect and stores the view as painter. drawContent then refreshes that view and draws it on the
 * native canvas. detach clears painter and hands the view back to the container.
 */
package unnamed;

import android.view.View;

import java.util.LinkedHashMap;

import kotlin.math.MathKt;

public final class PainterNode2 extends PressEffectNode implements EffectClient {
    /**
     * Null when no effect is active; drawContent then draws nothing.
     */
    public EffectHostView painter;
    /**
     * Looked up on the first attach and reused afterwards.
     */
    public EffectContainer owner;

    public PainterNode2(EventSource source, boolean bounded, float radius, LauncherDataHelper dataHelper, ValueProvider provider) {
        super(source, bounded, radius, dataHelper, provider);
    }

    @Override
    public final void attach(PressEvent press, long size, float radius) {
        EffectContainer container = this.owner;
        if (container == null) {
            // The root is found from the current value of ViewLocals.VIEW for this node.
            container = EffectContainers.containerFor(EffectContainers.findRoot((View) ActivityUtil.currentValueOf(this, ViewLocals.VIEW)));
            this.owner = container;
        }
        EffectHostView view = container.obtainView(this);
        // The radius is rounded for the view, e.g. 12.5f becomes 13.
        int roundToInt = MathKt.roundToInt(radius);
        long color = colorProducer.produce();
        alphaProvider.invoke();
        view.addEffect(press, this.bounded, size, roundToInt, color, 0.1f, new DispatchLambda3(this, 3));
        this.painter = view;
        // Requests a redraw so drawContent picks up the new painter.
        ArraySetUtils.invalidateDraw(this);
    }

    @Override
    public final void detach() {
        EffectContainer container = this.owner;
        if (container != null) {
            // Clears painter first, so later draws stop using the view being handed back.
            reset();
            MultiRoleHandler assignments = container.assignments;
            // assignments.target maps this client to its view, and assignments.holder is keyed by
            // the view itself. Both entries are removed below.
            EffectHostView view = (EffectHostView) ((LinkedHashMap) assignments.target).get(this);
            if (view != null) {
                view.disposeEffect();
                LinkedHashMap viewsByClient = (LinkedHashMap) assignments.target;
                EffectHostView assigned = (EffectHostView) viewsByClient.get(this);
                if (assigned != null) {
                    ((LinkedHashMap) assignments.holder).remove(assigned);
                }
                viewsByClient.remove(this);
                // The disposed view is added to the container's recycledViews.
                container.recycledViews.add(view);
            }
        }
    }

    @Override
    public final void release(PressEvent press) {
        EffectHostView view = this.painter;
        if (view != null) {
            // painter stays set, so drawContent keeps drawing this view after the effect is
            // removed.
            view.removeEffect();
        }
    }

    @Override
    public final void reset() {
        this.painter = null;
        ArraySetUtils.invalidateDraw(this);
    }

    @Override
    public final void drawContent(DelegatingDrawScope scope) {
        CanvasOps canvas = scope.drawScope.drawContext.getCanvas();
        EffectHostView view = this.painter;
        if (view != null) {
            long size = this.effectSize;
            long color = colorProducer.produce();
            alphaProvider.invoke();
            // Each draw pushes the current size and color to the view before drawing it.
            view.updateEffect(0.1f, size, color);
            view.draw(CanvasInterop.nativeCanvas(canvas));
        }
    }
}
