/*
 * An EffectConfig that passes width, height and text straight to its base constructor and adds
 * nothing.
 */
package unnamed;

public final class SizedStringItem extends EffectConfig {
    public SizedStringItem(int width, int height, String text) {
        super(width, height, text);
    }
}
