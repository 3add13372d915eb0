/* Stand-in for the Google Mobile Ads SDK's internal message base (obfuscated package ads_mobile_sdk),
 * which cannot be had here: the app's wrapper classes only build and pass such messages on. */
package ads_mobile_sdk;

public class zs0 {
}
