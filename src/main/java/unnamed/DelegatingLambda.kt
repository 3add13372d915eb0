/*
 * Packs one of several composable render calls into a two-argument function object, so the
 * arguments are stored now and the call runs later with a composer. Each secondary constructor
 * fixes the kind (1, 2 or 3) and places its arguments in first, second and third, while the last
 * one takes the kind from the caller. invoke reads kind to pick the target and casts the stored
 * values back to that target's parameter types.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class DelegatingLambda private constructor(
    val kind: Int,
    val function: Function<*>,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val flags: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    constructor(state: ItemState, onClick: Function0<Unit>, modifier: UiModifier, actions: MultiActionLambda, flags: Int) : this(
        2,
        actions,
        onClick,
        modifier,
        state,
        flags
    )

    constructor(offset: OffsetSpec, onClick: Function0<Unit>, config: SlotConfig, actions: MultiActionLambda, flags: Int) : this(
        3,
        actions,
        onClick,
        offset,
        config,
        flags
    )

    constructor(content: ComposableContent, first: Any?, second: Any?, third: Any?, flags: Int) : this(
        1,
        content,
        first,
        second,
        third,
        flags
    )

    constructor(first: Any?, second: Any?, third: Any?, function: Function2<*, *, *>, flags: Int, kind: Int) : this(
        kind,
        function,
        first,
        second,
        third,
        flags
    )

    /**
     * The changed argument is never read, and Unit is always returned. For kind 2 the ItemState
     * was stored in third and the click callback in first, so the call reorders them. Any kind
     * other than 0 to 3 goes to SlotLayout.render.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val currentComposer = composer as RuntimeComposer
        when (kind) {
            0 -> ClickableSlot.render(
                first as Function0<Unit>,
                second as UiModifier,
                third as FixedKey,
                function as ComposableContent,
                currentComposer,
                ChangedFlags.update(flags or 1)
            )

            // Unlike the other branches, here the low bit is set on the result of
            // ChangedFlags.update rather than on its input.
            1 -> (function as ComposableContent).invoke(first, second, third, currentComposer, ChangedFlags.update(flags) or 1)
            2 -> BitmapUtils3.render(
                third as ItemState,
                first as Function0<Unit>,
                second as UiModifier,
                function as MultiActionLambda,
                currentComposer,
                ChangedFlags.update(flags or 1)
            )

            3 -> OffsetSlot.render(
                second as OffsetSpec,
                first as Function0<Unit>,
                third as SlotConfig,
                function as MultiActionLambda,
                currentComposer,
                ChangedFlags.update(flags or 1)
            )

            else -> SlotLayout.render(
                first as LayoutScope,
                second as LayoutState,
                third as LayoutStyle,
                function as Function2<*, *, *>,
                currentComposer,
                ChangedFlags.update(flags or 1)
            )
        }
        return Unit
    }
}
