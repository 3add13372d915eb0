package unnamed;

/**
 * Build switches read by the ad slots: ads are part of this build (their SDK is a stand-in that
 * never fills), and the device workarounds (posting the app-open show to the decor view on realme
 * devices, resetting the session when the screen turns off) are on.
 */
public final class FeatureFlags {
    public static final boolean adsSupported = true;
    public static final boolean deviceWorkarounds = true;

    private FeatureFlags() {
    }

    /** Icons keep their own background: IconRenderUtils trims their transparent margin before masking. Off. */
    public static final boolean isKeepBg = false;
}
