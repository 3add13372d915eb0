/*
 * Piecewise rational curve split at modeParam, with shapeParam setting how it bends; derivative
 * gives the slope of each branch.
 */
package unnamed;

public final class SkewedDistribution extends BaseFunction {
    public double modeParam;
    public double shapeParam;

    @Override
    public final double evaluate(double x) {
        double m = modeParam;
        double s = shapeParam;
        // Left branch; with shapeParam 1 it reduces to x, e.g. modeParam 0.5 and x 0.25 give 0.125
        // / 0.5 = 0.25.
        if (x < m) return m * x / ((m - x) * s + x);
        return ((x - 1.0) * (1.0 - m)) / (1.0 - x - (m - x) * s);
    }

    @Override
    public final double derivative(double x) {
        double m = modeParam;
        double s = shapeParam;
        if (x < m) {
            double denom = (m - x) * s + x;
            return (s * m) * m / (denom * denom);
        } else {
            double term = (m - 1.0) * s * (m - 1.0);
            double denom = (m - x) * -s - x + 1.0;
            return term / (denom * denom);
        }
    }
}
