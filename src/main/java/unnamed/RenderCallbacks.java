/*
 * Hooks a renderer calls as it starts, stops, measures, draws, selects, moves, ends and finishes.
 * Each hook receives the data, constraints, events or rectangles its step needs; this interface
 * enforces no call order.
 */
package unnamed;
import androidx.compose.ui.geometry.Rect;

import androidx.compose.ui.layout.MeasureResult;

public interface RenderCallbacks {
    void onStart();
    void onStop();
    void onMeasure(DataResult dataResult, ActionCallback callback, Constraints constraints, MeasureResult measureResult);
    void onDraw(DataResult dataResult, Callbacks callbacks, ItemEvent event, RenderState state, Rect boundsF, Rect boundsF2);
    void onSelect(Rect boundsF);
    void onMove(DataResult dataResult, DataResult dataResult2);
    void onEnd();
    void onFinish();
}
