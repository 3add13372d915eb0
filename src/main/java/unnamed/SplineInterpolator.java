/*
 * Interpolates one or more values along sorted knots using piecewise cubic Hermite curves. The
 * constructor derives a tangent for each knot and dimension from neighbouring secant slopes, then
 * scales tangents down where they are too steep relative to their segment. A lookup finds the
 * segment that holds x, maps x to t in [0,1] and evaluates the static segmentValue or
 * segmentDerivative helper. Outside the knot range, value, values and valuesF extend the curve
 * linearly with the end slope. value and derivative read only dimension 0, while values, valuesF
 * and derivatives fill a caller's array for every dimension.
 */
package unnamed;

public final class SplineInterpolator extends CurveFit {
    /**
     * Scratch buffer with one slope per dimension. derivatives fills it during extrapolation in
     * values and valuesF, which then read it back.
     */
    public final double[] slopes;

    /**
     * Knot positions, expected to be strictly increasing: equal neighbours give a dx of 0 in the
     * slope division.
     */
    public final double[] knots;
    /**
     * values[i][j] is dimension j at knot i, and every row needs at least the length of values[0].
     */
    public final double[][] values;
    /**
     * Per-knot tangents in the same layout as values, already limited by the constructor.
     */
    public final double[][] tangents;

    /**
     * Needs at least two knots and one row of y per knot; with a single knot, the index knotCount
     * - 2 is negative.
     */
    public SplineInterpolator(double[] x, double[][] y) {
        int knotCount = x.length;
        int tupleSize = y[0].length;
        double[][] segmentSlopes = new double[knotCount - 1][tupleSize];
        double[][] knotTangents = new double[knotCount][tupleSize];

        for (int m = 0; m < tupleSize; m++) {
            for (int i = 0; i < knotCount - 1; i++) {
                // Secant slope of segment i. The first knot takes this slope as its tangent, and
                // each inner knot takes the mean of its two adjacent secants: slopes 2 and 4 give
                // a tangent of 3.
                double dx = x[i + 1] - x[i];
                segmentSlopes[i][m] = (y[i + 1][m] - y[i][m]) / dx;
                if (i == 0) {
                    knotTangents[i][m] = segmentSlopes[i][m];
                } else {
                    knotTangents[i][m] = 0.5 * (segmentSlopes[i - 1][m] + segmentSlopes[i][m]);
                }
            }
            // The last knot takes the slope of the final segment.
            knotTangents[knotCount - 1][m] = segmentSlopes[knotCount - 2][m];
        }

        // Limit the tangents so the curve stays monotone within each segment
        for (int i = 0; i < knotCount - 1; i++) {
            for (int m = 0; m < tupleSize; m++) {
                double denom = segmentSlopes[i][m];
                // A flat segment forces both end tangents to zero, so the curve stays level
                // between equal values. This also overwrites a tangent that the neighbouring
                // segment set.
                if (denom == 0.0d) {
                    knotTangents[i][m] = 0.0d;
                    knotTangents[i + 1][m] = 0.0d;
                } else {
                    double alpha = knotTangents[i][m] / denom;
                    double beta = knotTangents[i + 1][m] / denom;
                    double magnitude = Math.hypot(alpha, beta);
                    // alpha and beta are the tangents relative to the secant. When their hypot
                    // exceeds 9, both are scaled by 3 / magnitude. Example: alpha 8 and beta 6
                    // give magnitude 10 and tau 0.3, so the new tangents are 2.4 and 1.8 times the
                    // secant.
                    if (magnitude > 9.0d) {
                        double tau = 3.0d / magnitude;
                        knotTangents[i][m] = tau * alpha * segmentSlopes[i][m];
                        knotTangents[i + 1][m] = tau * beta * segmentSlopes[i][m];
                    }
                }
            }
        }

        this.slopes = new double[tupleSize];
        // Stored by reference, so later edits to x or y change lookups but not the tangents
        // computed above.
        this.knots = x;
        this.values = y;
        this.tangents = knotTangents;
    }

    /**
     * Derivative of segmentValue with respect to t; callers divide it by segmentLength to get a
     * slope along x. The tangent terms shown expand to h·m0·(3t²−4t+1) + h·m1·(3t²−2t).
     */
    public static double segmentDerivative(double segmentLength, double t, double p0, double p1, double m0, double m1) {
        double t2 = t * t;
        double result = ViewUtils2.multiplyAddDouble(t2, 6.0d, p0, ((-6.0d) * t2 * p1 + (6.0d * t * p1)));
        return (segmentLength * m0) + (ViewUtils2.multiplyAddDouble(segmentLength * 3.0d, m0, t2, ViewUtils2.multiplyAddDouble(segmentLength * 3.0d, m1, t2, result - (6.0d * t * p0))) - 2.0d * segmentLength * m1 * t - 4.0d * segmentLength * m0 * t);
    }

    /**
     * Evaluates the segment at t in [0,1] for end values p0, p1 and tangents m0, m1. The tangents
     * are multiplied by segmentLength because they are slopes per unit of x, while t spans the
     * whole segment. The tangent part is h·m0·(t³−2t²+t) + h·m1·(t³−t²), which is zero at both t=0
     * and t=1.
     */
    public static double segmentValue(double segmentLength, double t, double p0, double p1, double m0, double m1) {
        double t2 = t * t;
        double t3 = t2 * t;
        double result = ViewUtils2.multiplyAddDouble(t3, 2.0d, p0, ((-2.0d) * t3 * p1 + (3.0d * t2 * p1))) - (3.0d * t2 * p0) + p0;
        return (segmentLength * m0 * t) + (t3 * (segmentLength * m0) + (segmentLength * m1 * t3 + result) - segmentLength * m1 * t2 - segmentLength * 2.0d * m0 * t2);
    }

    @Override
    public double derivative(double x) {
        int n = this.knots.length;
        // x is clamped into the knot range, so the slope beyond either end equals the slope at the
        // nearest end knot.
        if (x < this.knots[0] || x >= this.knots[n - 1]) {
            x = x < this.knots[0] ? this.knots[0] : this.knots[n - 1];
        }
        int i = 0;
        while (i < n - 1) {
            // Picks the first segment whose right knot is at or after x, so a knot shared by two
            // segments uses the left one. Example: knots 0, 2 and 5 with x = 3 give segment 1,
            // length 3, t = 1/3.
            if (x <= this.knots[i + 1]) {
                double segmentLength = this.knots[i + 1] - this.knots[i];
                double t = (x - this.knots[i]) / segmentLength;
                double interpolated = segmentDerivative(segmentLength, t, this.values[i][0], this.values[i + 1][0], this.tangents[i][0], this.tangents[i + 1][0]);
                return interpolated / segmentLength;
            }
            i++;
        }
        // Reached only when no segment matched, which the clamp rules out for finite x and two or
        // more knots.
        return 0.0d;
    }

    @Override
    public void derivatives(double x, double[] result) {
        int n = this.knots.length;
        int dimension = this.values[0].length;
        if (x <= this.knots[0] || x >= this.knots[n - 1]) {
            x = x <= this.knots[0] ? this.knots[0] : this.knots[n - 1];
        }
        int i = 0;
        while (i < n - 1) {
            if (x <= this.knots[i + 1]) {
                double segmentLength = this.knots[i + 1] - this.knots[i];
                double t = (x - this.knots[i]) / segmentLength;
                for (int j = 0; j < dimension; j++) {
                    double interpolated = segmentDerivative(segmentLength, t, this.values[i][j], this.values[i + 1][j], this.tangents[i][j], this.tangents[i + 1][j]);
                    // result must hold at least dimension entries.
                    result[j] = interpolated / segmentLength;
                }
                return;
            }
            i++;
        }
    }

    @Override
    public double[] getKnots() {
        return this.knots;
    }

    @Override
    public double value(double x) {
        double deriv2;
        int length = this.knots.length;
        // Left of the first knot, the curve continues as a straight line. Example: a first knot at
        // 0 with value 1 and slope 2 gives value(-0.5) = 0.
        if (x <= this.knots[0]) {
            double value = this.values[0][0];
            double core = x - this.knots[0];
            double deriv3 = derivative(this.knots[0]);
            deriv2 = value + (deriv3 * core);
        } else if (x >= this.knots[length - 1]) {
            double value2 = this.values[length - 1][0];
            double core2 = x - this.knots[length - 1];
            double deriv4 = derivative(this.knots[length - 1]);
            deriv2 = value2 + (deriv4 * core2);
        } else {
            int i = 0;
            while (true) {
                if (i >= length - 1) {
                    deriv2 = 0.0d;
                    break;
                }
                // An exact hit on a knot returns its stored value without evaluating the segment.
                if (x == this.knots[i]) {
                    deriv2 = this.values[i][0];
                    break;
                }
                // Advances until x lies before knot i+1, then evaluates within that segment.
                if (x >= this.knots[i + 1]) {
                    i++;
                } else {
                    double segmentLength = this.knots[i + 1] - this.knots[i];
                    double t = (x - this.knots[i]) / segmentLength;
                    deriv2 = segmentValue(segmentLength, t, this.values[i][0], this.values[i + 1][0], this.tangents[i][0], this.tangents[i + 1][0]);
                    break;
                }
            }
        }
        return deriv2;
    }

    @Override
    public void values(double x, double[] result) {
        int n = this.knots.length;
        int dimension = this.values[0].length;
        if (x <= this.knots[0]) {
            // Extrapolation calls derivatives at the end knot, which writes into the shared slopes
            // buffer, then extends each dimension linearly from that knot.
            derivatives(this.knots[0], this.slopes);
            for (int j = 0; j < dimension; j++) {
                result[j] = this.values[0][j] + ((x - this.knots[0]) * this.slopes[j]);
            }
        } else if (x >= this.knots[n - 1]) {
            derivatives(this.knots[n - 1], this.slopes);
            for (int j = 0; j < dimension; j++) {
                result[j] = this.values[n - 1][j] + ((x - this.knots[n - 1]) * this.slopes[j]);
            }
        } else {
            for (int i = 0; i < n - 1; i++) {
                if (x == this.knots[i]) {
                    for (int j = 0; j < dimension; j++) {
                        result[j] = this.values[i][j];
                    }
                }
                // x strictly below knot i+1 selects segment i. An exact-knot copy made just above
                // is then overwritten by the segment value at t = 0.
                if (x < this.knots[i + 1]) {
                    double segmentLength = this.knots[i + 1] - this.knots[i];
                    double t = (x - this.knots[i]) / segmentLength;
                    for (int j = 0; j < dimension; j++) {
                        double interpolated = segmentValue(segmentLength, t, this.values[i][j], this.values[i + 1][j], this.tangents[i][j], this.tangents[i + 1][j]);
                        result[j] = interpolated;
                    }
                    return;
                }
            }
        }
    }

    @Override
    public void valuesF(double x, float[] result) {
        int knotCount = this.knots.length;
        int dimension = this.values[0].length;
        // Same lookup and extrapolation as values, but each element is computed in double and then
        // narrowed to float.
        if (x <= this.knots[0]) {
            derivatives(this.knots[0], this.slopes);
            for (int j = 0; j < dimension; j++) {
                result[j] = (float) (this.values[0][j] + ((x - this.knots[0]) * this.slopes[j]));
            }
        } else if (x >= this.knots[knotCount - 1]) {
            derivatives(this.knots[knotCount - 1], this.slopes);
            for (int j = 0; j < dimension; j++) {
                result[j] = (float) (this.values[knotCount - 1][j] + ((x - this.knots[knotCount - 1]) * this.slopes[j]));
            }
        } else {
            for (int i = 0; i < knotCount - 1; i++) {
                if (x == this.knots[i]) {
                    for (int j = 0; j < dimension; j++) {
                        result[j] = (float) this.values[i][j];
                    }
                }
                if (x < this.knots[i + 1]) {
                    double segmentLength = this.knots[i + 1] - this.knots[i];
                    double t = (x - this.knots[i]) / segmentLength;
                    for (int j = 0; j < dimension; j++) {
                        double interpolated = segmentValue(segmentLength, t, this.values[i][j], this.values[i + 1][j], this.tangents[i][j], this.tangents[i + 1][j]);
                        result[j] = (float) interpolated;
                    }
                    return;
                }
            }
        }
    }
}
