package unnamed;

/**
 * One font offered by FontListPreference: a font of the system or of a font app, in one style.
 * It is stored as "name;style;source;package;path;", the form ThemeFontLoader reads back.
 */
public final class FontEntry {
    public final String packageName;
    public final String appName;
    public final String path;
    public final String fontName;
    public final String fontStyle;
    /** Shown in the list and as the summary, e.g. "SERIF  BOLD". */
    public final String label;
    public final String displayName;

    public FontEntry(String packageName, String appName, String path, String fontName, String fontStyle) {
        this.packageName = packageName;
        this.appName = appName;
        this.path = path;
        this.fontName = fontName;
        this.fontStyle = fontStyle;
        this.label = fontName + "  " + fontStyle;
        this.displayName = label;
    }

    public String getPrefValue() {
        return fontName + ";" + fontStyle + ";" + appName + ";" + packageName + ";" + path + ";";
    }
}
