package unnamed

import com.google.gson.annotations.SerializedName
import com.welrovan.lib.theme.widget.model.WidgetEntry

/** The downloadable widget list (LauncherWidgetManager.widgetListUrl): its widgets and list version. */
class WidgetListPayload(
    @SerializedName("widgets") private val widgets: List<WidgetEntry>?,
    @SerializedName("version") private val version: String?
) {
    fun getWidgets(): List<WidgetEntry> = widgets ?: emptyList()

    fun getVersion(): String = version ?: ""
}
