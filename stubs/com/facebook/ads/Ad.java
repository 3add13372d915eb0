/* Stand-in for the Meta Audience Network SDK (com.facebook.ads), which cannot be had here: only the
 * members the app calls. No ad ever loads. */
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void destroy();
}
