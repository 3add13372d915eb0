/* Stand-in for androidx.webkit (the AndroidX WebView support library; not served by the registry at 1.12.1-1.14.0): only the members the app calls. */
package androidx.webkit;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;

/** WebViewCompat: the loaded WebView package comes from the platform; no WebView provider here runs several processes. */
public final class WebViewCompat {
    /** The wildcard origin "*" (the library's WILDCARD_URI, kept under the short name the app was built with). */
    public static final Uri a = Uri.parse("*");

    private WebViewCompat() {
    }

    /** Called once WebView start-up has finished. */
    public interface WebViewStartUpCallback {
        void onSuccess(WebViewStartUpResult result);
    }

    public static PackageInfo getCurrentLoadedWebViewPackage() {
        return WebView.getCurrentWebViewPackage();
    }

    public static boolean isMultiProcessEnabled() {
        return false;
    }
}
