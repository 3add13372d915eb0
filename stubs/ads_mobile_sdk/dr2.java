/* Stand-in for the Google Mobile Ads SDK internal class of this obfuscated name (package ads_mobile_sdk),
 * which cannot be had here: only the members that the app's code calls. */
package ads_mobile_sdk;

/** Ad format. */
public enum dr2 {
    UNKNOWN, BANNER, INTERSTITIAL, REWARDED, NATIVE, ICON, SWIPEABLE_INTERSTITIAL
}
