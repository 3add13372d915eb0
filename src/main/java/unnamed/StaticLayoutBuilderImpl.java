/*
 * Builds a StaticLayout from a LayoutSpec through StaticLayout.Builder, turning on newer options
 * only on API levels that provide them. It also reports whether a given layout uses fallback line
 * spacing.
 */
package unnamed;

import android.os.Build;
import android.text.StaticLayout;

public final class StaticLayoutBuilderImpl implements SdkAdapter {
    @Override
    public final boolean isBreakingSupported(StaticLayout layout) {
        // On API 33+ the layout itself is asked. On 28–32 the answer is true because buildLayout
        // always enables fallback spacing there, and below 28 it is false.
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 33) {
            return Api33Helper.isFallbackLineSpacingEnabled(layout);
        }
        return sdkVersion >= 28;
    }

    @Override
    public StaticLayout buildLayout(LayoutSpec spec) {
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(spec.text, 0, spec.end,
                spec.paint, spec.width);
        builder.setTextDirection(spec.textDirection);
        builder.setAlignment(spec.alignment);
        builder.setMaxLines(spec.maxLines);
        builder.setEllipsize(spec.ellipsize);
        builder.setEllipsizedWidth(spec.ellipsizedWidth);
        // Line spacing is fixed at zero extra with multiplier 1.
        builder.setLineSpacing(0.0f, 1.0f);
        builder.setIncludePad(spec.includePadding);
        builder.setBreakStrategy(spec.breakStrategy);
        builder.setHyphenationFrequency(spec.hyphenationFrequency);
        // Null indent arrays mean no indent on either side.
        builder.setIndents(null, null);

        int sdkVersion = Build.VERSION.SDK_INT;
        // Each call is gated by the API level that added its builder method (26 justification, 28
        // fallback spacing, 33 line-break config), so older devices never reach a missing method.
        if (sdkVersion >= 26) {
            JustificationHelperKt.applyJustificationMode(builder, spec.justificationMode);
        }
        if (sdkVersion >= 28) {
            Api28Helper.setUseLineSpacingFromFallbacks(builder, true);
        }
        if (sdkVersion >= 33) {
            Api33Helper.setLineBreakConfig(builder, spec.lineBreakStyle, spec.lineBreakWordStyle);
        }

              return builder.build();
}
}
