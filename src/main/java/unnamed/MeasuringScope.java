package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * The scope a layout is measured in (Compose's MeasureScope, under the app's own names): the
 * density and layout direction of LayoutAwareView, and layout(), which gives the measured size,
 * the alignment lines and the block that places the children as the layout's result.
 */
public interface MeasuringScope extends LayoutAwareView {
    DisplayConfig layout(int width, int height, Map alignmentLines, Function1 placementBlock);
}
