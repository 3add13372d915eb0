/* Stand-in for one of the Google Mobile Ads SDK's internal parcelable records (obfuscated package
 * ads_mobile_sdk), which cannot be had here: only the fields MultiParcelCreator reads into it. */
package ads_mobile_sdk;

public final class rs0 {
    public final int first;
    public final String second;
    public final String third;

    public rs0(int first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
