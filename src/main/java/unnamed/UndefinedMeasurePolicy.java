/*
 * A named LayoutBase whose measure always throws IllegalStateException, so any attempt to measure
 * with it fails at once.
 */
package unnamed;

import java.util.List;

public final class UndefinedMeasurePolicy extends LayoutBase
{
    @Override
    public final DisplayConfig measure(MeasureContext scope, List measurables, long constraints) {
        throw new IllegalStateException("Undefined measure and it is required");
    }

    public UndefinedMeasurePolicy(String name) {
        super(name);
    }
}
