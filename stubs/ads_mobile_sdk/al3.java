/* Stand-in for one of the Google Mobile Ads SDK's internal components (obfuscated package ads_mobile_sdk),
 * which cannot be had here: SwitchingSupplier builds one per call; it holds nothing. */
package ads_mobile_sdk;

public final class al3 {
}
