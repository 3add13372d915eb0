/*
 * Holds the precomputed parameters of a color-appearance viewing environment and builds the single
 * DEFAULT instance in a static block. The inputs are a white point, an adaptation matrix and a
 * background luminance from DateMath. The block multiplies the white point by the matrix, then
 * derives a clamped degree of adaptation, per-channel discount factors, the luminance factor fl
 * and the white's achromatic response.
 */
package unnamed;

public final class ViewingConditions {
  public static final ViewingConditions DEFAULT;

  static {
    float[] whitePoint = DateMath.whitePoint;
    float assumedAdaptLuminance = DateMath.backgroundLuminance();
    // Scales the background luminance by 200/π and divides by 100; for example, 50 becomes about
    // 31.83.
    float pow4AdaptLuminance = (float) ((assumedAdaptLuminance * (200.0 / Math.PI)) / 100.0);
    float[][] adaptationMatrix = DateMath.adaptationMatrix;

    float rW =
        whitePoint[0] * adaptationMatrix[0][0]
            + whitePoint[1] * adaptationMatrix[0][1]
            + whitePoint[2] * adaptationMatrix[0][2];
    float gW =
        whitePoint[0] * adaptationMatrix[1][0]
            + whitePoint[1] * adaptationMatrix[1][1]
            + whitePoint[2] * adaptationMatrix[1][2];
    float bW =
        whitePoint[0] * adaptationMatrix[2][0]
            + whitePoint[1] * adaptationMatrix[2][1]
            + whitePoint[2] * adaptationMatrix[2][2];
    float f = 1.0f / (((5.0f * pow4AdaptLuminance) + 1.0f));
    float cutoffLuminance = (1.0f - ((float) Math.exp(((-pow4AdaptLuminance - 42.0f) / 92.0f))) * 0.2777778f) * 1.0f;
    float clampedC;
    // The degree of adaptation is clamped to [0, 1]. At 1, each discount factor becomes 100
    // divided by that channel of the white; at 0, it becomes 1.
    if (cutoffLuminance > 1.0) {
      clampedC = 1.0f;
    } else if(cutoffLuminance < 0.0) {
      clampedC = 0.0f;
    } else {
      clampedC = cutoffLuminance;
    }
    float rD = clampedC * (100.0f / rW) + 1.0f - clampedC;
    float gD = clampedC * (100.0f / gW) + 1.0f - clampedC;
    float bD = clampedC * (100.0f / bW) + 1.0f - clampedC;
    float[] discountAdaptationFactors = new float[] { rD, gD, bD };

    float f2 = f * f * f * f;
    // Since f is 1/(5k + 1), a larger luminance drives f2 toward zero, and fl approaches the
    // cube-root term.
    float fl = (0.1f * (1.0f - f2) * (1.0f - f2) * ((float) Math.cbrt(pow4AdaptLuminance * 5.0))) + (pow4AdaptLuminance * f2);
    double baseExponent = 0.42;
    float z = 1.48f + (float) Math.sqrt(assumedAdaptLuminance / whitePoint[1]);
    float surroundFactor = 0.725f / (float) Math.pow((assumedAdaptLuminance / whitePoint[1]), 0.2);
    float nbb = surroundFactor;
    float ncb = surroundFactor;

    float x = discountAdaptationFactors[0] * fl * rW;
    float y = discountAdaptationFactors[1] * fl * gW;
    float z2 = discountAdaptationFactors[2] * fl * bW;

    float rAF = (float) Math.pow((x / 100.0), baseExponent);
    float aF = (float)Math.pow((y / 100.0), baseExponent);
    float bAF = (float)Math.pow((z2 / 100.0), baseExponent);

    // Every adapted channel goes through the same saturating curve 400·a/(a + 27.13), so the
    // responses stay below 400.
    float rA = (400.0f * rAF) / (rAF + 27.13f);
    float gA = (400.0f * aF) / (aF + 27.13f);
    float bA = (400.0f * bAF) / (bAF + 27.13f);

    float realAchromaticResponse = (2.0f * rA) + gA;

    float achromaticResponse = ViewUtils.scaleOffset(bA, 0.05f, realAchromaticResponse, surroundFactor);
    // The 0.69 is stored as surround and the 1.0 as nc; flRoot is fl raised to the quarter power.
    DEFAULT = new ViewingConditions(assumedAdaptLuminance / whitePoint[1], achromaticResponse, nbb, ncb, 0.69f, 1.0f, discountAdaptationFactors, fl, (float) Math.pow(fl, 0.25), z);
  }

  public final float achromaticResponse;
  public final float nc;
  public final float fl;
  public final float flRoot;
  public final float n;
  public final float nbb;
  public final float ncb;
  public final float[] discountFactors;
  public final float surround;
  public final float z;

  public ViewingConditions(
      float n,
      float achromaticResponse,
      float nbb,
      float ncb,
      float c,
      float nc,
      float[] discountFactors,
      float fl,
      float flRoot,
      float z) {
    this.n = n;
    this.achromaticResponse = achromaticResponse;
    this.nbb = nbb;
    this.ncb = ncb;
    this.surround = c;
    this.nc = nc;
    this.discountFactors = discountFactors;
    this.fl = fl;
    this.flRoot = flRoot;
    this.z = z;
  }
}
