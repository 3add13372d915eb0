package unnamed;

/** One entry of the text-style list: a label and the style it is drawn in. */
public final class FontItem {
    public final String name;
    public final FontStyle style;

    public FontItem(String name, FontStyle style) {
        this.name = name;
        this.style = style;
    }
}
