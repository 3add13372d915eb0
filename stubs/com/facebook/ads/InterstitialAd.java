/* Stand-in for the Meta Audience Network SDK (com.facebook.ads), which cannot be had here: only the
 * members the app calls. No ad ever loads. */
package com.facebook.ads;

import android.content.Context;

/** Never loads, so it is never ready and show() shows nothing. */
public class InterstitialAd implements Ad {
    private final String placementId;

    public InterstitialAd(Context context, String placementId) { this.placementId = placementId; }

    @Override
    public String getPlacementId() { return placementId; }

    public boolean isAdLoaded() { return false; }

    public boolean show() { return false; }

    @Override
    public void destroy() { }
}
