/* Stand-in for the Google Mobile Ads SDK internal class of this obfuscated name (package ads_mobile_sdk),
 * which cannot be had here: only the members that the app's code calls. */
package ads_mobile_sdk;

/** Base of the SDK's message lists: a is true while the list may still be changed. */
public abstract class j extends java.util.AbstractList<Object> {
    public boolean a = true;
}
