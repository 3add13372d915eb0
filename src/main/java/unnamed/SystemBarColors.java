package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The colours of one system bar for edge-to-edge drawing: the scrim over light content
 * (lightColor), over dark content (darkColor, also the bar's normal colour), and the test that
 * tells whether the resources are in dark mode.
 */
public final class SystemBarColors {
    public final int lightColor;
    public final int darkColor;
    public final int normalColor;
    public final Function1 isDarkMode;

    public SystemBarColors(int lightColor, int darkColor, Function1 isDarkMode) {
        this.lightColor = lightColor;
        this.darkColor = darkColor;
        this.normalColor = darkColor;
        this.isDarkMode = isDarkMode;
    }
}
