package unnamed;

import java.util.ArrayList;

/**
 * A picture theme drawn by ThemeEffect: its image paths, the scale for the chosen size and
 * whether the list changed since the effect last loaded it.
 */
public class ThemeConfig extends EffectConfig {
    public boolean custom;
    /** Set on the copy that a settings screen shows as its live preview. */
    public boolean preview;
    public float scale = 1.0f;
    public final ArrayList images = new ArrayList();
    public volatile boolean imagesChanged;

    public ThemeConfig(int iconRes) {
        super(iconRes, 0, "theme");
    }

    public ThemeConfig(int iconRes, int title, String name) {
        super(iconRes, title, name);
    }
}
