/* Stand-in for androidx.webkit (the AndroidX WebView support library; not served by the registry at 1.12.1-1.14.0): only the members the app calls. */
package androidx.webkit;

/** The result handed to WebViewCompat.WebViewStartUpCallback once WebView has started. */
public interface WebViewStartUpResult {
}
