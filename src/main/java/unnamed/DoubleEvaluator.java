package unnamed;

import com.google.android.material.color.utilities.Hct;

/**
 * Turns an HCT colour into a double, so callers can swap the measure they compute.
 */
public interface DoubleEvaluator {
    double evaluate(Hct color);
}
