/*
 * Recolors a bitmap through an Android ColorMatrix in one of two modes chosen at construction:
 * mode 1 rotates hue and then scales saturation, and any other mode applies contrast as a
 * per-channel gain with a matching offset, plus a brightness offset. The constructor range-checks
 * the two inputs and stores them in brightness and contrast, which mode 1 uses crosswise.
 * transformBitmap sends the input to applyFilter, which builds the matrix from those two fields
 * and draws the source through it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public final class BrightnessContrastFilter extends CommonUtils2 {
    // 对比度等级
    public static final float[] VALUE_TABLE = new float[] { 0.0F, 0.01F, 0.02F, 0.04F,
            0.05F, 0.06F, 0.07F, 0.08F, 0.1F, 0.11F, 0.12F, 0.14F, 0.15F, 0.16F, 0.17F,
            0.18F, 0.2F, 0.21F, 0.22F, 0.24F, 0.25F, 0.27F, 0.28F, 0.3F, 0.32F, 0.34F,
            0.36F, 0.38F, 0.4F, 0.42F, 0.44F, 0.46F, 0.48F, 0.5F, 0.53F, 0.56F, 0.59F,
            0.62F, 0.65F, 0.68F, 0.71F, 0.74F, 0.77F, 0.8F, 0.83F, 0.86F, 0.89F, 0.92F,
            0.95F, 0.98F, 1.0F, 1.06F, 1.12F, 1.18F, 1.24F, 1.3F, 1.36F, 1.42F, 1.48F,
            1.54F, 1.6F, 1.66F, 1.72F, 1.78F, 1.84F, 1.9F, 1.96F, 2.0F, 2.12F, 2.25F,
            2.37F, 2.5F, 2.62F, 2.75F, 2.87F, 3.0F, 3.2F, 3.4F, 3.6F, 3.8F, 4.0F, 4.3F,
            4.7F, 4.9F, 5.0F, 5.5F, 6.0F, 6.5F, 6.8F, 7.0F, 7.3F, 7.5F, 7.8F, 8.0F, 8.4F,
            8.7F, 9.0F, 9.4F, 9.6F, 9.8F, 10.0F };

    // 1: 色相和饱和度调节, 其他: 亮度和对比度调节
    public final int mode;
    // 亮度 或 饱和度
    public int brightness;
    // 对比度 或 色相
    public int contrast;

    /**
     * 亮度对比度调节 或 色相饱和度调节
     *
     * @param first  亮度 -255—255, 或 色相 -180—180
     * @param second 对比度 -100—100, 或 饱和度 -100—100
     * @param mode   1 为色相饱和度, 其他为亮度对比度
     */
    public BrightnessContrastFilter(int first, int second, int mode) {
        super();
        this.mode = mode;
        // Mode 1 stores the fields crosswise: contrast holds the hue and brightness holds the
        // saturation, and applyFilter reads them the same way.
        switch (mode) {
            case 1:
                // Set before the range checks, so if throwIllegalArgument returns, a rejected
                // argument leaves these values in place.
                this.brightness = 1;
                this.contrast = 0;

                // Hue is checked first; a valid hue is stored before saturation is checked, so a
                // bad saturation still leaves the new hue in contrast.
                if (first >= -180 && first <= 180) {
                    this.contrast = first;
                    if (second >= -100 && second <= 100) {
                        this.brightness = second;
                        return;
                    }

                    ApiCompat2.throwIllegalArgument("Argument 'sat' must be or larger than 0!");
                    return;
                }

                ApiCompat2.throwIllegalArgument("Argument 'hue' must between -180 and 180!");
                return;
            default:
                this.brightness = 0;
                this.contrast = 0;

                // The range -255..255 matches the offset later added to each 0..255 color channel,
                // so either end can push every channel to its limit.
                if (first >= -255 && first <= 255) {
                    this.brightness = first;
                    if (second >= -100 && second <= 100) {
                        this.contrast = second;
                        return;
                    }

                    ApiCompat2.throwIllegalArgument("Argement 'con' must between -100 and 100");
                    return;
                }

                ApiCompat2.throwIllegalArgument("Argement 'bri' must between -255 and 255");
                return;
        }
    }

    @Override
    public Bitmap transformBitmap(Bitmap b) {
        // Both branches call applyFilter without a canvas, so each call returns a new bitmap and
        // the input is only read.
        switch (mode) {
            case 0:
                return applyFilter(null, b);
            default:
                return applyFilter(null, b);
        }
    }

    /**
     * Returns null for a null source. With a null canvas it draws into a new ARGB_8888 bitmap of
     * the source's size and returns that; with a canvas it draws onto that canvas and returns the
     * source itself.
     */
    public Bitmap applyFilter(Canvas canvas, Bitmap source) {
        Bitmap result = null;
        switch (mode) {
            // Only mode 1 takes the hue and saturation branch; every other mode uses brightness and
            // contrast.
            default:
                if (source != null) {
                    Canvas target;
                    if (canvas == null) {
                        result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                        target = new Canvas(result);
                    } else {
                        result = source;
                        target = canvas;
                    }

                    Paint paint = new Paint();
                    float[] values = new float[20];

                    for (int i = values.length - 1; i > 0; i += -1) {
                        values[i] = 0.0F;
                    }

                    // Start from the identity. In the 4x5 row-major ColorMatrix, indices 0, 6, 12
                    // and 18 scale red, green, blue and alpha, and indices 4, 9 and 14 are the
                    // red, green and blue offsets.
                    values[18] = 1.0F;
                    values[12] = 1.0F;
                    values[6] = 1.0F;
                    values[0] = 1.0F;
                    if (this.contrast != 0) {
                        int level = this.contrast;
                        float scale;
                        // Negative contrast maps linearly onto -1..0, so -50 gives -0.5. Positive
                        // contrast indexes VALUE_TABLE, whose 101 entries cover levels 0 to 100
                        // and rise from 0 to 10.
                        if (level < 0) {
                            scale = (float) level / 100.0F;
                        } else {
                            float fraction = (float) (level % 1);
                            if (fraction == 0.0F) {
                                scale = VALUE_TABLE[level];
                            } else {
                                scale = VALUE_TABLE[level] * (1.0F - fraction) + VALUE_TABLE[level + 1] * fraction;
                            }
                        }

                        // Contrast 50 reads 1.0 from the table: scaled is 254, gain is 2.0 and
                        // offset is (127-254)*0.5 = -63.5. Contrast -50 gives scaled 63.5, gain
                        // 0.5 and offset 31.75. With either setting, a channel value of 63.5 comes
                        // out unchanged.
                        float scaled = scale * 127.0F + 127.0F;
                        float gain = scaled / 127.0F;
                        values[0] = gain;
                        values[6] = gain;
                        values[12] = gain;
                        float offset = (127.0F - scaled) * 0.5F;
                        values[4] = offset;
                        values[9] = offset;
                        values[14] = offset;
                    }

                    // Brightness is added on top of the contrast offsets, so brightness 30 with
                    // contrast 50 gives -63.5+30 = -33.5 on each color channel.
                    float shift = (float) this.brightness;
                    if (shift != 0.0F) {
                        values[4] += shift;
                        values[9] += shift;
                        values[14] += shift;
                    }

                    ColorMatrix colorMatrix = new ColorMatrix(values);
                    paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                    // Alpha keeps scale 1 and no offset, so only the color channels change as the
                    // source is drawn at 0,0.
                    target.drawBitmap(source, 0.0F, 0.0F, paint);
                }
                break;
            case 1:
                if (source != null) {
                    Canvas target;
                    if (canvas == null) {
                        result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                        target = new Canvas(result);
                    } else {
                        result = source;
                        target = canvas;
                    }

                    float[] values = new float[20];

                    for (int i = values.length - 1; i > 0; i += -1) {
                        values[i] = 0.0F;
                    }

                    values[18] = 1.0F;
                    values[12] = 1.0F;
                    values[6] = 1.0F;
                    values[0] = 1.0F;
                    // In mode 1 the hue, in degrees, is read from the contrast field.
                    float hue = (float) this.contrast;
                    if (hue != 0.0F) {
                        // Converts degrees to radians, so 90 degrees gives cos 0 and sin 1. The
                        // coefficients form the standard hue-rotation matrix built on the
                        // luminance weights 0.213, 0.715 and 0.072. At 0 degrees it reduces to the
                        // identity, which is why a hue of 0 skips it.
                        double radians = hue * 3.1415927F / 180.0F;
                        float cos = (float) Math.cos(radians);
                        float sin = (float) Math.sin(radians);
                        values[0] = 0.213F + 0.787F * cos + -0.213F * sin;
                        values[1] = 0.715F + -0.715F * cos + -0.715F * sin;
                        values[2] = 0.072F + -0.072F * cos + 0.928F * sin;
                        values[3] = 0.0F;
                        values[4] = 0.0F;
                        values[5] = 0.213F + -0.213F * cos + 0.143F * sin;
                        values[6] = 0.715F + 0.28500003F * cos + 0.14F * sin;
                        values[7] = 0.072F + -0.072F * cos + -0.283F * sin;
                        values[8] = 0.0F;
                        values[9] = 0.0F;
                        values[10] = 0.213F + -0.213F * cos + -0.787F * sin;
                        values[11] = 0.715F + -0.715F * cos + 0.715F * sin;
                        values[12] = 0.072F + 0.928F * cos + 0.072F * sin;
                        values[13] = 0.0F;
                        values[14] = 0.0F;
                        values[15] = 0.0F;
                        values[16] = 0.0F;
                        values[17] = 0.0F;
                        values[18] = 1.0F;
                        values[19] = 0.0F;
                    }

                    ColorMatrix colorMatrix = new ColorMatrix(values);
                    // In mode 1 the saturation is read from the brightness field.
                    if (this.brightness != 0) {
                        ColorMatrix saturationMatrix = new ColorMatrix();
                        int saturation = this.brightness;
                        float amount;
                        // Positive values are tripled, so the factor passed to setSaturation runs
                        // from 0 (saturation -100, grayscale) through 1 (unchanged) to 4
                        // (saturation 100). For example, 50 gives 50*3/100+1 = 2.5.
                        if (saturation > 0) {
                            amount = (float) saturation * 3.0F;
                        } else {
                            amount = (float) saturation;
                        }

                        saturationMatrix.setSaturation(amount / 100.0F + 1.0F);
                        // postConcat makes the saturation step apply after the hue rotation.
                        colorMatrix.postConcat(saturationMatrix);
                    }

                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
                    Paint paint = new Paint();
                    paint.setColorFilter(filter);
                    target.drawBitmap(source, 0.0F, 0.0F, paint);
                }
                break;
        }

        // Still null when the source was null, whichever mode ran.
        return result;
    }
}
