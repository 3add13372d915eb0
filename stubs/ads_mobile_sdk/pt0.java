/* Stand-in for the Google Mobile Ads SDK internal class of this obfuscated name (package ads_mobile_sdk),
 * which cannot be had here: a load result (AdLoader.loadAd takes one; CoroutineHelpers tests for it); no members are called. */
package ads_mobile_sdk;

public class pt0<T> {
}
