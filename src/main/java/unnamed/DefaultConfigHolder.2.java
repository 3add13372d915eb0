package unnamed;

/**
 * Shared static instance, built once when the class is first loaded.
 */
abstract public class DefaultConfigHolder {
	public static final ads_mobile_sdk.ek1 defaultConfig = new ads_mobile_sdk.ek1(ads_mobile_sdk.tn3.STRING, ads_mobile_sdk.tn3.MESSAGE, ads_mobile_sdk.uq0.p());
}
