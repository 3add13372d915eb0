/*
 * Runs one of twelve background jobs, picked by the task type given at construction, each on a
 * target cast to the type that job expects. Jobs include building the app picker's list, building
 * color-theme options from resource bundles, running a callback, serializing a widget bean,
 * listing icon configs, computing widget colors, reading a file, syncing a downloaded theme,
 * extracting wallpaper color, loading wallpaper configs and adding a workspace page. invoke is the
 * only entry point. It returns the job's value, or Unit for jobs that only change the target. If
 * the target is not of the type the chosen job expects, the cast throws. The private helper
 * supplies tonal-spot accent shades to the color-option job.
 */
package unnamed

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.PathShape
import android.os.Build
import android.text.TextUtils
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.PathParser
import androidx.palette.graphics.Palette
import com.android.customization.model.color.ColorProvider
import com.android.customization.model.color.ColorOption
import com.google.android.material.color.utilities.Hct
import com.google.gson.Gson
import com.galnerel.edit.studio.HomeActivity
import com.galnerel.edit.studio.bean.IconConfig
import com.welrovan.cmnwidgetsdk.ComposeWidgetView
import com.welrovan.lib.theme.KKStoreTabHostActivity
import com.welrovan.lib.theme.ThemeDownloadActivity
import com.r.launcher.CellLayout
import com.r.launcher.ChoseAppsActivity
import com.r.launcher.Launcher
import com.r.launcher.LauncherProvider
import com.r.launcher.Workspace
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.util.Collections
import java.util.Locale

/**
 * Background work run as a coroutine; [taskType] selects which job runs on [target].
 */
class LauncherBackgroundTask(private val target: Any?, private val taskType: Int) : suspend (TaskScope) -> Any? {

    /** The middle argument (a continuation in the compiled callers) is not used. */
    constructor(target: Any?, continuation: Any?, taskType: Int) : this(target, taskType)

    /**
     * Dispatches on taskType; no branch reads the scope argument. Each branch casts target on its
     * own, so the caller must pair each task number with the matching target type, and any number
     * not listed falls to the workspace-page branch.
     */
    override suspend fun invoke(scope: TaskScope): Any? {
        return when (taskType) {
            // Builds the app picker's list. It resets the checked set from the stored selection,
            // copies the model's apps and adds explicitly selected components for request 51. It
            // then removes hidden apps by request code, drops filtered packages, prunes hidden
            // entries from the selection and finally sorts.
            0 -> {
                val act = target as ChoseAppsActivity
                val checked = act.packageNames
                checked.clear()
                val checkedString = act.selectedPackage
                if (checkedString != null) {
                    // Trailing empty pieces are dropped, so "a;b;" adds a and b, but an empty
                    // piece in the middle, as in "a;;b", is still added as an empty string.
                    for (key in checkedString.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
                        checked.add(key)
                    }
                }
                // A new ArrayList is built so that the removals and additions below change only
                // the activity's list, not the model's.
                act.apps = ArrayList(act.model!!.apps)
                if (act.requestCode == 51) {
                    val extras = act.selectedApps
                    if (extras != null && !extras.isEmpty()) {
                        val pendingApps = ArrayList<AppInfo>()
                        val pm = act.getPackageManager()
                        // A selected component whose toString already matches an app in the copied
                        // list is skipped through the labeled continue; only components missing
                        // from the list are resolved.
                        outer@ for (componentName in act.selectedApps!!) {
                            for (app in act.apps!!) {
                                if (TextUtils.equals(componentName.toString(), app.componentName.toString())) {
                                    continue@outer
                                }
                            }
                            // Any exception while resolving the component or building its AppInfo
                            // skips that one component silently, and the rest still get added.
                            try {
                                val intent = Intent()
                                intent.setComponent(componentName)
                                val info = pm.resolveActivity(intent, 0)
                                pendingApps.add(AppInfo(info, act.model!!.iconCache))
                            } catch (e: Exception) {
                            }
                        }
                        // Additions are gathered first and appended after the loops because
                        // act.apps is being iterated inside them.
                        act.apps!!.addAll(pendingApps)
                    }
                }
                if (act.requestCode == 34) {
                    Launcher.removeHiddenComponents(act, act.apps)
                }
                // Hidden apps are removed for every request code except 33, 68, 69 and 71.
                when (act.requestCode) {
                    33, 68, 69, 71 -> { }
                    else -> Launcher.removeHiddenApps(act, act.apps)
                }
                if (!TextUtils.isEmpty(act.filterApps) && act.apps != null) {
                    val excludedApps = ArrayList<AppInfo>()
                    for (p in act.apps!!) {
                        // The check is a substring test on package name plus ';'. With filterApps
                        // "com.x;com.y;", an app in com.y is removed, but one in com.yy is not.
                        if (act.filterApps!!.contains(p.componentName.getPackageName() + ";")) {
                            excludedApps.add(p)
                        }
                    }
                    // Removal happens after the loop for the same reason as the additions above:
                    // the list is being iterated.
                    act.apps!!.removeAll(excludedApps)
                }
                if (act.requestCode == 51) {
                    val allHideCheck = LauncherPrefs.getHiddenApps(act)
                    val allHideCheck1 = LauncherPrefs.getHiddenApps(act)
                    if (act.selectedApps != null && (allHideCheck != "" || allHideCheck1 != "")) {
                        val pending = ArrayList<ComponentName>()
                        for (cn in act.selectedApps!!) {
                            // A selected component is dropped when its package name plus ';' or
                            // its flattened component string plus ';' appears in the hidden-apps
                            // string.
                            if (allHideCheck.contains(cn.getPackageName() + ";") ||
                                allHideCheck1.contains(cn.flattenToString() + ";")
                            ) pending.add(cn)
                        }
                        act.selectedApps!!.removeAll(pending)
                    }
                }
                // Sorting runs last, after every addition and removal, so the final order comes
                // only from AppsComparator.
                act.apps?.let { it.sortWith(AppsComparator(act)) }
                Unit
            }
            // Builds one ColorOption per entry of the color_bundles string array in the provider's
            // package, then hands the list to the provider.
            1 -> {
                val selectController = target as ColorProvider
                val packageManager = selectController.context.getPackageManager()
                val colorOptions = ArrayList<ColorOption>()
                val resources = selectController.resources
                val bundlePackage = selectController.packageName
                // getIdentifier returns 0 for a missing array, and getStringArray(0) then throws
                // Resources.NotFoundException, which this branch does not catch.
                val bundleIds = resources.getStringArray(
                    resources.getIdentifier("color_bundles", "array", bundlePackage)
                )
                // Theme ids start at 1 and follow array order.
                var styleIndex = 1
                for (bundleId in bundleIds.take(bundleIds.size)) {
                    val allBitmaps = ArrayList<Drawable>()
                    val colorOption = HashMap<String, String>()
                    // A missing bundle_name_<id> string throws here, ending the whole job; only
                    // the style lookup below tolerates a missing resource.
                    val bundleName: String? = resources.getString(
                        resources.getIdentifier("bundle_name_$bundleId", "string", bundlePackage)
                    )
                    val seedColor = selectController.seedColorOf(bundleId)
                    val lightAccent = tonalSpotAccent(seedColor)
                    val darkAccent = tonalSpotAccent(seedColor)
                    ColorUtils.setAlphaComponent(darkAccent[6], 255)
                    ColorUtils.setAlphaComponent(lightAccent[2], 255)
                    // Both map entries hold the seed color as a hex string from
                    // ColorStrings.toHex, under the system-palette and accent-color keys.
                    colorOption["android.theme.customization.system_palette"] = ColorStrings.toHex(seedColor)
                    val lightAccent1 = tonalSpotAccent(seedColor)
                    val darkAccent1 = tonalSpotAccent(seedColor)
                    ColorUtils.setAlphaComponent(darkAccent1[6], 255)
                    ColorUtils.setAlphaComponent(lightAccent1[2], 255)
                    colorOption["android.theme.customization.accent_color"] = ColorStrings.toHex(seedColor)
                    // color_style_<id> is optional: a missing resource yields null.
                    val styleName: String? = try {
                        resources.getString(
                            resources.getIdentifier("color_style_$bundleId", "string", bundlePackage)
                        )
                    } catch (e: Resources.NotFoundException) {
                        null
                    }
                    var optionStyle = ColorStyle.TONAL_SPOT
                    // Null, empty, or a name that is no ColorStyle constant leaves TONAL_SPOT.
                    // valueOf is case-sensitive, so "vibrant" falls back while "VIBRANT" matches.
                    if (!TextUtils.isEmpty(styleName)) {
                        try {
                            optionStyle = ColorStyle.valueOf(styleName!!)
                        } catch (e: IllegalArgumentException) {
                        }
                    }
                    // Resolves the same style the same way, but as a non-null value used for
                    // schemes and previews.
                    val previewStyleEnum = try {
                        if (styleName != null) ColorStyle.valueOf(styleName) else ColorStyle.TONAL_SPOT
                    } catch (e: IllegalArgumentException) {
                        ColorStyle.TONAL_SPOT
                    }
                    // A dark and a light scheme of the same seed and style each yield a color
                    // pair; indexes 0 and 1 of each feed the preview swatches.
                    val darkPreviewColors = ColorProvider.getStyleColorPair(
                        selectController,
                        ColorScheme(seedColor, true, previewStyleEnum), seedColor
                    )
                    val lightPreviewColors = ColorProvider.getStyleColorPair(
                        selectController,
                        ColorScheme(seedColor, false, previewStyleEnum), seedColor
                    )
                    val fromSwatches: Int
                    val fromSwatchesDark: Int
                    val toSwatches: Int
                    val toSwatchesDark: Int
                    // For VIBRANT all four preview swatches are the raw seed color, not the scheme
                    // pairs.
                    if (previewStyleEnum == ColorStyle.VIBRANT) {
                        toSwatches = seedColor; toSwatchesDark = seedColor
                        fromSwatches = seedColor; fromSwatchesDark = seedColor
                    } else {
                        // The dark pair fills the "to" swatches and the light pair the "from"
                        // swatches, in the argument order BundlePreview receives them.
                        toSwatches = darkPreviewColors[0]; toSwatchesDark = darkPreviewColors[1]
                        fromSwatches = lightPreviewColors[0]; fromSwatchesDark = lightPreviewColors[1]
                    }
                    val lightColorScheme = ColorScheme(seedColor, false, previewStyleEnum)
                    val darkColorScheme = ColorScheme(seedColor, true, previewStyleEnum)
                    val boxDrawableResIds = IconNames.ICON_NAMES
                    // Looks up to eight drawables named in IconNames.ICON_NAMES in the android
                    // package. A missing package, or a name that resolves to id 0, makes
                    // getDrawable throw, and the break ends the loop. allBitmaps then keeps only
                    // the icons found before that point.
                    for (index in 0 until 8) {
                        try {
                            val boxDrawableResId = boxDrawableResIds[index]
                            val resourcesForApplication = packageManager.getResourcesForApplication("android")
                            allBitmaps.add(
                                Resources.getSystem().getDrawable(
                                    resourcesForApplication.getIdentifier(boxDrawableResId, "drawable", "android"),
                                    null
                                )
                            )
                        } catch (e: PackageManager.NameNotFoundException) {
                            break
                        } catch (e: Resources.NotFoundException) {
                            break
                        }
                    }
                    val context = selectController.context
                    val title = bundleName ?: context.getString(com.r.launcher.cool.R.string.adaptive_color_title)
                    context.getResources()
                    val system = Resources.getSystem()
                    val iconMaskId = system.getIdentifier("config_icon_mask", "string", "android")
                    val pathString = if (iconMaskId > 0) system.getString(iconMaskId)
                    else "M50,0 C10,0 0,10 0,50 0,90 10,100 50,100 90,100 100,90 100,50 100,10 90,0 50,0 Z"
                    val path = if (!TextUtils.isEmpty(pathString)) PathParser.createPathFromPathData(pathString) else null
                    if (path != null) {
                        val pathDrawable = ShapeDrawable(PathShape(path, 100f, 100f))
                        pathDrawable.intrinsicHeight = 100
                        pathDrawable.intrinsicWidth = 100
                    }
                    if (Build.VERSION.SDK_INT >= 30) {
                        system.getDimensionPixelOffset(
                            system.getIdentifier("config_bottomDialogCornerRadius", "dimen", "android")
                        )
                    } else {
                        context.getResources().getDimensionPixelOffset(com.r.launcher.cool.R.dimen.config_dialogCornerRadius)
                    }
                    // Post-increment hands out the current value, then advances it, so three
                    // bundles get ids 1, 2 and 3.
                    val themeId = styleIndex++
                    val themeOption: ColorOption = BundleColorOption(
                        title, colorOption, optionStyle, themeId,
                        BundlePreview(fromSwatchesDark, toSwatchesDark, fromSwatches, toSwatches, allBitmaps)
                    )
                    // The light and dark schemes are set as fields after construction; they use
                    // the same seed and style as the previews.
                    themeOption.mLightColorScheme = lightColorScheme
                    themeOption.mDarkColorScheme = darkColorScheme
                    colorOptions.add(themeOption)
                }
                // The list is assigned only after every bundle succeeds, so an exception partway
                // leaves the provider's earlier options in place.
                selectController.colorOptions = colorOptions
                Unit
            }
            // Runs the Runnable synchronously inside invoke and returns Unit.
            2 -> {
                val obtainCallable = target as Runnable
                obtainCallable.run()
                Unit
            }
            // Returns the host bean as a JSON string from Gson; a null bean gives the string
            // "null".
            3 -> {
                val obtainCallable = target as ComposeWidgetView
                val gson = Gson()
                gson.toJson(obtainCallable.getHostBean())
            }
            4 -> {
                val obtainCallable = target as CacheRefresher
                try {
                    val parent = obtainCallable.getApplication<android.app.Application>()
                    // The built-in packs come first, then the configs saved under
                    // icon_studio/configs (one folder per title), by title.
                    val saved = File(IconStudioUtils.getBaseDir(parent), "icon_studio/configs").list()?.sorted().orEmpty()
                    // distinct keeps the first occurrence. Pack names [A, B] plus saved [B, C]
                    // give A, B, C, and each name fills both IconConfig fields.
                    val configs = (HomeActivity.packNames.toList() + saved).distinct().map { IconConfig(it, it) }
                    // On any failure the stack trace is printed and the list is not posted.
                    obtainCallable.itemsLiveData.postValue(configs)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Unit
            }
            // Calls the function target synchronously and drops whatever it returns.
            5 -> {
                (target as () -> Any?).invoke()
                Unit
            }
            // Produces a WidgetColorSet from the launcher's widget color state, or null when there
            // is no state, no usable colors, an empty color list, or any exception.
            6 -> {
                var widgetColors: WidgetColorSet? = null
                try {
                    val state = (target as Launcher).widgetColorState
                    if (state != null) {
                        val customTheme = state.customTheme
                        // An enabled custom theme's colors take precedence; a disabled theme, or
                        // null custom colors, falls back to state.themeColors.
                        var themeColors = if (customTheme != null && customTheme.enabled) customTheme.colors else null
                        if (themeColors == null) {
                            themeColors = state.themeColors
                        }
                        // The state counts as empty only when both color sources are null and the
                        // custom theme has no wallpaper source; a wallpaper source alone is enough
                        // to go on to hasColors.
                        if (themeColors == null && (customTheme == null || customTheme.wallpaperSource == null)) {
                            AppLogger.tag("WidgetApply")
                            AppLogger.log()
                        } else if (state.hasColors()) {
                            val pair = state.colorPair()
                            // An empty first list in the pair is treated like no colors, so
                            // widgetColors stays null.
                            if ((pair.first as List<*>).isEmpty()) {
                                AppLogger.tag("WidgetApply")
                                AppLogger.log()
                            } else {
                                // The six role names fill the constructor slots in order. Each
                                // comes with its own fixed int, and IconRenderUtils.getSchemeColor
                                // decides between the looked-up value and that int.
                                widgetColors = WidgetColorSet(
                                    IconRenderUtils.getSchemeColor(pair, "surface", -328966),
                                    IconRenderUtils.getSchemeColor(pair, "on_surface", -15066598),
                                    IconRenderUtils.getSchemeColor(pair, "primary", -14979341),
                                    IconRenderUtils.getSchemeColor(pair, "on_primary", -1),
                                    IconRenderUtils.getSchemeColor(pair, "secondary", -10525848),
                                    IconRenderUtils.getSchemeColor(pair, "secondary_1", -4341306)
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    AppLogger.tag("WidgetApply")
                    AppLogger.log()
                }
                widgetColors
            }
            // Reads the whole file as UTF-8, Kotlin's default for readText; I/O errors propagate
            // to the caller because nothing catches them.
            7 -> (target as File).readText()
            // Syncs widgets, then caches wallpaper paths for the theme named in dataBean under the
            // store's theme path. Neither call is guarded, so a failure in the first skips the
            // second.
            8 -> {
                val act = target as ThemeDownloadActivity
                ThemeWidgetSync.syncWidgets(act, KKStoreTabHostActivity.getThemePath(), act.dataBean.mThemeName)
                WallpaperFileUtils.cacheWallpaperPaths(act, KKStoreTabHostActivity.getThemePath(), act.dataBean.mThemeName)
                Unit
            }
            // Extracts a representative wallpaper color. It returns SkippedResult for a live
            // wallpaper or when nothing could be extracted, and otherwise returns the extracted
            // result.
            9 -> {
                val context = target as Context
                val wallpaperId = WallpaperColorHelper.getWallpaperId2(context)
                AppLogger.tag("WallpColorEx")
                AppLogger.log()
                // WallpaperManager reports a non-null wallpaperInfo with a component only for a
                // live wallpaper, and that case returns before any color work; errors in this
                // check are ignored.
                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        val wpInfo = WallpaperManager.getInstance(context).wallpaperInfo
                        if (wpInfo != null && wpInfo.component != null) {
                            AppLogger.tag("WallpColorEx")
                            AppLogger.log()
                            return SkippedResult("Dynamic wallpaper detected")
                        }
                    } catch (ignored: Exception) {}
                }
                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        val wpInfo = WallpaperManager.getInstance(context).wallpaperInfo
                        if (wpInfo != null) {
                            val className = wpInfo.component?.getClassName() ?: ""
                            if (className.contains("PreviewGLSurfaceView") ||
                                className.contains("LiveWallpaperRender") ||
                                className.contains("ParallaxWallpaper")) {
                                AppLogger.tag("WallpColorEx")
                                AppLogger.log()
                                return SkippedResult("Parallax wallpaper detected")
                            }
                        }
                    } catch (ignored: Exception) {}
                }
                var result: Any? = null
                // WallpaperColors exists from API 27, so newer devices delegate to the helper and
                // the Palette path below serves older ones.
                if (Build.VERSION.SDK_INT >= 27) {
                    result = WallpaperColorHelper.loadWallpaperColors(wallpaperId, context)
                } else {
                    try {
                        // Only a BitmapDrawable whose bitmap exists and is not recycled is
                        // analysed; any other drawable leaves result null.
                        val drawable = WallpaperManager.getInstance(context).drawable
                        if (drawable != null) {
                            val bitmapDrawable = drawable as? BitmapDrawable
                            if (bitmapDrawable != null) {
                                val bm = bitmapDrawable.bitmap
                                if (bm != null && !bm.isRecycled) {
                                    val paletteBuilder = Palette.Builder(bm)
                                    // Clearing the default filters lets near-black and near-white
                                    // pixels count too, so a dark or pale wallpaper still produces
                                    // swatches.
                                    paletteBuilder.clearFilters()
                                    val palette = paletteBuilder.generate()
                                    // Uses the dominant swatch, then the first swatch listed, and
                                    // Color.GRAY when the palette has none.
                                    var swatch = palette.dominantSwatch
                                    if (swatch == null) {
                                        swatch = Collections.unmodifiableList(palette.swatches).firstOrNull()
                                    }
                                    val color = if (swatch != null) swatch.rgb else Color.GRAY
                                    AppLogger.tag("WallpColorEx")
                                    AppLogger.log()
                                    result = ColorExtractionSuccess(color, 0, wallpaperId, System.currentTimeMillis())
                                }
                            }
                        }
                    } catch (e: Exception) {
                        AppLogger.tag("WallpColorEx")
                        AppLogger.log()
                    }
                }
                // Only a ColorExtractionSuccess is cached, and only under a real id; an id of -1
                // never enters the cache.
                if (result is ColorExtractionSuccess && wallpaperId != -1) {
                    WallpaperColorHelper.colorCache.put(wallpaperId, result)
                    AppLogger.tag("WallpColorEx")
                    AppLogger.log()
                }
                AppLogger.tag("WallpColorEx")
                AppLogger.log()
                // A null result, from either path, becomes SkippedResult("Extraction failed").
                result ?: SkippedResult("Extraction failed")
            }
            // Loads wallpaper configs: reads wallpaper_cfg, and if it has content, returns either
            // its parsed entries shuffled or, on foldable hardware, the entries parsed from
            // fold_wallpaper_cfg.txt.
            10 -> {
                val array = ArrayList<Any?>()
                val modelEx = target as WallpaperOnlineView
                var ins: FileInputStream? = null
                // A missing or unreadable file leaves ins null, and the branch then returns an
                // empty list.
                try { ins = FileInputStream(ThemeConfigStore.wallpaperBasePath + "wallpaper_cfg") } catch (e: Exception) {}
                var foldConfigEx = ""
                if (ins != null) {
                    try {
                        val inputStreamReaderEx = BufferedReader(InputStreamReader(ins, "UTF-8"))
                        val bufferEx = StringBuffer()
                        var textEx: String?
                        while (inputStreamReaderEx.readLine().also { textEx = it } != null) { bufferEx.append(textEx) }
                        foldConfigEx = bufferEx.toString()
                    } catch (e: Exception) { e.printStackTrace() } finally { IoHelper.closeQuietly(ins) }
                }
                AppLogger.tag(modelEx.tag)
                AppLogger.log()
                // An empty main config ends the job with an empty list; the fold file is never
                // read in that case.
                if (!TextUtils.isEmpty(foldConfigEx)) {
                    val contextEx = modelEx.context
                    // true on foldable hardware or while the display is in a folding posture
                    var mult: Boolean
                    // Fold detection tries several checks in turn, and the first positive one
                    // wins. Each reflective probe treats any error as false, so unsupported
                    // devices fall through to the next check.
                    if (contextEx.packageManager.hasSystemFeature("android.hardware.sensor.hinge_angle")) {
                        mult = true
                    } else {
                        var isDeviceInfoFold = false
                        try {
                            val cls = Class.forName("android.util.FtDeviceInfo")
                            // getDeviceType is called as a static method, so the receiver passed
                            // to invoke is ignored; only the exact string "foldable" counts.
                            val obj = cls.getMethod("getDeviceType").invoke(cls)
                            isDeviceInfoFold = "foldable" == obj
                        } catch (e: Exception) { isDeviceInfoFold = false }
                        if (isDeviceInfoFold) { mult = true } else {
                            var isMultiDisplayFold = false
                            try {
                                val cls = Class.forName("android.os.SystemProperties")
                                val method = cls.getMethod("getInt", String::class.java, Int::class.javaPrimitiveType)
                                method.isAccessible = true
                                // The property is read with a default of 0, and only the value 2
                                // counts as foldable.
                                val obj = method.invoke(cls, "persist.sys.muiltdisplay_type", 0)
                                isMultiDisplayFold = 2 == (obj as Int)
                            } catch (e: Throwable) { isMultiDisplayFold = false }
                            if (isMultiDisplayFold) { mult = true } else {
                                var isOppoFold = false
                                try {
                                    val cls = Class.forName("com.oplus.content.OplusFeatureConfigManager")
                                    val instance = cls.getMethod("getInstance").invoke(cls)
                                    val method = cls.getDeclaredMethod("hasFeature", String::class.java)
                                    val valObj = method.invoke(instance, "oplus.hardware.type.fold")
                                    isOppoFold = if (valObj is Boolean) valObj else false
                                } catch (e: Throwable) { isOppoFold = false }
                                if (isOppoFold) { mult = true } else {
                                    var isSamsung = false
                                    try {
                                        // A brand match plus any of five model substrings counts
                                        // as foldable; the model is lowercased first so the
                                        // substrings match regardless of case.
                                        val model = Build.MODEL.lowercase(Locale.getDefault())
                                        isSamsung = TextUtils.equals(Build.BRAND, "samsung") &&
                                            (model.contains("f956") || model.contains("f946") || model.contains("f936") ||
                                             model.contains("f926") || model.contains("f916"))
                                    } catch (e: Throwable) { isSamsung = false }
                                    if (isSamsung) { mult = true } else {
                                        // Without a hardware hint, the current folding posture
                                        // decides: FLAT or HALF_OPENED counts, and no posture
                                        // information means not foldable.
                                        val displayState = DisplayStateHolder.current
                                        mult = if (displayState != null) {
                                            val c = displayState.posture
                                            c == androidx.window.layout.FoldingFeature.State.FLAT || c == androidx.window.layout.FoldingFeature.State.HALF_OPENED
                                        } else false
                                    }
                                }
                            }
                        }
                    }
                    // Non-foldable devices get the main config's entries in random order on each
                    // call.
                    if (!mult) {
                        val configs = WallpaperConfigStore.parseConfig(foldConfigEx)
                        Collections.shuffle(configs)
                        array.addAll(configs)
                    } else {
                        // On foldable devices the main config serves only as a gate. Entries come
                        // from the fold file instead, and a missing or empty fold file adds
                        // nothing.
                        val pathEx = ThemeConfigStore.wallpaperBasePath + "fold_wallpaper_cfg.txt"
                        val inEx = StringBuilder()
                        try {
                            // use closes the reader and the stream even when reading throws.
                            FileInputStream(pathEx).use { fileInputStream ->
                                BufferedReader(InputStreamReader(fileInputStream)).use { reader ->
                                    var ll: String?
                                    while (reader.readLine().also { ll = it } != null) { inEx.append(ll) }
                                }
                            }
                        } catch (e: FileNotFoundException) { e.printStackTrace() }
                        catch (e: IOException) { e.printStackTrace() }
                        val foldConfig2Ex = inEx.toString()
                        if (!TextUtils.isEmpty(foldConfig2Ex)) {
                            array.addAll(WallpaperConfigStore.parseConfig(foldConfig2Ex))
                        }
                    }
                }
                // The list may be empty; callers get parsed entries or nothing, never null.
                array
            }
            else -> {
                // Any other taskType adds a workspace page. It takes the next screen id from the
                // provider, adds that screen, and reads the last child as the new page.
                val workspace = target as Workspace
                try {
                    val screenId = (LauncherAppState.provider as LauncherProvider).nextScreenId()
                    workspace.addScreen(screenId)
                    // If the last child is not a CellLayout, the result carries a null page and
                    // false, but still the new screen id.
                    val last = workspace.getChildAt(workspace.getPageCount() - 1)
                    val lastPage = last as? CellLayout
                    WidgetPageResult(lastPage, screenId, lastPage != null)
                } catch (e: Exception) {
                    AppLogger.tag("WidgetApplier"); AppLogger.log()
                    // Any failure yields a null page, id -1 and false.
                    WidgetPageResult(null, -1L, false)
                }
            }
        }
    }

    // Accent shades of a tonal-spot scheme built from the seed color.
    private fun tonalSpotAccent(seedColor: Int): List<Int> {
        // Builds accent shades for the tonal-spot style from a seed color.
        val style = ColorStyle.TONAL_SPOT
        val spec = style.coreSpec
        val cam = Hct.fromInt(seedColor)
        // A seed of 0, or one with chroma below 5, is replaced by the fixed fallback color,
        // because style here is always TONAL_SPOT and never CONTENT. A grey seed with chroma 2,
        // for example, takes the fallback.
        val sourceCam = Hct.fromInt(
            if (seedColor == 0 || style != ColorStyle.CONTENT && cam.chroma < 5.0f) -14979341 else seedColor
        )
        // The returned list is the accent1 shades produced from sourceCam by that TonalSpec.
        val accent1 = (spec.accent1 as TonalSpec).shades(sourceCam)
        (spec.accent2 as TonalSpec).shades(sourceCam)
        (spec.accent3 as TonalSpec).shades(sourceCam)
        (spec.neutral1 as TonalSpec).shades(sourceCam)
        (spec.neutral2 as TonalSpec).shades(sourceCam)
        return accent1
    }
}
