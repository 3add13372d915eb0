package unnamed

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads and parses the widget list at LauncherWidgetManager.widgetListUrl on the IO dispatcher.
 * A build without a list (empty url), an HTTP failure or bad JSON gives a failed Result.
 */
suspend fun LauncherWidgetManager.fetchWidgets(): Result<WidgetListPayload> = withContext(Dispatchers.IO) {
    runCatching {
        val url = LauncherWidgetManager.widgetListUrl
        check(url.isNotEmpty()) { "no widget list in this build" }
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw java.io.IOException("HTTP " + response.code())
            val body = response.body() ?: throw java.io.IOException("empty body")
            Gson().fromJson(body.string(), WidgetListPayload::class.java)
                ?: throw java.io.IOException("empty widget list")
        }
    }
}
