/* Stand-in for the Google Mobile Ads SDK internal class of this obfuscated name (package ads_mobile_sdk),
 * which cannot be had here: only the members that the app's code calls. */
package ads_mobile_sdk;

/** An ad request message (AdLoader3.load takes one); o() is its default instance. */
public final class ia {
    private static final ia DEFAULT = new ia();

    public static ia o() {
        return DEFAULT;
    }
}
