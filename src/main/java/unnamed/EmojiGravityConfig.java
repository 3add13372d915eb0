package unnamed;

/**
 * Emoji balls that fall with the device's gravity: the SVG asset paths to draw them from and how
 * many to drop.
 */
public class EmojiGravityConfig extends EffectConfig {
    public final String[] paths;
    public final int count;

    public EmojiGravityConfig(int iconRes, int title, String[] paths, int count) {
        super(iconRes, title, "emoji_gravity");
        this.paths = paths;
        this.count = count;
    }
}
