/*
 * Holds the saved locals of a suspended ClockResourceCache.loadLayers call, such as the layer
 * array, iterator and index, so it can continue later. invokeSuspend stores the resumed value and
 * re-enters loadLayers with this object, which reads these fields back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package unnamed

import com.welrovan.cmnwidgetsdk.bean.ClockFreeStyleLayerBean
import java.io.File
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ClockLayerLoadContinuation(
    val owner: ClockResourceCache,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var state: Any? = null
    var layerIndex = 0
    var layerCount = 0
    var result: Any? = null
    var label = 0
    var source: Any? = null
    var file: File? = null
    var layers: Array<ClockFreeStyleLayerBean>? = null
    var target: Any? = null
    var current: Any? = null
    var layerIterator: Iterator<*>? = null
    var layer: Any? = null

    override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value.value
        // The top bit marks label as a resumption of this object rather than a fresh call, while
        // the low bits keep the suspension point.
        label = label or Int.MIN_VALUE
        return owner.loadLayers(null, null, this)
    }
}
