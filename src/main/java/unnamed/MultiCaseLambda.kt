/*
 * Runs one of five unrelated three-argument callbacks, chosen by kind: 0 renders a collected item
 * list inside a composable, 1 feeds accepted drag pointer events into a node's channel, 2 and 3
 * each build a remembered Modifier inside their own replaceable group, and any other kind applies
 * a resolved typeface span to a text range. first and second hold the captured values for the
 * chosen case and are cast to a different type in each case. A kind that does not match what was
 * captured fails with ClassCastException on the first cast.
 */
package unnamed

import android.graphics.Typeface
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import android.text.Spannable
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
class MultiCaseLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val empty = Composer.Empty
        when (kind) {
            0 -> {
                arg1 as ItemScope
                val composer = arg2 as Composer
                // The body is skipped only when (arg3 and 0x11) equals 16 and the composer reports
                // skipping. For example, 0x10 gives 16 and skips, while 0x11 gives 17 and runs the
                // body.
                if (((arg3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer
                    // The ItemCollector is created on the first composition and then reused from
                    // the remembered slot on every later pass.
                    var remembered = composerImpl.rememberedValue()
                    if (remembered === empty) {
                        remembered = ItemCollector()
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val flowSwitchTransformer = remembered as ItemCollector
                    val setList = first as ItemContent
                    val flowType = second as ItemLayout
                    // The reused collector is cleared first, so only what setList adds on this
                    // pass is rendered and items from earlier passes do not pile up.
                    flowSwitchTransformer.items.clear()
                    setList.invoke(flowSwitchTransformer)
                    // The collector renders its items with the captured layout, passing 0 as the
                    // last argument.
                    flowSwitchTransformer.render(flowType, composerImpl, 0)
                }
                return Unit
            }

            1 -> {
                val eventPointerInfo = arg1 as PointerInfo
                val eventPointerInfo2 = arg2 as PointerInfo
                val long1 = (arg3 as EdgeEffectMath).packedValue
                val rawPrintItem = first as DragGestureNode
                // The event is acted on only when canDrag returns true for the current pointer.
                // Otherwise the event is dropped without any effect.
                if (rawPrintItem.canDrag.invoke(eventPointerInfo) as Boolean) {
                    if (!rawPrintItem.isListening) {
                        // The channel is created lazily, with Int.MAX_VALUE as capacity, the first
                        // time a drag starts without one.
                        if (rawPrintItem.channel == null) {
                            rawPrintItem.channel = AndroidUtils.createChannel(Int.MAX_VALUE, 6, null)
                        }
                        // isListening is set before the launch, so later events in the same drag
                        // do not start a second DragEventLoop.
                        rawPrintItem.isListening = true
                        // Starts a DragEventLoop for this node in the node's own coroutine scope.
                        BitmapUtils3.launch(rawPrintItem.coroutineScope(), null, null, DragEventLoop(rawPrintItem, null), 3)
                    }
                    VelocityTracking.addPosition(second as VelocityRecorder, eventPointerInfo)
                    // The delta is the current pointer position minus the packed offset taken from
                    // arg3.
                    val doubleTapTranslation = EdgeEffectMath.minus(eventPointerInfo2.position, long1)
                    val originalPosition = rawPrintItem.channel
                    // If the channel is still null, the delta is dropped.
                    if (originalPosition != null) {
                        originalPosition.offer(DragDeltaEvent(doubleTapTranslation))
                    }
                }
                return Unit
            }

            2 -> {
                arg1 as Modifier
                val composer = arg2 as Composer
                arg3 as Number
                val composerImpl = composer
                // The group key is a fixed constant, so the composer can match this group's
                // remembered slots across recompositions.
                composerImpl.startReplaceableGroup(-353972293)
                val contextKeyObj = (first as IndicationProvider).rememberInstance(second as InteractionEvents, composerImpl)
                val changed = composerImpl.changed(contextKeyObj)
                var remembered = composerImpl.rememberedValue()
                // The wrapper is rebuilt only when the remembered instance differs from last time
                // or nothing is stored yet. An unchanged instance keeps the same wrapper object.
                if (changed || remembered === empty) {
                    remembered = ContextElementWrapper(contextKeyObj)
                    composerImpl.updateRememberedValue(remembered)
                }
                val result = remembered as ContextElementWrapper
                composerImpl.endReplaceableGroup()
                return result
            }

            3 -> {
                arg1 as Modifier
                val composer = arg2 as Composer
                arg3 as Number
                val composerImpl = composer
                composerImpl.startReplaceableGroup(759876635)
                val qiRequest = first as Function0<*>

                // Derived state of the target position, created once.
                var rememberedState = composerImpl.rememberedValue()
                if (rememberedState === empty) {
                    rememberedState = WidgetUtils.createCoroutineScope(qiRequest)
                    composerImpl.updateRememberedValue(rememberedState)
                }
                val coroutineScopeHolder = rememberedState as ObservableState

                // Animation that follows the target position, created once.
                var rememberedAnimation = composerImpl.rememberedValue()
                if (rememberedAnimation === empty) {
                    // The animation starts from the state's current packed offset, read once when
                    // the animation is created.
                    val initialValue = (coroutineScopeHolder.value as EdgeEffectMath).packedValue
                    rememberedAnimation = Animatable2(
                        EdgeEffectMath(initialValue),
                        MagnifierDefaults.offsetConverter,
                        EdgeEffectMath(MagnifierDefaults.offsetVisibilityThreshold),
                        8
                    )
                    composerImpl.updateRememberedValue(rememberedAnimation)
                }
                val animationController = rememberedAnimation as Animatable2

                val changedInstance = composerImpl.changedInstance(animationController)
                var rememberedEffect = composerImpl.rememberedValue()
                // The effect block is recreated only when the animation instance changes, or on
                // first composition.
                if (changedInstance || rememberedEffect === empty) {
                    rememberedEffect = EffectBlock(coroutineScopeHolder, animationController, null, 18)
                    composerImpl.updateRememberedValue(rememberedEffect)
                }
                // The effect is keyed on Unit alone, not on the block.
                Effects.LaunchedEffect(composerImpl, Unit, rememberedEffect as Function2<Any?, Any?, Any?>)

                val valueState = animationController.internalState
                val content = second as Function1<Any?, Any?>
                val changed = composerImpl.changed(valueState)
                var rememberedReader = composerImpl.rememberedValue()
                // The reader is remembered against the animation's internal state object and
                // rebuilt only when that object changes.
                if (changed || rememberedReader === empty) {
                    rememberedReader = StateReader(valueState, 0)
                    composerImpl.updateRememberedValue(rememberedReader)
                }
                // content receives the reader function, not the current value, and must return a
                // Modifier, which becomes this case's result.
                val result = content.invoke(rememberedReader as Function0<*>) as Modifier
                composerImpl.endReplaceableGroup()
                return result
            }

            else -> {
                val explorerTechnique = arg1 as SpanAttributes
                val start = (arg2 as Number).toInt()
                val end = (arg3 as Number).toInt()
                val spannableTemplate = first as Spannable
                val localVisitor = second as TextIntrinsics
                val fontFamily = explorerTechnique.fontFamily
                // A null fontWeight falls back to FontWeightValue.DEFAULT. The values from
                // fontStyle and fontSynthesis fall back to 0 and 1 when those are null.
                val textStyles = explorerTechnique.fontWeight ?: FontWeightValue.DEFAULT
                val fontWeight = explorerTechnique.fontStyle
                val defaultFontWeight = 0
                val weight = if (fontWeight != null) fontWeight.value else defaultFontWeight
                val fontStyle = explorerTechnique.fontSynthesis
                val defaultFontStyle = 1
                val style = if (fontStyle != null) fontStyle.value else defaultFontStyle
                val fontExplorer = localVisitor.typefaceResolver
                // The resolver must be a FontResolverImpl; any other implementation makes this
                // cast throw.
                val resolveTypeFace = (fontExplorer.fontResolver as FontResolverImpl).resolve(
                    fontFamily,
                    textStyles,
                    weight,
                    style
                )

                val typefaceExplorer: Typeface
                // A non-static result is pushed onto the front of the resolvedTypefaces chain,
                // linked to the previous head, and its typeface is used. A static result's value
                // is used directly.
                if (resolveTypeFace !is StaticTypefaceResult) {
                    val previous = fontExplorer.resolvedTypefaces
                    val resultNewTypeface = TypefaceStateLink(resolveTypeFace, previous)
                    fontExplorer.resolvedTypefaces = resultNewTypeface
                    typefaceExplorer = resultNewTypeface.typeface as Typeface
                } else {
                    typefaceExplorer = resolveTypeFace.value as Typeface
                }
                // The span covers start to end of the Spannable captured in first.
                spannableTemplate.setSpan(
                    TypefaceSpanCompat(typefaceExplorer, 1),
                    start,
                    end,
                    33
                )
                return Unit
            }
        }
    }
}
