/*
 * Passes its configuration object unchanged to the parent constructor and adds nothing else.
 */
package unnamed;

public final class WrappedReader extends ads_mobile_sdk.xs0 {
    public WrappedReader(ads_mobile_sdk.zs0 config) {
        super(config);
    }
}
