/* Stand-in for androidx.webkit (the AndroidX WebView support library; not served by the registry at 1.12.1-1.14.0): only the members the app calls. */
package androidx.webkit;

/** A place in the code where WebView start-up blocked the UI thread. */
public interface StartUpLocation {
    String getStackInformation();
}
