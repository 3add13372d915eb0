/*
 * Declares two methods: a float factor getter, and dispatchScroll, which takes a converter, sizes,
 * a direction and an output array.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface ScrollHandler {
    float getScrollFactor();

    void dispatchScroll(FloatConverter converter, int totalSize, int[] sizes, LayoutDirection direction, int[] outPositions);
}
