/* Stand-in for one of the Google Mobile Ads SDK's internal parcelable records (obfuscated package
 * ads_mobile_sdk), which cannot be had here: only the fields MultiParcelCreator reads into it. */
package ads_mobile_sdk;

public final class ts0 {
    public final int first;
    public final byte[] second;

    public ts0(int first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
