package unnamed

import com.welrovan.cmnwidgetsdk.ComposeWidgetView
import com.welrovan.cmnwidgetsdk.bean.ClockFreeStyleLayerBean
import java.io.File

/**
 * Renders one family of free-style widget layers into a [ComposeWidgetView]. HandlerRegistry
 * registers each inflater under every layer type [getSupportedKeys] gives.
 */
interface WidgetInflater {
    /** The layer types this inflater renders. */
    fun getSupportedKeys(): Set<String>

    /** Adds the views of [bean] to [view], with its resources read from [file]. */
    suspend fun render(view: ComposeWidgetView, bean: ClockFreeStyleLayerBean, file: File)
}
