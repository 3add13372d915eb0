package unnamed

import com.welrovan.theme.store.ThemePreviewActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The suspend block that runs step [kind] of [ThemePreviewTask] for [activity] (ThemeDownloadCallback
 * launches step 3, the list refresh, on the main dispatcher once the icons are rendered).
 */
class ThemePreviewJob(
    private val activity: ThemePreviewActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ThemePreviewTask(kind, activity).run()
    }
}
