/*
 * Holds an SVG image element's position and size as SvgAttribute values, its source string and a
 * transform. setTransform keeps the given Matrix object itself, and getTagName reports "image".
 */
package unnamed;

import android.graphics.Matrix;

public final class ImageElement extends GraphicElement implements Transformable {
    public SvgAttribute xValue;
    public SvgAttribute yValue;
    public SvgAttribute widthValue;
    public SvgAttribute heightValue;
    public String source;
    public Matrix transform;

    @Override
    public final String getTagName() {
        return "image";
    }

    @Override
    public final void setTransform(Matrix matrix) {
        this.transform = matrix;
    }
}
