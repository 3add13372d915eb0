/*
 * Collects suspend helpers that each carry out one asynchronous step: running scoped blocks,
 * animating toward a target, passing a converted capture rect, drawable or typeface to its user,
 * decoding a bitmap off the caller's thread into a state holder, and steering a shared flow's
 * collection from subscriber counts. The object keeps no state of its own. Shared state lives in
 * the refs passed in, in the task runner's flags and in the atomic holder reference. Only
 * loadTransform calls another helper here: it routes each command through loadFlowMode.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.ScrollCaptureSession
import android.view.View
import android.widget.TextView
import com.welrovan.cmnwidgetsdk.ComposeWidgetView
import com.welrovan.cmnwidgetsdk.bean.ViewInfo
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.coroutines.EmptyCoroutineContext

internal object WidgetLoader {

    suspend fun loadTaskFlow(scope: ReceiverScope, transform: (Any?) -> Unit, handler: Handler2, listener: Listener) {
        Jobs.runScoped(
            Block(scope, transform, handler, listener, null, 0)
        )
    }

    suspend fun loadAnimated(targetValue: Any?, widget: Animatable2, target: StateRef, current: StateRef) {
        // When the target already equals the requested value, the method returns at once, so
        // neither the animation nor the current-value callback runs.
        if (targetValue == widget.targetState.value) return
        widget.animateTo(targetValue, (target as Ref2).value as StateValue)
        // The callback is nullable; when it is absent the animation still runs, but no one is
        // handed the resulting value.
        val base = (current as Ref2).value as ((Any?) -> Unit)?
        base?.invoke(widget.currentValue())
    }

    suspend fun loadRectInfo(scrollCapturer: ScrollCapturer, session: ScrollCaptureSession, rect: Rect, consumer: Consumer<Rect>) {
        // The four edges are copied into a RectInfo for the capturer, and the result is turned
        // back into an android Rect before the consumer receives it.
        val captured = scrollCapturer.capture(session, RectInfo(rect.left, rect.top, rect.right, rect.bottom))
        consumer.accept(RectConverter.toRect(captured))
    }

    suspend fun loadDrawable(view: ComposeWidgetView, name: String, file: File, callback: (Drawable?) -> Unit) {
        callback(view.assetLoader.loadDrawable(name, file) as Drawable?)
    }

    suspend fun loadWidgetInfo(view: ComposeWidgetView, info: ViewInfo, target: View, file: File) {
        view.viewInfoBinder.bind(info, target, file)
    }

    suspend fun loadWithFinally(taskRunner: TaskRunner, source: Source, sink: Sink2, scope: WorkScope) {
        val completion = taskRunner.completion
        val job = Coroutines.jobOf(scope.scopeContext())
        // Only a cancellation is reported as the cause; other failures close with null.
        var cancellation: CancellationException? = null
        try {
            // isRunning is set before entering the mutex and reset in finally, so it is true for
            // the whole locked section and false again after success, failure or cancellation.
            taskRunner.isRunning = true
            taskRunner.mutex.mutate(Priority.Default, Block(source, taskRunner, sink, job, null, 1))
            // finish is reached only when mutate returns normally.
            completion.finish()
        } catch (cancel: CancellationException) {
            cancellation = cancel
            // Rethrowing lets the cancellation keep propagating after it has been recorded for
            // close.
            throw cancel
        } finally {
            taskRunner.isRunning = false
            completion.close(cancellation)
            taskRunner.isPending = false
        }
    }


    suspend fun loadBitmap(uri: Uri, context: Context, state: StateRef, onError: (Bitmap?) -> Unit) {
        // The decode runs through ContextSwitch on the shared worker dispatcher; a null result
        // takes the error path.
        val bitmap: Bitmap? = ContextSwitch.run(WorkerDispatcher.shared, DecodeTask(context, uri, null, 3)) as Bitmap?
        if (bitmap != null) {
            bitmap.width
            bitmap.height
            uri.toString()
            // Only a non-null bitmap is stored; on failure the state keeps its previous value.
            state.value = bitmap
        } else {
            uri.toString()
            onError(null)
        }
    }

    suspend fun loadFlowMode(mode: FlowMode, flow: DelegateRef2, collector: SharedCollector, value: Any?) {
        when(mode) {
            FlowMode.START -> flow.collect(collector)
            FlowMode.STOP -> Unit
            // The EMPTY_VALUE sentinel clears the collector's cache instead of being offered as a
            // real value.
            FlowMode.RESET -> if (value === BitmapSource.EMPTY_VALUE) collector.resetCache() else collector.offer(value)
        }
    }

    suspend fun loadTransform(transform: Transform, flow: DelegateRef2, collector: SharedCollector, initial: Any?) {
        when {
            // IMMEDIATE starts collecting at once, with no subscriber check.
            transform === ConstantsHolder.IMMEDIATE -> flow.collect(collector)
            transform === ConstantsHolder.ON_SUBSCRIBE -> {
                // Wait for the subscriber count check to pass, then start collecting.
                ErrorThrower.firstMatching((collector as SharedBase).subscriberCount(), CountCheck(2, null))
                flow.collect(collector)
            }
            else -> {
                // Any other transform maps the subscriber counts to commands, and each command is
                // then handed to loadFlowMode with the same flow, collector and initial value.
                val ref: DelegateRef2 = ErrorThrower.distinct(transform.commandsFor((collector as SharedBase).subscriberCount()))
                val action = LatestAction({ mode: FlowMode -> loadFlowMode(mode, flow, collector, initial) }, null)
                // The resulting flow is drained into a collector that ignores its values, because
                // the work happens inside the action.
                ErrorThrower.buffered(TransformingFlow(action, ref, EmptyCoroutineContext, -2, OverflowMode.SUSPEND), 0)
                    .collect(IgnoringCollector.instance)
            }
        }
    }

    suspend fun loadAtomic(reference: AtomicReference<Holder?>, block: (WorkScope) -> Any?, function: suspend (Any?) -> Any?, scope: WorkScope): Any? {
        val newHolder = Holder(Coroutines.jobOf(scope.scopeContext()), block(scope))
        // Swapping in the new holder ends the job of any earlier holder. For example, if call A
        // stored HA and call B then stores HB, HA's job is ended while A's function may still be
        // running.
        reference.getAndSet(newHolder)?.let { Coroutines.endJob(it.job) }

        return try {
            function(newHolder.value)
        } finally {
            // Clear the reference only while it still holds this holder.
            while (true) {
                if (reference.compareAndSet(newHolder, null)) break
                // If a later call has already replaced the holder, the loop exits and leaves that
                // newer holder in place.
                if (reference.get() === newHolder) continue else break
            }
        }
    }

    suspend fun loadJobScope(jobHandle: ItemSource, block: (Any?, Any?, Any?) -> Any?, session: Session, scope: WorkScope) {
        val context = JobContext(jobHandle)
        val coroutineBlock = ScopedBlock(scope, block, session, context, null)
        BitmapSource.runLoop(jobHandle, coroutineBlock)
    }

    suspend fun loadTimedCheck(context: ContextHolder2, gate: StateRef, value: StateRef, jobHandle: ItemSource) {
        val timed = TimedCheckCoroutine(context, gate, null)
        val setter = ValueSetter(value, 3)
        Jobs.runScoped(Block(jobHandle, timed, setter, JobContext(jobHandle), null))
    }

    suspend fun loadTypeface(view: TextView, name: String, file: File, binder: ViewInfoBinder) {
        val typeface = binder.widgetView.assetLoader.loadTypeface(name, file) as Typeface?
        if (typeface != null && typeface != Typeface.DEFAULT) {
            view.typeface = typeface
            view.requestLayout()
        }
    }
}
