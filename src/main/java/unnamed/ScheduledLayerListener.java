/*
 * Connects an animation from factory.config.createAnimation() to a layer and a drawing target. The
 * constructor passes the animation to layer.f and itself to subscription.a, and each value change
 * then invalidates the target. merge does nothing.
 */
package unnamed;

import java.util.List;

public final class ScheduledLayerListener implements ValueChangeListener, NamedMerger {
    public final ActionTarget view;
    public final zp subscription;
    public PathData pathData;

    public ScheduledLayerListener(ActionTarget target, bq layer, SessionFactory factory) {
        view = target;
        subscription = factory.config.createAnimation();
        layer.f(subscription);
        subscription.a(this);
    }

    // Remainder that takes the sign of the divisor.
    public static int floorDiv(int dividend, int divisor) {
        int quotient = dividend / divisor;
        boolean roundDown = (dividend ^ divisor) < 0 && quotient * divisor != dividend;
        return dividend - (divisor * (quotient - (roundDown ? 1 : 0)));
    }

    @Override
    public final void onValueChanged() {
        view.invalidateSelf();
    }

    @Override
    public final void merge(List list, List list2) {
    }
}
