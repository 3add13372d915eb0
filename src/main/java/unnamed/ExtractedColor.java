package unnamed;

/** The main colour taken from a bitmap (ArraySetUtils.extractColor); 0 when none was found. */
public final class ExtractedColor {
    public final int color;

    public ExtractedColor(int color) {
        this.color = color;
    }
}
