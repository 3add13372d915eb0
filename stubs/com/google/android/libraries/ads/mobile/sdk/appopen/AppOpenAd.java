/* Stand-in for the Google Mobile Ads SDK (next-gen, com.google.android.libraries.ads.mobile.sdk), which
 * cannot be had here: only the members the app calls. No ad ever loads: every load reports "no fill". */
package com.google.android.libraries.ads.mobile.sdk.appopen;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.NoFill;

public final class AppOpenAd {
    public static final Companion Companion = new Companion();

    private AppOpenAdEventCallback adEventCallback;

    private AppOpenAd() { }

    public void setAdEventCallback(AppOpenAdEventCallback callback) { adEventCallback = callback; }

    public AppOpenAdEventCallback getAdEventCallback() { return adEventCallback; }

    public void show(Activity activity) { }

    public static final class Companion {
        private Companion() { }

        public void load(AdRequest request, AdLoadCallback<AppOpenAd> callback) { NoFill.report(callback); }
    }
}
