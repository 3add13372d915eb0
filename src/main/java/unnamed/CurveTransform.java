package unnamed;

/**
 * Piecewise curve with a linear segment below a threshold and a power segment above it.
 */
public final class CurveTransform implements DoubleTransform{

    public final CurveParams params;

    public CurveTransform(CurveParams params, int kind) {
      super();
      this.kind = kind;
      this.params = params;
    }

    public final int kind;
    @Override
    public double transform(double v) {
      switch (kind) {
        case 0:
        // Kind 0 solves kind 2's power segment for v: y = (b·v + c)^a gives v = (y^(1/a) − c)/b.
        if (v >= params.e * params.d) {
          return (Math.pow(v, 1.0/params.a) - params.c)/params.b;
        } else {
          return v/params.d;
        }
        case 1:
        if (v >= params.e*params.d) {
          return (Math.pow(v- params.f, 1.0/params.a) - params.c)/params.b;
        } else {
          return (v- params.g)/params.d;
        }
        case 2:
        // Math.pow returns NaN for a negative base with a fractional exponent.
        if (v >= params.e) {
          return Math.pow(params.b * v + params.c, params.a);
        } else {
          return v * params.d;
        }
        default:
        if (v >= params.e) {
          return Math.pow(params.b * v + params.c, params.a) + params.f;
        } else {
          return params.d * v + params.g;
        }
      }
    }
}
