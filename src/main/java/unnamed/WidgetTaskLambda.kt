/*
 * Runs one of several small actions, chosen by caseIndex, as a coroutine block whose result is
 * that action's return value. Each call to run checks caseIndex once and casts receiver and
 * argument to the types that branch expects. The branch then returns Unit, a Bitmap, a Boolean, a
 * map, a list or null. Cases 16 and 17 share the "weather_prefs" file and the
 * "last_weather_data_2" key, so what case 17 saves is what case 16 later loads. Case 3 hands off
 * to decodeOrientedBitmap, which opens the Uri three times: once to read the EXIF orientation,
 * once to measure the image and once to decode a downsampled, rotated bitmap.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.media.session.MediaSessionManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.collection.widgetbox.widgets.NotificationMonitorService
import com.google.gson.Gson
import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.IconConfig
import com.welrovan.cmnwidgetsdk.ComposeWidgetView
import com.welrovan.cmnwidgetsdk.bean.ClockFreeStyleBean
import com.welrovan.lib.theme.widget.model.WidgetEntry
import com.r.launcher.CellLayout
import com.r.launcher.LauncherKKWidgetHostView
import com.r.launcher.Workspace
import com.weather.widget.WeatherData
import java.io.File
import java.util.LinkedHashMap
import java.util.Objects
import kotlin.io.use
import kotlinx.coroutines.CoroutineScope

/**
 * caseIndex picks one action in run; receiver and argument are cast to the types that action
 * expects, so a mismatch throws ClassCastException.
 */
class WidgetTaskLambda(
    private val caseIndex: Int,
    private var receiver: Any?,
    private val argument: Any?
) : suspend (CoroutineScope) -> Any? {
    /** The form the compiled callers use: (receiver, argument, unused continuation, caseIndex). */
    constructor(receiver: Any?, argument: Any?, continuation: Any?, caseIndex: Int) : this(caseIndex, receiver, argument)

    /** As a launched or withContext block, the scope is the input. */
    override suspend fun invoke(scope: CoroutineScope): Any? = run(scope)

    // input is the coroutine scope
    suspend fun run(input: Any?): Any? {
        // No branch reads input. Any index not listed here, such as 4, 10, 11 or 15, falls through
        // to the else branch.
        when (caseIndex) {
            0 -> {
                // The toast uses the RecyclerView's context. The argument view is made visible
                // right after the toast is shown.
                Toast.makeText((receiver as RecyclerView).context, "Loading", Toast.LENGTH_SHORT).show()
                (argument as View).setVisibility(View.VISIBLE)
                return Unit
            }
            1 -> {
                (receiver as com.r.launcher.widget.ComposeWidgetWrapView).composeView.updateType(argument as String)
                return Unit
            }
            2 -> {
                val view = receiver as ComposeWidgetView
                val context = view.getContext()
                // The context passed in is the view's own context, and the file name comes from
                // the bean; whatever getFileInResCompat returns becomes the block's result.
                return view.getFileInResCompat(context, (argument as ClockFreeStyleBean).name)
            }
            3 -> {
                return decodeOrientedBitmap(receiver as Context, argument as Uri)
            }
            5 -> {
                val holder = receiver as WidgetPhotoController
                val resolver = holder.widgetView.hostContext.contentResolver
                // openInputStream can throw for a Uri it cannot open; that exception is not caught
                // here and reaches the caller. A null stream gives a null bitmap.
                val itemStream = resolver.openInputStream(argument as Uri)
                val bitmap = (if (itemStream != null) {
                    try {
                        BitmapFactory.decodeStream(itemStream)
                    } finally {
                        itemStream.close()
                    }
                } else {
                    null
                })
                return bitmap
            }
            6 -> {
                val file = argument as File
                // runCatching catches any Throwable from decoding, including OutOfMemoryError, and
                // turns it into null. A missing file also gives null without an attempt to decode.
                if (file.exists()) return runCatching { BitmapFactory.decodeFile(file.absolutePath) }.getOrNull()
                return null
            }
            7 -> {
                val configDir = (receiver as Context).getExternalFilesDir(null)?.absolutePath
                val configPath = StringUtils2.concat(configDir, "/icon_studio/configs")
                // The config's title is used as the entry name under icon_studio/configs in the
                // app's external files directory.
                val targetFile = File(configPath, (argument as IconConfig).title)
                // deleteRecursively removes a directory with all its contents, or a single file.
                // When nothing exists at that path, the branch does nothing and still returns
                // Unit.
                if (targetFile.exists()) targetFile.deleteRecursively()
                return Unit
            }
            8 -> {
                val fragment = receiver as IconStudioFragment
                val context = fragment.requireContext()
                // All three values are read from the hosting MainActivity. requireActivity throws
                // if the fragment is not attached, and so does requireContext.
                val currentConfig = (fragment.requireActivity() as MainActivity).iconConfig.value
                val iconMappings = (fragment.requireActivity() as MainActivity).iconItems.value
                val drawEngine = (fragment.requireActivity() as MainActivity).iconEditor().value
                return drawEngine.renderIcon(
                    context, android.graphics.drawable.BitmapDrawable(context.resources, (argument as ShortcutInfo3).icon), (argument as ShortcutInfo3).componentName,
                    currentConfig, iconMappings
                )
            }
            9 -> {
                val loader = receiver as IconFileLoader
                val dirPath = argument as String
                val rootDir = File(dirPath)
                val list: List<ImageItem2> = if (rootDir.exists() && rootDir.isDirectory) {
                    // listFiles returns null on an I/O error or when the path is not a readable
                    // directory; that case, like a missing or non-directory path, posts an empty
                    // list.
                    val allFiles = rootDir.listFiles(FileExtensionFilter(4))
                    if (allFiles != null) {
                        val list = allFiles
                            .map { file -> ImageItem2(Objects.requireNonNull(file.name), Objects.requireNonNull(file.absolutePath)) }
                        list
                    } else {
                        emptyList()
                    }
                } else {
                    emptyList()
                }
                // postValue hands the list to the main thread, so this branch can run on a
                // background dispatcher. Observers then see the new list, empty or not.
                loader.items.postValue(list)
                return Unit
            }
            12 -> {
                throw NullPointerException()
            }
            13 -> {
                val manager = receiver as MediaSessionManager
                val notifyManager = ComponentName(
                    (argument as MediaWidgetController).activity.hostContext,
                    NotificationMonitorService::class.java
                )
                // The component names NotificationMonitorService; Android only returns sessions
                // when that service is an enabled notification listener. Otherwise it throws
                // SecurityException, which is not caught here.
                return manager.getActiveSessions(notifyManager)
            }
            14 -> {
                val holder = receiver as WidgetPackageResolver
                val packageName = argument as String
                return try {
                    // getPackageInfo throws NameNotFoundException for a package that is not
                    // installed, which the catch turns into false. Any other exception also gives
                    // false.
                    holder.hostView.hostContext.packageManager.getPackageInfo(packageName, 0)
                    true
                } catch (e: Exception) {
                    false
                }
            }
            16 -> {
                val context = (argument as WeatherWidgetRenderer).composeWidget.hostContext
                val prefs = context.getSharedPreferences("weather_prefs", Context.MODE_PRIVATE)
                val savedJson = prefs.getString("last_weather_data_2", null)
                if (savedJson != null) {
                    return try {
                        // Malformed or incompatible JSON is caught and yields null, the same
                        // result as when nothing has been saved yet.
                        Gson().fromJson<WeatherData>(savedJson, WeatherData::class.java)
                    } catch (e: Throwable) {
                        null
                    }
                }
                return null
            }
            17 -> {
                val json = Gson().toJson(receiver as WeatherData)
                val prefs = (argument as WeatherWidgetRenderer).composeWidget.hostContext.
                    getSharedPreferences("weather_prefs", Context.MODE_PRIVATE)
                // apply() updates the in-memory preferences at once and writes to disk
                // asynchronously, so a case 16 that runs right after this one already sees the new
                // JSON.
                prefs.edit().putString("last_weather_data_2", json).apply()
                return Unit
            }
            18 -> {
                val workspace = argument as Workspace
                // LinkedHashMap keeps keys in the order they were first inserted, which follows
                // page order and then child order.
                val result = LinkedHashMap<Long, WidgetChildSnapshot>()
                try {
                    val pageCount = workspace.getPageCount()
                    var pageIndex = 0
                    while (pageIndex < pageCount) {
                        val child = workspace.getChildAt(pageIndex)
                        // Pages that are not a CellLayout are skipped. Within a page, only the
                        // first child of the CellLayout is scanned for widgets.
                        val layout = child as? CellLayout
                        if (layout != null) {
                            val screenId = workspace.getIdForScreen(layout)
                            val seriesLayout: ViewGroup?
                            val container = layout.getChildAt(0)
                            seriesLayout = container as? ViewGroup
                            if (seriesLayout != null) {
                                var childIndex = 0
                                val childCount = seriesLayout.childCount
                                while (childIndex < childCount) {
                                    val childView = seriesLayout.getChildAt(childIndex)
                                    if (childView == null) {
                                        childIndex++
                                        continue
                                    }
                                    val info = childView.tag
                                    // A child is kept only if its tag is an ItemInfo2 and the
                                    // child is a ComposeWidgetWrapView or a
                                    // LauncherKKWidgetHostView.
                                    if (info !is ItemInfo2) {
                                        childIndex++
                                        continue
                                    }

                                    val viewPkg = if (childView is com.r.launcher.widget.ComposeWidgetWrapView) {
                                        childView as? com.r.launcher.widget.ComposeWidgetWrapView
                                    } else if (childView is LauncherKKWidgetHostView) {
                                        (childView as? LauncherKKWidgetHostView)
                                    } else {
                                        null
                                    }
                                    if (viewPkg == null) {
                                        childIndex++
                                        continue
                                    }

                                    // screen id in the high 32 bits, cell x and cell y in 16 bits each
                                    val key = (screenId shl 32) or
                                        ((info.cellX shl 16).toLong() and 0xffff0000L) or
                                        (info.cellY.toLong() and 0xffffL)

                                    // Because cellX and cellY are masked to 16 bits, a negative or
                                    // larger coordinate wraps. Two widgets with the same key leave
                                    // only the later one in the map. Example: screenId 3, cellX 2,
                                    // cellY 5 gives 0x300000000 | 0x20000 | 0x5 = 0x300020005.
                                    result[key] = WidgetChildSnapshot(viewPkg, info, layout)
                                    childIndex++
                                }
                            }
                        }
                        pageIndex++
                    }
                } catch (ex: Exception) {
                    AppLogger.tag("WidgetApplier")
                    AppLogger.e()
                }
                return result
            }
            19 -> {
                val layout = receiver as CellLayout
                try {
                    // A failure while removing the view is logged and swallowed, so the branch
                    // always returns Unit.
                    layout.removeView(argument as View)
                } catch (ex: Exception) {
                    AppLogger.tag("WidgetApplier")
                    AppLogger.e()
                }
                return Unit
            }
            20 -> {
                val cacheManager = receiver as ClockResourceCache
                return cacheManager.listFileNames(argument as File)
            }
            else -> {
                val updater = receiver as WidgetEntryUpdater
                // The WidgetEntry is converted through WidgetUtils, then applied to the updater's
                // host together with File("") and a SearchHolder built around the updater.
                updater.applier.applyWidget(updater.host, with(WidgetUtils) { (argument as WidgetEntry).toApplyInfo() }, File(""), SearchHolder(updater))
                return Unit
            }
        }
    }

    /**
     * Loads the image at uri, downsampled so that its longer side is at most the screen width, and
     * rotated upright. It returns null when any step fails.
     */
    private fun decodeOrientedBitmap(context: Context, uri: Uri): Bitmap? {
        // runCatching is inline, so the early return null statements inside it leave the function
        // directly. Any other exception becomes null through getOrNull.
        return runCatching {
            // Each read consumes its stream, so EXIF, bounds and pixels each get a freshly opened
            // one. A null stream or an EXIF read error gives orientation 0.
            val orientation = context.contentResolver.openInputStream(uri)?.use { stream ->
                runCatching { ExifInterface(stream).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0) }.getOrNull() ?: 0
            } ?: 0

            // Only the three pure rotations are handled. Flipped and transposed orientations, and
            // orientation 0, all leave the image unrotated.
            val rotationDegrees = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }

            // inJustDecodeBounds fills in outWidth and outHeight without allocating pixels. A
            // stream that could not be opened or decoded leaves both values unset, which the check
            // below catches.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            context.contentResolver.openInputStream(uri)?.use { stream ->
                BitmapFactory.decodeStream(stream, null, options)
            }

            if (options.outWidth <= 0 || options.outHeight <= 0) return null

            // 缩放到屏幕宽度
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
            val maxDim = Math.max(options.outWidth, options.outHeight)
            var sampleSize = 1
            // sampleSize doubles until the longer side fits. Example: a 4000x3000 image on a
            // 1080-pixel-wide screen gives 4000 > 1080 → 2, then 2000 > 1080 → 4, then 1000 ≤
            // 1080, so the sample size is 4 and the decoded bitmap is 1000x750.
            while (maxDim / sampleSize > screenWidth) {
                sampleSize = sampleSize shl 1
            }

            val decodeOptions = BitmapFactory.Options().apply { inSampleSize = sampleSize }
            var bmp = context.contentResolver.openInputStream(uri)?.use { stream ->
                BitmapFactory.decodeStream(stream, null, decodeOptions)
            } ?: return null

            // 按 EXIF orientation 旋转
            if (rotationDegrees != 0f) {
                val matrix = Matrix().apply { postRotate(rotationDegrees) }
                // createBitmap returns a new, rotated copy, for example 750x1000 after a 90-degree
                // turn. The result then replaces bmp.
                bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, false)
            }

            bmp
        }.getOrNull()
    }
}
