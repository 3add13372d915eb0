/* Stand-in for one of the Google Mobile Ads SDK's internal service objects, under the obfuscated name the
 * app was built with: the object ServiceFactory kind 3 supplies (CommonUtils2.poolTagged). The SDK cannot
 * be had here; nothing reads the object, so it holds nothing. */
package ads_mobile_sdk;

public final class qq2 {
    public qq2() {
    }
}
