/* Stand-in for one of the Google Mobile Ads SDK's internal parcelable records (obfuscated package
 * ads_mobile_sdk), which cannot be had here: only the fields MultiParcelCreator reads into it. */
package ads_mobile_sdk;

public final class gi2 {
    public final byte[] bytes;
    public final int first;
    public final int third;

    public gi2(byte[] bytes, int first, int third) {
        this.bytes = bytes;
        this.first = first;
        this.third = third;
    }
}
