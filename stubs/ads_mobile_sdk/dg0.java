/* Stand-in for one of the Google Mobile Ads SDK's internal parcelable records (obfuscated package
 * ads_mobile_sdk), which cannot be had here: only the fields MultiParcelCreator reads into it. */
package ads_mobile_sdk;

public final class dg0 {
    public final String value;

    public dg0(String value) {
        this.value = value;
    }
}
