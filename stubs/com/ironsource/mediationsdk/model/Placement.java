// Stand-in for the ironSource ads SDK (not served): an ad placement.
package com.ironsource.mediationsdk.model;

public class Placement {
    public String getPlacementName() {
        return "";
    }
}
