/* Stand-in for one of the Google Mobile Ads SDK's internal parcelable records (obfuscated package
 * ads_mobile_sdk), which cannot be had here: only the fields MultiParcelCreator reads into it. */
package ads_mobile_sdk;

public final class ei2 {
    public final int first;
    public final int second;
    public final int fifth;
    public final String third;
    public final String fourth;

    public ei2(int first, int second, int fifth, String third, String fourth) {
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.third = third;
        this.fourth = fourth;
    }
}
