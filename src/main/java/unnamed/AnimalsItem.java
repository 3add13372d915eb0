package unnamed;

/**
 * Category entry: the views replace it with the effect of its category named in preferences.
 */
public class AnimalsItem extends EffectConfig {
    public AnimalsItem(int iconRes, int title, String name) {
        super(iconRes, title, name);
    }
}
