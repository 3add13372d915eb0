/*
 * Converts colours between sRGB ints and CIE Lab floats, and measures distance in Lab. If
 * AnimatedView.supportsColorSpaces() is true at construction, the platform ColorSpace connectors
 * are built once. Otherwise both stay null, and the methods compute Lab by hand through androidx
 * ColorUtils' XYZ conversion with the textbook threshold constants. Each conversion method checks
 * support again on every call before choosing a path.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.ColorSpace;

import androidx.core.graphics.ColorUtils;

public final class ColorConverter {
    public final ColorSpace.Connector toLabConnector;
    public final ColorSpace.Connector fromLabConnector;

    public ColorConverter() {
        if (AnimatedView.supportsColorSpaces()) {
            ColorSpace rgb = ColorSpace.get(ChaCha20Poly1305Handler.getSrgb());
            ColorSpace lab = ColorSpace.get(ColorGammaFunction.cieLab());
            toLabConnector = ColorSpace.connect(rgb, lab);
            fromLabConnector = ColorSpace.connect(lab, rgb);
        } else {
            toLabConnector = null;
            fromLabConnector = null;
        }
    }

    /**
     * Returns the squared Euclidean distance with no square root, so it suits ranking rather than
     * ΔE units. For example, (50,0,0) and (53,4,0) give 9+16=25.
     */
    public final float colorDistance(float[] color1, float[] color2) {
        double l = (color1[0] - color2[0]);
        double a = color1[1] - color2[1];
        double b = color1[2] - color2[2];
        return (float) (l * l
                + a * a
                + b * b); // squared difference of the two colors in Lab
    }

    public final float[] rgbToLab(int color) {
        if (AnimatedView.supportsColorSpaces()) {
            // Channels are scaled to 0..1 as the connector expects, and alpha is ignored.
            float fr = Color.red(color) / 255.0f;
            float fg = Color.green(color) / 255.0f;
            float fb = Color.blue(color) / 255.0f;
            return toLabConnector.transform(fr, fg, fb);
        } else {
            // Manual RGB -> XYZ -> Lab conversion (D65 reference white)
            double[] result = new double[3];
            ColorUtils.RGBToXYZ(Color.red(color), Color.green(color), Color.blue(color), result);
            double l;
            double a;
            double b;
            double x = result[0];
            double y = result[1];
            double z = result[2];

            // Dividing by the reference white puts each axis at about 1 for white.
            x /= 95.047;
            y /= 100.000;
            z /= 108.883;

            x = pivotXyzComponent(x);
            y = pivotXyzComponent(y);
            z = pivotXyzComponent(z);

            // L is clamped at 0. Worked example: pure white gives y=1, pivot 1, so L=100 with
            // a=b=0.
            l = Math.max(0, 116 * y - 16);
            a = 500 * (x - y);
            b = 200 * (y - z);
            result = new double[]{l, a, b};
            float[] f = new float[3];
            for (int i = 0; i < 3; i++) {
                f[i] = (float) result[i];
            }

            return f;
        }
    }

    public final int labToRgb(float[] color) {
        if (AnimatedView.supportsColorSpaces()) {
            float[] array = fromLabConnector.transform(color);
            // The float Color.rgb overload gives an opaque colour, so any alpha is lost.
            return Color.rgb(array[0], array[1], array[2]);
        } else {
            // Manual Lab -> XYZ -> RGB conversion (D65 reference white)
            double l = color[0];
            double a = color[1];
            double b = color[2];
            // A per-thread scratch array is reused instead of allocating one each call. Its values
            // are only written here and passed on.
            ThreadLocal tempArray = TEMP_ARRAY;
            double[] outXyz = (double[]) tempArray.get();
            if (outXyz == null) {
                outXyz = new double[3];
                tempArray.set(outXyz);
            }
            double fy = (l + 16.0) / 116.0;
            double fx = a / 500.0 + fy;
            double fz = fy - b / 200.0;
            double fxCubed = Math.pow(fx, 3.0);
            double xr = !(fxCubed > 0.008856) ? (fx * 116.0 - 16.0) / 903.3 : fxCubed;
            // 7.9996… equals 903.3×0.008856, the L at which the cubic and linear branches for Y
            // meet.
            double yr = l > 7.9996247999999985 ? Math.pow(fy, 3.0) : l / 903.3;
            double fzCubed = Math.pow(fz, 3.0);
            double zr = !(fzCubed > 0.008856) ? (fz * 116.0 - 16.0) / 903.3 : fzCubed;
            // Scaling back by the reference white restores the 0..100 XYZ range that XYZToColor
            // expects.
            return ColorUtils.XYZToColor(outXyz[0] = xr * 95.047, outXyz[1] = yr * 100.0, outXyz[2] = zr * 108.883);
        }
    }

    // --- the two private pieces of androidx.core's ColorUtils the manual Lab formulas use ---
    private static final ThreadLocal<double[]> TEMP_ARRAY = new ThreadLocal<>();

    private static double pivotXyzComponent(double component) {
        // Takes the cube root above the threshold and a linear segment below it, which avoids the
        // cube root's unbounded slope near zero.
        return component > 0.008856 ? Math.pow(component, 1 / 3.0) : (903.3 * component + 16) / 116;
    }
}
