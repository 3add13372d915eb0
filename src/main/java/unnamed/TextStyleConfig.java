/*
 * Mutable set of text-style options (fills, alphas, stroke and dash, font, decorations, line and
 * layout settings) with a factory for a default style and a clone that gives the dash array its
 * own copy. Fields are public and may be null, so readers must check the boxed and object values.
 */
package unnamed;

import java.util.ArrayList;

public final class TextStyleConfig implements Cloneable {
    public Float shadowAlpha;
    public FillStyle decorationFill;
    public Float decorationAlpha;
    public int textAlign;
    public int lineBreak;
    public int direction;
    public int hyphenation;
    public int verticalAlign;
    public int baseline;
    public int repeatMode;
    public int gravity;
    public int maxLines;
    public int minLines;
    public FillStyle backgroundFill;
    public Float fillAlpha;
    public FillStyle strokeFill;
    public Float strokeAlpha;
    public Dimension startOffset;
    public Float strokeWidth;
    public Dimension[] dashArray;
    public Dimension endOffset;
    public Float scale;
    public SolidColor fontFamily;
    public ArrayList fontFeatures;
    public Dimension fontSize;
    public Integer fontWeight;
    public Boolean italic;
    public LauncherWidgetManager shadow;
    public String fontName;
    public String fontPath;
    public String fontVariation;
    public Boolean underline;
    public Boolean strikethrough;
    public FillStyle highlightFill;
    public Float letterSpacing;
    public String textTransform;
    public String locale;
    public FillStyle shadowFill;
    /**
     * 0 for a plain instance; createDefault sets it to -1.
     */
    public long layoutId = 0;

    /**
     * Builds the default style: every int field is 1, stroke width 4, font size 12 (built with a
     * second argument of 7), weight 400, and the alphas, scale and letter spacing are 1.0; stroke,
     * dash, shadow, font name, path and variation stay null.
     */
    public static TextStyleConfig createDefault() {
        TextStyleConfig textStyleConfig = new TextStyleConfig();
        textStyleConfig.layoutId = -1L;
        SolidColor defaultColor = SolidColor.DEFAULT;
        textStyleConfig.backgroundFill = defaultColor;
        textStyleConfig.textAlign = 1;
        // One boxed 1.0 is shared by several fields, which is harmless because Float is immutable.
        Float valueOf = Float.valueOf(1.0f);
        textStyleConfig.fillAlpha = valueOf;
        textStyleConfig.strokeFill = null;
        textStyleConfig.strokeAlpha = valueOf;
        textStyleConfig.startOffset = new Dimension(1.0f);
        textStyleConfig.lineBreak = 1;
        textStyleConfig.direction = 1;
        textStyleConfig.strokeWidth = Float.valueOf(4.0f);
        textStyleConfig.dashArray = null;
        textStyleConfig.endOffset = new Dimension(0.0f);
        textStyleConfig.scale = valueOf;
        textStyleConfig.fontFamily = defaultColor;
        textStyleConfig.fontFeatures = null;
        textStyleConfig.fontSize = new Dimension(12.0f, 7);
        textStyleConfig.fontWeight = 400;
        textStyleConfig.hyphenation = 1;
        textStyleConfig.verticalAlign = 1;
        textStyleConfig.baseline = 1;
        textStyleConfig.repeatMode = 1;
        // Italic, underline and strikethrough all start as TRUE in the default style.
        Boolean bool = Boolean.TRUE;
        textStyleConfig.italic = bool;
        textStyleConfig.shadow = null;
        textStyleConfig.fontName = null;
        textStyleConfig.fontPath = null;
        textStyleConfig.fontVariation = null;
        textStyleConfig.underline = bool;
        textStyleConfig.strikethrough = bool;
        textStyleConfig.highlightFill = defaultColor;
        textStyleConfig.letterSpacing = valueOf;
        textStyleConfig.textTransform = null;
        textStyleConfig.gravity = 1;
        textStyleConfig.locale = null;
        textStyleConfig.shadowFill = null;
        textStyleConfig.shadowAlpha = valueOf;
        textStyleConfig.decorationFill = null;
        textStyleConfig.decorationAlpha = valueOf;
        textStyleConfig.maxLines = 1;
        textStyleConfig.minLines = 1;
        return textStyleConfig;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // super.clone copies every field as it is, so fills, Dimension objects and the
        // fontFeatures list stay shared with the original.
        TextStyleConfig textStyleConfig = (TextStyleConfig) super.clone();
        Dimension[] dashArray = this.dashArray;
        // A null dash array stays null; otherwise the clone gets its own array, though the
        // Dimension elements inside it are still shared.
        if (dashArray != null) {
            textStyleConfig.dashArray = (Dimension[]) dashArray.clone();
        }
        return textStyleConfig;
    }
}
