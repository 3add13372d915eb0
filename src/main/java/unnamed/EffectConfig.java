package unnamed;

/**
 * One entry of a live-effect list: its icon, its title (a string resource) and its name, which is
 * what preferences store and what LiveEffects.findByName looks up. key and name hold the same name.
 */
public class EffectConfig {
    public final int iconRes;
    public final int title;
    public final String name;
    public final String key;

    public EffectConfig(int iconRes, int title, String name) {
        this.iconRes = iconRes;
        this.title = title;
        this.name = name;
        this.key = name;
    }
}
