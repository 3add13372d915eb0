/*
 * Text layout settings made of a TextPaint, a text direction, a break strategy and a hyphenation
 * frequency. They are built from values or copied from a PrecomputedText.Params. equals and
 * hashCode look at the paint's attributes rather than its identity, so params built on different
 * TextPaint objects with matching settings compare equal. toString prints those attributes plus
 * font variation settings on API 26 and up.
 */
package unnamed;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {
    public final int hyphenationFrequency;
    public final TextPaint paint;
    public final TextDirectionHeuristic textDir;
    public final int breakStrategy;

    /**
     * The paint is stored by reference, so later changes to it also change what equals and
     * hashCode see.
     */
    public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic, int breakStrategy, int hyphenationFrequency) {
        TextPaint textPaint2 = textPaint;
        if (Build.VERSION.SDK_INT >= 29) {
            new PrecomputedText.Params.Builder(textPaint2).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirectionHeuristic).build();
        }
        this.paint = textPaint2;
        this.textDir = textDirectionHeuristic;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextLayoutParams)) {
            return false;
        }
        TextLayoutParams textLayoutParams = (TextLayoutParams) obj;
        // Break strategy and hyphenation frequency only take part in equality on API 23 and up. On
        // older versions, params that differ only in them compare equal.
        if (Build.VERSION.SDK_INT >= 23 && (this.breakStrategy != textLayoutParams.breakStrategy || this.hyphenationFrequency != textLayoutParams.hyphenationFrequency)) {
            return false;
        }
        TextPaint textPaint = this.paint;
        // Compares size, scale, skew, letter spacing, elegant text height, font feature settings and
        // flags. Any difference makes the params unequal.
        if (textPaint.getTextSize() != textLayoutParams.paint.getTextSize() || textPaint.getTextScaleX() != textLayoutParams.paint.getTextScaleX() || textPaint.getTextSkewX() != textLayoutParams.paint.getTextSkewX() || textPaint.getLetterSpacing() != textLayoutParams.paint.getLetterSpacing() || textPaint.isElegantTextHeight() != textLayoutParams.paint.isElegantTextHeight() || !TextUtils.equals(textPaint.getFontFeatureSettings(), textLayoutParams.paint.getFontFeatureSettings()) || textPaint.getFlags() != textLayoutParams.paint.getFlags()) {
            return false;
        }
        // Locales are compared as lists on API 24 and up and as single locales before that.
        // Typefaces match only when both are null or when they are equal.
        if ((Build.VERSION.SDK_INT >= 24 ? !this.paint.getTextLocales().equals(textLayoutParams.paint.getTextLocales()) : !this.paint.getTextLocale().equals(textLayoutParams.paint.getTextLocale())) || (textPaint.getTypeface() == null ? textLayoutParams.paint.getTypeface() != null : !(textPaint.getTypeface() == null || textPaint.getTypeface().equals(textLayoutParams.paint.getTypeface())))) {
            return false;
        }
        // Text direction is compared by identity, not with equals.
        if (this.textDir == textLayoutParams.textDir) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        TextPaint textPaint = this.paint;
        // Hash uses paint fields that equality compares, including elegant text height. The locale list
        // is used on API 24+ and the single locale before that.
        if (Build.VERSION.SDK_INT >= 24) {
            hashCode = Objects.hash(new Object[]{Float.valueOf(textPaint.getTextSize()), Float.valueOf(textPaint.getTextScaleX()), Float.valueOf(textPaint.getTextSkewX()), Float.valueOf(textPaint.getLetterSpacing()), Integer.valueOf(textPaint.getFlags()), textPaint.getTextLocales(), textPaint.getTypeface(), Boolean.valueOf(textPaint.isElegantTextHeight()), this.textDir, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency)});
        } else {
            hashCode = Objects.hash(new Object[]{Float.valueOf(textPaint.getTextSize()), Float.valueOf(textPaint.getTextScaleX()), Float.valueOf(textPaint.getTextSkewX()), Float.valueOf(textPaint.getLetterSpacing()), Integer.valueOf(textPaint.getFlags()), textPaint.getTextLocale(), textPaint.getTypeface(), Boolean.valueOf(textPaint.isElegantTextHeight()), this.textDir, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency)});
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{");
        sb.append("textSize=" + this.paint.getTextSize());
        sb.append(", textScaleX=" + this.paint.getTextScaleX());
        sb.append(", textSkewX=" + this.paint.getTextSkewX());
        sb.append(", letterSpacing=" + this.paint.getLetterSpacing());
        sb.append(", elegantTextHeight=" + this.paint.isElegantTextHeight());
        if (Build.VERSION.SDK_INT >= 24) {
            sb.append(", textLocale=" + this.paint.getTextLocales());
        } else {
            sb.append(", textLocale=" + this.paint.getTextLocale());
        }
        sb.append(", typeface=" + this.paint.getTypeface());
        // Variation settings are printed on API 26 and up, but equals and hashCode do not look at
        // them.
        if (Build.VERSION.SDK_INT >= 26) {
            sb.append(", variationSettings=" + this.paint.getFontVariationSettings());
        }
        sb.append(", textDir=" + this.textDir);
        sb.append(", breakStrategy=" + this.breakStrategy);
        sb.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Copies the paint, direction, break strategy and hyphenation frequency out of the platform
     * params.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        PrecomputedText.Params params2 = params;
        this.paint = params2.getTextPaint();
        this.textDir = params2.getTextDirection();
        this.breakStrategy = params2.getBreakStrategy();
        this.hyphenationFrequency = params2.getHyphenationFrequency();
    }
}
