package unnamed

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Lambda that contains some background work with callback. It is the suspend block handed to
 * launch: case 1 saves a crop on the IO dispatcher and hands its uri to the callback, case 4
 * attaches the media widget to the first active session; cases 2 and 3 are the other jobs.
 */
class BackgroundWorkLambda(
    @JvmField var callback: Any?,
    @JvmField var host: Any?,
    @JvmField var source: Any?,
    @JvmField var target: Any?,
    @JvmField val scope: Any?,
    @JvmField val extra: Any?,
    completion: Continuation<Any?>?,
    @JvmField val caseId: Int,
) : suspend (CoroutineScope) -> Unit {

    constructor(
        widgetController: MediaWidgetController,
        manager: MediaSessionManager,
        completion: Continuation<Any?>?
    ) : this(null, null, null, null, widgetController, manager, completion, 4)

    override suspend fun invoke(launchScope: CoroutineScope) {
        when (caseId) {
            1 -> {
                // The save runs on the IO dispatcher; the uri may be null and the callback is
                // invoked either way.
                val uri = withContext(Dispatchers.IO) {
                    SaveCropLambda(
                        host as Context,
                        source as Bitmap,
                        target as Bitmap,
                        scope as Matrix,
                        extra as RectF,
                        null
                    ).invoke(this)
                } as Uri?
                (callback as Function1<Any?, Any?>).invoke(uri)
            }
            2 -> {
                (callback as WidgetPhotoController).cropImage(
                    host as Uri,
                    source as ImageView,
                    target as String,
                    scope as Bitmap,
                    extra as String
                )
            }
            3 -> {
                val copyTarget = target as File
                val fragment: Fragment = host as DialogFragmentHost
                val file = callback as File
                // The copy only happens when file is missing, so repeated runs reuse an
                // existing file.
                if (!file.exists()) {
                    FileUtils.copy(fragment.requireContext(), source as IconPackOption, copyTarget)
                    FileUtils.write(copyTarget, file.absolutePath)
                }
                // A ProgressDialog belongs to the UI, so the dialog work runs on the main
                // dispatcher.
                withContext(Dispatchers.Main) {
                    TaskLambda(scope as ProgressDialog, fragment, extra as String, null, 3).invoke(this)
                }
            }
            else -> {
                // Query the active sessions off the main thread, then attach the first controller.
                val widgetController = scope as MediaWidgetController
                val mSessionManager = extra as MediaSessionManager
                // A failure is kept, not thrown: registration and attachment are then skipped and
                // the job still ends normally.
                runCatching {
                    val activeSessions = withContext(Dispatchers.Default) {
                        WidgetTaskLambda(mSessionManager, widgetController, null, 13).invoke(this)
                    } as List<MediaController>
                    // Registered only after the query succeeds, and before the first controller
                    // is attached.
                    MediaWidgetController.registerSessionsListener(widgetController, mSessionManager)
                    for (mediaController in activeSessions) {
                        mediaController.metadata?.getString(MediaMetadata.METADATA_KEY_TITLE)
                        mediaController.playbackState?.state
                    }
                    // An empty list attaches nothing.
                    activeSessions.firstOrNull()?.let { widgetController.onControllerChanged(it) }
                }.exceptionOrNull()
            }
        }
    }
}
