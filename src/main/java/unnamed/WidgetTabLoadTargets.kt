package unnamed

/*
 * The targets WidgetTabLoadCoroutine's kinds 1, 6, 8 and 10 cast to, with just the members those
 * branches call. Kind 6's loader is the widget-list repository (WidgetListLoader.load()).
 */

/** Kind 1: an action whose Exception the branch swallows. */
fun interface SuspendAction {
    suspend fun invoke()
}

/** Kind 6: a loader whose result the branch returns. */
fun interface AsyncLoader {
    suspend fun load(): Any?
}

/** Kind 8: a holder whose block is run with the holder itself. */
interface BlockHolder {
    val block: suspend (BlockHolder) -> Any?
}

/** Kind 10: something refreshed in the coroutine. */
fun interface Refresher {
    suspend fun refresh()
}
