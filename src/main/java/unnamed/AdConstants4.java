/*
 * Holds one shared ek1 constant, built once when the class loads.
 */
package unnamed;

public abstract class AdConstants4 {

    public static final ads_mobile_sdk.ek1 EMPTY_AD_REQUEST = new ads_mobile_sdk.ek1(ads_mobile_sdk.tn3.STRING, ads_mobile_sdk.tn3.STRING, "");
}
