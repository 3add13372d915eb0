/* Stand-in for the ironSource / LevelPlay mediation SDK (com.ironsource.mediationsdk), which cannot be
 * had here: only the members the app calls. Nothing ever loads, so no interstitial is ever ready. */
package com.ironsource.mediationsdk.logger;

public enum IronLog {
    API, CALLBACK, ADAPTER_API, ADAPTER_CALLBACK, NETWORK, INTERNAL, NATIVE, EVENT;

    public void verbose(String message) { }

    public void info(String message) { }

    public void warning(String message) { }

    public void error(String message) { }
}
