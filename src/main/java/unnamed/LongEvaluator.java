/*
 * Callback that computes a long from a size, available space and layout direction.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface LongEvaluator {
    long evaluate(long size, long space, LayoutDirection layoutDirection);
}
