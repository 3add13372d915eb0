/*
 * Holds shared default constants: a count, two spacings, two text sizes from BitmapUtils.sp, a
 * font weight, a value adjusted by BitmapUtils.withAlpha, and a vertical bias taken from
 * Alignments.
 */
package unnamed;

public abstract class ChipDefaults {
    public static final int DefaultCount = 5;
    public static final float DefaultLargeSpacing = 12.0f;
    public static final float DefaultSmallSpacing = 8.0f;
    public static final long DefaultTextSize = BitmapUtils.sp(14);
    public static final FontWeight DefaultFontWeight = FontWeight.Medium;
    public static final long DefaultLargeTextSize = BitmapUtils.sp(20);
    public static final long DefaultDisabledAlpha = BitmapUtils.withAlpha(4294967296L, 0.1f);
    public static final VerticalBias DefaultColor;

    static {
        DefaultColor = Alignments.verticalBias;
    }
}
