package unnamed;

/**
 * A picture effect (the Newton's cradle of pictures). A custom item carries its own image paths
 * and scale; a built-in one finds its paths and mode through DateMath by its key.
 */
public class ImageEffectItem extends EffectConfig {
    public final boolean custom;
    public String[] imagePaths;
    public float scale = 1.0f;

    public ImageEffectItem(String name, int iconRes, int title, boolean custom) {
        super(iconRes, title, name);
        this.custom = custom;
    }
}
