package unnamed;

/** The preview colours of a colour option built from a seed: the tile swatches in order. */
public class ColorOptionExtras implements ColorPreviewInfo {
    public final int[] previewColors;

    public ColorOptionExtras(int[] previewColors) {
        this.previewColors = previewColors;
    }
}
