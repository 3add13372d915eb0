/*
 * One keyframe point on a motion path. It stores a box (posX, posY, width, height), settings
 * copied from a constraint config, and an optional PositionProvider. With that provider set, posX
 * and posY hold a radius and an angle instead of coordinates. Points sort by sortKey.
 * setupRelative must run before getPoint for the polar form to apply, and getPoint turns either
 * form into the box's centre.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Set;

public final class MotionPoint implements Comparable {
    public static final String[] ATTRIBUTE_NAMES = {
        "position", "x", "y", "width", "height", "pathRotate"
    };
    public PurchaseTokenParams pathMode;
    public float progress;
    public float sortKey;
    public float posX;
    public float posY;
    public float width;
    public float height;
    public int visibility;
    public float pivotX;
    public int transitionType;
    public int relativeTo;
    public float rotation;
    public PositionProvider curve;
    public LinkedHashMap customAttributes;
    public int mode;
    public double[] interpolatedData;
    public double[] interpolatedDelta;

    /**
     * NaN in pivotX and rotation marks the value as unset. setupRelative tests rotation for this,
     * and -1 plays the same role for transitionType and relativeTo.
     */
    public MotionPoint() {
        visibility = 0;
        pivotX = Float.NaN;
        transitionType = -1;
        relativeTo = -1;
        rotation = Float.NaN;
        curve = null;
        customAttributes = new LinkedHashMap();
        mode = 0;
        interpolatedData = new double[18];
        interpolatedDelta = new double[18];
    }

    /**
     * NaN on both sides counts as equal and NaN on one side only counts as different. Otherwise a
     * gap above 1e-6 differs: 1.0 and 1.0000005 are equal here.
     */
    public static boolean floatsDiffer(float first, float second) {
        return (!Float.isNaN(first) && !Float.isNaN(second))
                ? (Math.abs(first - second) > 1.0E-6f)
                : Float.isNaN(first) != Float.isNaN(second);
    }

    @Override
    public final int compareTo(Object that) {
        // Float.compare orders NaN keys after every number.
        return Float.compare(sortKey, ((MotionPoint) that).sortKey);
    }

    public final void setBounds(float x, float y, float r, float b) {
        this.posX = x;
        this.posY = y;
        this.width = r;
        this.height = b;
    }

    /**
     * Custom attributes are copied in key order except null entries and those whose zero-based
     * type is 4, 5 or 7. An existing key is overwritten.
     */
    public final void applyConfig(androidx.constraintlayout.widget.d c) {
        pathMode = PurchaseTokenParams.parse(c.d.easing);
        MotionSettings ps = c.d;
        transitionType = ps.transitionType;
        relativeTo = ps.relativeTo;
        pivotX = ps.pivotX;
        visibility = ps.visibility;
        rotation = c.e.pathRotate;
        for (String s : (Set<String>) c.g.keySet()) {
            CustomAttribute sharedValues = (CustomAttribute) c.g.get(s);
            if (sharedValues != null) {
                switch (ViewUtils.toZeroBased(sharedValues.type)) {
                    case 4:
                    case 5:
                    case 7:
                        break;
                    default:
                        customAttributes.put(s, sharedValues);
                }
            }
        }
    }

    /**
     * Moves this point into polar form around the other point's centre: posX becomes the distance
     * between the two centres. Example: a centre at (10,0) against one at (0,0) gives dx 10, dy 0,
     * radius 10 and angle 0 + π/2 ≈ 1.5708.
     */
    public final void setupRelative(PositionProvider engine, MotionPoint otherPoint) {
        double dx = (posX + width / 2.0f) - otherPoint.posX - otherPoint.width / 2.0f;
        double dy = (posY + height / 2.0f) - otherPoint.posY - otherPoint.height / 2.0f;
        this.curve = engine;
        this.posX = (float) Math.hypot(dy, dx);
        // Without a set rotation the angle comes from the centre offset. Otherwise the rotation,
        // in degrees, is used as the angle.
        if (Float.isNaN(rotation)) {
            this.posY =
                    (float)
                            (Math.atan2(dy, dx)
                                    + 1.5707963267948966d);
        } else {
            this.posY = (float) Math.toRadians(rotation);
        }
    }

    /**
     * Writes the box centre for progress value to point[offset] and point[offset+1]. Codes 1 to 4
     * in map replace x, y, width or height with the matching data entry, and any other code is
     * ignored.
     */
    public final void getPoint(double value, int[] map, double[] data, float[] point, int offset) {
        float x = this.posX;
        float y = this.posY;
        float w = this.width;
        float h = this.height;
        for (int i = 0; i < map.length; ++i) {
            float v = (float) data[i];
            switch (map[i]) {
                case 1:
                    x = v;
                    break;
                case 2:
                    y = v;
                    break;
                case 3:
                    w = v;
                    break;
                case 4:
                    h = v;
                    break;
            }
        }
        PositionProvider curve = this.curve;
        if (curve != null) {
            float[] pos = new float[2];
            curve.getPosition(value, pos, new float[2]);
            float px = pos[0];
            float py = pos[1];
            // Relative to a curve, x and y hold the radius and the angle
            double radius = x;
            double angle = y;
            // Example: radius 10 and angle π/2 give x = px + 10 − w/2 and y = py − h/2. The centre
            // written below is then (px + 10, py), which restores the offset set up in
            // setupRelative.
            x =
                    (float)
                            (px
                                    + radius * Math.sin(angle)
                                    - w / 2.0f);
            y =
                    (float)
                            (py
                                    - radius * Math.cos(angle)
                                    - h / 2.0f);
        }
        point[offset] = x + w / 2.0f + 0.0f;
        point[offset + 1] = y + h / 2.0f + 0.0f;
    }

    public static void interpolatePosition(
            float tertiaryPosition,
            float secondaryPosition,
            float[] outPosition,
            int[] outPositionMode,
            double[] values,
            double[] values2) {
        float x = 0.0f;
        float mCubicTangent2x = 0.0f;
        float mCubicTangent2y = 0.0f;
        float mCubicTangentx = 0.0f;

        for (int i = 0; i < outPositionMode.length; ++i) {
            float value = (float) values[i];
            double d = values2[i];
            switch (outPositionMode[i]) {
                case 1:
                    x = value;
                    break;
                case 2:
                    mCubicTangent2y = value;
                    break;
                case 3:
                    mCubicTangent2x = value;
                    break;
                case 4:
                    mCubicTangentx = value;
                    break;
            }
        }

        float baseX = ViewUtils2.subtractProduct(0.0f, mCubicTangent2x, 2.0f, x);
        float baseY = ViewUtils2.subtractProduct(0.0f, mCubicTangentx, 2.0f, mCubicTangent2y);

        // This simplifies to baseX + mCubicTangent2x × tertiaryPosition. For example, baseX 5, a
        // value of 4 and a position of 0.5 give 7.
        outPosition[0] =
                (mCubicTangent2x * 1.0f + baseX) * tertiaryPosition
                        + (1.0f - tertiaryPosition) * baseX
                        + 0.0f;
        outPosition[1] =
                (mCubicTangentx * 1.0f + baseY) * secondaryPosition
                        + (1.0f - secondaryPosition) * baseY
                        + 0.0f;
    }

    // Leaves every field at its default value.
    public MotionPoint(int i) {}
}
