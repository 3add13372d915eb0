/*
 * Computes a double from a HueChroma using a fixed amount and a mode: mode 0 returns the amount
 * itself, mode 1 scales the chroma by it, and any other mode rotates the hue by it.
 */
package unnamed;

public final class DoubleTransform2 implements DoubleEvaluator, DoubleTransform {
    public final int mode;
    public final double amount;

    public DoubleTransform2(double amount, int mode) {
        this.mode = mode;
        this.amount = amount;
    }

    @Override
    public final double evaluate(HueChroma source) {
        int mode = this.mode;
        double amount = this.amount;
        // Any mode other than 0 or 1 falls to the hue case, so an unknown mode is treated as a
        // rotation.
        switch (mode) {
            case 0:
                return amount;
            case 1:
                return source.chroma * amount;
            default:
                // rotate the hue and wrap it into [0, 360)
                double hue = source.hue + amount;
                // Worked cases: hue 350 plus 20 gives 370, so 370 % 360 = 10; hue 10 plus -30
                // gives -20, so -20 % 360 = -20, plus 360 = 340.
                return hue < 0.0d ? (hue % 360.0d) + 360.0d : hue >= 360.0d ? hue % 360.0d : hue;
        }
    }
}
