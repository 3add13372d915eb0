/*
 * Runs the recomposer work for a view. When an icon holder is present, it keeps the holder's scale
 * in step with a ScaleSource: the current value is written first, then a child job collects later
 * changes. The main work runs in withContext on the recomposer's clock context. Whether it ends
 * normally or throws, the collector job is cancelled and the lifecycle observer removed, and a
 * thrown error is rethrown.
 */
package unnamed

import android.view.View
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

suspend fun TaskScope.iconLoadCoroutine(
    iconHolderRef: Ref.ObjectRef<IconHolder?>,
    recomposer: FrameRecomposer,
    lifecycleOwner: LifecycleHost,
    lifecycleObserver: LifecycleWatcher,
    view: View
) {
    var scaleCollectorJob: TaskJob? = null
    try {
        val iconHolder = iconHolderRef.element
        if (iconHolder != null) {
            val scaleSrc = ScaleSource.create(view.context.applicationContext)
            val floatValue = (scaleSrc.value as Number).toFloat()
            iconHolder.scale.update(floatValue)
            scaleCollectorJob = CoroutineBuilders.launch(this, null, null, ScaleCollector(scaleSrc, iconHolder, null, 9), 3)
        }
        val loaderFlow = LoaderFlow(recomposer, null)
        val frameClock = FrameClockUtils.findFrameClock(coroutineContext)
        CoroutineBuilders.withContext(recomposer.clockContext, GalleryConfigCoroutine(recomposer, loaderFlow, frameClock, null))
    } catch (th: Throwable) {
        scaleCollectorJob?.cancel(null)
        lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver)
        throw th
    }
    scaleCollectorJob?.cancel(null)
    lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver)
}
