package unnamed;

import android.view.View;

/** Computes the matrix that maps a view's local coordinates to its window (a 4x4 Compose matrix). */
public interface ViewMatrixMapper {
    void applyViewMatrix(View view, float[] matrix);
}
