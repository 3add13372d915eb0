/*
 * Answers whether a WebView feature is usable; variant decides how the base class check is
 * combined with runtime WebView queries.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewFeature;

public final class WebViewFeatureCheck extends ApiFeatureBase {
    public final int variant;

    public WebViewFeatureCheck(String publicName, String internalName, int variant) {
        this.variant = variant;
        super(publicName, internalName, 2);
    }

    @Override
    public final boolean isSupported() {
        switch (this.variant) {
            // Variant 0 needs the base check and a loaded WebView package whose version code is at
            // least 636700000, read as a long from API 28 and from the int field before that; no
            // loaded package means false.
            case 0:
                if (super.isSupported()) {
                    PackageInfo currentLoadedWebViewPackage = WebViewCompat.getCurrentLoadedWebViewPackage();
                    if (currentLoadedWebViewPackage == null) {
                        return false;
                    }
                    int i = Build.VERSION.SDK_INT;
                    if ((i >= 28 ? PlatformCompat.getLongVersionCode(currentLoadedWebViewPackage) : currentLoadedWebViewPackage.versionCode) >= 636700000L) {
                        return true;
                    }
                }
                return false;
            // Variant 1 also needs MULTI_PROCESS and then reports whether multi-process is
            // enabled; other variants query MULTI_PROFILE before the base check.
            case 1:
                if (super.isSupported() && WebViewFeature.isFeatureSupported("MULTI_PROCESS")) {
                    return WebViewCompat.isMultiProcessEnabled();
                }
                return false;
            default:
                if (WebViewFeature.isFeatureSupported("MULTI_PROFILE")) {
                    return super.isSupported();
                }
                return false;
        }
    }
}
