/* Stand-in for the ironSource / LevelPlay mediation SDK (com.ironsource.mediationsdk), which cannot be
 * had here: only the members the app calls. Nothing ever loads, so no interstitial is ever ready. */
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
    private final String adUnit;

    public AdInfo(String adUnit) { this.adUnit = adUnit; }

    public String getAdUnit() { return adUnit; }
}
