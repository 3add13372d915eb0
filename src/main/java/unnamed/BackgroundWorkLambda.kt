@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.Dispatchers

/**
 * Lambda that contains some background work with callback
 */
internal class BackgroundWorkLambda(
    @JvmField var callback: Any?,
    @JvmField var host: Any?,
    @JvmField var source: Any?,
    @JvmField var target: Any?,
    @JvmField val scope: Any?,
    @JvmField val extra: Any?,
    completion: Continuation<Any?>?,
    @JvmField val caseId: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * State marker shared by all cases. 0 means not started and 1 means suspended at the case's
     * only resume point. Any other value on resume is rejected as an illegal state.
     */
    @JvmField
    var label = 0

    constructor(
        widgetController: MediaWidgetController,
        manager: MediaSessionManager,
        completion: Continuation<Any?>?
    ) : this(null, null, null, null, widgetController, manager, completion, 4)

    constructor(
        channel: ItemChannel,
        consumer: ItemConsumer,
        firstState: ValueState,
        secondState: ValueState,
        completion: Continuation<Any?>?
    ) : this(null, null, channel, consumer, firstState, secondState, completion, 0)

    /**
     * Each run gets a fresh instance, so label and saved locals are never shared between runs.
     * Cases 0 and 4 rebuild from typed fields and keep the receiver; cases 1 to 3 copy every field
     * and drop the receiver.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (caseId) {
            0 -> {
                val lambda = BackgroundWorkLambda(
                    source as ItemChannel,
                    target as ItemConsumer,
                    scope as ValueState,
                    extra as ValueState,
                    continuation
                )
                // Case 0 reads its launch scope from host, so the receiver must be stored here
                // before invokeSuspend runs.
                lambda.host = value
                lambda
            }
            1 -> BackgroundWorkLambda(callback, host, source, target, scope, extra, continuation, 1)
            2 -> BackgroundWorkLambda(callback, host, source, target, scope, extra, continuation, 2)
            3 -> BackgroundWorkLambda(callback, host, source, target, scope, extra, continuation, 3)
            else -> {
                val lambda = BackgroundWorkLambda(
                    scope as MediaWidgetController,
                    extra as MediaSessionManager,
                    continuation
                )
                // Case 4 keeps the receiver in target; its body never reads target.
                lambda.target = value
                lambda
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            0 -> {
                val channel = source as ItemChannel
                val suspended = COROUTINE_SUSPENDED
                val iterator: ItemIterator
                val launchScope: WorkScope
                var hasNext: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    iterator = callback as ItemIterator
                    launchScope = host as WorkScope
                    // On resume the resumed value is the hasNext answer. The iterator and scope
                    // come back from callback and host, where they were saved before suspending.
                    hasNext = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    launchScope = host as WorkScope
                    iterator = channel.iterator()
                    // Locals are lost when invokeSuspend returns with the suspend marker, so they
                    // are parked in fields before hasNext.
                    host = launchScope
                    callback = iterator
                    label = 1
                    hasNext = iterator.hasNext(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
                // Loops without returning while hasNext answers at once. Each item gets its own
                // launched job, so slow handling never blocks receiving.
                do {
                    if (!(hasNext as Boolean)) {
                        return Unit
                    }
                    val received = iterator.next()
                    // Prefer the newest buffered item over the one just received
                    val latest = ReceiveResults.valueOrNull(channel.tryReceive())
                    // At most one buffered item is drained per pass. With received A and buffered
                    // B and C, B is launched, A is dropped and C waits for the next hasNext.
                    val item = latest ?: received
                    TaskBuilders.launch(
                        launchScope,
                        null,
                        null,
                        ItemWorkLambda(item, target as ItemConsumer, scope as ValueState, extra as ValueState, null, 1),
                        3
                    )
                    // Fields must be refreshed before every hasNext, because any call may suspend
                    // and resume through the label 1 branch.
                    host = launchScope
                    callback = iterator
                    label = 1
                    hasNext = iterator.hasNext(this)
                } while (hasNext !== suspended)
                return suspended
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val savedUri: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    savedUri = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val ioDispatcher = Dispatchers.IO
                    val saveTask = SaveCropLambda(
                        host as Context,
                        source as Bitmap,
                        target as Bitmap,
                        scope as Matrix,
                        extra as RectF,
                        null
                    )
                    label = 1
                    // The save runs on the IO dispatcher. When it suspends, this case resumes with
                    // label 1 and the resumed value becomes savedUri.
                    savedUri = TaskBuilders.runOn(ioDispatcher, saveTask, this)
                    if (savedUri === suspended) {
                        return suspended
                    }
                }
                // The uri may be null; the callback is invoked either way.
                val uri = savedUri as Uri?
                (callback as Function1<Any?, Any?>).invoke(uri)
                return Unit
            }

            2 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val controller = callback as WidgetPhotoController
                    val uri = host as Uri
                    val imageView = source as ImageView
                    val widgetDir = target as String
                    val bitmap = scope as Bitmap
                    val url = extra as String
                    label = 1
                    // When cropImage suspends, the resumed path only rethrows a failure and then
                    // finishes.
                    if (WidgetPhotoController.cropImage(
                            controller,
                            uri,
                            imageView,
                            widgetDir,
                            bitmap,
                            url,
                            this
                        ) === suspended
                    ) {
                        return suspended
                    }
                }
                return Unit
            }

            3 -> {
                val copyTarget = target as File
                val fragment: Fragment = host as ImportFragment
                val file = callback as File
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The copy only happens when file is missing, so repeated runs reuse an
                    // existing file.
                    if (!file.exists()) {
                        FileUtils.lazyState
                        val fragmentContext = fragment.requireContext()
                        FileUtils.copy(fragmentContext, source as ChooserOwner, copyTarget)
                        FileUtils.write(copyTarget, file.absolutePath)
                    }

                    val mainDispatcher = Dispatchers.Main
                    // A ProgressDialog belongs to the UI, so the dialog work is dispatched to the
                    // main dispatcher.
                    val dialogTask = DialogTaskLambda(scope as ProgressDialog, fragment, extra as String, null, 3)
                    label = 1
                    if (TaskBuilders.runOn(mainDispatcher, dialogTask, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                // Query the active sessions off the main thread, then attach the first controller
                val suspended = COROUTINE_SUSPENDED
                val widgetController: MediaWidgetController
                val mSessionManager: MediaSessionManager
                var sessions: Any? = null
                // A failure from the query is kept here instead of thrown. Registration and
                // attachment are then skipped, and the case still ends with Unit.
                var failure: Throwable? = null
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    mSessionManager = source as MediaSessionManager
                    widgetController = callback as MediaWidgetController
                    try {
                        sessions = result.getOrThrow()
                    } catch (t: Throwable) {
                        failure = t
                    }
                } else {
                    result.getOrThrow()
                    widgetController = scope as MediaWidgetController
                    mSessionManager = extra as MediaSessionManager
                    try {
                        val defaultPool = Dispatchers.Default
                        val sessionQuery = WidgetTaskLambda(mSessionManager, widgetController, null, 13)
                        // Saved for the resumed branch, which reads the controller from callback
                        // and the manager from source.
                        callback = widgetController
                        source = mSessionManager
                        label = 1
                        sessions = TaskBuilders.runOn(defaultPool, sessionQuery, this)
                        if (sessions === suspended) {
                            return suspended
                        }
                    } catch (t: Throwable) {
                        failure = t
                    }
                }

                val outcome: Result<Unit?> = if (failure != null) {
                    Result.failure(failure)
                } else {
                    try {
                        val activeSessions = sessions as List<MediaController>

                        // Registered only after the query succeeds, and before the first
                        // controller is attached.
                        MediaWidgetController.registerSessionsListener(widgetController, mSessionManager)

                        for (mediaController in activeSessions) {
                            mediaController.metadata?.getString(MediaMetadata.METADATA_KEY_TITLE)
                            mediaController.playbackState?.state
                        }

                        // An empty list attaches nothing and gives a success holding null.
                        val controller = activeSessions.firstOrNull()
                        var changed: Unit? = null
                        if (controller != null) {
                            widgetController.onControllerChanged(controller)
                            changed = Unit
                        }
                        Result.success(changed)
                    } catch (t: Throwable) {
                        Result.failure(t)
                    }
                }
                // The failure is read and not rethrown, so this case returns Unit on success and
                // on failure alike.
                outcome.exceptionOrNull()
                return Unit
            }
        }
    }

    /**
     * Starts a fresh copy with a success(Unit) result, which the label 0 branch checks and
     * discards.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as BackgroundWorkLambda).invokeSuspend(
            Result.success(Unit)
        )

}
