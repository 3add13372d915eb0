/*
 * Pack element of type "text" that keeps the Matrix most recently passed to setMatrix.
 */
package unnamed;

import android.graphics.Matrix;

public final class TextElement extends PackBase implements MatrixTransformer {
    public Matrix matrix;

    @Override
    public final void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    @Override
    public final String getElementType() {
        return "text";
    }
}
