package unnamed

/** The scope a launcher background task runs in: a coroutine scope. */
typealias TaskScope = kotlinx.coroutines.CoroutineScope
