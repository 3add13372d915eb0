/*
 * Adds a colour array to an EffectConfig built from badge, description and variant values.
 */
package unnamed;

public final class PaletteEntry extends EffectConfig {
  public final int[] colors;

  public PaletteEntry(int badgeResId, int descrResId, String variant, int[] colors) {
    super(badgeResId, descrResId, variant);
    this.colors = colors;
  }
}
