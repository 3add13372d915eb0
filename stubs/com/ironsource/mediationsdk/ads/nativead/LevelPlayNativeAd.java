/* Stand-in for the ironSource / LevelPlay mediation SDK (com.ironsource.mediationsdk), which cannot be
 * had here: only the members the app calls. */
package com.ironsource.mediationsdk.ads.nativead;

/** A native ad that never loads; its posted step does nothing. */
public class LevelPlayNativeAd {
    public static void c(LevelPlayNativeAd ad) { }
}
