/* Stand-in for the Google Mobile Ads SDK internal class of this obfuscated name (package ads_mobile_sdk),
 * which cannot be had here: an ad loader handed to AdLoader, AdFactory and AdRequestSource; no members are called. */
package ads_mobile_sdk;

public final class px2 {
}
