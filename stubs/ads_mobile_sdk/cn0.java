/* Stand-in for one of the Google Mobile Ads SDK's internal components (obfuscated package ads_mobile_sdk),
 * which cannot be had here: the shared instance a that SwitchingSupplier hands out; it holds nothing. */
package ads_mobile_sdk;

public final class cn0 {
    public static final cn0 a = new cn0();
}
