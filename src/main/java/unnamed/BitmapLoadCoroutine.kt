package unnamed

import android.graphics.Bitmap
import kotlin.jvm.internal.Ref

/**
 * Stores the result of the first task in [bitmapRef], then runs the follow-up task
 * with the loaded bitmap on the main dispatcher.
 */
suspend fun loadBitmapCoroutine(
    bitmapRef: Ref.ObjectRef<Any?>,
    host: IconStudioFragment,
    scope: ShortcutInfo3,
    renderer: BitmapRenderer,
) {
    bitmapRef.element = CoroutineBuilders.withContext(
        CoroutineContextHolder.instance,
        WidgetTaskLambda(host, scope, null, 8)
    )
    // Fails with a NullPointerException if the first task left the reference null; the cast
    // assumes it produced a Bitmap.
    val loaded = bitmapRef.element!! as Bitmap
    CoroutineBuilders.withContext(
        MainDispatcherHolder.mainDispatcher,
        TypefaceLoadAction(renderer, host, scope, loaded, null, 2)
    )
}
