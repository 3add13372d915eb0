/*
 * Holds a single shared ads_mobile_sdk.t32 instance created when the class is loaded.
 */
package unnamed;

public abstract class SdkHolder {

    public static final ads_mobile_sdk.t32 shared = new ads_mobile_sdk.t32();
}
