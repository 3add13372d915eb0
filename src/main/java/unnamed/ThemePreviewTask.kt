/*
 * Turns the theme the activity currently shows into a preview of themed launcher icons, one step
 * at a time selected by the task id. Step 1 fills activity.appItems with eight sample apps and
 * points the activity's icon pack manager at the current theme. It then starts step 2 on the
 * Default dispatcher, and step 2 reads those items and the manager's back, upon and mask images to
 * fill each item's themedIcon. The steps share state through the activity's list and manager
 * fields, and through static mask shape fields on IconPackManager that later icons reuse. Step 2
 * therefore needs step 1 to have filled the list and set up the manager.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.welrovan.lib.theme.KKStoreTabHostActivity
import com.welrovan.theme.store.ThemePreviewActivity
import com.r.launcher.cool.R
import java.io.File
import java.util.Collections

/**
 * Coroutine steps of the theme preview: 0 hands the theme to [ThemeWidgetSync], 1 builds the sample
 * app list and loads the theme's icon pack, 2 renders the themed icons, any other id refreshes the list.
 */
class ThemePreviewTask(private val taskId: Int, private val activity: ThemePreviewActivity) {
    /**
     * Dispatches on taskId alone, so a single task object runs exactly one step per call; steps
     * chain by building a new ThemePreviewTask with another id.
     */
    suspend fun run() {
        when (taskId) {
            0 -> {
                // Passes the shared theme directory together with the current theme's name, so the
                // sync works on the same location that step 1 later searches for the color adapter
                // file.
                ThemeWidgetSync.syncWidgets(
                    activity, KKStoreTabHostActivity.getThemePath(), activity.currentTheme().mThemeName)
            }
            1 -> {
                // Items are gathered in a local list first and only copied into activity.appItems
                // at the end, so the activity's list is cleared and refilled in one place after
                // all icons have been converted.
                val appItems = ArrayList<ThemeAppItem>()
                run {
                    val appItem = ThemeAppItem()
                    appItem.componentName = ComponentName(
                        "com.android.phone", "com.android.phone.DialtactsCallLogActivity")
                    appItem.title = "Phone"
                    val originIcon = activity.resources.getDrawable(R.drawable.l_theme_phone, null)
                    // Each sample keeps the plain bitmap of its bundled drawable in icon; step 2
                    // skips any item whose icon is null and writes its result to themedIcon,
                    // leaving icon untouched.
                    appItem.icon = BitmapUtils3.toBitmap(originIcon, 0, 0, 7)
                    appItems.add(appItem)
                }
                run {
                    val appItem = ThemeAppItem()
                    appItem.componentName = ComponentName(
                        "com.android.contacts", "com.android.contacts.activities.PeopleActivity")
                    appItem.title = "Contacts"
                    val originIcon = activity.resources.getDrawable(R.drawable.l_theme_contacts, null)
                    appItem.icon = BitmapUtils3.toBitmap(originIcon, 0, 0, 7)
                    appItems.add(appItem)
                }
                run {
                    val appItem = ThemeAppItem()
                    appItem.componentName = ComponentName(
                        "com.android.mms", "com.android.mms.ui.ConversationComposer")
                    appItem.title = "Message"
                    val originIcon = activity.resources.getDrawable(R.drawable.ip_1_theme_sms_1, null)
                    appItem.icon = BitmapUtils3.toBitmap(originIcon, 0, 0, 7)
                    appItems.add(appItem)
                }
                run {
                    val appItem = ThemeAppItem()
                    appItem.componentName = ComponentName(
                        "com.android.camera", "com.android.camera.Camera")
                    appItem.title = "Camera"
                    val originIcon = activity.resources.getDrawable(R.drawable.l_theme_camera, null)
                    appItem.icon = BitmapUtils3.toBitmap(originIcon, 0, 0, 7)
                    appItems.add(appItem)
                }
                run {
                    val appItem = ThemeAppItem()
                    appItem.componentName = ComponentName(
                        "com.android.browser", "com.android.browser.BrowserActivity")
                    appItem.title = "Browser"
                    val originIcon = activity.resources.getDrawable(R.drawable.l_theme_browser, null)
                    appItem.icon = BitmapUtils3.toBitmap(originIcon, 0, 0, 7)
                    appItems.add(appItem)
                }
                run {
                    val appItem = ThemeAppItem()
                    appItem.componentName = ComponentName(
                        "com.android.gallery", "com.android.camera.GalleryPicker")
                    appItem.title = "Gallery"
                    val originIcon = activity.resources.getDrawable(R.drawable.l_theme_gallery, null)
                    appItem.icon = BitmapUtils3.toBitmap(originIcon, 0, 0, 7)
                    appItems.add(appItem)
                }
                run {
                    val appItem = ThemeAppItem()
                    appItem.componentName = ComponentName(
                        "com.android.calculator2", "com.android.calculator2.Calculator")
                    appItem.title = "Calculator"
                    val originIcon = activity.resources.getDrawable(R.drawable.ip_1_theme_sms_1, null)
                    appItem.icon = BitmapUtils3.toBitmap(originIcon, 0, 0, 7)
                    appItems.add(appItem)
                }
                run {
                    val appItem = ThemeAppItem()
                    appItem.componentName = ComponentName(
                        "com.google.android.calendar", "com.android.calendar.AllInOneActivity")
                    appItem.title = "Calender"
                    val originIcon = activity.resources.getDrawable(R.drawable.l_theme_calendar, null)
                    appItem.icon = BitmapUtils3.toBitmap(originIcon, 0, 0, 7)
                    appItems.add(appItem)
                }
                // Clearing before addAll means a second run of step 1 replaces the eight samples
                // rather than appending another eight.
                activity.appItems.clear()
                activity.appItems.addAll(appItems)
                // fo is the activity's icon pack manager, and every field set below stays on it
                // for step 2 to read.
                val fo = activity.iconPackManager()
                // Zip themes are keyed by their theme name, all others by their package name; this
                // key becomes currentThemeName and is also the folder name joined to the theme
                // path below.
                val themeName = if(activity.currentTheme().mIsZipTheme) {
                    activity.currentTheme().mThemeName
                }else {
                    activity.currentTheme().mThemePackageName
                }
                val s = themeName
                // Read before the try so the first style can be chosen as currentStyle once the
                // pack has loaded.
                val iconStyles = fo.iconStyles

                try {
                    fo.context = activity
                    // The pack is reloaded only when the theme key changes. currentThemeName is
                    // set before loading and cleared if loading throws, so a later run for the
                    // same theme reloads it.
                    if (!s.equals(fo.currentThemeName)) {
                        // Set before any loading so the guard above sees the new key; the outer
                        // catch resets it to null when a later step throws.
                        fo.currentThemeName = s
                        // The icon pack is read from this app's own package, so the resources
                        // looked up in step 2 by fo.packageName come from the app itself.
                        fo.packageName = activity.packageName
                        // Default filter name; it is replaced only when the theme ships a color
                        // adapter file.
                        var appFilterName = "appfilter_android_l"
                        // If createPackageContext returns null, the activity itself is used as the
                        // package context, so later code never sees a null context here.
                        fo.packageContext = activity.createPackageContext(fo.packageName, Context.CONTEXT_IGNORE_SECURITY)
                        if (fo.packageContext == null) {
                            fo.packageContext = activity
                        }

                        // The color adapter lookup is skipped when the key equals the app package
                        // plus ".wallpaper_adapter"; for that key the default filter name stays.
                        if (!s.equals(activity.packageName + ".wallpaper_adapter")) {
                            // Path built as theme path + key + "/icon_color_adapter.json", for
                            // example a key "Blue" gives <themePath>Blue/icon_color_adapter.json.
                            var jsonPath = KKStoreTabHostActivity.getThemePath()
                            jsonPath += s
                            jsonPath += "/icon_color_adapter.json"
                            // Stays null when the file is missing or building the File throws, and
                            // null means no color adapter is set up.
                            var jsonPathFile: File? = null
                            try {
                                jsonPathFile = File(jsonPath)
                                if (!jsonPathFile.exists()) jsonPathFile = null
                            } catch (ignored: Exception) {

                            }

                            if(jsonPathFile != null) {
                                // a color adapter config switches to the wallpaper adapter filter
                                appFilterName = "appfilter_android_wallpaper_adapter"
                                // The adapter is stored and the flag set before its config is
                                // loaded; step 2 checks useColorAdapter to route every icon
                                // through colorAdapter.getThemedIcon.
                                val colorAdapter = IconPackState(activity)
                                fo.colorAdapter = colorAdapter
                                fo.useColorAdapter = true
                                colorAdapter.loadColorConfig(jsonPathFile)
                            }
                        }

                        // Unless only the app filter is wanted, the icon list is emptied (or
                        // created) and loaded first, and the filter is parsed only as a fallback.
                        if (!fo.parseAppFilterOnly) {
                            val iconList = fo.iconList
                            if (iconList == null) {
                                fo.iconList = ArrayList()
                            } else {
                                iconList.clear()
                            }
                            // A failure in loadIconList is swallowed so the empty-list check below
                            // can still fall back to parsing the filter.
                            try {
                                fo.loadIconList()
                            } catch (e: Exception) {
                            }

                            // Covers both a load that threw and one that found nothing.
                            if (ListUtils.isEmpty(fo.iconList)) {
                                fo.parseAppFilter(appFilterName)
                            }
                        } else {
                            fo.parseAppFilter(appFilterName)
                        }
                        // Uses the first style when any exist; otherwise currentStyle keeps
                        // whatever value it had before.
                        if (ListUtils.isNotEmpty(iconStyles)) {
                            fo.currentStyle = iconStyles.get(Math.max(0, 0))
                        }
                    }
                } catch (e: Exception) {
                    // Clearing the key makes the next run of step 1 for the same theme retry the
                    // whole load instead of keeping a half-configured manager.
                    fo.currentThemeName = null
                }

                // Inside run, this is the activity, so both the launch and the completion callback
                // are tied to it.
                activity.run {
                    // Step 2 runs off the main thread on the Default dispatcher, and it starts
                    // only after the list and manager above are fully set.
                    BitmapUtils3.launch(this, kotlinx.coroutines.Dispatchers.Default, null, {
                        ThemePreviewTask(2, activity).run()
                    }, 2).invokeOnCompletion(ThemeDownloadCallback(this, 1))
                }
            }
            2 -> {
                // densityDpi is read here but not used below; loading by resource uses
                // activity.resources.displayMetrics.densityDpi directly.
                val densityDpi = activity.dm.densityDpi
                // One helper sized to 48dp in pixels is shared by every item passed to the color
                // adapter.
                val helper = IconShapeHelper(
                    activity, UiUtils.dpToPx(48f, activity.resources.displayMetrics))
                // Each path in the loop body ends by setting themedIcon or continuing, so every
                // item with an icon gets exactly one themed bitmap.
                for(appItem in activity.appItems) {
                    val b = appItem.icon ?: continue
                    // When the theme supplied a color adapter, it alone decides the icon, and none
                    // of the back, upon or mask logic below runs.
                    if(activity.iconPackManager().useColorAdapter) {
                        appItem.themedIcon = activity.iconPackManager().colorAdapter.getThemedIcon(
                            activity,
                            BitmapDrawable(b),
                            appItem.componentName,
                            helper,
                            false,
                            -15584170,
                            ArrayList(),
                            ArrayList()
                        )
                    }else {
                        val fo = activity.iconPackManager()
                        // The icon map is keyed by the ComponentName's toString form, so a lookup
                        // only matches entries written in that same format.
                        val componentNameKey = appItem.componentName.toString()
                        val iconMap = fo.iconMap
                        // Null either when there is no map or when the component has no entry, and
                        // both cases lead to composing the icon from the sample bitmap.
                        val drawableNameOnTheme: String? =
                            if (iconMap != null && iconMap.containsKey(componentNameKey)) {
                                iconMap[componentNameKey] as String?
                            } else {
                                null
                            }
                        val s = activity.currentTheme().mThemeName
                        var drawable: Drawable? = null
                        if (drawableNameOnTheme != null) {
                            // The theme's own files are tried first; the app's resources are
                            // searched only when that returns null.
                            drawable = BitmapUtils2.loadThemeDrawable(drawableNameOnTheme, s)
                            if (drawable == null) {
                                try {
                                    // Any failure while reading the resources is swallowed,
                                    // leaving drawable null so the composing path below runs.
                                    val res = activity.packageManager.getResourcesForApplication(fo.packageName)
                                    val resourceId = res.getIdentifier(drawableNameOnTheme, "drawable", fo.packageName)
                                    if (resourceId > 0) {
                                        drawable = res.getDrawableForDensity(resourceId, activity.resources.displayMetrics.densityDpi)
                                    }
                                } catch (ignored: Exception) {
                                }
                            }
                            // An explicit per-app drawable wins outright and is used as is, with
                            // no back, upon or mask applied.
                            if (drawable != null) {
                                appItem.themedIcon = BitmapUtils2.drawableToBitmap(drawable, activity)
                                continue
                            }
                        }
                        // originDrawable wraps the sample bitmap; drawable starts as the same
                        // object and is what the fallbacks below convert when composing fails.
                        val originDrawable = BitmapDrawable(b)
                        drawable = originDrawable
                        val title = appItem.title
                        // Back and upon images may depend on the title, while iconBackImage,
                        // iconBackTypes, iconMask and iconUponColors come from the pack as a
                        // whole.
                        val iconBack = fo.getIconBack(title) as BitmapDrawable?
                        val mAppMask = fo.iconBackImage as BitmapDrawable?
                        val mAppBg = fo.iconBackTypes
                        val mRawDrawable = fo.iconMask as BitmapDrawable?
                        var mRaw: Bitmap? = mRawDrawable?.bitmap
                        val mAppMask2 = fo.getIconUpon(title) as BitmapDrawable?
                        val mOverlay = fo.iconUponColors
                        val style = fo.currentStyle
                        // The compose path runs when there is no style or the style has a back
                        // image; a style without a back skips to the mask-only path.
                        if (style == null || style.back != null) {
                            val styleWithBack = fo.currentStyle
                            // At least one back source must exist: a title back, a pack back
                            // image, typed backs, or a style back.
                            if (iconBack != null || mAppMask != null || (mAppBg != null && !mAppBg.isEmpty()) ||
                                (styleWithBack != null && styleWithBack.back != null)) {
                                // compose the icon from back image, upon image and mask
                                val workBitmap = try {
                                    // A mutable copy is needed so the sample bitmap is never
                                    // changed; if copying throws, the unmodified icon is used.
                                    originDrawable.bitmap.copy(Bitmap.Config.ARGB_8888, true)
                                } catch (ignored: Exception) {
                                    appItem.themedIcon = BitmapUtils2.drawableToBitmap(drawable, activity)
                                    continue
                                }
                                var mask: Bitmap?
                                var drawUpon: Bitmap? = null
                                val useBackImage: Boolean

                                // Priority for the back: typed backs chosen by color first, then
                                // the pack back image (the only case with useBackImage true), then
                                // the title back.
                                if (mAppBg != null && !mAppBg.isEmpty()) {
                                    val randomBackTypeImgArray = fo.iconBackByHue
                                    val sortedResIds = fo.hueKeys
                                    // The fixed default passed to getDominantColor also serves as
                                    // a sentinel: if it comes back, the color of a one-pixel
                                    // downscale of the icon is used instead.
                                    var backColor = androidx.palette.graphics.Palette.from(workBitmap).generate().getDominantColor(-15584170)
                                    if (backColor == -15584170) {
                                        backColor = Bitmap.createScaledBitmap(workBitmap, 1, 1, true).getPixel(0, 0)
                                    }
                                    // OR-ing with -0x1000000 sets the alpha byte to fully opaque,
                                    // so the HSV conversion below ignores the icon's transparency.
                                    backColor = -0x1000000 or backColor
                                    // pick the back image whose hue is closest to the icon color
                                    mask = run {
                                        // hsv holds hue in degrees 0 to 360 and saturation and
                                        // value each from 0 to 1.
                                        val hsv = FloatArray(3)
                                        Color.colorToHSV(backColor, hsv)
                                        val luminance = hsv[2].toDouble()

                                        var backDrawable: Drawable? = null

                                        // Dark colors (value at most 0.25) take the black back,
                                        // and pale bright colors (saturation under 0.2, value over
                                        // 0.75) the white one, before hue is checked.
                                        if (luminance <= 0.25) {
                                            backDrawable = mAppBg["iconback_black_type_var_shape"] as Drawable?
                                        } else if (hsv[1] < 0.2 && luminance > 0.75) {
                                            backDrawable = mAppBg["iconback_white_type_var_shape"] as Drawable?
                                        } else {
                                            val type = hsv[0].toInt()

                                            // The hue table and its key list are filled only while
                                            // the table is empty, so later icons reuse the entries
                                            // stored on the manager.
                                            if (randomBackTypeImgArray.size() == 0) {
                                                randomBackTypeImgArray.put(
                                                    0, mAppBg["iconback_red_type_var_shape"] as Drawable?)
                                                randomBackTypeImgArray.put(
                                                    60, mAppBg["iconback_yellow_type_var_shape"] as Drawable?)
                                                randomBackTypeImgArray.put(
                                                    120, mAppBg["iconback_green_type_var_shape"] as Drawable?)
                                                randomBackTypeImgArray.put(
                                                    180, mAppBg["iconback_cyan_type_var_shape"] as Drawable?)
                                                randomBackTypeImgArray.put(
                                                    240, mAppBg["iconback_blue_type_var_shape"] as Drawable?)
                                                randomBackTypeImgArray.put(
                                                    320, mAppBg["iconback_purple_type_var_shape"] as Drawable?)
                                                sortedResIds.add(0)
                                                sortedResIds.addAll(listOf(60, 120, 180, 240))
                                                sortedResIds.add(320)
                                            }

                                            // Keys are sorted by circular hue distance. Hue 200
                                            // gives distances 0:160, 60:140, 120:80, 180:20,
                                            // 240:40 and 320:120, so the order becomes 180, 240,
                                            // 120, 320, 60, 0. Hue 350 is 10 from 0 and 30 from
                                            // 320.
                                            sortedResIds.sortBy { Math.min(Math.abs(it - type), 360 - Math.abs(it - type)) }
                                            // Walks the keys from closest to farthest and keeps
                                            // the first back that is present, so a pack missing
                                            // one color falls through to the next nearest.
                                            for (index in 0 until sortedResIds.size) {
                                                backDrawable = randomBackTypeImgArray.get(sortedResIds[index])
                                                if (backDrawable != null) {
                                                    break
                                                }
                                            }
                                        }
                                        // If no hue back was found, the fallbacks are white, then
                                        // black, then the back for an empty title; the bitmap cast
                                        // below assumes one of them is a BitmapDrawable.
                                        if (backDrawable == null) {
                                            backDrawable = mAppBg["iconback_white_type_var_shape"] as Drawable?
                                        }
                                        if (backDrawable == null) {
                                            backDrawable = mAppBg["iconback_black_type_var_shape"] as Drawable?
                                        }
                                        if (backDrawable == null) {
                                            backDrawable = fo.getIconBack("")
                                        }
                                        (backDrawable as BitmapDrawable).bitmap

                                    }
                                    // Typed backs are drawn with useBackImage false, the same as a
                                    // title back.
                                    useBackImage = false
                                } else if (mAppMask != null) {
                                    // The pack-wide back image is the only source drawn with
                                    // useBackImage set to true.
                                    mask = mAppMask.bitmap
                                    useBackImage = true
                                } else {
                                    mask = iconBack?.bitmap
                                    useBackImage = false
                                }

                                // Color-based upon images come first and are picked from the
                                // icon's own pixels; the title upon image is used only when the
                                // pack has none.
                                if (mOverlay != null && !mOverlay.isEmpty()) {
                                    drawUpon =
                                        (fo.getColorUpon(workBitmap) as BitmapDrawable).bitmap
                                } else if (mAppMask2 != null) {
                                    drawUpon = mAppMask2.bitmap
                                }
                                // A current style overrides all three images, and any part the
                                // style lacks becomes null instead of keeping the value picked
                                // above.
                                val currentStyle = fo.currentStyle
                                if (currentStyle != null) {
                                    mask = if (currentStyle.back != null) (currentStyle.back as BitmapDrawable).bitmap else null
                                    drawUpon = if (currentStyle.upon != null) (currentStyle.upon as BitmapDrawable).bitmap else null
                                    mRaw = if (currentStyle.mask != null) (currentStyle.mask as BitmapDrawable).bitmap else null
                                }
                                // Another copy is made, so composeIcon works on its own bitmap and
                                // workBitmap stays as it is.
                                val iconBitmap = try {
                                    workBitmap.copy(Bitmap.Config.ARGB_8888, true)
                                } catch (ignored: Exception) {
                                    appItem.themedIcon = BitmapUtils2.drawableToBitmap(drawable, activity)
                                    continue
                                }
                                var result: Bitmap? = null
                                try {
                                    val iconScale = fo.iconScale
                                    // The scale passed in is scaleFactor times iconScale, and
                                    // iconScale is also passed on its own; with 0.9 and 0.8 that
                                    // gives 0.72.
                                    val scale = fo.scaleFactor * iconScale
                                    result = IconPackManager.composeIcon(
                                            activity,
                                            mask,
                                            iconBitmap,
                                            drawUpon,
                                            mRaw, scale, iconScale, useBackImage)
                                } catch (e: Exception) {
                                }

                                // A null result, including one from a swallowed exception, falls
                                // back to the default icon rather than the unthemed sample.
                                drawable = if (result != null) {
                                    BitmapDrawable(fo.context.resources, result)
                                } else {
                                    IconPackManager.getDefaultIcon()
                                }
                                appItem.themedIcon = BitmapUtils2.drawableToBitmap(drawable, activity)
                                continue
                            }
                        }

                        // Reached when the compose path did not apply. With neither a pack mask
                        // nor a style mask, the icon is only redrawn through the manager's
                        // context.
                        if (mRawDrawable == null) {
                            val currentStyle = fo.currentStyle
                            if (currentStyle == null || currentStyle.mask == null) {
                                drawable = BitmapDrawable(fo.context.resources, BitmapUtils2.drawableToBitmap(drawable, fo.context))
                                appItem.themedIcon = BitmapUtils2.drawableToBitmap(drawable, activity)
                                continue
                            }
                        }
                        val config = Bitmap.Config.ARGB_8888
                        // The mask paths below draw into fresh bitmaps or recycle this copy, so
                        // the sample bitmap in originDrawable stays intact.
                        var workBitmap = try {
                            originDrawable.bitmap.copy(config, true)
                        } catch (ignored: Exception) {
                            appItem.themedIcon = BitmapUtils2.drawableToBitmap(drawable, activity)
                            continue
                        }
                        var drawUponBitmap: Bitmap? = null
                        val maskStyle = fo.currentStyle
                        // A style with a mask supplies both mask and upon and takes precedence;
                        // otherwise the upon comes from color-based images, then from the title
                        // upon, and mRaw keeps the pack mask.
                        if (maskStyle != null && maskStyle.mask != null) {
                            drawUponBitmap = if (maskStyle.upon != null) (maskStyle.upon as BitmapDrawable).bitmap else null
                            mRaw = (maskStyle.mask as BitmapDrawable).bitmap
                        } else if (mOverlay != null && mOverlay.size > 0) {
                            drawUponBitmap =
                                (fo.getColorUpon(workBitmap) as BitmapDrawable).bitmap
                        } else if (mAppMask2 != null) {
                            drawUponBitmap = mAppMask2.bitmap
                        }

                        // Without an upon image, only the mask cuts the icon, and the mask drawing
                        // below happens only when mRaw exists and is not recycled.
                        if (drawUponBitmap == null) {
                            // no upon image: shrink the icon into the shape and cut it with the mask
                            val scale = fo.iconScale
                            val w = workBitmap.width
                            val h = workBitmap.height
                            // Padding is taken from the width and used on all four sides. Scale
                            // 0.8 and width 192 give int(0.2 × 192) = 38, so the rect spans 38 to
                            // 154.
                            val shapePadding = ((1.0f - scale) * w).toInt()
                            val left = shapePadding
                            val right = w - shapePadding
                            val top = shapePadding
                            val bottom = h - shapePadding
                            val shapedRect = Rect(left, top, right, bottom)
                            if (mRaw != null && !mRaw.isRecycled) {
                                val mw = workBitmap.width
                                val mh = workBitmap.height
                                // The result matches the copy's size, so the mask is stretched
                                // over the whole bitmap while the icon fills only the inner rect.
                                val result = Bitmap.createBitmap(mw, mh, config)
                                val rc = Canvas(result)
                                rc.setDrawFilter(PaintFlagsDrawFilter(0, 3))
                                val paint = Paint()
                                val origw = mRaw.width
                                val origh = mRaw.height
                                val mrectSrc = Rect(0, 0, mw, mh)
                                rc.drawBitmap(workBitmap, mrectSrc, shapedRect, paint)
                                val origRect = Rect(0, 0, origw, origh)
                                result.setHasAlpha(true)
                                // DST_OUT removes the icon's pixels wherever the mask is opaque,
                                // so the mask's transparent area is what stays visible.
                                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                                rc.drawBitmap(
                                    mRaw,
                                    origRect,
                                    Rect(0, 0, mw, mh),
                                    paint
                                )
                                // The copy is recycled only after the result is drawn from it, and
                                // workBitmap then points to the masked result.
                                if (!workBitmap.isRecycled) {
                                    workBitmap.recycle()
                                }
                                workBitmap = result
                            }
                        } else if (workBitmap != null && mRaw != null && !mRaw.isRecycled) {
                            // The four values returned here steer the branch below: index 0 and
                            // index 2 choose the drawing mode, and index 3 becomes the tint color
                            // of the mask shape.
                            val bounds = Utilities.analyzeBitmap(workBitmap)
                            var scaleX = 1.0f
                            var scaleY = 1.0f
                            // A zero width means the mask shape has not been measured yet; the
                            // bounds and drawable are static, so later icons and runs reuse them.
                            if (IconPackManager.maskShapeBounds.width() == 0) {
                                // measure the mask shape once and keep it for all icons
                                run {
                                    val maskShape = Bitmap.createBitmap(
                                        mRaw.width, mRaw.height,
                                        config
                                    )
                                    val c = Canvas(maskShape)
                                    c.setDrawFilter(PaintFlagsDrawFilter(0, 3))
                                    // A white canvas minus the mask leaves white only where the
                                    // mask is transparent, which gives the mask's visible shape.
                                    c.drawColor(Color.WHITE)
                                    val paint = Paint()
                                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                                    c.drawBitmap(
                                        mRaw, 0f,
                                        0f, paint
                                    )
                                    IconPackManager.maskShapeDrawable =
                                        BitmapDrawable(activity.resources, maskShape)
                                    // Only the first content rect is used; since the same object
                                    // is stored, growing it by one pixel on each side below also
                                    // changes the stored bounds.
                                    val rect = IconBoundsHelper.getInstance(activity).getContentBounds(
                                        maskShape
                                    )[0]
                                    IconPackManager.maskShapeBounds = rect
                                    rect.top--
                                    rect.left--
                                    rect.right++
                                    rect.bottom++
                                }
                            }

                            // Checked again because measuring can leave the width at zero, and
                            // then both scales stay at 1.
                            if (IconPackManager.maskShapeBounds.width() != 0) {
                                val rawBounds = IconBoundsHelper.getInstance(activity).getContentBounds(
                                    workBitmap
                                )
                                // Ratio of the mask shape's relative width to the icon content's
                                // relative width: shape 160 of 200 (0.8) and content 150 of 192
                                // (0.78125) give 1.024.
                                val scaleX1 =
                                    IconPackManager.maskShapeBounds.width() * 1.0f / mRaw.width / (rawBounds[0].width() * 1.0f / workBitmap.width)
                                val scaleY1 =
                                    IconPackManager.maskShapeBounds.height() * 1.0f / mRaw.height / (rawBounds[0].height() * 1.0f / workBitmap.height)
                                // scaleX takes the larger of the two ratios and is used by the
                                // cut-out branch; scaleY takes the smaller and is used, times 0.8,
                                // by the branch that draws the shape.
                                scaleX = Math.max(scaleX1, scaleY1)
                                scaleY = Math.min(scaleX1, scaleY1)
                            }
                            val c = Canvas()
                            c.setDrawFilter(PaintFlagsDrawFilter(0, 3))

                            val scaledRect =
                                Rect(0, 0, workBitmap.width, workBitmap.height)
                            // The first branch scales the icon up by scaleX and cuts it with the
                            // mask; the other draws the tinted mask shape behind a smaller icon.
                            if (bounds[0] > 0.0f &&
                                bounds[2] != 1.0f) {
                                // The drawable keeps the previous bitmap while workBitmap is
                                // replaced by a blank one of the same size that the canvas draws
                                // into.
                                val iconDrawable = BitmapDrawable(workBitmap)
                                iconDrawable.bounds = scaledRect
                                workBitmap = Bitmap.createBitmap(
                                    scaledRect.width(), scaledRect.height(),
                                    config
                                )
                                c.setBitmap(workBitmap)
                                c.save()
                                // Scaling is around the centre, so the icon grows evenly on all
                                // sides before the mask is applied.
                                c.scale(
                                    scaleX, scaleX,
                                    (scaledRect.width() / 2).toFloat(),
                                    (scaledRect.height() / 2).toFloat()
                                )
                                iconDrawable.draw(c)
                                c.restore()
                                val maskDrawable = BitmapDrawable(mRaw)
                                maskDrawable.bounds = scaledRect
                                val p = maskDrawable.paint
                                // DST_OUT here cuts away the scaled icon wherever the mask is
                                // opaque, just like the path without an upon image.
                                p.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_OUT))
                                maskDrawable.draw(c)
                                val back = drawUponBitmap
                                val origRect = Rect(0, 0, back.width, back.height)
                                // The upon image is stretched over the whole bitmap and drawn
                                // last, so it sits on top of the cut icon.
                                c.drawBitmap(back, origRect, scaledRect, null)
                            } else {
                                val iconDrawable = BitmapDrawable(workBitmap)
                                iconDrawable.bounds = scaledRect
                                workBitmap = Bitmap.createBitmap(
                                    scaledRect.width(), scaledRect.height(),
                                    config
                                )
                                c.setBitmap(workBitmap)
                                c.save()
                                // Set while measuring the mask shape; if it is still null, the
                                // icon is drawn with no shape behind it.
                                val maskShape = IconPackManager.maskShapeDrawable
                                if (maskShape != null) {
                                    maskShape.bounds = scaledRect
                                    // The shape is tinted with the color from index 3 of the
                                    // analysis, and DST_OVER puts it under whatever is already on
                                    // the canvas.
                                    maskShape.setColorFilter(
                                        bounds[3]
                                            .toInt(), PorterDuff.Mode.SRC_ATOP)
                                    val p = maskShape.paint
                                    p.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
                                    maskShape.draw(c)
                                }
                                // The icon shrinks around the centre to scaleY × 0.8; with scaleY
                                // 1.0 it covers 80% of each side and sits inside the tinted shape.
                                c.scale(
                                    scaleY * 0.8f, scaleY * 0.8f,
                                    (scaledRect.width() / 2).toFloat(),
                                    (scaledRect.height() / 2).toFloat()
                                )
                                iconDrawable.draw(c)
                                c.restore()
                                val back = drawUponBitmap
                                val origRect = Rect(0, 0, back.width, back.height)
                                // As in the other branch, the upon image is stretched to full size
                                // and drawn over the icon.
                                c.drawBitmap(back, origRect, scaledRect, null)
                            }
                        }
                        // workBitmap is either the copy, the masked result or the freshly drawn
                        // bitmap, and it is wrapped with the manager's context resources.
                        drawable = if (workBitmap != null) {
                            BitmapDrawable(fo.context.resources, workBitmap)
                        } else {
                            IconPackManager.getDefaultIcon()
                        }
                        // Every path converts through drawableToBitmap with the activity, so
                        // themedIcon is always a Bitmap whatever drawable type was produced.
                        appItem.themedIcon = BitmapUtils2.drawableToBitmap(drawable, activity)
                    }
                }
            }
            else -> activity.adapter.notifyDataSetChanged()
        }
    }



}
