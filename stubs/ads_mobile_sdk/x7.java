/* Stand-in for the Google Mobile Ads SDK internal class of this obfuscated name (package ads_mobile_sdk),
 * which cannot be had here: only the members that the app's code calls. The ads stand-in never loads an ad,
 * so these answer nothing. */
package ads_mobile_sdk;

/** An ad session of the SDK; the stand-in never has one open. */
public class x7 {
}
