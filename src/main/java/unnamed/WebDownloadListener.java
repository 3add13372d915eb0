/*
 * Forwards each WebView download start to ds0.a, passing all five values unchanged.
 */
package unnamed;

import android.webkit.DownloadListener;

public final class WebDownloadListener implements DownloadListener {
    @Override
    public final void onDownloadStart(String str, String str2, String str3, String str4, long j) {
        ads_mobile_sdk.ds0.a(str, str2, str3, str4, j);
    }
}
