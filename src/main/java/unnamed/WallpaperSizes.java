/*
 * Two shared Modifier constants, each combining ModifierCompanion.INSTANCE with an Arrangement
 * built from 28 or 29.
 */
package unnamed;

public abstract class WallpaperSizes {
  public static final Modifier SMALL =
      ActivityUtils2.combine(ModifierCompanion.INSTANCE, new Arrangement(28));

  public static final Modifier LARGE =
      ActivityUtils2.combine(ModifierCompanion.INSTANCE, new Arrangement(29));
}
