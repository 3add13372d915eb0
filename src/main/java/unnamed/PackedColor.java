/*
 * Static helpers decode the channels of a packed color long. Space 0 stores 8-bit ARGB bytes from
 * bit 56 down. Other spaces store half-float red, green and blue at bits 48, 32 and 16, with a
 * 10-bit alpha at bits 6 to 15. An instance only carries the long, compares and hashes by its raw
 * bits and prints through colorToString.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.colorspace.ColorSpace;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import kotlin.UnsignedKt;

/**
 * Wraps a packed 64-bit color. The low 6 bits select the color space from ColorSpaces' array; space 0 keeps
 * 8-bit ARGB in the top 32 bits.
 */
public final class PackedColor {
    public static final int UnsetIndex = 0;

    public static final long Black;
    public static final long White;
    public static final long Red;
    public static final long Blue;
    public static final long Transparent;

    public static final long Unspecified;

    public final long packedValue;

    static {
        Black = ColorKt.Color(0xFF000000L);
        ColorKt.Color(0xFF444444L);
        ColorKt.Color(0xFF888888L);
        ColorKt.Color(0xFFCCCCCCL);
        White = ColorKt.Color(0xFFFFFFFFL);
        Red = ColorKt.Color(0xFFFF0000L);
        ColorKt.Color(0xFF00FF00L);
        Blue = ColorKt.Color(0xFF0000FFL);
        ColorKt.Color(0xFFFFFF00L);
        ColorKt.Color(0xFF00FFFFL);
        ColorKt.Color(0xFFFF00FFL);

        Transparent = ColorKt.Color(0);
        // All four components are zero, so only the color space given here sets it apart from
        // Transparent, which is in space 0.
        Unspecified = ColorKt.Color(0f, 0f, 0f, 0f, ColorSpaces.INSTANCE.getUnspecified$ui_graphics_release());
    }

    public PackedColor(long value) {
        this.packedValue = value;
    }

    public static long copyWithAlpha(long color, float alpha) {
        // Decodes red, green, blue and color space, then repacks them with the new alpha, so the
        // result stays in the same space.
        return ColorKt.Color(getRed(color), getGreen(color), getBlue(color), alpha, getColorSpace(color));
    }

    public static final float getAlpha(long color) {
        float maxValue;
        float value;
        // Example: in space 0 a top byte of 128 gives 128/255, about 0.502; otherwise bits 6 to 15
        // hold alpha, so 1023 gives 1.0.
        if ((color & 63) == 0) {
            value = (float) UnsignedKt.ulongToDouble(((color >>> 56) & 255));
            maxValue = 255.0f;
        } else {
            maxValue = 1023.0f;
            value = (float) UnsignedKt.ulongToDouble(((color >>> 6) & 1023));
        }
        return value / maxValue;
    }

    public static final float getBlue(long color) {
        if ((color & 63) == 0) {
            return ((float) UnsignedKt.ulongToDouble(((color >>> 32) & 255))) / 255.0f;
        }
        // Decodes the 16-bit half float stored in the packed value.
        short half = (short) ((color >>> 16) & 65535);
        int sign = half & 32768;
        // Masking with 65535 undoes the short cast's sign extension before the exponent bits are
        // shifted down.
        int exponent = ((half & 65535) >>> 10) & 31;
        int mantissa = half & 1023;
        int outMantissa;
        // A zero exponent with a nonzero mantissa is a subnormal half, converted by float
        // subtraction and then given its sign; a zero mantissa gives signed zero.
        if (exponent == 0) {
            if (mantissa != 0) {
                float value = Float.intBitsToFloat(mantissa + 1056964608) - Float.intBitsToFloat(1056964608);
                return sign == 0 ? value : -value;
            }
            outMantissa = 0;
        } else {
            // Shifting by 13 widens the 10-bit mantissa to the float's 23 bits; exponent 31
            // (infinity or NaN) becomes 255, and a NaN mantissa gains an extra high bit.
            outMantissa = mantissa << 13;
            if (exponent == 31) {
                if (outMantissa != 0) {
                    outMantissa |= 4194304;
                }
                exponent = 255;
            } else {
                // Adding 112 moves from the half bias 15 to the float bias 127: 1.0 as a half
                // (exponent 15, mantissa 0) becomes exponent 127, which is 1.0f.
                exponent += 112;
            }
        }
        // sign << 16 moves half bit 15 to float bit 31.
        return Float.intBitsToFloat((exponent << 23) | (sign << 16) | outMantissa);
    }

    public static final ColorSpace getColorSpace(long color) {
        return ColorSpaces.INSTANCE.getColorSpacesArray$ui_graphics_release()[(int) (color & 63)];
    }

    public static final float getGreen(long color) {
        // Same decoding as getBlue, reading the byte at bits 40 to 47 or the half at bits 32 to
        // 47.
        if ((color & 63) == 0) {
            return ((float) UnsignedKt.ulongToDouble(((color >>> 40) & 255))) / 255.0f;
        }
        // Decodes the 16-bit half float stored in the packed value.
        short half = (short) ((color >>> 32) & 65535);
        int sign = half & 32768;
        int exponent = ((half & 65535) >>> 10) & 31;
        int mantissa = half & 1023;
        int outMantissa;
        if (exponent == 0) {
            if (mantissa != 0) {
                float value = Float.intBitsToFloat(mantissa + 1056964608) - Float.intBitsToFloat(1056964608);
                return sign == 0 ? value : -value;
            }
            outMantissa = 0;
        } else {
            outMantissa = mantissa << 13;
            if (exponent == 31) {
                if (outMantissa != 0) {
                    outMantissa |= 4194304;
                }
                exponent = 255;
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat((exponent << 23) | (sign << 16) | outMantissa);
    }

    public static final float getRed(long color) {
        // Same decoding as getBlue, reading the byte at bits 48 to 55 or the half at bits 48 to
        // 63.
        if ((color & 63) == 0) {
            return ((float) UnsignedKt.ulongToDouble(((color >>> 48) & 255))) / 255.0f;
        }
        // Decodes the 16-bit half float stored in the packed value.
        short half = (short) ((color >>> 48) & 65535);
        int sign = half & 32768;
        int exponent = ((half & 65535) >>> 10) & 31;
        int mantissa = half & 1023;
        int outMantissa;
        if (exponent == 0) {
            if (mantissa != 0) {
                float value = Float.intBitsToFloat(mantissa + 1056964608) - Float.intBitsToFloat(1056964608);
                return sign == 0 ? value : -value;
            }
            outMantissa = 0;
        } else {
            outMantissa = mantissa << 13;
            if (exponent == 31) {
                if (outMantissa != 0) {
                    outMantissa |= 4194304;
                }
                exponent = 255;
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat((exponent << 23) | (sign << 16) | outMantissa);
    }

    public static String colorToString(long color) {
        // Black prints as Color(0.0, 0.0, 0.0, 1.0, followed by its color space name.
        return new StringBuilder("Color(").append(getRed(color)).append(", ").append(getGreen(color)).append(", ").append(getBlue(color)).append(", ").append(getAlpha(color)).append(", ").append(getColorSpace(color).getName()).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PackedColor)) {
            return false;
        }
        long otherValue = ((PackedColor) obj).packedValue;
        // Equality uses only the raw bits, so the same color encoded differently compares unequal.
        return this.packedValue == otherValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return colorToString(this.packedValue);
    }
}
