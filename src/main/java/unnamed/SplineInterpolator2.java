/*
 * Does piecewise-linear interpolation over knot positions xs, with one row of values per knot in
 * table. Inside the range, a value is blended from the two neighbouring rows. Outside the range,
 * the nearest end row is extended along the slope of its end segment. Segment lookups scan from
 * the left and expect xs in ascending order. The vector methods fill the shared slopes buffer
 * through segmentSlopes before extrapolating, so concurrent calls on one instance share that
 * buffer.
 */
package unnamed;

public final class SplineInterpolator2 extends ActivityUtils {

    @Override
    public final double getSlopeAt(double d) {
        // Clamps d into [xs[0], xs[last]] and uses the first segment whose right knot is at least
        // d, giving the column-0 slope. With xs {0,2,4} and column 0 {0,4,4}, d=1 gives
        // (0-4)/(0-2)=2. At the knot d=2 the left segment still wins, so the slope is also 2.
        double ad[] = xs;
        int i = ad.length;
        double d1 = ad[0];
        if(!(d < d1)) {
            d1 = ad[i - 1];
            if(d >= d1)
                d = d1;
        } else
            d = d1;
        int j = 0;
        int k = i - 1;
        do {
            if(j >= k)
                break;
            int l = j + 1;
            double d2 = ad[l];
            if(d <= d2) {
                double d3 = ad[j];
                double d4 = table[l][0];
                return (table[j][0] - d4) / (d3 - d2);
            }
            j = l;
        } while(true);
        // Reached only when there are no segments, as with a single knot.
        return 0.0D;
    }

    @Override
    public final void segmentSlopes(double d, double ad[]) {
        // Does the same clamped segment search as getSlopeAt, but writes the slope of every column
        // into ad. With a single knot, ad is left untouched.
        double ad1[] = xs;
        int i = ad1.length;
        double ad2[][] = table;
        int j = ad2[0].length;
        double d1 = ad1[0];
        if(!(d <= d1)) {
            d1 = ad1[i - 1];
            if(d >= d1)
                d = d1;
        } else
            d = d1;
        int k = 0;
        int l = i - 1;
        do {
            if(k >= l)
                break;
            int i1 = k + 1;
            double d2 = ad1[i1];
            if(d <= d2) {
                double d3 = ad1[k] - d2;
                for(int j1 = 0; j1 < j; j1++)
                    ad[j1] = (table[k][j1] - table[i1][j1]) / d3;
                break;
            }
            k = i1;
        } while(true);
    }

    @Override
    public final double[] getXs() {
        return xs;
    }

    @Override
    public final double interpolate(double d) {
        double ad[][] = table;
        double ad1[] = xs;
        int i = ad1.length;
        double d1 = ad1[0];
        // With the example above, d=-1 gives 0 + (-1)*2 = -2, and d=5 gives 4 + 1*0 = 4.
        if(d <= d1)
            return ad[0][0] + (d - d1) * getSlopeAt(d1);
        int j = i - 1;
        double d2 = ad1[j];
        if(d >= d2)
            return ad[j][0] + (d - d2) * getSlopeAt(d2);
        double d3 = 0.0D;
        int k = 0;
        int l = i - 1;
        do {
            if(k >= l)
                break;
            double d4 = ad1[k];
            // An exact knot returns its stored value. Between knots, t is the fraction of the way
            // along the segment: d=1 gives t=0.5 and 0*0.5 + 4*0.5 = 2.
            if(d == d4) {
                d3 = ad[k][0];
                break;
            }
            int i1 = k + 1;
            double d5 = ad1[i1];
            if(d < d5) {
                double d6 = (d - d4) / (d5 - d4);
                return ad[k][0] * (1D - d6) + ad[i1][0] * d6;
            }
            k = i1;
        } while(true);
        // A NaN input fails every comparison and ends here with 0.
        return d3;
    }

    @Override
    public final void interpolateVector(double d, double ad[]) {
        // Works like interpolate but for whole rows. slopes must hold at least as many entries as
        // a row, and ad receives the result.
        double ad1[] = slopes;
        double ad2[] = xs;
        int i = ad2.length;
        double ad3[][] = table;
        int j = ad3[0].length;
        double d1 = ad2[0];
        if(d <= d1) {
            segmentSlopes(d1, ad1);
            for(int i2 = 0; i2 < j; i2++)
                ad[i2] = ad3[0][i2] + ad1[i2] * (d - d1);

        } else
        if(d >= ad2[i - 1]) {
            double d2 = ad2[i - 1];
            segmentSlopes(d2, ad1);
            for(int l1 = 0; l1 < j; l1++)
                ad[l1] = ad3[i - 1][l1] + ad1[l1] * (d - d2);

        } else {
            int k = 0;
            int l = i - 1;
            do {
                if(k >= l)
                    break;
                // At a knot the row is copied, and the blend in the same pass then writes row k
                // again with t=0, so the result is unchanged.
                if(d == ad2[k])
                    for(int j2 = 0; j2 < j; j2++)
                        ad[j2] = ad3[k][j2];

                int i1 = k + 1;
                double d3 = ad2[i1];
                if(d < d3) {
                    double d4 = ad2[k];
                    double d5 = (d - d4) / (d3 - d4);
                    for(int k1 = 0; k1 < j; k1++)
                        ad[k1] = ad3[i1][k1] * d5 + (1D - d5) * ad3[k][k1];

                    return;
                }
                k = i1;
            } while(true);
        }
    }

    @Override
    public final void interpolateFloats(double d, float af[]) {
        // Same steps as interpolateVector, with each result narrowed to float.
        double ad[] = slopes;
        double ad1[] = xs;
        int i = ad1.length;
        double ad2[][] = table;
        int j = ad2[0].length;
        double d1 = ad1[0];
        if(d <= d1) {
            segmentSlopes(d1, ad);
            for(int i2 = 0; i2 < j; i2++)
                af[i2] = (float)(ad2[0][i2] + ad[i2] * (d - d1));

        } else
        if(d >= ad1[i - 1]) {
            double d2 = ad1[i - 1];
            segmentSlopes(d2, ad);
            for(int l1 = 0; l1 < j; l1++)
                af[l1] = (float)(ad2[i - 1][l1] + ad[l1] * (d - d2));

        } else {
            int k = 0;
            int l = i - 1;
            do {
                if(k >= l)
                    break;
                if(d == ad1[k])
                    for(int j2 = 0; j2 < j; j2++)
                        af[j2] = (float)ad2[k][j2];

                int i1 = k + 1;
                double d3 = ad1[i1];
                if(d < d3) {
                    double d4 = ad1[k];
                    double d5 = (d - d4) / (d3 - d4);
                    for(int k1 = 0; k1 < j; k1++)
                        af[k1] = (float)(ad2[i1][k1] * d5 + (1.0D - d5) * ad2[k][k1]);

                    return;
                }
                k = i1;
            } while(true);
        }
    }

    /**
     * Scratch output of segmentSlopes, reused by the two vector methods.
     */
    public double[] slopes;

    public double[] xs;

    /**
     * table[i] holds the values at xs[i]. All rows are assumed to be as long as table[0].
     */
    public double[][] table;
}
