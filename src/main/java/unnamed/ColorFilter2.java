package unnamed;

/**
 * A colour filter that tints with color in blend mode blendMode; nativeFilter is the platform
 * filter that does it (see IconKt).
 */
public final class ColorFilter2 {
    public final long color;
    public final int blendMode;
    public final android.graphics.ColorFilter nativeFilter;

    public ColorFilter2(long color, int blendMode, android.graphics.ColorFilter nativeFilter) {
        this.color = color;
        this.blendMode = blendMode;
        this.nativeFilter = nativeFilter;
    }
}
