/*
 * Holds two untyped values.
 */
package unnamed;

import java.util.ArrayList;

public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(BillingResult billingResult, ArrayList arrayList) {
        // The list is stored first and the result second, the reverse of the parameter order; the
        // constructor at 822 does the same.
        this.first = arrayList;
        this.second = billingResult;
    }

    public ValuePair(WidgetEditConfig config, SectionBinder binder) {
        this.first = config;
        this.second = binder;
    }

    // Added for BillingTask: the owned-purchases outcome, with the client's result type.
    public ValuePair(bt billingResult, ArrayList arrayList) {
        this.first = arrayList;
        this.second = billingResult;
    }
}
