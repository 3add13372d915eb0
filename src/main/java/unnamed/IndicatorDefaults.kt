/*
 * Composes an endless circular loading indicator. It resolves a color, stroke width, track color
 * and cap, converts the width to pixels, and drives four animated values from one remembered
 * infinite transition. A draw lambda is remembered against those inputs and drawn through
 * setupCard on a modifier sized to IndicatorSize. drawIndicatorArc draws one arc inset by half the
 * stroke. After the group ends, the restart scope re-invokes the composable with the values
 * resolved in this pass.
 */
package unnamed

import androidx.compose.ui.semantics.AppendedSemanticsElement

object IndicatorDefaults {
    // Layout with merged semantics and vertical padding of 10.
    private val IncreaseSemanticsBounds = androidx.compose.foundation.layout.a.h(
        (androidx.compose.ui.layout.a.b(MeasureLambdas.boundsMeasure) as ChainedModifier)
            .then(AppendedSemanticsElement(LayerTransformSpec.boundsSemantics, true)),
        0.0f,
        10.0f,
        1
    )

    /**
     * Size passed to the size modifier of the indicator below.
     */
    @JvmField
    val IndicatorSize = 40.0f
    private const val IndicatorRotationDuration = 1332
    /**
     * Five times the rotation duration (5 × 1332 = 6660), so the 0-to-5 integer animation spans
     * five rotation periods.
     */
    private const val IndicatorTransformDuration = 6660
    private val IndicatorEasing = CubicEasing(0.2f, 0.0f, 0.8f, 1.0f)
    private val RotationEasing = CubicEasing(0.4f, 0.0f, 1.0f, 1.0f)
    private val AnimationEasing = CubicEasing(0.0f, 0.0f, 0.65f, 1.0f)
    private val FirstLineHeadEasing = CubicEasing(0.1f, 0.0f, 0.45f, 1.0f)

    @JvmField
    val SecondLineHeadEasing = CubicEasing(0.4f, 0.0f, 0.2f, 1.0f)

    @JvmStatic
    fun LoadingIndicator(
        modifier: UiModifier,
        color: Long,
        strokeWidth: Float,
        trackColor: Long,
        strokeCap: Int,
        composer: UiComposer,
        changed: Int,
    ) {
        var indicatorColor = color
        var indicatorStrokeWidth = strokeWidth
        var indicatorTrackColor = trackColor
        var indicatorStrokeCap = strokeCap
        val composerImpl = composer as UiComposerImpl
        // Fixed key that identifies this restart group in the composition; it must stay the same
        // between compositions.
        composerImpl.startRestartGroup(-115871647)
        // Each parameter has a 3-bit slot. The modifier slot gets 4 if it changed, else 2, and the
        // other slots are forced by 0x6590. The mask 0x2493 keeps bit 0 and the low two bits of
        // each slot. The result equals 9362 (0x2492) only when bit 0 is clear and every slot reads
        // 2. For example, a changed modifier gives 4, whose low bits are 0, so the body runs.
        if (((changed or (if (composerImpl.changed(modifier)) 4 else 2) or 0x6590) and 0x2493) == 9362 &&
            composerImpl.isSkipping()
        ) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startDefaults()
            // When bit 0 of changed is set and the defaults are still valid, the defaults block is
            // skipped and the passed values stay. Otherwise all four are overwritten: theme color
            // 26, transparent track, width 4 and cap 1.
            if ((changed and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
                composerImpl.skipToGroupEnd()
            } else {
                indicatorColor = ThemeColors.color(26, composerImpl)
                indicatorTrackColor = UnsetIndex.Transparent
                indicatorStrokeWidth = 4.0f
                indicatorStrokeCap = 1
            }
            composerImpl.endDefaults()
            val density = composerImpl.consume(UiLocals.density) as FloatConverter
            val stroke = Shader2(density.toPx(indicatorStrokeWidth), indicatorStrokeCap, 0.0f, 0, 26)
            // On the first composition the slot holds the empty sentinel, so a new state is
            // created and stored. Later compositions get the same instance back, so the transition
            // keeps running across recompositions.
            var remembered = composerImpl.rememberedValue()
            if (remembered === ComposerSentinels.empty) {
                remembered = VisibilityState()
                composerImpl.updateRememberedValue(remembered)
            }
            val infiniteTransition = remembered as VisibilityState
            infiniteTransition.run(0, composerImpl)
            val integer = 0
            val integer2 = 5
            val easing = EasingDefaults.defaultEasing
            // The integer animation goes from 0 to 5 over 6660 with the default easing. The
            // rotation goes to 286 over 1332. The two keyframe animations go to 290 on curves
            // filled in by firstKeyframes and secondKeyframes.
            val transformSpec = AndroidUtils.tweenSpec(IndicatorTransformDuration, easing, 2)
            val vb = AnimatedView.animateValue(
                infiniteTransition,
                integer,
                integer2,
                ConverterHolder.intConverter,
                InfiniteSpec(transformSpec),
                composerImpl,
                33208,
                16
            )
            val rotationSpec = AndroidUtils.tweenSpec(IndicatorRotationDuration, easing, 2)
            val vb2 = AnimatedView.animateFloat(infiniteTransition, 286.0f, InfiniteSpec(rotationSpec), composerImpl)
            val firstConfig = KeyframeConfig()
            LayerTransformSpec.firstKeyframes.invoke(firstConfig)
            val firstKeyframes = KeyframeSpec(firstConfig)
            val vb2f = AnimatedView.animateFloat(infiniteTransition, 290.0f, InfiniteSpec(firstKeyframes), composerImpl)
            val secondConfig = KeyframeConfig()
            LayerTransformSpec.secondKeyframes.invoke(secondConfig)
            val secondKeyframes = KeyframeSpec(secondConfig)
            val vb2f2 = AnimatedView.animateFloat(infiniteTransition, 290.0f, InfiniteSpec(secondKeyframes), composerImpl)
            val b = LayerTransformSpec.indicatorSemantics
            val sizedModifier = androidx.compose.foundation.layout.b.e(
                modifier.then(AppendedSemanticsElement(b, true)),
                IndicatorSize
            )
            // Non-short-circuit or, so every changed call runs and records its value in its own
            // slot. With ||, a true result would skip the later slots and misalign their
            // comparisons.
            val invalid = composerImpl.changedLong(indicatorTrackColor) or
                composerImpl.changedInstance(stroke) or
                composerImpl.changed(vb) or
                composerImpl.changed(vb2f) or
                composerImpl.changed(vb2f2) or
                composerImpl.changed(vb2) or
                composerImpl.changedLong(indicatorColor)
            var drawBlock = composerImpl.rememberedValue()
            // The draw lambda is rebuilt only on first use or when any of the seven inputs
            // changed; otherwise the stored instance is reused.
            if (invalid || drawBlock === ComposerSentinels.empty) {
                val draw = IndicatorDrawLambda(
                    indicatorTrackColor, stroke, vb, vb2f, vb2f2, vb2, indicatorStrokeWidth, indicatorColor
                )
                composerImpl.updateRememberedValue(draw)
                drawBlock = draw
            }
            // The remembered slot holds the IndicatorDrawLambda stored above, so the cast to a
            // drawing function matches what was saved.
            @Suppress("UNCHECKED_CAST")
            ViewUtils.setupCard(sizedModifier, drawBlock as (DrawingScope) -> Unit, composerImpl, 0)
        }
        // If a scope exists, recomposition calls the lambda with the color, width, track and cap
        // resolved in this pass and with the original changed flags.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope = IndicatorRestartLambda(
                modifier, indicatorColor, indicatorStrokeWidth, indicatorTrackColor, indicatorStrokeCap, changed
            )
        }
    }

    @JvmStatic
    fun drawIndicatorArc(
        drawScope: DrawingScope,
        startAngle: Float,
        sweepAngle: Float,
        color: Long,
        stroke: Shader2
    ) {
        // The arc is inset by half the stroke on each side, so the whole stroke stays inside the
        // bounds. Example: a 40×40 size with width 4 gives half 2, top-left (2, 2) and a 36×36
        // arc. A non-square area uses its smaller side.
        val halfStroke = stroke.setShader / 2.0f
        val minus = ColorValue.minDimension(drawScope.getSize()) - 2 * halfStroke
        drawScope.drawArc(
            color,
            startAngle,
            sweepAngle,
            AdUtils.packOffset(halfStroke, halfStroke),
            Point2.packSize(minus, minus),
            stroke
        )
    }
}
