/*
 * Maps an input value in [minX, maxX] onto a quarter ellipse running from (startX, startY) to
 * (endX, endY), so that equal steps of input cover equal arc length, and reports the tangent
 * velocity at the current point. The constructor measures the arc once and inverts it into a
 * 101-entry progressTable, using the shared static lookupTable as scratch space. setProgress turns
 * an input value into an angle through that table and stores its sine and cosine. computeDx and
 * computeDy read those stored values, so setProgress must run first. In linear mode no table is
 * built, and originX/originY hold the per-unit slope instead.
 */
package unnamed;

import kotlin.collections.ArraysKt;

public final class ArcProgressCurve {
    /** Arc length at each degree of the quarter ellipse, shared by every curve and refilled by each. */
    public static float[] lookupTable = new float[91];
    public float cosValue;
    public float sinValue;
    public final float arcLength;
    public final float[] progressTable;
    public final boolean reversed;
    public final float invRange;
    public final float scaledDx;
    public final float scaledDy;
    public final float originX;
    public final float originY;
    public final float lengthScale;
    public final boolean isLinear;
    public final float endX;
    public final float endY;
    public final float minX;
    public final float maxX;
    public final float startX;
    public final float startY;

    public ArcProgressCurve(float minX, float maxX, float startX, int mode, float startY, float endX, float endY) {
        this.minX = minX;
        this.maxX = maxX;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        float dx = endX - startX;
        float dy = endY - startY;
        // The curve runs from the end point back when mode is 1, when mode is 4 and the curve
        // rises (dy > 0), or when mode is 5 and it falls (dy < 0).
        boolean z = mode == 1 || (mode == 4 && dy > 0) || (mode == 5 && dy < 0);
        reversed = z;
        float range = maxX - minX;
        // If minX equals maxX, this is infinite.
        invRange = 1 / range;
        // An ellipse with an axis under 0.001 is treated as a straight line, as is every curve in
        // mode 3.
        boolean linear = 3 == mode || Math.abs(dx) < 0.001f || Math.abs(dy) < 0.001f;
        isLinear = linear;
        if (!linear) {
            float[] table = new float[101];
            progressTable = table;
            // Reversing swaps which axis is negated and which corner is the ellipse origin.
            scaledDx = (reversed ? -1 : 1) * dx;
            scaledDy = dy * (reversed ? 1 : -1);
            originX = reversed ? endX : startX;
            originY = reversed ? startY : endY;
            float dyInverted = startY - endY;
            // accumulate the length of a quarter ellipse, sampled at equal angles
            int length = lookupTable.length;
            int iRad = 0;
            float totalLength = 0.0f;
            float prevX = 0.0f;
            float prevY = 0.0f;
            while (iRad < length) {
                // Index iRad maps to iRad degrees because the table spans 0..90 with 91 entries;
                // for example, iRad 45 gives π/4.
                double d1 = (float) Math.toRadians(iRad * 90.0 / (lookupTable.length - 1));
                float fSin = (float) Math.sin(d1);
                float fCos = (float) Math.cos(d1);
                float x = fSin * dx;
                float y = fCos * dyInverted;
                // Entry 0 is never written and stays 0, so after normalisation the table runs from
                // 0 to 1.
                if (iRad > 0) {
                    totalLength += (float) Math.hypot(x - prevX, y - prevY);
                    lookupTable[iRad] = totalLength;
                }
                iRad++;
                prevY = y;
                prevX = x;
            }
            arcLength = totalLength;
            int count = lookupTable.length;
            // Dividing by the total makes the last entry 1, so fractions 0..1 can be searched
            // directly.
            for (int i2 = 0; i2 < count; i2++) {
                lookupTable[i2] /= totalLength;
            }
            // invert the normalized lengths into an evenly spaced progress table
            for (int i = 0; i < 101; i++) {
                float fraction = i / 100.0f;
                // The search gives the exact index when found, or -(insertion point) - 1 when not.
                int i2 = ArraysKt.binarySearch(lookupTable, fraction, 0, lookupTable.length);
                if (i2 >= 0) {
                    table[i] = (float) i2 / (lookupTable.length - 1);
                } else if (i2 == -1) {
                    table[i] = 0.0f;
                } else {
                    // With i2 = -46 the insertion point is 45, so lower = 44; if fraction lies 30%
                    // of the way from entry 44 to entry 45, the result is (0.3 + 44) / 90 ≈ 0.4922
                    // of the quarter turn.
                    int insertion = -i2;
                    int lower = insertion - 2;
                    table[i] = ((fraction - lookupTable[lower])
                            / (lookupTable[insertion - 1] - lookupTable[lower]) + lower)
                            / (lookupTable.length - 1);
                }
            }
            // Arc length covered per unit of input; the velocity methods scale the tangent to this
            // magnitude.
            lengthScale = arcLength * invRange;
        } else {
            // Straight segment: its length is the chord, and originX/originY become dx and dy per
            // unit of input.
            arcLength = (float) Math.hypot(dy, dx);
            lengthScale = arcLength * invRange;
            originX = dx / range;
            originY = dy / range;
            progressTable = new float[101];
            scaledDx = Float.NaN;
            scaledDy = Float.NaN;
        }
    }

    /**
     * Takes the ellipse tangent (scaledDx·cos, -scaledDy·sin), normalises it with hypot and
     * rescales it to lengthScale, so the speed is constant along the arc; reversed curves flip the
     * sign.
     */
    public final float computeDx() {
        float fx = scaledDx * cosValue;
        float fHypot = (float) Math.hypot(fx, -scaledDy * sinValue);
        float scale = lengthScale / fHypot;
        if (reversed) {
            return -fx * scale;
        }
        return fx * scale;
    }

    /**
     * Same tangent and scaling as computeDx, returning the y component.
     */
    public final float computeDy() {
        float fx = scaledDx * cosValue;
        float fy = -scaledDy * sinValue;
        float fHypot = (float) Math.hypot(fx, fy);
        float scale = lengthScale / fHypot;
        if (reversed) {
            return -fy * scale;
        }
        return fy * scale;
    }

    public final void setProgress(float val) {
        // Reversed curves count down from maxX; with minX 0 and maxX 10, an input of 3 gives 0.3,
        // or 0.7 when reversed.
        float relativeProgress = (reversed ? maxX - val : val - minX) * invRange;
        float vsOut = 0f;
        // Values at or beyond either end clamp to 0 or 1 without using the table, which keeps
        // flooredIndex + 1 within the 101 entries.
        if (!(relativeProgress <= 0.0f)) {
            vsOut = 1.0f;
            if (!(relativeProgress >= 1.0f)) {
                float[] progressTable = this.progressTable;
                // For 0.3 the index is 30.0, so the result interpolates between progressTable[30]
                // and progressTable[31].
                float centerIndex = relativeProgress * (progressTable.length - 1);
                int flooredIndex = (int) centerIndex;
                float startProbe = progressTable[flooredIndex];
                vsOut = (progressTable[flooredIndex + 1] - startProbe) * (centerIndex - flooredIndex) + startProbe;
            }
        }
        // Scales the 0..1 table output to an angle between 0 and π/2.
        double rad = vsOut * 1.5707964f;
        sinValue = (float) Math.sin(rad);
        cosValue = (float) Math.cos(rad);
    }
}
