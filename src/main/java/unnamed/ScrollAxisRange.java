/*
 * Holds two suppliers for a scroll value and its maximum; toString invokes both each time, so it
 * prints the current values, always showing reverseScrolling as false.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ScrollAxisRange {
    public final Function0 maxValueProvider;
    public final Function0 valueProvider;

    public ScrollAxisRange(Function0 valueProvider, Function0 maxValueProvider) {
        this.valueProvider = valueProvider;
        this.maxValueProvider = maxValueProvider;
    }

    @Override
    public final String toString() {
        return "ScrollAxisRange(value=" + ((Number) this.valueProvider.invoke()).floatValue() + ", maxValue=" + ((Number) this.maxValueProvider.invoke()).floatValue() + ", reverseScrolling=false)";
    }
}
