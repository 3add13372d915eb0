/*
 * Contract for a Compose intrinsic-measurable element that exposes its state, parent and adapter,
 * takes an observer callback, and can be reset, invalidated or asked for a new layout.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasurable;

import kotlin.jvm.functions.Function1;

public interface ViewController extends IntrinsicMeasurable {
    void observe(Function1 observer);

    void reset();

    ViewState getState();

    ViewController getParent();

    void invalidate();

    boolean isAttached();

    void requestLayout();

    ViewAdapter getAdapter();
}
