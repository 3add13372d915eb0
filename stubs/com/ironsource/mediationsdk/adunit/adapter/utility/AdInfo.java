// Stand-in for the ironSource ads SDK (not served): what an ad event reports.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
    public String getAdUnit() {
        return "";
    }
}
