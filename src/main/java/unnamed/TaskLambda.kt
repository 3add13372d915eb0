/*
 * Runs one of several unrelated jobs inside a coroutine, picking the job by taskIndex and casting
 * receiver, firstArg and secondArg to the types that job expects. The jobs load a widget bitmap
 * from a cache file or a content URI, replace the title in MainActivity's iconConfig, decode and
 * apply a wallpaper, place a configured widget on a Workspace, and read a clock style's layer
 * configuration JSON. Each branch returns its own kind of result: a Bitmap or null, a String, or
 * Unit. The caller must pair each index with matching argument types, because a mismatch fails at
 * the casts before any work is done.
 */
package unnamed

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowManager

import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.IconConfig
import com.welrovan.lib.theme.ThemeDownloadActivity
import com.lib.request.PrefUtils
import com.r.launcher.LauncherModel
import com.r.launcher.Workspace

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.Objects

import kotlin.coroutines.Continuation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that runs one of several background tasks, chosen by [taskIndex].
 */
class TaskLambda(
    var receiver: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    continuation: Continuation<*>?,
    val taskIndex: Int
) : suspend (CoroutineScope) -> Any? {

    /**
     * Leaves receiver null, while branch 0, branch 3, branch 6 and the else branch all cast
     * receiver. This constructor therefore only fits the other tasks, unless receiver is assigned
     * before invoke runs.
     */
    constructor(firstArg: Any?, secondArg: Any?, continuation: Continuation<*>?, taskIndex: Int) :
        this(null, firstArg, secondArg, continuation, taskIndex)

    /**
     * The casts are unchecked, so an argument of the wrong type, or null where a non-null type is
     * cast, throws at the cast instead of returning a result.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        // The numbered branches are 0 to 3, 5 and 6. Index 4, and any other unlisted value, falls
        // into the else branch and loads clock style JSON.
        when (taskIndex) {
            0 -> {
                val bitmap = receiver as Bitmap
                bitmap.width
                bitmap.height
                val size = secondArg as MutableState<*>
                (size.value as Size).width
                (size.value as Size).height
                Objects.toString(firstArg as RectF?)
                return Unit
            }
            1 -> {
                val listener = firstArg as WidgetPhotoController
                val name = secondArg as String?
                return runCatching {
                    // The cache path has three levels. For host widget id 7 and name "bg.png" it
                    // resolves to <external cache>/compose_widget_cache/widget_7/bg.png.
                    val host = File(listener.widgetView.hostContext.getExternalCacheDir(), "compose_widget_cache")
                    val prop = File(host, "widget_" + listener.widgetView.getHostWidgetId())
                    // mkdirs creates the folders when they are missing. A missing or undecodable
                    // file then gives null from decodeFile, and runCatching turns any thrown
                    // exception into null as well.
                    prop.mkdirs()
                    BitmapFactory.decodeFile(File(prop, name).absolutePath)
                }.getOrNull()
            }
            2 -> {
                val listener = firstArg as WidgetPhotoController
                val uri = secondArg as Uri
                val result = runCatching {
                    // When openInputStream returns null, the safe call skips decoding and the
                    // result is null. use closes the stream even if decoding throws.
                    listener.widgetView.hostContext.getContentResolver()
                        .openInputStream(uri)
                        ?.use { stream -> BitmapFactory.decodeStream(stream) }
                }
                result.exceptionOrNull()?.message
                // Returns the decoded Bitmap, or null when there is no stream, the data cannot be
                // decoded, or any exception occurred.
                return result.getOrNull()
            }
            3 -> {
                val bitmap2 = receiver as ProgressDialog
                // The progress dialog is dismissed first, before the icon config is touched.
                bitmap2.dismiss()
                val inLen = firstArg as DialogFragmentHost
                // Both casts require the host's context to be MainActivity. holder and currentPack
                // are read from the same iconConfig.
                val holder = (inLen.getContext() as MainActivity).iconConfig
                val currentPack = (inLen.getContext() as MainActivity).iconConfig.value as IconConfig
                // copy keeps every other IconConfig field and replaces only title with secondArg.
                // A new object is assigned to value rather than the old one being mutated.
                holder.value = currentPack.copy(title = secondArg as String)
                return Unit
            }
            5 -> {
                // firstArg is the path of the image file to decode. secondArg supplies the
                // resources, the window manager and the pool.
                val activity = firstArg as String?
                val value = secondArg as ThemeDownloadActivity
                runCatching {
                    // Out-of-memory errors and exceptions raised while decoding become null here,
                    // so they never reach runCatching.
                    val decoded = try {
                        BitmapFactory.decodeFile(activity)
                    } catch (e: OutOfMemoryError) {
                        null
                    } catch (e: Exception) {
                        null
                    }
                    // The runCatching block is inline, so this return leaves invoke itself. An
                    // undecodable file ends the task with Unit, and nothing is logged.
                    val bitmap = decoded ?: return Unit
                    UiUtils.isAndroid14
                    val brand = Build.BRAND
                    // On devices whose brand is exactly "Xiaomi" or "Redmi", the coroutine's
                    // thread blocks for two seconds before the screen size is read.
                    if ("Xiaomi" == brand || "Redmi" == brand) {
                        Thread.sleep(2000L)
                    }
                    value.getResources()
                    val neww = (value.getSystemService("window")) as WindowManager
                    // The screen size drives both the scaling and the save. The scaled copy, res,
                    // is what gets saved, while the original decoded bitmap is handed to the pool.
                    val screenSize = WallpaperLoader.getScreenSize(neww)
                    val res = WallpaperLoader.scaleToScreen(bitmap, screenSize)
                    WallpaperLoader.saveWallpaper(value, res, screenSize)
                    val pool = BitmapPool.of(value)
                    pool.put(bitmap)
                    if (Build.VERSION.SDK_INT >= 24) {
                        WallpaperLoader.saveWallpaper(value, res, screenSize)
                    }
                    WallpaperLoader.applyWallpaper(value, screenSize)
                }.onFailure { caught ->
                    Log.e("ThemeDownloadActivity", "Failed to apply wallpaper", caught)
                }
                // Unit is returned whether the wallpaper was applied or the failure was logged.
                return Unit
            }
            6 -> {
                val param = secondArg as Workspace
                val apply = receiver as WidgetApplier
                val ok = firstArg as ApplyResult
                val launcher = apply.launcher
                // Any exception, including one from the preference writes, ends in
                // AppLogger.e(), and the branch still returns Unit.
                try {
                    WeatherCache.entries
                    // This local holds ok.itemId, while hostWidgetId below holds ok.appWidgetId.
                    // Both preference keys are built from itemId. For itemId 42 the keys are
                    // "pref_widget_category_42" and "pref_widget_type42"; the second key has no
                    // underscore, and any reader must use the same spellings.
                    val appWidgetId = ok.itemId
                    val item = ok.item
                    val widgetType = ok.widgetType
                    // commit writes synchronously, and its boolean result is not checked.
                    launcher.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE)
                        .edit()
                        .putString("pref_widget_category_$appWidgetId", widgetType)
                        .commit()
                    val curr = ok.capturedCustomTag
                    launcher.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE)
                        .edit()
                        .putString("pref_widget_type$appWidgetId", curr)
                        .commit()
                    val hostWidgetId = ok.appWidgetId
                    // The view is built from the host widget id and the item id widened to Long. A
                    // null result takes the database branch below.
                    val widgetView = WidgetViewFactory.createWidgetView(hostWidgetId, appWidgetId.toLong(), launcher)
                    if (widgetView == null) {
                        // No view could be created: hand the item to the model instead
                        AppLogger.tag("WidgetApplier")
                        AppLogger.log()
                        try {
                            // The item is stored with the same container value, screen and cell
                            // that addInScreen would use.
                            LauncherModel.addItemToDatabase(launcher, item, -100L, ok.screenId, ok.cellX, ok.cellY)
                        } catch (ignore: Exception) {
                            AppLogger.tag("WidgetApplier")
                            AppLogger.e()
                        }
                    } else {
                        // The item keeps a reference to its view and the view is tagged with the
                        // item, so either one can be reached from the other.
                        item.kkHostView = widgetView
                        widgetView.setTag(item)
                        widgetView.setVisibility(View.VISIBLE)
                        try {
                            item.bindToLauncher(launcher)
                        } catch (ignore: Exception) {
                            // binding failures are ignored
                        }
                        param.addInScreen(
                            widgetView,
                            -100L,
                            ok.screenId,
                            ok.cellX,
                            ok.cellY,
                            ok.spanX,
                            ok.spanY,
                            false,
                            false
                        )
                        // Auto-scroll to the page where the widget was added
                        if (ok.shouldScrollToNewPage) {
                            try {
                                // A negative index means no page matches screenId, and in that
                                // case the current page is left unchanged.
                                val targetPage = param.getPageIndexForScreenId(ok.screenId)
                                if (targetPage >= 0) {
                                    param.setCurrentPage(targetPage)
                                }
                            } catch (ignore: Exception) {
                                AppLogger.tag("WidgetApplier")
                                AppLogger.e()
                            }
                        }
                    }
                } catch (caught: Exception) {
                    AppLogger.tag("WidgetApplier")
                    AppLogger.e()
                }
                return Unit
            }
            else -> {
                val scope = receiver as ClockStyleCache
                val styleName = firstArg as String?
                val idSet = secondArg as String?
                val context = scope.context
                // A null styleName skips every lookup and goes straight to the default JSON.
                if (styleName != null) {
                    try {
                        var base: File? = null
                        // The per-id subfolder is tried only when idSet is non-empty. If that file
                        // is missing, the lookup falls back to getResFile for the style alone.
                        if (idSet != null && idSet.length != 0) {
                            base = PrefUtils.getResSubFile(context, idSet, styleName)
                        }
                        if (base == null || !base.exists()) {
                            base = PrefUtils.getResFile(context, styleName)
                        }
                        if (base.exists() && base.isDirectory) {
                            val check = File(base, "layer_cfg.json")
                            // File text is returned only when base is a directory that holds a
                            // non-empty layer_cfg.json. Otherwise the bundled asset is read; for
                            // styleName "clock_a" that is the asset "clock_a/layer_cfg.json".
                            if (check.exists() && check.length() > 0) {
                                return PrefUtils.readFileText(check)
                            }
                        }
                        // fall back to the bundled asset of the style
                        val progressFile = "$styleName/layer_cfg.json"
                        val assets = context.getAssets()
                        val builder = StringBuilder()
                        try {
                            val input = assets.open(progressFile)
                            val bufferedReader = BufferedReader(
                                InputStreamReader(
                                    input
                                )
                            )
                            var line: String?
                            bufferedReader.use {
                                // readLine drops line terminators, so the asset's lines are joined
                                // with no separator between them.
                                while (bufferedReader.readLine()
                                        .also { line = it } != null
                                ) {
                                    builder.append(line)
                                }
                            }
                        } catch (e: IOException) {
                            // An IOException leaves in builder whatever was read so far, which is
                            // empty if the open itself failed.
                            e.printStackTrace()
                        }
                        val newConfig = builder.toString()
                        // Empty text falls through to the default JSON below.
                        if (newConfig.length > 0) {
                            return newConfig
                        }
                    } catch (e: Exception) {
                        // Any other exception in the lookup also ends at the default JSON.
                        e.printStackTrace()
                    }
                }
                // The default configuration has one analog clock layer at position 0,0, sized 30
                // by 30, with dial, hour, minute and second images, and spans 2 by 2 cells. It is
                // returned whenever neither a file nor an asset gave any text.
                return """
        {
        "name": "clock_free_style_3",
        "version": 1,
        "layer": [
            {
                "type": "analog_clock_1",
                "position": {
                    "x": 0,
                    "y": 0,
                    "width": 30,
                    "height": 30
                },
                "views": [
                    {
                        "view_id": "dial_1",
                        "bg": "clock_freestyle_dial_1.png"
                    },
                    {
                        "view_id": "hour_1",
                        "bg": "clock_freestyle_hour_1.png"
                    },
                    {
                        "view_id": "minute_1",
                        "bg": "clock_freestyle_minute_1.png"
                    },
                    {
                        "view_id": "second_1",
                        "bg": "clock_freestyle_second_1.png"
                    }
                ]
            }

        ],
        "span_x": 2,
        "span_y": 2,
        "可配置模板": ""
    }
    """
            }
        }
    }
}
