/*
 * Chooses which fragment type createFragment builds over the inherited items list, using a variant
 * number fixed at construction.
 */
package unnamed;

import java.util.List;

public final class ListSourceSwitch extends ValueQueue {
    public final int variant;

    public ListSourceSwitch(List list, int variant) {
        super(list, 0);
        this.variant = variant;
    }

    @Override
    public final KeyframeAnimation createFragment() {
        // Variants 0 and 2 build interpolators with second argument 0 and 1; variants 1, 3 and 4
        // build list sources with 0, 1 and 2; variant 5 builds an iterator source; any other value
        // gives an interpolator with 2.
        switch (variant) {
            case 0:
                return new KeyframeValueInterpolator((List) items, 0);
            case 1:
                return new ListSource((List) items, 0);
            case 2:
                return new KeyframeValueInterpolator((List) items, 1);
            case 3:
                return new ListSource((List) items, 1);
            case 4:
                return new ListSource((List) items, 2);
            case 5:
                return new ListIteratorSource((List) items);
            default:
                return new KeyframeValueInterpolator((List) items, 2);
        }
    }
}
