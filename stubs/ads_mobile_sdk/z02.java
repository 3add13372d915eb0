/* Stand-in for the Google Mobile Ads SDK internal class of this obfuscated name (package ads_mobile_sdk),
 * which cannot be had here: only the members that the app's code calls. */
package ads_mobile_sdk;

/** The event that must come before an impression or a click is counted. */
public enum z02 {
    UNDEFINED,
    CLICK,
    NOTIFICATION_CLICK
}
