/* Stand-in for the Google Mobile Ads SDK (next-gen, com.google.android.libraries.ads.mobile.sdk), which
 * cannot be had here: only the members the app calls. No ad ever loads: every load reports "no fill". */
package com.google.android.libraries.ads.mobile.sdk.common;

/** The events a full-screen ad reports while it shows. */
public interface FullScreenContentCallback {
    default void onAdShowedFullScreenContent() { }

    default void onAdDismissedFullScreenContent() { }

    default void onAdFailedToShowFullScreenContent(FullScreenContentError error) { }

    default void onAdImpression() { }

    default void onAdClicked() { }

    default void onAdPaid(AdValue value) { }
}
