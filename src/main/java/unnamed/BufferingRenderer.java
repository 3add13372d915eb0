/*
 * Declares, on top of BindingOwner, four methods that each map a Density, an IntrinsicMeasurable
 * and an int to an int, and one that turns a MeasureScope, an IntrinsicMeasurable and a long into
 * a DisplayConfig.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Density;

public interface BufferingRenderer extends BindingOwner {
     int readSample(Density scope, IntrinsicMeasurable measurable, int value);

     int readMetadata(Density scope, IntrinsicMeasurable measurable, int value);

     int readFormat(Density scope, IntrinsicMeasurable measurable, int value);

     DisplayConfig createMediaPeriod(MeasureScope scope, IntrinsicMeasurable measurable, long value);

     int peekStatus(Density scope, IntrinsicMeasurable measurable, int value);
}
