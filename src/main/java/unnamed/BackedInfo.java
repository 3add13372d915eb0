/*
 * Adds nothing to AdSdkBase; it only passes the config to the superclass constructor.
 */
package unnamed;

public final class BackedInfo extends ads_mobile_sdk.AdSdkBase {
    public BackedInfo(ads_mobile_sdk.AdSdkConfig config) {
        super(config);
    }
}
