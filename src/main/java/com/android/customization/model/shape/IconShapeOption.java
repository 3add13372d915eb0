package com.android.customization.model.shape;

/**
 * One icon shape offered by the theme picker: its shown title ("Default" for the launcher's own
 * shape) and the shape string that IconShapeSaver stores for it.
 */
public class IconShapeOption {
    public final String title;
    public final String shapeString;

    public IconShapeOption(String title, String shapeString) {
        this.title = title;
        this.shapeString = shapeString;
    }
}
