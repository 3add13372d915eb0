package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

import kotlin.ULong;

/**
 * Brush that paints one packed long color. applyTo resets the holder's alpha to 1, folds the
 * requested alpha into the color, sets it and drops any shader. Equality and hashing compare the
 * color as an unsigned long value.
 */
public final class SolidColorBrush extends sx {
    public SolidColorBrush(long value) {
        this.color = value;
    }

    @Override
    public final void applyTo(float alpha, long size, EditPageHolder holder) {
        holder.setAlpha(1.0f);
        long color = this.color;
        // The color's own alpha is scaled: color alpha 0.8 with alpha 0.5 gives 0.4. At exactly
        // 1.0 the color is used unchanged.
        if (alpha != 1.0f) {
            color = PackedColor.copyWithAlpha(color, PackedColor.getAlpha(color) * alpha);
        }
        holder.setColor(color);
        // A shader on the Paint takes over from its color, so it is removed for the solid color to
        // show.
        if (((Shader) holder.shader) != null) {
            holder.shader = null;
            ((Paint) holder.paint).setShader(null);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SolidColorBrush)) {
            return false;
        }
        long otherColor = ((SolidColorBrush) obj).color;
        return ULong.equals_impl0(this.color, otherColor);
    }

    @Override
    public final int hashCode() {
        return ULong.hashCode_impl(this.color);
    }

    @Override
    public final String toString() {
        return "SolidColor(value=" + PackedColor.colorToString(this.color) + ")";
    }

    public final long color;
}
