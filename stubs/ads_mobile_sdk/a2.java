/* Stand-in for the Google Mobile Ads SDK internal class of this obfuscated name (package ads_mobile_sdk),
 * which cannot be had here: an ad layout configuration handed to AdLoader, AdFactory and AdsLoaderWrapper; no members are called. */
package ads_mobile_sdk;

public final class a2 {
}
