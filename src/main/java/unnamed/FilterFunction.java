/*
 * Guava Function that casts its input and passes it to filter.a, returning the boolean boxed. Kind
 * 0 casts to ci2 and every other kind casts to qh2, so a mismatched input throws
 * ClassCastException.
 */
package unnamed;

import com.google.common.base.Function;

public final class FilterFunction implements Function {
    public final int kind;
    public final ads_mobile_sdk.i03 filter;

    public FilterFunction(ads_mobile_sdk.i03 filter, int i) {
        this.kind = i;
        this.filter = filter;
    }

    @Override
    public final Object apply(Object value) {
        boolean result;
        switch (this.kind) {
            case 0:
                result = this.filter.a((ads_mobile_sdk.ci2) value);
                break;
            default:
                result = this.filter.a((ads_mobile_sdk.qh2) value);
                break;
        }

        return result;
    }
}
