/*
 * When invoked with a composer and a number, calls UiButtons.button again with the seven captured
 * values, that composer and flags from ChangedFlags.update, then returns Unit. The second argument
 * must be a Number or its cast throws.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ButtonRestartLambda(
    val onClick: Function0<*>,
    val modifier: UiModifier,
    val enabled: Boolean,
    val shape: UiShape,
    val colors: UiColors,
    val padding: UiPadding,
    val content: UiContent,
    changed: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    // Forwards the captured arguments to the composable with updated changed flags
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as UiComposer
        (p2 as Number).toInt()
        val changedFlags = ChangedFlags.update(805306369)
        UiButtons.button(onClick, modifier, enabled, shape, colors, padding, content, composer, changedFlags)
        return Unit
    }
}
