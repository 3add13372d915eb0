/* Stand-in for the Meta Audience Network SDK (com.facebook.ads), which cannot be had here: only the
 * members the app calls. No ad ever loads. */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
