/*
 * Shape node whose type name is "group"; it accepts a matrix through MatrixTransformer and keeps
 * it in a public field.
 */
package unnamed;

import android.graphics.Matrix;

public class GroupShape extends ShapeNode implements MatrixTransformer {
    public Matrix matrix;

    public GroupShape() {
        super();
    }

    @Override
    public String getTypeName() {
        return "group";
    }

    @Override
    public final void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }
}
