/*
 * Packs a fixed set of layout arguments into a two-argument function. Each call passes them to
 * ComposableCall with the first argument cast to a UiComposer; the second argument is ignored and
 * Unit is returned.
 */
package unnamed

import androidx.compose.ui.text.TextStyle

import kotlin.jvm.internal.Lambda

class ComposeRecomposeLambda(
    @JvmField val layoutState: TextStyle,
    @JvmField val modifier: ContentSlot,
    @JvmField val slot: SlotTemplate,
    @JvmField val padding: ContentSlot,
    @JvmField val content: Function3<*, *, *, *>,
    @JvmField val weight: Float,
    @JvmField val style: ContentScope,
    @JvmField val shape: ContentShape,
    @JvmField val changedFlags: Int
) :
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as UiComposer
        // Bit 0 is always set on the stored changedFlags before RecomposeFlags.update derives the
        // flags passed on, so changedFlags 6 enters update as 7.
        val flags = RecomposeFlags.update(changedFlags or 1)
        ComposableCall(
            layoutState,
            modifier,
            slot,
            padding,
            content,
            weight,
            style,
            shape,
            composer,
            flags
        )
        return Unit
    }

}
