/* Stand-in for the Google Mobile Ads SDK's internal list-of-ints type, which cannot be had here: the
 * type under which the app's ad request builders keep a message's repeated numbers. */
package unnamed;

public interface IntValueList {
}
