/* Stand-in for the Google Mobile Ads SDK internal class of this obfuscated name (package ads_mobile_sdk),
 * which cannot be had here: only the members that the app's code calls. */
package ads_mobile_sdk;

public enum qu0 {
    FORMAT_UNKNOWN, FORMAT_BANNER, FORMAT_INTERSTITIAL, FORMAT_REWARDED, FORMAT_REWARDED_INTERSTITIAL, FORMAT_APP_OPEN, FORMAT_NATIVE, FORMAT_ICON, FORMAT_SWIPEABLE_INTERSTITIAL, UNRECOGNIZED
}
