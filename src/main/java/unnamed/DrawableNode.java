/*
 * Holds an anchor, an enabled flag, a radius and a shape. When released and when refreshed, it
 * queues a NodeAction with code 1 for itself through ArraySetUtils.addItem.
 */
package unnamed;

public final class DrawableNode extends DelegatingModifierNode implements DrawNodeListener, Refreshable {
    public final DrawShape shape;
    public final DrawAnchor anchor;
    public final boolean enabled;
    public GestureState gestureState;
    public final float radius;

    public DrawableNode(DrawAnchor drawAnchor, boolean enabled, float radius, DrawShape drawShape) {
        this.anchor = drawAnchor;
        this.enabled = enabled;
        this.radius = radius;
        this.shape = drawShape;
    }

    @Override
    public final void onRelease() {
        ArraySetUtils.addItem(this, new NodeAction(this, 1));
    }

    @Override
    public final void refresh() {
        ArraySetUtils.addItem(this, new NodeAction(this, 1));
    }
}
