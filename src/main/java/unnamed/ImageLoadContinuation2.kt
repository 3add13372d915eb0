/*
 * Saved state for a suspended WeatherWidgetRenderer.loadForecastIcon call. invokeSuspend stores
 * the resumed value, marks label as resumed, and re-enters loadForecastIcon with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package unnamed

import android.widget.ImageView
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ImageLoadContinuation2(
    val owner: WeatherWidgetRenderer,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var imageView: ImageView? = null
    var savedState: Any? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value.value
        label = label or Int.MIN_VALUE
        return owner.loadForecastIcon(null, null, this)
    }
}
