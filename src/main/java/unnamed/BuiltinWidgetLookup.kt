package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Build

/**
 * The cell span of one of the app's own widget providers, looked up among the providers the app
 * declares (AppWidgetManager); null when the class is no installed provider of this app.
 */
object BuiltinWidgetLookup {
    class Spec(@JvmField val spanX: Int, @JvmField val spanY: Int)

    @JvmStatic
    fun find(context: Context?, className: String, key: String): Spec? {
        if (context == null) return null
        val providers = AppWidgetManager.getInstance(context)?.getInstalledProvidersForPackage(context.packageName, null)
            ?: return null
        val info = providers.firstOrNull { it.provider.className == className } ?: return null
        if (Build.VERSION.SDK_INT >= 31 && info.targetCellWidth > 0 && info.targetCellHeight > 0) {
            return Spec(info.targetCellWidth, info.targetCellHeight)
        }
        // The launcher's rule for sizes in dp: n cells take 70 * n - 30 dp
        val density = context.resources.displayMetrics.density
        return Spec(
            maxOf(1, ((info.minWidth / density + 30) / 70).toInt()),
            maxOf(1, ((info.minHeight / density + 30) / 70).toInt())
        )
    }
}
