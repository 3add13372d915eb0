/*
 * Holds text, style and line options and builds paragraph intrinsics lazily. The intrinsics are
 * reused until the layout direction changes or their resolved fonts go stale. layoutParagraph
 * turns constraints into a Paragraph from those intrinsics, and intrinsicHeight remembers the
 * height for the last width it was asked about. setDensity is the reset point: a real density
 * change clears the intrinsics, the remembered width and height, and the constraint fields, so
 * later calls rebuild them. Intrinsics are built with whatever density is set at that moment.
 */
package unnamed;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

/**
 * Caches the paragraph between layout calls to avoid unnecessary relayout.
 */
public final class ParagraphLayoutCache {
    public FloatConverter density;
    public Paragraph paragraph;
    public boolean needsLayout;
    public TextLayout lastLayout;
    public ParagraphIntrinsics intrinsics;
    public LayoutDirection layoutDirection;
    public String text;
    public TextStyle style;
    public FontFamilyResolver locale;
    public int maxLines;
    public boolean softWrap;
    public int overflow;
    public int minLines;
    /**
     * Density and font scale packed into one long, or UNSPECIFIED when there is no density; this
     * lets a density be compared by value in setDensity.
     */
    public long cachedDensity;
    public long constraints;
    public long cachedConstraints;
    /**
     * The width from the last intrinsicHeight call, or -1 when nothing is cached;
     * lastIntrinsicHeight holds that call's result.
     */
    public int lastWidth;
    public int lastIntrinsicHeight;

    public ParagraphLayoutCache(String text, TextStyle style, FontFamilyResolver locale, int maxLines,
            boolean softWrap, int overflow, int minLines) {
        this.text = text;
        this.style = style;
        this.locale = locale;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.minLines = minLines;
        cachedDensity = InlineDensity.UNSPECIFIED;
        constraints = ActivityUtils2.intSizeOf(0, 0);
        cachedConstraints = AnimatedView.packConstraints(0, 0, 0, 0);
        lastWidth = -1;
        lastIntrinsicHeight = -1;
    }

    public final int intrinsicHeight(int width, LayoutDirection layoutDirection) {
        int cachedWidth = this.lastWidth;
        int cachedHeight = this.lastIntrinsicHeight;

        // The -1 check keeps the empty-cache marker from counting as a hit, so a call with width
        // -1 always lays out again.
        if (width == cachedWidth && cachedWidth != -1) {
            return cachedHeight;
        }

        // The constraints run from 0 to width across and have no height limit, so the result is
        // the text's full height at that width, rounded up.
        int height = MathUtils.ceilToInt(layoutParagraph(
                AnimatedView.makeConstraints(0, width, 0, Integer.MAX_VALUE),
                layoutDirection
        ).getHeight());
        this.lastWidth = width;
        this.lastIntrinsicHeight = height;
        return height;
    }

    public final Paragraph layoutParagraph(long constraints, LayoutDirection layoutDirection) {
        ParagraphIntrinsics intrinsics = resolveIntrinsics(layoutDirection);

        long newConstraintsForParagraph = AdUtils.finalConstraints(constraints, this.softWrap, this.maxLines,
                intrinsics.getScale());

        // A single line is laid out when soft wrap is off and the ellipsis mode is set
        int lines = !this.softWrap && this.maxLines == 2 ? 1 : RangesKt.coerceAtLeast(this.overflow, 1);
        // Ellipsis is on exactly when maxLines is 2, whatever softWrap is; for example, softWrap
        // false with maxLines 2 gives 1 line with ellipsis, and overflow 0 otherwise gives 1 line.
        boolean ellipsis = this.maxLines == 2;
        return new Paragraph((AndroidParagraphIntrinsics) intrinsics, lines, ellipsis, newConstraintsForParagraph);
    }

    public final void setDensity(FloatConverter density) {
        FloatConverter previousDensity = this.density;
        long newDensityLong;
        if (density != null) {
            newDensityLong = InlineDensity.pack(density.getDensity(), density.getFontScale());
        } else {
            newDensityLong = InlineDensity.UNSPECIFIED;
        }

        // When no density was set before, the new one is stored and nothing is cleared.
        if (previousDensity == null) {
            this.density = density;
            cachedDensity = newDensityLong;
            return;
        }

        // An equal packed value means no change. A null density always falls through and clears
        // the cache, because the previous density is known to be non-null here.
        if (density != null && cachedDensity == newDensityLong) {
            return;
        }

        this.density = density;
        cachedDensity = newDensityLong;

        // dump cache
        paragraph = null;
        intrinsics = null;
        layoutDirection = null;
        lastWidth = -1;
        lastIntrinsicHeight = -1;
        cachedConstraints = AnimatedView.packConstraints(0, 0, 0, 0);
        constraints = ActivityUtils2.intSizeOf(0, 0);
        needsLayout = false;
    }

    public final ParagraphIntrinsics resolveIntrinsics(LayoutDirection layoutDirection) {
        ParagraphIntrinsics localIntrinsics = this.intrinsics;

        // Rebuilds when there are no intrinsics yet, when the direction differs from the one they
        // were built for, or when their fonts are stale; otherwise the same instance comes back.
        if (localIntrinsics == null || layoutDirection != this.layoutDirection
                || localIntrinsics.getHasStaleResolvedFonts()) {
            this.layoutDirection = layoutDirection;
            TextStyle resolvedStyle = TextStyleKt.resolveDefaults(this.style, layoutDirection);
            // Spans are already added to text so just pass empty lists
            List spanStyles = CollectionsKt.emptyList();
            List placeholders = CollectionsKt.emptyList();
            localIntrinsics = new AndroidParagraphIntrinsics(this.text, resolvedStyle, spanStyles, placeholders,
                    this.locale, this.density);
        }

        this.intrinsics = localIntrinsics;
        return localIntrinsics;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ParagraphLayoutCache(paragraph=")
                .append(paragraph != null ? "<paragraph>" : "null").append(", lastDensity=");
        long lastDensity = this.cachedDensity;
        // The high 32 bits of cachedDensity are the density's float bits, and the low 32 bits are
        // the font scale's.
        return builder.append("InlineDensity(density=" + Float.intBitsToFloat((int) (lastDensity >> 32))
                + ", fontScale=" + Float.intBitsToFloat((int) (lastDensity & 0xffffffffL)) + ")")
                .append(')').toString();
    }
}
