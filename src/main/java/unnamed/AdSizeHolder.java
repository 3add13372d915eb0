/*
 * Wraps one int value by handing it straight to the superclass constructor.
 */
package unnamed;

public final class AdSizeHolder extends ads_mobile_sdk.d {
    public AdSizeHolder(int value) {
        super(value);
    }
}
