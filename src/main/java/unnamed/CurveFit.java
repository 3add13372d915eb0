package unnamed;

/**
 * A curve through knots (ConstraintLayout's CurveFit shape), read at a position x: the value(s) and
 * the slope(s) there. SplineInterpolator is its monotone cubic spline.
 */
public abstract class CurveFit {
    public abstract double derivative(double x);

    public abstract void derivatives(double x, double[] result);

    public abstract double[] getKnots();

    public abstract double value(double x);

    public abstract void values(double x, double[] result);

    public abstract void valuesF(double x, float[] result);
}
