/*
 * Applies optional minimum width and height to a wrapped measurable; a minimum counts as unset
 * when r21.a matches it against NaN, giving a floor of 0. The four intrinsic-size methods raise
 * the measurable's value to the minimum in rounded pixels, and createMediaPeriod puts the minimum
 * into the constraints it measures with.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class MinSizeModifier extends t53 implements BufferingRenderer {
    public float minHeight;
    public float minWidth;

    /**
     * Width floor: the G result raised to minWidth in rounded pixels, e.g. 40 against a minWidth
     * converting to 48 returns 48; when minWidth is unset, a negative result becomes 0.
     */
    @Override
    public final int readFormat(ty2 density, u23 intrinsicMeasurable, int i) {
        MinSizeModifier minSizeModifier = this;
        int maxIntrinsicWidth = intrinsicMeasurable.G(i);
        return RangesKt.coerceAtLeast(maxIntrinsicWidth, !r21.a(minSizeModifier.minWidth, Float.NaN) ? CommonUtils.dpToRoundedPx(density, minSizeModifier.minWidth) : 0);
    }

    /**
     * Same rule as readFormat, using b and minHeight.
     */
    @Override
    public final int readMetadata(ty2 density, u23 intrinsicMeasurable, int i) {
        MinSizeModifier minSizeModifier = this;
        int minIntrinsicHeight = intrinsicMeasurable.b(i);
        return RangesKt.coerceAtLeast(minIntrinsicHeight, !r21.a(minSizeModifier.minHeight, Float.NaN) ? CommonUtils.dpToRoundedPx(density, minSizeModifier.minHeight) : 0);
    }

    @Override
    public final DisplayConfig createMediaPeriod(z23 measureScope, u23 intrinsicMeasurable, long constraints) {
        // A minimum (NaN means unset) only applies where the incoming minimum is zero
        boolean useMinWidth = !r21.a(this.minWidth, Float.NaN) && hj0.j(constraints) == 0;
        int widthPx;
        if (useMinWidth) {
            widthPx = measureScope.y(this.minWidth);
        } else {
            widthPx = hj0.j(constraints);
        }
        // Clamped into 0..hj0.h(constraints), so a minimum converting to 300 px against an hj0.h
        // of 200 gives 200 and never exceeds the upper bound.
        int minWidthPx = RangesKt.coerceAtLeast(RangesKt.coerceAtMost(widthPx, hj0.h(constraints)), 0);
        boolean useMinHeight = !r21.a(this.minHeight, Float.NaN) && hj0.i(constraints) == 0;
        // Height follows the same rule with hj0.i and hj0.g; both upper bounds pass through
        // unchanged.
        final Placeable2 placeable = intrinsicMeasurable.H(AnimatedView.create(useMinWidth ? minWidthPx : hj0.j(constraints), hj0.h(constraints), useMinHeight ? RangesKt.coerceAtLeast(RangesKt.coerceAtMost(measureScope.y(this.minHeight), hj0.g(constraints)), 0) : hj0.i(constraints), hj0.g(constraints)));
        // The reported size is the placeable's own width and height.
        return ViewUtils4.measureEmpty(measureScope, placeable.width, placeable.height, new ModifierScopeAction(placeable, 9));
    }

    /**
     * Same rule with u and minHeight.
     */
    @Override
    public final int peekStatus(ty2 density, u23 intrinsicMeasurable, int i) {
        MinSizeModifier minSizeModifier = this;
        int maxIntrinsicHeight = intrinsicMeasurable.u(i);
        return RangesKt.coerceAtLeast(maxIntrinsicHeight, !r21.a(minSizeModifier.minHeight, Float.NaN) ? CommonUtils.dpToRoundedPx(density, minSizeModifier.minHeight) : 0);
    }

    /**
     * Same rule with D and minWidth.
     */
    @Override
    public final int readSample(ty2 density, u23 intrinsicMeasurable, int i) {
        MinSizeModifier minSizeModifier = this;
        int minIntrinsicWidth = intrinsicMeasurable.D(i);
        return RangesKt.coerceAtLeast(minIntrinsicWidth, !r21.a(minSizeModifier.minWidth, Float.NaN) ? CommonUtils.dpToRoundedPx(density, minSizeModifier.minWidth) : 0);
    }
}
