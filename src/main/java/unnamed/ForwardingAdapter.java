/*
 * Subclass of ads_mobile_sdk.xs0 that only passes its subscriber to the parent.
 */
package unnamed;

public final class ForwardingAdapter extends ads_mobile_sdk.xs0 {
    public ForwardingAdapter(ads_mobile_sdk.zs0 subscriber) {
        super(subscriber);
    }
}
