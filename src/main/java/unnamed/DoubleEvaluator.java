package unnamed;

/**
 * Turns a ColorValue into a double, so callers can swap the measure they compute.
 */
public interface DoubleEvaluator {
    double evaluate(ColorValue color);
}
