/* Stand-in for the ironSource / LevelPlay mediation SDK (com.ironsource.mediationsdk), which cannot be
 * had here: only the members the app calls. Nothing ever loads, so no interstitial is ever ready. */
package com.ironsource.mediationsdk.model;

public class Placement {
    public String getPlacementName() { return null; }
}
