/*
 * Holds a mutable pair of doubles and compares two pairs by value.
 */
package unnamed;

public final class ComplexDouble {
    public double real;
    public double imaginary;

    public ComplexDouble(double real, double imaginary) {
        this.real = real;
        this.imaginary = imaginary;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ComplexDouble)) {
            return false;
        } else {
            ComplexDouble compared = (ComplexDouble) other;
            // Double.compare counts NaN as equal to NaN and tells 0.0 from -0.0, unlike ==. So
            // (NaN, 0) equals (NaN, 0), but (0.0, 0) differs from (-0.0, 0).
            if (!(Double.compare(this.real, compared.real) == 0)) {
                return false;
            }
            return Double.compare(this.imaginary, compared.imaginary) == 0;
        }
    }

    @Override
    public final int hashCode() {
        long realBits = Double.doubleToLongBits(this.real);
        // Each part folds the high 32 bits of its double's bit pattern into the low ones, and the
        // two parts combine as real * 31 + imaginary, in line with equals.
        int newHash = (((int) (realBits ^ realBits >>> 32)) * 31);
        long imaginaryBits = Double.doubleToLongBits(this.imaginary);
        return newHash + ((int) (imaginaryBits ^ imaginaryBits >>> 32));
    }

    @Override
    public final String toString() {
        return "ComplexDouble(_real=" + this.real + ", _imaginary=" + this.imaginary + ")";
    }
}
