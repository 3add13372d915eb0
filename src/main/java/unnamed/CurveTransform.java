/*
 * Evaluates a piecewise curve from Compose TransferParameters: linear below a threshold, power
 * above it. kind picks the forward curve or its inverse, with or without the e and f offsets.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class CurveTransform implements DoubleTransform{

    public final TransferParameters params;

    public CurveTransform(TransferParameters params, int kind) {
      super();
      this.kind = kind;
      this.params = params;
    }

    public final int kind;
    @Override
    public double transform(double v) {
      switch (kind) {
        case 0:
        // Kind 0 solves kind 2's power segment for v: y = (b·v + c)^a gives v = (y^(1/a) − c)/b (here a = gamma, b = A, c = B).
        if (v >= params.getD() * params.getC()) {
          return (Math.pow(v, 1.0/params.getGamma()) - params.getB())/params.getA();
        } else {
          return v/params.getC();
        }
        // Inverse of the default kind: e is removed before the root and f from the linear part,
        // with threshold d·c.
        case 1:
        if (v >= params.getD()*params.getC()) {
          return (Math.pow(v- params.getE(), 1.0/params.getGamma()) - params.getB())/params.getA();
        } else {
          return (v- params.getF())/params.getC();
        }
        // Example: c = 2, d = 0.5, v = 0.25 gives 0.5, and kind 0 maps that back to 0.25 because
        // 0.5 < d·c = 1.
        case 2:
        if (v >= params.getD()) {
          return Math.pow(params.getA() * v + params.getB(), params.getGamma());
        } else {
          return v * params.getC();
        }
        // Any kind other than 0, 1 and 2 adds e to the power segment and f to the linear one.
        default:
        if (v >= params.getD()) {
          return Math.pow(params.getA() * v + params.getB(), params.getGamma()) + params.getE();
        } else {
          return params.getC() * v + params.getF();
        }
      }
    }
}
