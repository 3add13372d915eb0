/* Stand-in for the Google Mobile Ads SDK (next-gen, com.google.android.libraries.ads.mobile.sdk), which
 * cannot be had here: only the members the app calls. */
package com.google.android.libraries.ads.mobile.sdk.h5;

import android.webkit.WebViewClient;

/** A web view client for HTML5 ads; there are none, so an event goes nowhere. */
public class H5AdsWebViewClient extends WebViewClient {
    public static void b(H5AdsWebViewClient client, String event) { }
}
