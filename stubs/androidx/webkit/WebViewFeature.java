/* Stand-in for androidx.webkit (the AndroidX WebView support library; not served by the registry at 1.12.1-1.14.0): only the members the app calls. */
package androidx.webkit;

/** WebViewFeature: without the support-library glue in the WebView provider, no feature is supported. */
public final class WebViewFeature {
    private WebViewFeature() {
    }

    public static boolean isFeatureSupported(String feature) {
        return false;
    }
}
