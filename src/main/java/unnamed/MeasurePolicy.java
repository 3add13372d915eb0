package unnamed;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

import java.util.List;

/**
 * How a layout measures its children (Compose's MeasurePolicy, as the app's Java code calls it):
 * given the scope, the children's measurables and the packed constraints, it measures and places
 * them and returns the layout's size. The intrinsic-size helpers in PercentFormatter call it with
 * children wrapped to answer one intrinsic query each.
 */
public interface MeasurePolicy {
    MeasureResult measure(MeasureScope scope, List measurables, long constraints);
}
