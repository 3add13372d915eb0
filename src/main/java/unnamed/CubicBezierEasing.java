/*
 * Parses a "name(x1, y1, x2, y2)" cubic Bezier spec and maps progress through the curve. Given an
 * x, it first bisects the curve parameter until sampleX is close to x. It then reads y from
 * sampleY at the bracket ends, either interpolated (getInterpolation) or as a slope
 * (getDerivative).
 */
package unnamed;

public final class CubicBezierEasing extends BaseFunction {
    public final double x1;
    public final double y1;
    public final double zx;
    public final double zy;

    /**
     * Expects four comma-separated numbers after the first '(' and before the next ')'. A missing
     * comma makes indexOf return -1, so substring throws. Non-numeric text throws
     * NumberFormatException.
     */
    public CubicBezierEasing(String str) {
        this.name = str;
        int indexOf = str.indexOf('(');
        int indexOf2 = str.indexOf(',', indexOf);
        this.x1 = Double.parseDouble(str.substring(indexOf + 1, indexOf2).trim());
        int i = indexOf2 + 1;
        int indexOf3 = str.indexOf(',', i);
        this.y1 = Double.parseDouble(str.substring(i, indexOf3).trim());
        int i2 = indexOf3 + 1;
        int indexOf4 = str.indexOf(',', i2);
        this.zx = Double.parseDouble(str.substring(i2, indexOf4).trim());
        int i3 = indexOf4 + 1;
        this.zy = Double.parseDouble(str.substring(i3, str.indexOf(')', i3)).trim());
    }

    // Cubic Bezier with fixed end points (0,0) and (1,1)
    public final double sampleX(double d) {
        // Computes 3(1-t)^2·t·x1 + 3(1-t)·t^2·x2 + t^3. For example, t = 0.5 gives 0.375·x1 +
        // 0.375·x2 + 0.125.
        double d2 = 1.0d - d;
        double d3 = 3.0d * d2;
        return (this.zx * (d3 * d * d)) + (this.x1 * (d2 * d3 * d)) + (d * d * d);
    }

    public final double sampleY(double d) {
        double d2 = 1.0d - d;
        double d3 = 3.0d * d2;
        return (this.zy * (d3 * d * d)) + (this.y1 * (d2 * d3 * d)) + (d * d * d);
    }

    @Override
    public final double getInterpolation(double d) {
        if (d <= 0.0d) {
            return 0.0d;
        }
        if (d >= 1.0d) {
            return 1.0d;
        }
        // Bisection on the parameter, starting at 0.5. The step halves from 0.5 until it is under
        // 0.01, which takes six probes. This relies on sampleX rising with the parameter.
        double dSampleY = 0.5d;
        double d2 = 0.5d;
        while (d2 > 0.01d) {
            double dSampleX = sampleX(dSampleY);
            d2 *= 0.5d;
            if (dSampleX < d) {
                dSampleY += d2;
            } else {
                dSampleY -= d2;
            }
        }
        // Linearly interpolating between the curve points at the parameter minus and plus the last
        // step refines the coarse bisection result.
        double d3 = dSampleY - d2;
        double dSampleX2 = sampleX(d3);
        double d4 = dSampleY + d2;
        double dSampleX3 = sampleX(d4);
        double dSampleY2 = sampleY(d3);
        return ((sampleY(d4) - dSampleY2) * (d - dSampleX2) / (dSampleX3 - dSampleX2)) + dSampleY2;
    }

    @Override
    public final double getDerivative(double d) {
        // Same search, but it stops below 1e-4 (13 halvings) and does not clamp d to [0,1]. The
        // result is the slope of the chord between the two final bracket points.
        double d2 = 0.5d;
        double d3 = 0.5d;
        while (d3 > 1.0E-4d) {
            double dSampleX0 = sampleX(d2);
            d3 *= 0.5d;
            d2 = dSampleX0 < d ? d2 + d3 : d2 - d3;
        }
        double d4 = d2 - d3;
        double dSampleX = sampleX(d4);
        double d5 = d2 + d3;
        double dSampleX2 = sampleX(d5);
        double dSampleY = sampleY(d4);
        return (sampleY(d5) - dSampleY) / (dSampleX2 - dSampleX);
    }
}
