/* Stand-in for an internal class of the ironSource / LevelPlay SDK under its obfuscated name (com.ironsource.ci),
 * which cannot be had here: only the members the app calls. The SDK never shows an ad here, so a click on one of
 * its views has nothing to act on. */
package com.ironsource;

import android.view.View;

public class ci {
    /** One of the SDK's ad views. */
    public static class b {
    }

    /** A click on one of the SDK's ad views: nothing to do, as no ad is shown. */
    public static void b(ci host, b view, View clicked) {
    }
}
