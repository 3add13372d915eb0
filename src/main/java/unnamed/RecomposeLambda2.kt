/*
 * Two-argument function object that picks its target by mode. The LazyItemProvider constructor
 * sets mode 0, which calls BitmapSource.content; the ListScopeItem constructor sets mode 1, which
 * calls ThemeUtil.content. Both branches cast the first argument to ComposerState, pass the
 * captured values, and return Unit.
 */
package unnamed

class RecomposeLambda2 private constructor(
    private val mode: Int,
    private val arg: Any?,
    private val flags: Int,
    private val owner: Any?,
    private val state: Any?,
    private val changed: Int,
) : Function2<Any?, Any?, Any?> {

    constructor(owner: LazyItemProvider, arg: Any?, flags: Int, state: Any?, changed: Int) :
        this(0, arg, flags, owner, state, changed)

    constructor(arg: Any?, flags: Int, owner: ListScopeItem, state: ContentSlot, changed: Int) :
        this(1, arg, flags, owner, state, changed)

    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        // Only the two public constructors set mode, so it is always 0 or 1, and any non-zero mode
        // takes the ThemeUtil branch.
        return when (mode) {
            0 -> {
                val scope = composer as ComposerState
                (changedArg as Number).toInt()
                // Bit 0 is forced on before ChangedFlags.update, so a captured changed of 6 is
                // passed as 7, and 7 stays 7.
                BitmapSource.content(owner as LazyItemProvider, arg, flags, state, scope, ChangedFlags.update(changed or 1))
                Unit
            }

            else -> {
                val scope = composer as ComposerState
                (changedArg as Number).toInt()
                ThemeUtil.content(arg, flags, owner as ListScopeItem, state as ContentSlot, scope, ChangedFlags.update(changed or 1))
                Unit
            }
        }
    }
}
