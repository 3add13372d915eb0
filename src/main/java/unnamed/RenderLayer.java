/*
 * Declares a drawable layer whose size, pivot, position, matrices and outline can be set, whose
 * points can be tested and mapped, and which can be drawn into a canvas, invalidated, reset or
 * destroyed.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public interface RenderLayer {
    void destroy();

    void invalidate();

    boolean containsPoint(long point);

    long hitTest(long point, boolean inverse);

    void setSize(long size);

    void setInverseMatrix(float[] matrix);

    void setMatrix(float[] matrix);

    void setPosition(LayerPosition position);

    void setListeners(Function2 onInvalidate, Function0 onDestroy);

    void setPivot(long pivot);

    void reset();

    void setOutline(MutableRect outline, boolean hasOutline);

    void drawInto(CanvasOps canvas, PathHolder path);
}
