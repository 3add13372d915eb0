/*
 * Loads the widget list by combining a JSON copy cached on external storage with a fetch through
 * the host. The fetched list wins and is saved when versions differ, the cached copy is kept when
 * versions match or the fetch fails, and failure is returned only when neither is available. The
 * host's second and third fields are used as the Context and the Gson.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.welrovan.lib.theme.widget.model.WidgetListPayload
import java.io.File
import java.io.IOException

class WidgetListLoader(
    val scope: WorkScope,
    val host: LauncherWidgetManager,
) {
    suspend fun load(): Result<WidgetListPayload> {
        AppLogger.tag("WidgetTab.Repo")
        LogSink.debug(host.fourth as String)
        // The cache path is the external files dir, then widget_list, then cool_widgets.json.
        val diskFile = File(File((host.second as Context).getExternalFilesDir(null), "widget_list"), "cool_widgets.json")
        val diskCached: WidgetListPayload? = if (diskFile.exists()) {
            try {
                val text = diskFile.readText()
                val model = (host.third as Gson)
                    .fromJson(text, WidgetListPayload::class.java)
                (model?.takeIf { m -> m.version.isNotEmpty() })
            } catch (e: IOException) {
                AppLogger.tag("WidgetTab.Repo")
                LogSink.error()
                null
            } catch (e: JsonSyntaxException) {
                AppLogger.tag("WidgetTab.Repo")
                LogSink.error()
                null
            }
        } else null
        AppLogger.tag("WidgetTab.Repo")
        LogSink.debug(if (diskCached == null) "MISS" else "HIT v=${diskCached.version} count=${diskCached.widgets.size}")

        // runCatching turns any fetch error into a Result, so the cache can still be used as a
        // fallback.
        val networkResult = runCatching { host.fetchWidgetList() }
        if (networkResult.isSuccess) {
            val model = networkResult.getOrThrow()
            AppLogger.tag("WidgetTab.Repo")
            LogSink.debug(model.version, model.widgets.size)
        } else {
            AppLogger.tag("WidgetTab.Repo")
            networkResult.exceptionOrNull()
            LogSink.error()
        }

        // Four cases: neither copy gives failure; only the fetched copy is saved and returned;
        // only the cached copy is returned; with both, versions are compared.
        val result: Result<WidgetListPayload> = when {
            diskCached == null && networkResult.isFailure -> {
                // The fallback exception only covers the nullable type, since a failed Result
                // always holds an exception.
                val exception: Throwable = networkResult.exceptionOrNull() ?: IllegalStateException("unknown")
                AppLogger.tag("WidgetTab.Repo")
                LogSink.error()
                Result.failure(exception)
            }
            diskCached == null && networkResult.isSuccess -> {
                val remote = networkResult.getOrThrow()
                host.saveWidgetList(remote)
                AppLogger.tag("WidgetTab.Repo")
                LogSink.debug()
                Result.success(remote)
            }
            diskCached != null && networkResult.isFailure -> {
                AppLogger.tag("WidgetTab.Repo")
                LogSink.warn()
                Result.success(diskCached)
            }
            else -> {
                // Reaching this branch means the cache is non-null and the fetch succeeded, so
                // neither getOrThrow nor !! can throw.
                val remote = networkResult.getOrThrow()
                // E.g. cached version "3" and fetched "3" return the cached copy without writing,
                // while fetched "4" overwrites the cache and returns the fetched list.
                if (remote.version == diskCached!!.version) {
                    AppLogger.tag("WidgetTab.Repo")
                    LogSink.debug(remote.version)
                    Result.success(diskCached)
                } else {
                    AppLogger.tag("WidgetTab.Repo")
                    LogSink.debug(diskCached.version, remote.version)
                    host.saveWidgetList(remote)
                    Result.success(remote)
                }
            }
        }
        return result
    }
}
