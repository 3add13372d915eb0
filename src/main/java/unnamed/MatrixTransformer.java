/*
 * Single-method interface that is handed an android.graphics.Matrix and returns nothing.
 */
package unnamed;

import android.graphics.Matrix;

public interface MatrixTransformer {
    void transform(Matrix matrix);
}
