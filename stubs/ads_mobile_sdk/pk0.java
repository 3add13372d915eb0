/* Stand-in for one of the Google Mobile Ads SDK's internal parcelable records (obfuscated package
 * ads_mobile_sdk), which cannot be had here: only the fields MultiParcelCreator reads into it. */
package ads_mobile_sdk;

public final class pk0 {
    public final String first;
    public final int second;

    public pk0(String first, int second) {
        this.first = first;
        this.second = second;
    }
}
