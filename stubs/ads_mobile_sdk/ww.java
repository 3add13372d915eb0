/* Stand-in for the Google Mobile Ads SDK internal class of this obfuscated name (package ads_mobile_sdk),
 * which cannot be had here: only the members that the app's code calls. */
package ads_mobile_sdk;

/** Enum of a message field; numbers that the stand-in does not know map to null. */
public enum ww {
    UNRECOGNIZED;

    public int getNumber() {
        return -1;
    }

    public static ww a(int number) {
        return null;
    }
}
