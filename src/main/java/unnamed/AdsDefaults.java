/*
 * Holds one shared ek1 constant built once from tn3.STRING, tn3.MESSAGE and ia.o().
 */
package unnamed;

public abstract class AdsDefaults {
    public static final ads_mobile_sdk.ek1 DEFAULT_CONFIG = new ads_mobile_sdk.ek1(ads_mobile_sdk.tn3.STRING, ads_mobile_sdk.tn3.MESSAGE, ads_mobile_sdk.ia.o());
}
