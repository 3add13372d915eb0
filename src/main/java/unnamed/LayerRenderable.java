/*
 * Interface for a merger that can draw its content through a matrix and update a bounds rect.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface LayerRenderable extends NamedMerger {
    void drawContent(Canvas canvas, Matrix matrix, int i);

    void updateBounds(RectF rectF, Matrix matrix, boolean z);
}
