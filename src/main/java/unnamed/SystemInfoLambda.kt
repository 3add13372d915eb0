package unnamed

import com.welrovan.cmnwidgetsdk.ComposeWidgetView

/** Reads a value from the widget's system info provider; variant 3 formats it as a percentage. */
suspend fun ComposeWidgetView.readSystemInfo(variant: Int): Any? {
  val provider = systemInfoProvider
  return when (variant) {
    0 -> provider.getLevel()
    1 -> provider.getStatus()
    // Any variant outside 0 to 2, negatives included, takes the percentage branch.
    2 -> CoroutineRunner.runIn(AppDispatchers.background, SystemInfoTask(provider, null, 1))
    else -> "${CoroutineRunner.runIn(AppDispatchers.background, SystemInfoTask(provider, null, 0))}%"
  }
}
