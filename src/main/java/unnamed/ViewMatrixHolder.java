/*
 * Keeps a private copy of nine matrix values for a view and exposes the translation entries at
 * indices 2 and 5 as fields. applyMatrix writes those fields back and passes the rebuilt matrix
 * and the view to ViewAnimationUtils2.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

public final class ViewMatrixHolder {
    public final View view;
    public final Matrix matrix;
    public final float[] values;
    public float translateX;
    public float translateY;

    public ViewMatrixHolder(View view, float[] source) {
        this.matrix = new Matrix();
        this.view = view;
        // Cloning keeps applyMatrix's writes out of the caller's array.
        this.values = (float[]) source.clone();
        this.translateX = this.values[2];
        this.translateY = this.values[5];
        applyMatrix();
    }

    public final void applyMatrix() {
        float x = this.translateX;
        float[] values = this.values;
        values[2] = x;
        values[5] = this.translateY;
        Matrix matrix = this.matrix;
        matrix.setValues(values);
        View view = this.view;
        ViewAnimationUtils2.instance.setMatrix(view, matrix);
    }
}
