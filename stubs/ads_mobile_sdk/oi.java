/* Stand-in for the Google Mobile Ads SDK internal class of this obfuscated name (package ads_mobile_sdk),
 * which cannot be had here: Provider2 hands one out and AdRequestWrapper2 takes one; it holds nothing. */
package ads_mobile_sdk;

public final class oi {
}
