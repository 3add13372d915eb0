/* Stand-in for the Google Mobile Ads SDK internal class of this obfuscated name (package ads_mobile_sdk),
 * which cannot be had here: only the members that the app's code calls. */
package ads_mobile_sdk;

public enum s30 {
    UNSPECIFIED, TAILORED_WARNING_CT_BASE, TAILORED_WARNING_CT, TAILORED_WARNING_CT_ACCOUNT_INFO, TAILORED_WARNING_SUSPICIOUS_BASE, TAILORED_WARNING_SUSPICIOUS
}
