/* Stand-in for one of the Google Mobile Ads SDK's internal components (obfuscated package ads_mobile_sdk),
 * which cannot be had here: ServiceFactory and SwitchingSupplier build one (AdPlaceholder extends it); it holds nothing. */
package ads_mobile_sdk;

public class rk {
}
