/*
 * Renders one widget family into a ComposeWidgetView, chosen by type: 0 for battery, 1 for free
 * style, anything else for weather. getSupportedKeys lists the layer keys each type handles, and
 * render dispatches to the matching view logic on t.
 */
package unnamed

import com.welrovan.cmnwidgetsdk.ComposeWidgetView
import com.welrovan.cmnwidgetsdk.bean.ClockFreeStyleLayerBean
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetCompatLoader(val type: Int) : WidgetInflater {
    override fun getSupportedKeys(): Set<String> {
        return when (type) {
            0 -> {
                setOf("battery_widget_1")
            }

            1 -> {
                setOf("free_style")
            }

            else -> {
                setOf("weather_widget_1", "weather_widget_2", "weather_widget_3")
            }
        }
    }

    override suspend fun render(
        t: ComposeWidgetView,
        u: ClockFreeStyleLayerBean,
        file: File
    ) {
        when (type) {
            0 -> {
                t.parseBatteryWidgetCompat(u, file)
            }

            1 -> {
                // Any earlier free-style view is removed first, so repeated renders do not stack
                // views in the container.
                t.freeStyleWidgetViewCompat?.let { child ->
                    t.widgetContainer.removeView(child)
                }

                // 在指定调度器上执行任务，取得字符串结果
                val configPathFuture: String? =
                    withContext(Dispatchers.Default) { LauncherBackgroundTask(t, null, 3).invoke(this) } as String?

                DeviceUtils.saveForWidget(t.hostContext, t.hostWidgetId, configPathFuture)

                // 实例化当前 view，并添加到容器中
                val view = FreeStyleView(t.hostContext, t.hostWidgetId)
                // The layer bean becomes the view tag. The view is registered with t and kept in
                // freeStyleWidgetViewCompat so the next render can remove it.
                view.tag = u
                t.registerChild(view)
                t.freeStyleWidgetViewCompat = view
                t.widgetContainer.addView(view)
            }

            else -> {
                t.parseWeatherWidgetCompat(u, file)
            }
        }
    }
}
