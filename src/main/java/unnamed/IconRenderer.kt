/*
 * Turns app icons into themed icons. loadAppFilter first builds drawableMap, which maps a
 * component string to the drawable names of its replacement logo layers. renderIcon then copies
 * the IconConfig, swaps in a per-component sub-config and recolors it with a color taken from the
 * icon. It gathers logo layers from appfilter drawables, generated calendar faces or layers of the
 * icon itself, and hands them to composeIcon, which stacks shadows, shape fill and stroke, tinted
 * logo layers, gloss, texture, decorations, long shadow and blur into one bitmap. Most companion
 * helpers draw through the one static sharedCanvas by calling setBitmap on it, so each leaves that
 * canvas pointing at its own output and the caller must set its target again before drawing; the
 * last helpers clip whole icons to a target IconShape for IconShapeHelper.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.MaskFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.SweepGradient
import android.graphics.Xfermode
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Environment
import android.text.TextUtils
import android.util.Xml
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.PathParser
import androidx.palette.graphics.Palette

import com.galnerel.edit.studio.bean.ColorInfo
import com.galnerel.edit.studio.bean.Decoration
import com.galnerel.edit.studio.bean.IconConfig
import com.galnerel.edit.studio.bean.SubConfigs
import com.r.launcher.cool.R
import unnamed.ActivityUtil.Companion.getIconShapeByName

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

import kotlin.math.cos
import kotlin.math.sin

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * The constructor dereferences context with !!, so a null context throws at construction. Only its
 * application context is kept in the context property, while several methods also take a Context
 * argument of their own.
 */
class IconRenderer(context: Context?) {
    /**
     * Keys are ComponentName.toString() strings and values are drawable names. The property is
     * lateinit, so renderIcon can read it only after loadAppFilter has run at least once;
     * otherwise the read throws.
     */
    lateinit var drawableMap: HashMap<String, List<String>>
    /**
     * When not empty, names a folder under icon_studio/configs that loadAppFilter and loadDrawable
     * search before any icon pack.
     */
    var configName: String = ""
    /**
     * When not empty, names the icon pack whose folders are searched after the config folder and
     * before the app's bundled resources.
     */
    var iconPackPackage: String = ""
    val context: Context = context!!.applicationContext
    /**
     * composeIcon clears this list and adds the shape it uses, so after each composeIcon call it
     * holds exactly one shape.
     */
    val shapes = ArrayList<IconShape>()
    /**
     * Holds sub-configs loaded by resolveSubConfig under the same key that method computes.
     * Callers only ever receive deep copies of these entries, and loadAppFilter clears the cache
     * so a new config reloads them.
     */
    val subConfigCache = HashMap<Any, IconConfig>()

    /**
     * Builds drawableMap from the first appfilter.xml that opens. It tries the config folder, then
     * the icon pack's config folder, its pack folder and a pack folder under the public Pictures
     * directory, and finally the bundled appfilter resource. After parsing it writes fixed entries
     * for pseudo components of this app's own package; these are written last, so they replace any
     * XML entry with the same key.
     */
    fun loadAppFilter(context: Context) {
        // Both maps are reset first, so entries from a previous config or pack do not survive a
        // reload.
        drawableMap = HashMap()
        subConfigCache.clear()
        var parser: XmlPullParser? = null
        if (configName.isNotEmpty()) {
            // The base directory is cached in IconStudioUtils and filled from the external files
            // dir only on first use; the next line requires it to be set.
            if (IconStudioUtils.baseDir == null) {
                IconStudioUtils.baseDir = this.context.getExternalFilesDir(null)?.absolutePath
            }
            val baseDir = IconStudioUtils.baseDir!!
            // Example: with configName "blue" the file read is
            // <baseDir>/icon_studio/configs/blue/appfilter.xml.
            val file = File("$baseDir/icon_studio/configs/$configName", "appfilter.xml")
            if (file.exists()) {
                try {
                    val pullParser = Xml.newPullParser()
                    // The whole file is read into memory before parsing. Any read or parser setup
                    // failure is swallowed and leaves parser null, which makes the code fall
                    // through to the next source.
                    pullParser.setInput(file.readBytes().inputStream(), "utf-8")
                    parser = pullParser
                } catch (e: Throwable) {
                }
            }
        }
        // Icon pack locations are tried only when no config parser was made.
        if (parser == null) {
            if (iconPackPackage.isNotEmpty()) {
                // The three candidate files are checked in order and the first existing one is
                // kept. If none exists, the last path stays in file and the exists check below
                // fails.
                var file = File(IconStudioUtils.getConfigDir(this.context, iconPackPackage), "appfilter.xml")
                if (!file.exists()) {
                    file = File(IconStudioUtils.getIconPackDir(this.context, iconPackPackage), "appfilter.xml")
                }
                if (!file.exists()) {
                    file = File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/icon_studio/iconpack/" + iconPackPackage,
                        "appfilter.xml"
                    )
                }
                if (file.exists()) {
                    try {
                        val pullParser = Xml.newPullParser()
                        pullParser.setInput(file.readBytes().inputStream(), "utf-8")
                        parser = pullParser
                    } catch (e: Throwable) {
                    }
                }
            }
            // The bundled resource is the last resort, so parser is set by here and the !! below
            // cannot meet null.
            if (parser == null) {
                parser = this.context.resources.getXml(R.xml.appfilter_android_wallpaper_iconpack)
            }
        }
        try {
            // The first next() moves the parser past the start of the document.
            parser!!.next()
            var eventType = parser.eventType
            // In XmlPullParser event 1 is END_DOCUMENT, so the loop runs until the document ends.
            while (eventType != 1) {
                try {
                    val name = parser.name
                    // Event 2 is START_TAG. Only item tags are read; every other tag or event is
                    // passed over.
                    if (eventType == 2 && name != null && name == "item") {
                        val component = parser.getAttributeValue(null as String?, "component")
                        // The drawable attribute is split on single spaces, so "a_1 a_2" gives
                        // ["a_1", "a_2"], one logo layer per name. A later item with the same
                        // component replaces the earlier one. A missing drawable attribute makes
                        // split throw, and the catch below turns that into a skipped tag.
                        drawableMap[component] =
                            parser.getAttributeValue(null as String?, "drawable").split(" ")
                    }
                    eventType = parser.next()
                } catch (e: Exception) {
                    // skip a broken entry; stop when the parser cannot move on
                    eventType = try {
                        // If advancing after an error also fails, the value 1 ends the loop as if
                        // the document had ended.
                        parser.next()
                    } catch (e2: Exception) {
                        1
                    }
                }
            }
        } catch (xmlPullParserException: XmlPullParserException) {
            xmlPullParserException.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Keys use ComponentName.toString(), the same format renderIcon looks up, such as
        // ComponentInfo{<this package>/desktop_theme}. The value names are resolved later by
        // loadDrawable.
        drawableMap[ComponentName(
            context.packageName,
            "desktop_theme"
        ).toString()] = arrayListOf<String>("wp_desktop_theme_1", "wp_desktop_theme_2")
        drawableMap[ComponentName(
            context.packageName,
            "wp_desktop_theme"
        ).toString()] = arrayListOf<String>("wp_desktop_theme_1", "wp_desktop_theme_2")
        // Both names are the same, so this component gets two identical layers. renderIcon uses
        // them only when the logo has at least two colors.
        drawableMap[ComponentName(
            context.packageName,
            "ic_add_icons"
        ).toString()] = arrayListOf<String>("wp_add_icon_1", "wp_add_icon_1")
        drawableMap[ComponentName(
            context.packageName,
            "all_apps_button_icon"
        ).toString()] = arrayListOf<String>("wp_allapps_1", "wp_allapps_2")
        drawableMap[ComponentName(
            context.packageName,
            "wp_allapps"
        ).toString()] = arrayListOf<String>("wp_allapps_1", "wp_allapps_2")
        drawableMap[ComponentName(
            context.packageName,
            "launcher_setting"
        ).toString()] = arrayListOf<String>("wp_setting_1", "wp_setting_2")
        // Three names give three layers; composeIcon tints only as many layers as the logo has
        // colors.
        drawableMap[ComponentName(
            context.packageName,
            "wp_ic_tool_box"
        ).toString()] = arrayListOf<String>(
            "wp_tool_box_tool_box_1",
            "wp_tool_box_tool_box_2",
            "wp_tool_box_tool_box_3"
        )
        drawableMap[ComponentName(
            context.packageName,
            "desktop_tool_box"
        ).toString()] = arrayListOf<String>(
            "wp_tool_box_tool_box_1",
            "wp_tool_box_tool_box_2",
            "wp_tool_box_tool_box_3"
        )
        drawableMap[ComponentName(
            context.packageName,
            "ic_themed_icon"
        ).toString()] = arrayListOf<String>("wp_ic_themed_icon_1", "wp_ic_themed_icon_2")
        drawableMap[ComponentName(
            context.packageName,
            "ic_tool_box"
        ).toString()] = arrayListOf<String>(
            "wp_tool_box_tool_box_1",
            "wp_tool_box_tool_box_2",
            "wp_tool_box_tool_box_3"
        )
        drawableMap[ComponentName(
            context.packageName,
            "wp_ic_themed_icon"
        ).toString()] = arrayListOf<String>("wp_ic_themed_icon_1", "wp_ic_themed_icon_2")
        // A single name passes renderIcon's layer check whatever the number of logo colors.
        drawableMap[ComponentName(
            context.packageName,
            "quick_search"
        ).toString()] = arrayListOf<String>("wp_quick_search")
        drawableMap[ComponentName(
            context.packageName,
            "ic_add_icon"
        ).toString()] = arrayListOf<String>("wp_ic_add_icon")
        drawableMap[ComponentName(
            context.packageName,
            "setting"
        ).toString()] = arrayListOf<String>("wp_setting_1", "wp_setting_2")
        drawableMap[ComponentName(
            context.packageName,
            "ic_prime_guide"
        ).toString()] = arrayListOf<String>("wp_theme_prime_guide_1", "wp_theme_prime_guide_2")
        drawableMap[ComponentName(
            context.packageName,
            "wp_ic_prime_guide"
        ).toString()] = arrayListOf<String>("wp_theme_prime_guide_1", "wp_theme_prime_guide_2")
        drawableMap[ComponentName(
            context.packageName,
            "wp_theme_gallery_1"
        ).toString()] = arrayListOf<String>("wp_theme_gallery_1", "wp_theme_gallery_2")
    }

    /**
     * Resolves a drawable name to an image. It tries, in order, the config folder, the icon pack's
     * config folder, the pack folder under the base dir, the pack folder under public Pictures,
     * and finally a drawable resource of packageName. foundInPack is shared across the calls for
     * one icon: once any name is found in the pack, later names that the pack lacks return null
     * instead of falling back to resources.
     */
    fun loadDrawable(resources: Resources, packageName: String, name: String, foundInPack: BooleanArray?): Drawable? {
        // An empty or null name yields null before any lookup.
        if (TextUtils.isEmpty(name)) {
            return null
        }
        if (configName.isNotEmpty()) {
            val file = File(IconStudioUtils.getConfigFilePath(context, configName, name))
            file.absolutePath
            file.exists()
            if (file.exists()) {
                // A config file wins over both the pack and the resources; it is decoded at full
                // size with BitmapFactory defaults.
                return BitmapDrawable(resources, BitmapFactory.decodeFile(file.absolutePath))
            }
        }
        if (iconPackPackage.isNotEmpty()) {
            var packFile = File(IconStudioUtils.getConfigFilePath(context, iconPackPackage, name))
            if (!packFile.exists()) {
                // ".png" is appended only when missing: name "leaf" gives
                // .../icon_studio/iconpack/<pack>/leaf.png, and "leaf.png" is used as is.
                val path = if (name.endsWith(".png")) "${IconStudioUtils.getBaseDir(context)}/icon_studio/iconpack/$iconPackPackage/$name" else "${IconStudioUtils.getBaseDir(context)}/icon_studio/iconpack/$iconPackPackage/$name.png"
                packFile = File(path)
            }
            if (!packFile.exists()) {
                val picturesPath = if (name.endsWith(".png")) "${Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                ).absolutePath}/icon_studio/iconpack/$iconPackPackage/$name" else "${Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                ).absolutePath}/icon_studio/iconpack/$iconPackPackage/$name.png"
                packFile = File(picturesPath)
            }
            if (packFile.exists()) {
                // The flag is set only on a pack hit and is not cleared here; the caller creates
                // the array and decides how long it lives.
                if (foundInPack != null) {
                    foundInPack[0] = true
                }
                return BitmapDrawable(resources, BitmapFactory.decodeFile(packFile.absolutePath))
            }
        }
        // The resource fallback runs when no flag array is passed or when nothing has been found
        // in the pack yet.
        if (!(foundInPack != null && foundInPack[0])) {
            // getIdentifier returns 0 when packageName has no drawable of that name, and then null
            // is returned.
            val identifier = resources.getIdentifier(name, "drawable", packageName)
            if (identifier != 0) {
                // The drawable is loaded at the display's own density, so its size matches what
                // the device would pick for that resource.
                return resources.getDrawableForDensity(identifier, resources.displayMetrics.densityDpi)
            }
        }
        return null
    }

    /**
     * Renders one app icon. It scales the drawable to an icon bitmap, looks up the component's
     * appfilter names, then resolves and recolors a deep copy of the config rather than the
     * caller's iconConfig. It collects logo layers and passes everything to composeIcon.
     */
    fun renderIcon(context: Context, drawable: Drawable, componentName: ComponentName, iconConfig: IconConfig, subConfigs: List<SubConfigs>): Bitmap? {
        // This bitmap is the base for color sampling, shape measuring and the output size.
        val iconBitmap = UiUtils.drawScaledIcon(1.0f, context, drawable)
        val drawableNames = drawableMap[componentName.toString()]
        // Later steps write colors, sizes, strokes and targets into the config, so they work on
        // this copy.
        val configCopy = iconConfig.deepCopy()
        // Locking on this serializes renders on one renderer. The static sharedCanvas, however, is
        // shared by every instance, and only parts of composeIcon lock it.
        synchronized(this) {
            val layers: ArrayList<Bitmap> = ArrayList()
            // The dominant palette color becomes the source color written into config slots; -1 is
            // what the palette returns when it finds no dominant swatch.
            var color = Palette.Builder(iconBitmap).generate().getDominantColor(-1)
            val resolvedConfig = resolveSubConfig(componentName, configCopy, drawableNames, subConfigs)
            // The contrast check runs only when the background fill has at least one hex code.
            if (resolvedConfig.background.fill.hexCode.isNotEmpty()) {
                val fillColor = Color.parseColor(resolvedConfig.background.fill.hexCode[0])
                // an opaque fill too close to the icon color: take a palette color that stands out from the fill
                if ((fillColor shr 24) and 255 == 255 && ColorUtils.calculateContrast(color, fillColor) < 1.3f) {
                    val palette = colorPalette
                    // colorPalette is a shared companion array, so this shuffle reorders it in
                    // place for every renderer. The random order makes the picked color vary
                    // between calls.
                    palette.shuffle()
                    // The first palette color with contrast above 1.3 against the fill is taken;
                    // if none passes, the dominant color is kept.
                    val contrasting = palette.firstOrNull { ColorUtils.calculateContrast(it, fillColor) > 1.3 }
                    if (contrasting != null) {
                        color = contrasting
                    }
                }
            }
            // Writes the chosen color into every color slot marked as taking its color from the
            // icon.
            applyColorToConfig(resolvedConfig, color)
            // Appfilter layers are used when there is exactly one name, or when there are several
            // names and more than one logo color. For example, two names with a one-color logo
            // skip this block and fall back to the icon's own layers below.
            if (drawableNames != null && drawableNames.isNotEmpty() && (resolvedConfig.logo.colors.size > 1 && drawableNames.size > 1 || drawableNames.size == 1)) {
                // Only the first name is checked; a calendar entry is rendered from views rather
                // than from its drawables.
                if (drawableNames[0].contains("wp_theme_calendar")) {
                    // The calendar faces are made square, at the icon bitmap's height.
                    val calendarIcons = createCalendarIcons(iconBitmap.height, context)
                    if (calendarIcons.isNotEmpty()) {
                        layers.addAll(calendarIcons)
                    }
                } else {
                    // One flag array serves all names of this icon, so after the first pack hit
                    // the remaining names come only from the pack.
                    val foundInPack = booleanArrayOf(false)
                    for (drawableName in drawableNames) {
                        // Each name is loaded on its own; a failure for one is swallowed and the
                        // other layers are still added.
                        try {
                            val layerDrawable = loadDrawable(context.resources, context.packageName, drawableName, foundInPack)
                            if (layerDrawable != null) {
                                val layerBitmap = UiUtils.drawScaledIcon(1.0f, context, layerDrawable)
                                if (layerBitmap != null) {
                                    layers.add(layerBitmap)
                                }
                            }
                        } catch (e: Throwable) {
                        }
                    }
                }
            }
            // When no appfilter layer was gathered and the icon is a LayeredDrawable, entry 2 of
            // its layer state is tried first, and entry 1 only if that gave nothing.
            if (layers.isEmpty() && drawable is LayeredDrawable) {
                if (drawable.layerState.layers[2].value != null) {
                    val foregroundBitmap = UiUtils.drawScaledIcon(1.0f, context, drawable.layerState.layers[2].value as Drawable)
                    if (foregroundBitmap != null) {
                        layers.add(foregroundBitmap)
                    }
                }
                // Entry 1 is skipped for logo modes 5 and 6.
                if (layers.isEmpty() && resolvedConfig.logo.mode != 6 && resolvedConfig.logo.mode != 5 && drawable.layerState.layers[1].value != null) {
                    val layerBitmap = UiUtils.drawScaledIcon(1.0f, context, drawable.layerState.layers[1].value as Drawable)
                    if (layerBitmap != null) {
                        layers.add(layerBitmap)
                    }
                }
            }
            // layers may still be empty here; composeIcon then uses the whole icon as its logo.
            return composeIcon(context, iconBitmap, layers, resolvedConfig)
        }
    }

    /**
     * Composites the final icon at the size of bitmap. With no layers, the icon itself becomes the
     * single logo layer and iconConfig is adjusted in place for that case. It then builds the
     * shape mask and path, moves each layer by the logo transform, and prepares texture, gloss,
     * shadow and inner-shadow bitmaps, a logo silhouette and decorations. Finally it draws onto a
     * new bitmap in this order: background shadow, stroke and fill, logo shadow, inner shadow,
     * logo stroke, long shadow, tinted logo layers, logo inner shadow, the
     * gloss/texture/decoration overlay, and blur.
     */
    fun composeIcon(context: Context, bitmap: Bitmap, layers: ArrayList<Bitmap>, iconConfig: IconConfig): Bitmap? {
        val result: Bitmap
        val logoSource: Bitmap
        val iconHelper = IconAnalyzer.getInstance(context)
        // The shape name in the background config picks the IconShape whose 100-unit path is
        // scaled later.
        val iconShape = getIconShapeByName(iconConfig.background.shape)
        shapes.clear()
        shapes.add(iconShape)
        // The shape's measured scale is cached per Path object returned by getPath and shared by
        // all renderers; a value below 0 is taken to mean not yet measured.
        val scaleHolder = shapeCache.getOrPut(iconShape.getPath()) { ScaleHolder() }
        val path = iconShape.getPath()
        if (scaleHolder.scale < 0.0f) {
            // Measuring draws the bare shape in a 100 x 100 bitmap, the same unit box the shape
            // path uses, and asks IconAnalyzer for its scale. This happens once per path.
            synchronized(sharedCanvas) {
                val shapeBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
                sharedCanvas.setBitmap(shapeBitmap)
                sharedCanvas.drawPath(iconShape.getPath(), Paint(7))
                scaleHolder.scale = iconHelper.getScale(BitmapDrawable(context.resources, shapeBitmap), null, null, null)
            }
        }
        // mode is read before the empty-layers branch so the tint loop below can compare it.
        val mode = iconConfig.logo.mode
        // scaleBitmap becomes true only when the icon itself is used as the logo; the tint loop
        // and the blur step read it to tell that case apart.
        var scaleBitmap = false
        var f = 1.0f
        // With no replacement logo, the icon itself is shaped and fitted, and f is the background
        // size that scaleToFit measures against.
        if (layers.isEmpty()) {
            val blankBitmap = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height,
                Bitmap.Config.ARGB_8888
            )
            sharedCanvas.setBitmap(blankBitmap)
            // When IconShapeHelper gives a shaped version, the logo is sized like the background
            // so it fills the shape.
            val shapedIcon = IconShapeHelper.normalizeIcon(bitmap)
            if (shapedIcon != null) {
                iconConfig.logo.size = iconConfig.background.size
                scaleBitmap = true
                f = 1.0f
                logoSource = shapedIcon
            } else if (IconStudioUtils.detectShape(bitmap)[0] == 1.0f) {
                iconConfig.logo.size = iconConfig.background.size
                logoSource = bitmap
                scaleBitmap = true
                f = 1.0f
            } else {
                logoSource = bitmap
                scaleBitmap = true
                // Any other icon is fitted against the shape shrunk to 0.91, so it sits inside the
                // background with a margin.
                f = 0.91f
            }
            // The logo copies the background's inner shadow and stroke and drops its own shadow.
            // The stroke and inner shadow assignments share the same objects, so a later change to
            // one also shows in the other.
            iconConfig.logo.innerShadow = iconConfig.background.innerShadow
            iconConfig.logo.shadow.enabled = false
            iconConfig.logo.stroke = iconConfig.background.stroke
            // With a stroke on a near-full background, the logo shrinks by the stroke's share: a
            // stroke width of 0.18 takes 0.05 off, so logo size 1.0 becomes 0.95.
            if (iconConfig.logo.stroke.enabled && iconConfig.background.size > 0.98f) {
                iconConfig.logo.size -= (iconConfig.logo.stroke.width / 0.18f) * 0.05f
            }
            // An enabled texture whose target has the lowest bit set is retargeted to 256 for this
            // icon, and the same is done for each decoration below.
            if (iconConfig.global.texture.enabled && (iconConfig.global.texture.target and 1) != 0) {
                iconConfig.global.texture.target = 256
            }
            iconConfig.global.decorations.forEach { item ->
                if (item.enabled && (item.target and 1) != 0) {
                    item.target = 256
                }
            }
            logoSource.toString()
            // The fitted icon becomes the only logo layer.
            layers.add(scaleToFit(bitmap, logoSource, iconConfig, scaleHolder, path, iconHelper, f))
        }
        if (layers.isEmpty()) {
            val grayBitmap = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height,
                Bitmap.Config.RGB_565
            )
            val colorMatrix = ColorMatrix()
            colorMatrix.setSaturation(0f)
            val colorMatrixColorFilter = ColorMatrixColorFilter(colorMatrix)
            val paint = Paint()
            paint.setAntiAlias(true)
            paint.setColorFilter(colorMatrixColorFilter)
            val canvas = Canvas(grayBitmap)
            canvas.setDrawFilter(
                PaintFlagsDrawFilter(
                    0,
                    Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
                )
            )
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint)
            result = grayBitmap
        } else {
            // Everything below is drawn at the icon bitmap's width and height, with rect covering
            // all of it.
            val width = bitmap.width
            val height = bitmap.height
            val rect = Rect(0, 0, width, height)
            // The mask is white where the shape is. The path is a fresh transformed copy, which
            // the stroke step below shrinks in place.
            val pair = clipToShape(
                bitmap,
                scaleHolder,
                path,
                iconConfig
            )
            val shapeMask = pair.first
            val shapePath = pair.second
            val transformed = ArrayList<Bitmap>(layers.size)
            if (layers.size > 0) {
                // Each layer is rotated, scaled and offset by the logo settings into a new
                // same-size bitmap. The list is then refilled with the results, so every later
                // step sees the moved layers.
                layers.forEach { item ->
                    transformed.add(transformLogo(item, iconConfig))
                }
            }
            layers.clear()
            layers.addAll(transformed)
            // These four are made before the final drawing because each one retargets
            // sharedCanvas; each may be null when its effect is off.
            val textureBitmap = drawTexture(context, bitmap, iconConfig)
            val glossyBitmap = drawGlossy(bitmap, iconConfig)
            val shadowBitmap = drawShadow(this, bitmap, iconConfig, shapeMask)
            val innerShadowBitmap = drawInnerShadow(this, iconConfig, shapeMask)
            val paint = Paint(7)
            val logoBitmap = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height,
                Bitmap.Config.ARGB_8888
            )
            // logoBitmap is all moved layers stacked together. It is used for decorations, the
            // logo shadow and the long shadow.
            sharedCanvas.setBitmap(logoBitmap)
            if (layers.size > 0) {
                layers.forEach { item ->
                    sharedCanvas.drawBitmap(item, 0.0f, 0.0f, paint)
                }
            }
            val maskWidth = bitmap.width
            val maskHeight = bitmap.height
            // logoMask is a black silhouette of the logo: DST_IN keeps the black fill only where
            // logoBitmap is opaque.
            val logoMask = Bitmap.createBitmap(maskWidth, maskHeight, Bitmap.Config.ARGB_8888)
            sharedCanvas.setBitmap(logoMask)
            sharedCanvas.drawColor(Color.BLACK)
            paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_IN))
            sharedCanvas.drawBitmap(logoBitmap, 0.0f, 0.0f, paint)
            sharedCanvas.drawPaint(paint)
            paint.setXfermode(null)
            // In buildDecorations these arrive as bitmap, bitmap2 and bitmap3: the icon, the shape
            // mask and the stacked logo.
            val decorationBitmaps = buildDecorations(
                context,
                bitmap,
                shapeMask,
                logoBitmap,
                iconConfig
            )
            var logoShadowAlpha: Bitmap? = null
            // The logo shadow is the logo's alpha channel, which is blurred and tinted when it is
            // drawn.
            if (iconConfig.logo.shadow.enabled) {
                logoShadowAlpha = logoBitmap.extractAlpha()
            }
            var longShadow: Bitmap? = null
            if (iconConfig.logo.longShadow.enabled) {
                // The long-shadow angle, radius and opacity are truncated to Int here.
                longShadow = drawLongShadow(
                    iconConfig.logo.longShadow.angle.toInt(),
                    iconConfig.logo.longShadow.radius.toInt(),
                    iconConfig.logo.longShadow.opacity.toInt(),
                    logoBitmap
                )
            }
            // Built from logoMask and the moved layers; it is null when the logo inner shadow is
            // off.
            val logoInnerShadow = drawLogoInnerShadow(
                iconConfig,
                bitmap,
                logoMask,
                layers
            )
            val iconBitmap = Bitmap.createBitmap(
                rect.width(),
                rect.height(),
                Bitmap.Config.ARGB_8888
            )
            // The final drawing holds the sharedCanvas lock. It paints a new bitmap, so the shadow
            // and background end up under the logo.
            synchronized(sharedCanvas) {
                sharedCanvas.setBitmap(iconBitmap)
                if (shadowBitmap != null) {
                    sharedCanvas.drawBitmap(shadowBitmap, 0.0f, 0.0f, null as Paint?)
                }
                val matrix = Matrix()
                val layerPaint = Paint(7)
                // For a stroke, the full shape is painted in the stroke fill, then the path is
                // shrunk about the centre and the background fill is painted over it, leaving a
                // band of stroke color at the edge.
                if (iconConfig.background.stroke.enabled) {
                    layerPaint.setColor(Color.parseColor(iconConfig.background.stroke.fill.hexCode[0]))
                    val strokeShader = createShader(
                        iconConfig.background.stroke.fill,
                        rect
                    )
                    if (strokeShader == null) {
                        layerPaint.setColor(
                            Color.parseColor(
                                iconConfig.background.stroke.fill.hexCode[0]
                            )
                        )
                    } else {
                        layerPaint.setShader(strokeShader)
                    }
                    // Only the stroke band takes the stroke opacity; alpha is set back to 255
                    // before the fill.
                    layerPaint.setAlpha(iconConfig.background.stroke.fill.opacity.toInt())
                    sharedCanvas.drawPath(shapePath, layerPaint)
                    layerPaint.setShader(null)
                    matrix.reset()
                    layerPaint.setAlpha(255)
                    // Example: a stroke width of 0.18 gives 1 - 0.05 = 0.95, and 0.09 gives 0.975,
                    // so the band is 2.5% or 1.25% of the icon on each side.
                    val strokeScale = 1.0f - (iconConfig.background.stroke.width / 0.18f) * 0.05f
                    matrix.postScale(
                        strokeScale,
                        strokeScale,
                        (rect.width() / 2).toFloat(),
                        (rect.height() / 2).toFloat()
                    )
                    // transform changes shapePath itself, so the shape layer and every later step
                    // use the inner, shrunk shape.
                    shapePath.transform(matrix)
                    // With no gradient type, the fill falls back to its first hex color.
                    val fillShader = createShader(iconConfig.background.fill, rect)
                    if (fillShader == null) {
                        layerPaint.setColor(
                            Color.parseColor(
                                iconConfig.background.fill.hexCode[0]
                            )
                        )
                    } else {
                        layerPaint.setShader(fillShader)
                    }
                    sharedCanvas.drawPath(shapePath, layerPaint)
                } else {
                    val fillShader = createShader(iconConfig.background.fill, rect)
                    if (fillShader == null) {
                        layerPaint.setColor(
                            Color.parseColor(
                                iconConfig.background.fill.hexCode[0]
                            )
                        )
                    } else {
                        layerPaint.setShader(fillShader)
                    }
                    sharedCanvas.drawPath(shapePath, layerPaint)
                }
                // shapeLayer is the background shape filled with the current paint. Together with
                // logoLayer below, it gives drawMasked the background and logo silhouettes, along
                // with each call's target value.
                val shapeLayer = Bitmap.createBitmap(
                    rect.width(),
                    rect.height(),
                    Bitmap.Config.ARGB_8888
                )
                Canvas(
                    shapeLayer
                ).apply {
                    setDrawFilter(
                        PaintFlagsDrawFilter(
                            0,
                            Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
                        )
                    )
                    drawPath(shapePath, layerPaint)
                }
                layerPaint.setXfermode(null)
                layerPaint.setShader(null as Shader?)
                // logoLayer is logoMask redrawn with the shape paint after its shader was cleared.
                val logoLayer = Bitmap.createBitmap(
                    rect.width(),
                    rect.height(),
                    Bitmap.Config.ARGB_8888
                )
                Canvas(
                    logoLayer
                ).apply {
                    setDrawFilter(
                        PaintFlagsDrawFilter(
                            0,
                            Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
                        )
                    )
                    drawBitmap(logoMask, 0.0f, 0.0f, layerPaint)
                }
                layerPaint.setXfermode(null)
                layerPaint.setShader(null as Shader?)
                // The blurred logo shadow is offset by offsetX/Y times 100 pixels whatever the
                // icon size, so 0.05 moves it 5 px; the blur radius is at least 1.
                if (logoShadowAlpha != null) {
                    layerPaint.setShader(null as Shader?)
                    layerPaint.setMaskFilter(
                        BlurMaskFilter(
                            iconConfig.logo.shadow.radius.coerceAtLeast(1.0f),
                            BlurMaskFilter.Blur.NORMAL
                        )
                    )
                    layerPaint.setColor(Color.parseColor(iconConfig.logo.shadow.color.hexCode[0]))
                    // The canvas density is matched to the alpha bitmap for this draw so it is not
                    // rescaled, then restored.
                    val density = sharedCanvas.density
                    sharedCanvas.setDensity(logoShadowAlpha.density)
                    sharedCanvas.drawBitmap(logoShadowAlpha, iconConfig.logo.shadow.offsetX * 100.0f, iconConfig.logo.shadow.offsetY * 100.0f, layerPaint)
                    layerPaint.setMaskFilter(null as MaskFilter?)
                    layerPaint.setAlpha(255)
                    sharedCanvas.setDensity(density)
                }
                // The inner shadow is drawn after the fill so it darkens the shape's inside edge.
                if (innerShadowBitmap != null) {
                    sharedCanvas.drawBitmap(innerShadowBitmap, 0.0f, 0.0f, layerPaint)
                }
                // For the logo stroke, a thickened silhouette from makeRadialGlow serves as an
                // alpha mask for the stroke color or gradient, painted over the whole canvas. The
                // logo drawn later covers the middle, so only the ring outside it stays visible.
                if (iconConfig.logo.stroke.enabled && iconConfig.logo.stroke.width > 0.0f) {
                    val strokeShader = createShader(
                        iconConfig.logo.stroke.fill,
                        rect
                    )
                    // The ring width is half the icon width times the stroke share: for a 200 px
                    // icon and a stroke width of 0.18, 100 * 0.05 = 5 px.
                    val strokeBitmap = makeRadialGlow(
                        this,
                        logoMask,
                        (rect.width() / 2.0f) * ((1.0f + ((iconConfig.logo.stroke.width / 0.18f) * 0.05f)) - 1.0f)
                    )
                    layerPaint.setColor(
                        Color.parseColor(
                            iconConfig.logo.stroke.fill.hexCode[0]
                        )
                    )
                    // The stroke opacity applies to the whole ring.
                    layerPaint.setAlpha(iconConfig.logo.stroke.fill.opacity.toInt())
                    if (strokeShader == null) {
                        // With a flat color, a two-stop gradient of that one color gives
                        // ComposeShader a source to mask with the ring bitmap through DST_IN.
                        val linearGradient = LinearGradient(
                            0.0f,
                            0.0f,
                            strokeBitmap.width.toFloat(),
                            strokeBitmap.height.toFloat(),
                            intArrayOf(layerPaint.color, layerPaint.color),
                            floatArrayOf(0.0f, 1.0f),
                            Shader.TileMode.CLAMP
                        )
                        val bitmapShader = BitmapShader(
                            strokeBitmap,
                            Shader.TileMode.CLAMP,
                            Shader.TileMode.CLAMP
                        )
                        layerPaint.setShader(
                            ComposeShader(
                                linearGradient,
                                bitmapShader,
                                PorterDuff.Mode.DST_IN
                            )
                        )
                    } else if (strokeShader is SweepGradient) {
                        layerPaint.setShader(
                            ComposeShader(
                                strokeShader,
                                BitmapShader(
                                    strokeBitmap,
                                    Shader.TileMode.CLAMP,
                                    Shader.TileMode.CLAMP
                                ),
                                PorterDuff.Mode.DST_IN
                            )
                        )
                    } else {
                        layerPaint.setShader(
                            ComposeShader(
                                strokeShader,
                                BitmapShader(
                                    strokeBitmap,
                                    Shader.TileMode.CLAMP,
                                    Shader.TileMode.CLAMP
                                ),
                                PorterDuff.Mode.DST_IN
                            )
                        )
                    }
                    // drawPaint covers the whole bitmap, and the composed shader leaves color only
                    // where the ring bitmap has alpha.
                    sharedCanvas.drawPaint(layerPaint)
                    sharedCanvas.setBitmap(iconBitmap)
                    layerPaint.setShader(null as Shader?)
                    layerPaint.setAlpha(255)
                }
                // The overlay collects gloss, texture and decorations, in that order, on its own
                // bitmap, so they can be laid over the logo in one draw after it.
                val overlayBitmap = Bitmap.createBitmap(
                    rect.width(),
                    rect.height(),
                    Bitmap.Config.ARGB_8888
                )
                val overlayCanvas = Canvas(
                    overlayBitmap
                ).apply {

                    setDrawFilter(
                        PaintFlagsDrawFilter(
                            0,
                            Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
                        )
                    )
                    if (iconConfig.global.glossy.enabled && glossyBitmap != null) {
                        IconStudioUtils.drawMasked(
                            this,
                            rect,
                            glossyBitmap,
                            logoLayer,
                            shapeLayer,
                            iconConfig.global.glossy.target,
                            layerPaint
                        )
                    }
                    if (iconConfig.global.texture.enabled && textureBitmap != null) {
                        IconStudioUtils.drawMasked(
                            this,
                            rect,
                            textureBitmap,
                            logoLayer,
                            shapeLayer,
                            iconConfig.global.texture.target,
                            layerPaint
                        )
                    }
                }
                // Decorations are matched to their bitmaps by list index; an index whose bitmap is
                // null is passed over.
                iconConfig.global.decorations.forEachIndexed { index, item ->
                    if (index < decorationBitmaps.size && item.enabled && decorationBitmaps[index] != null) {
                        IconStudioUtils.drawMasked(
                            overlayCanvas,
                            rect,
                            decorationBitmaps[index],
                            logoLayer,
                            shapeLayer,
                            item.target,
                            layerPaint
                        )
                    }
                }
                // SRC_ATOP keeps the long shadow only where iconBitmap already has pixels, so it
                // stays within what has been painted so far.
                if (longShadow != null) {
                    layerPaint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP))
                    sharedCanvas.drawBitmap(longShadow, 0.0f, 0.0f, layerPaint)
                    layerPaint.setXfermode(null)
                }
                layerPaint.setShader(null as Shader?)
                layerPaint.setAlpha(255)
                // This second canvas draws the same tinted layers into coloredLogo, which the blur
                // step uses as the logo's outline.
                val canvas = Canvas()
                canvas.apply {
                    setDrawFilter(
                        PaintFlagsDrawFilter(
                            0,
                            Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
                        )
                    )
                }
                val coloredLogo = Bitmap.createBitmap(
                    rect.width(),
                    rect.height(),
                    Bitmap.Config.ARGB_8888
                )
                canvas.setDensity(iconBitmap.density)
                canvas.setBitmap(coloredLogo)
                // Layer i is tinted with logo color i; layers beyond the number of logo colors are
                // not drawn in this loop.
                for (index in layers.indices) {
                    if (index < iconConfig.logo.colors.size) {
                        layerPaint.setShader(null as Shader?)
                        val colorShader = createShader(
                            iconConfig.logo.colors[index],
                            rect
                        )
                        // Layers are recolored unless the logo mode is 2, 5 or 6 and the icon
                        // itself is the logo; in that case the icon keeps its own colors.
                        if (mode != 2 && mode != 5 && mode != 6 || !scaleBitmap) {
                            if (colorShader == null) {
                                // SRC_IN keeps each layer's alpha and replaces its color with the
                                // flat color.
                                layerPaint.setColorFilter(
                                    PorterDuffColorFilter(
                                        Color.parseColor(iconConfig.logo.colors[index].hexCode[0]),
                                        PorterDuff.Mode.SRC_IN
                                    ) as ColorFilter
                                )
                                sharedCanvas.drawBitmap(layers[index], null as Rect?, rect, layerPaint)
                                canvas.drawBitmap(layers[index], null as Rect?, rect, layerPaint)
                                layerPaint.setColorFilter(null as ColorFilter?)
                            } else {
                                // A gradient is masked by the layer's alpha through DST_IN and
                                // painted over the whole rect.
                                layerPaint.setShader(
                                    ComposeShader(
                                        colorShader,
                                        BitmapShader(
                                            layers[index],
                                            Shader.TileMode.CLAMP,
                                            Shader.TileMode.CLAMP
                                        ), PorterDuff.Mode.DST_IN
                                    )
                                )
                                sharedCanvas.drawRect(rect, layerPaint)
                                canvas.drawRect(rect, layerPaint)
                            }
                        } else {
                            layerPaint.setColorFilter(null as ColorFilter?)
                            sharedCanvas.drawBitmap(
                                layers[index],
                                null as Rect?,
                                rect,
                                layerPaint
                            )
                            canvas.drawBitmap(layers[index], null as Rect?, rect, layerPaint)
                        }
                    }
                }
                layerPaint.setShader(null as Shader?)
                if (logoInnerShadow != null) {
                    sharedCanvas.drawBitmap(logoInnerShadow, 0.0f, 0.0f, layerPaint)
                    canvas.drawBitmap(logoInnerShadow, 0.0f, 0.0f, layerPaint)
                }
                // The overlay goes on top of the logo and background in one draw.
                sharedCanvas.drawBitmap(overlayBitmap, 0.0f, 0.0f, layerPaint)
                // For blur, a blurred copy of everything drawn so far is laid back over the icon
                // with a masked area cut out, and an overlay is drawn over it. Both are placed by
                // the blur's angle, size and offset.
                if (iconConfig.logo.blur.enabled) {
                    val blurPaint = Paint(3)
                    val blurMaskSource = BitmapFactory.decodeResource(
                        context.resources,
                        R.drawable.test_blur_mask
                    )
                    var blurMask = Bitmap.createScaledBitmap(
                        blurMaskSource,
                        rect.width(),
                        rect.height(),
                        true
                    )
                    // The mask and overlay come from two bundled drawables, stretched to the icon
                    // size.
                    val blurSource = BitmapFactory.decodeResource(context.resources, R.drawable.test_blur)
                    var blurOverlay = Bitmap.createScaledBitmap(
                        blurSource,
                        rect.width(),
                        rect.height(),
                        true
                    )
                    blurMask.density = iconBitmap.density
                    // When the logo came from layers rather than the icon itself, the bundled
                    // images are replaced. The mask becomes black everywhere except the logo. The
                    // overlay becomes a fixed color clipped to the logo, plus the logo's alpha
                    // drawn 4 px lower in another fixed color with a 4 px blur.
                    if (!scaleBitmap) {
                        blurMask = Bitmap.createBitmap(
                            rect.width(),
                            rect.height(),
                            Bitmap.Config.ARGB_8888
                        )
                        blurMask.density = iconBitmap.density
                        val maskCanvas = Canvas(blurMask)
                        maskCanvas.drawColor(Color.BLACK)
                        blurPaint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_OUT))
                        maskCanvas.drawBitmap(coloredLogo, null as Rect?, rect, blurPaint)
                        blurOverlay = Bitmap.createBitmap(
                            rect.width(),
                            rect.height(),
                            Bitmap.Config.ARGB_8888
                        )
                        blurOverlay.density = iconBitmap.density
                        val tintCanvas = Canvas(blurOverlay)
                        tintCanvas.drawColor(1895825407)
                        blurPaint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_IN))
                        tintCanvas.drawBitmap(coloredLogo, null as Rect?, rect, blurPaint)
                        blurPaint.setShader(null as Shader?)
                        blurPaint.setMaskFilter(
                            BlurMaskFilter(
                                4.0f,
                                BlurMaskFilter.Blur.NORMAL
                            )
                        )
                        blurPaint.color = 1090519039
                        tintCanvas.drawBitmap(coloredLogo.extractAlpha(), 0.0f, 4.0f, blurPaint)
                        blurPaint.setMaskFilter(null as MaskFilter?)
                        blurPaint.setAlpha(255)
                        blurMask.toString()
                        blurOverlay.toString()
                        blurPaint.setXfermode(null as Xfermode?)
                    }
                    val blur = iconConfig.logo.blur
                    // blurredBitmap is a blurred copy of iconBitmap as drawn so far, redrawn at
                    // the icon size into blurLayer.
                    val blurredBitmap = AdUtils.blurBitmap(
                        context,
                        iconBitmap,
                        5,
                        3
                    )
                    val blurWidth = bitmap.width
                    val blurHeight = bitmap.height
                    val blurLayer = Bitmap.createBitmap(
                        blurWidth,
                        blurHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    blurLayer.density = iconBitmap.density
                    Canvas(blurLayer)
                        .drawBitmap(blurredBitmap, null as Rect?, rect, null as Paint?)
                    val angle = blur.angle
                    // The mask and overlay are rotated by angle and scaled by size about the
                    // centre, then shifted by offsetX/Y, which are used directly as pixels here.
                    val blurMatrix = Matrix()
                    blurMatrix.setRotate(angle, rect.width() / 2.0f, rect.height() / 2.0f)
                    blurMatrix.postScale(blur.size, blur.size, rect.width() / 2.0f, rect.height() / 2.0f)
                    blurMatrix.postTranslate(blur.offsetX, blur.offsetY)
                    val cutout = Bitmap.createBitmap(
                        rect.width(),
                        rect.height(),
                        Bitmap.Config.ARGB_8888
                    )
                    cutout.density = iconBitmap.density
                    val cutoutCanvas = Canvas(cutout)
                    // cutout is black where the transformed mask is opaque; DST_OUT then erases
                    // those pixels from the blurred layer, so the sharp image below shows there.
                    cutoutCanvas.drawColor(Color.BLACK)
                    blurPaint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_IN))
                    cutoutCanvas.drawBitmap(blurMask!!, blurMatrix, blurPaint)
                    blurPaint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_OUT))
                    Canvas(blurLayer).drawBitmap(cutout, null as Rect?, rect, blurPaint)
                    blurPaint.setXfermode(null as Xfermode?)
                    if (blurOverlay != null) {
                        Canvas(blurLayer).drawBitmap(blurOverlay, blurMatrix, blurPaint)
                    }
                    // The blurred layer, with its hole, is drawn over the icon and finishes the
                    // image.
                    sharedCanvas.drawBitmap(blurLayer, null as Rect?, rect, null as Paint?)
                }
            }
            result = iconBitmap
        }
        return result
    }

    /**
     * With shuffle_decoration, one random enabled decoration is rendered; otherwise each enabled
     * one is rendered in list order. Returns the bitmaps list after DecorationRenderer has run: one
     * entry per decoration at its index in the list, null for one that is not drawn.
     */
    fun buildDecorations(context: Context, bitmap: Bitmap?, bitmap2: Bitmap?, bitmap3: Bitmap?, iconConfig: IconConfig): ArrayList<Bitmap?> {
        // bitmaps is filled by decorationRenderer and returned.
        val bitmaps = ArrayList<Bitmap?>()
        val workList = ArrayList<Bitmap>()
        // The renderer receives the output list, the three bitmaps and a work list; in composeIcon
        // those bitmaps are the icon, the shape mask and the stacked logo.
        val decorationRenderer = DecorationRenderer(
            this,
            context,
            bitmaps,
            bitmap,
            bitmap2,
            bitmap3,
            workList
        )
        // randomOrNull gives null when no decoration is enabled, and then every entry is null.
        if (iconConfig.global.shuffle_decoration) {
            val decoration = iconConfig.global.decorations.filter { item: Decoration -> item.enabled }
                .randomOrNull<Decoration>()
            // === compares identity, so only the picked object is rendered even if another
            // decoration is equal to it.
            iconConfig.global.decorations.forEach { item: Decoration ->
                if (item === decoration) decorationRenderer(item) else bitmaps.add(null)
            }
        } else {
            iconConfig.global.decorations.forEach {
                    item: Decoration ->  decorationRenderer(item)
            }
        }
        return bitmaps
    }

    /**
     * Builds a texture layer the size of bitmap, or returns null when the texture is off or no
     * image is found. The image name goes through loadDrawable first (config, pack, resources),
     * then the icon_studio/texture folder under external files. The image is then tiled as a
     * repeating shader across the whole layer.
     */
    fun drawTexture(context: Context?, bitmap: Bitmap?, iconConfig: IconConfig): Bitmap? {
        if (iconConfig.global.texture.enabled) {
            val texture = iconConfig.global.texture
            // Once the texture is on, this method needs context and bitmap to be non-null.
            val resources = context!!.resources
            val packageName = context.packageName
            val drawable = loadDrawable(resources, packageName, iconConfig.global.texture.type, null)
            var loadBitmap: Bitmap? = if (drawable != null) BitmapUtils3.toBitmap(drawable, 0, 0, 7) else null
            if (loadBitmap == null) {
                val type = iconConfig.global.texture.type
                val file = File("${context.getExternalFilesDir(null)?.absolutePath}/icon_studio/texture/$type")
                if (file.exists()) {
                    loadBitmap = BitmapFactory.decodeFile(file.absolutePath)
                }
            }
            if (loadBitmap != null) {
                val textureBitmap = Bitmap.createBitmap(bitmap!!.width, bitmap.height, Bitmap.Config.ARGB_8888)
                sharedCanvas.setBitmap(textureBitmap)
                val paint = Paint(1)
                val matrix = Matrix()
                // min makes the texture's shorter side span the layer: a 192 px layer with a 256 x
                // 128 texture gives 192 / 128 = 1.5.
                val min: Float = textureBitmap.width.toFloat() / loadBitmap.width.coerceAtMost(loadBitmap.height).toFloat()
                // The user scale adds on top of that: in the same example, a texture.scale of 0.5
                // gives 0.85 + 1.5 = 2.35.
                val scale: Float = (texture.scale * 1.7f) + min
                texture.scale
                // The texture is scaled about its own centre, the translate then centres it on the
                // layer, and the rotation turns it about the layer's centre. With randomRotation,
                // a new angle is drawn on each call.
                matrix.setScale(scale, scale, loadBitmap.width.toFloat() / 2.0f, loadBitmap.height.toFloat() / 2.0f)
                matrix.postTranslate(((textureBitmap.width - loadBitmap.width).toFloat()) / 2.0f, ((textureBitmap.height - loadBitmap.height).toFloat()) / 2.0f)
                matrix.postRotate(if (texture.randomRotation) ((Math.random() * 360.0).toFloat()) else texture.rotation, textureBitmap.width / 2.0f, textureBitmap.height / 2.0f)
                // The texture is tinted flat only when fillColor is set and the fill color's alpha
                // is above 30; otherwise it keeps its own colors.
                if (Color.alpha(Color.parseColor(texture.fill.hexCode[0])) > 30 && texture.fillColor) {
                    paint.setColorFilter(PorterDuffColorFilter(Color.parseColor(texture.fill.hexCode[0]), PorterDuff.Mode.SRC_IN))
                }

                paint.setAlpha(texture.fill.opacity.toInt())
                // The matrix is set on the canvas, so the repeating shader tiles in the
                // transformed space while drawPaint fills the whole layer.
                sharedCanvas.setMatrix(matrix)
                paint.setShader(BitmapShader(loadBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT))
                sharedCanvas.drawPaint(paint)
                return textureBitmap
            }
        }
        return null as Bitmap?
    }

    /**
     * Chooses the config for one component: a sub-config whose key matches replaces the given
     * config; otherwise the given config is returned as is. The key is the first appfilter
     * drawable name when there is one, else package and class joined by "_", so package a.b and
     * class a.b.Main give "a.b_a.b.Main".
     */
    fun resolveSubConfig(name: ComponentName, config: IconConfig, drawableNames: List<String>?, subConfigs: List<SubConfigs>): IconConfig {
        var key: Any = name.packageName + "_" + name.className
        if (drawableNames != null && drawableNames.isNotEmpty()) {
            key = drawableNames[0]
        }
        // When several sub-configs share this key, the first one wins.
        val subConfig = subConfigs.firstOrNull { it.key == key }
        if (subConfig != null) {
            if (subConfigCache.containsKey(key)) {
                // Cached configs are never returned directly; each caller gets its own deep copy
                // to change.
                return subConfigCache[key]!!.deepCopy()
            }
            // Loaded by config title and sub-config name. A null result is not cached, so the load
            // is tried again on the next call.
            val loaded = SubConfigLoader.load(context, config.title, subConfig.name)
            if (loaded != null) {
                subConfigCache[key] = loaded
                return loaded.deepCopy()
            }
        }
        return config
    }

    companion object {

        /**
         * One canvas is shared by all renderers and helpers. Each helper points it at its own
         * bitmap with setBitmap, and only some callers lock on it, so after any helper its target
         * is that helper's output.
         */
        @JvmField
        val sharedCanvas = Canvas()

        /**
         * Fallback colors for renderIcon's contrast check; renderIcon shuffles this array in
         * place.
         */
        val colorPalette = intArrayOf(-1357495, -1340343, -868310, -6965197, -12463331, -14101378, -12523578, -11964437, -1344515)

        /**
         * Holds the shape scale per Path object, in a plain HashMap shared by all renderers.
         */
        val shapeCache = HashMap<Path, ScaleHolder>()

        init {
            Rect()
            Rect()
            // The shared canvas draws with anti-aliasing and bitmap filtering.
            sharedCanvas.setDrawFilter(
                PaintFlagsDrawFilter(
                    0,
                    Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
                )
            )
        }

        /**
         * Thickens a silhouette by f pixels. The bitmap's alpha is stamped 30 times, once every 12
         * degrees on a circle of radius f, so the result covers the shape grown by about f in
         * every direction. composeIcon uses only its alpha, as a mask.
         */
        fun makeRadialGlow(renderer: IconRenderer, bitmap: Bitmap?, f: Float): Bitmap {
            // extractAlpha keeps only the alpha channel, so the stamps take the paint's color.
            val alpha = bitmap!!.extractAlpha()
            val result = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height,
                Bitmap.Config.ARGB_8888
            )
            val paint = Paint()
            paint.setAntiAlias(true)
            val canvas = Canvas(result)
            canvas.setDrawFilter(
                PaintFlagsDrawFilter(
                    0,
                    Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
                )
            )
            var i = 0
            while (i < 360) {
                val radians = Math.toRadians(i.toDouble())
                canvas.drawBitmap(
                    alpha,
                    cos(radians).toFloat() * f,
                    sin(radians).toFloat() * f,
                    paint
                )
                i += 12
            }
            return result
        }

        /**
         * Turns a ColorInfo into a shader sized to rect, or returns null for a flat color, in
         * which case callers parse hexCode[0] themselves. Types 1 and 2 read two hex codes.
         */
        fun createShader(info: ColorInfo, rect: Rect): Shader? {
            when (info.type) {
                1 -> {
                    // Type 1 is a top-to-bottom gradient with stops at startPoints[0] and
                    // startPoints[1], rotated by angle about the rect's centre.
                    val height = rect.height().toFloat()
                    val colors = IntArray(2)
                    colors[0] = Color.parseColor(info.hexCode[0])
                    colors[1] = Color.parseColor(info.hexCode[1])
                    val linearGradient = LinearGradient(
                        0f, 0f, 0f, height, colors, floatArrayOf(
                            info.startPoints[0], info.startPoints[1]
                        ), Shader.TileMode.CLAMP
                    )
                    val matrix = Matrix()
                    linearGradient.getLocalMatrix(matrix)
                    matrix.postRotate(
                        info.angle, rect.width() / 2.0f, rect.height() / 2.0f
                    )
                    linearGradient.setLocalMatrix(matrix)
                    return linearGradient
                }
                2 -> {
                    // Type 2 is a radial gradient centred at the middle plus offset times size: a
                    // rect 200 wide with offsetX 0.1 gives centreX 100 + 20 = 120.
                    val halfWidth = (rect.width() / 2).toFloat()
                    val offsetX = info.offsetX
                    val rectWidth = rect.width()
                    val centerX = offsetX * rectWidth + halfWidth
                    val halfHeight = (rect.height() / 2).toFloat()
                    val offsetY = info.offsetY
                    val rectHeight = rect.height()
                    val centerY = offsetY * rectHeight + halfHeight
                    // The radius is a percentage of the width, with a floor of 0.1 px: radius 50
                    // on a 200 px rect gives 100 px.
                    val coerceAtLeast = 0.1f.coerceAtLeast(info.radius / 100.0f * rect.width())
                    val colors = IntArray(2)
                    colors[0] = Color.parseColor(info.hexCode[0])
                    colors[1] = Color.parseColor(info.hexCode[1])
                    return RadialGradient(
                        centerX, centerY, coerceAtLeast, colors, null as FloatArray?, Shader.TileMode.CLAMP
                    )
                }
                3 -> {
                    // Type 3 ignores the ColorInfo colors and uses a fixed eleven-stop sweep about
                    // the centre; its first and last colors are equal, so it closes without a
                    // seam.
                    return SweepGradient(
                        rect.width() / 2.0f, rect.height() / 2.0f, intArrayOf(-65536, -26368, -3342592, -10551552, -16711876, -16711724, -16740097, -16755201, -6225665, -65341, -65536), floatArrayOf(
                            0.0f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1.0f
                        )
                    )
                }
                else -> {
                    // Any other type means a flat color.
                    return null
                }
            }
        }

        /**
         * Fits the icon itself into the shape. The shape is measured with no offset and size f,
         * the icon is shrunk so its visible bounds are as wide as the shape's, and the result is
         * clipped to the shape through DST_IN.
         */
        fun scaleToFit(bitmap: Bitmap, bitmap2: Bitmap, iconConfig: IconConfig, shapeScale: ScaleHolder, path: Path?, iconHelper: IconAnalyzer?, f: Float): Bitmap {
            // Working on a copy keeps the zero offset and size f out of the real config.
            val deepCopy = iconConfig.deepCopy()
            deepCopy.background.offset.dx = 0.0f
            deepCopy.background.offset.dy = 0.0f
            deepCopy.background.size = f
            deepCopy.background.size
            val shapeMask = clipToShape(bitmap, shapeScale, path, deepCopy).first
            val shapeBounds = iconHelper!!.getBounds(shapeMask)
            val iconBounds = iconHelper.getBounds(bitmap2)
            // This is the ratio of visible widths: a shape 160 px wide and an icon 200 px wide
            // give 0.8.
            val ratio = shapeBounds[0].width().toFloat() / iconBounds[0].width()
            val canvas = Canvas()
            canvas.setDrawFilter(
                PaintFlagsDrawFilter(
                    0,
                    Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
                )
            )
            val paint = Paint()
            paint.setAntiAlias(true)
            paint.setFilterBitmap(true)
            paint.setDither(true)
            var result: Bitmap = bitmap2
            // The icon is redrawn only when it is wider than the shape or f is 1. A narrower icon
            // with f at 0.91 keeps its size; result is then bitmap2 itself, so the clipping below
            // draws into the passed bitmap.
            if (ratio < 1.0f || f == 1.0f) {
                Bitmap.createScaledBitmap(
                    bitmap2, (bitmap2.width * ratio).toInt(), (bitmap2.height * ratio).toInt(), true
                )
                result = Bitmap.createBitmap(
                    bitmap2.width,
                    bitmap2.height,
                    Bitmap.Config.ARGB_8888
                )
                canvas.setBitmap(result)
                val matrix = Matrix()
                // Scaling about the centre keeps the icon centred in a same-size bitmap.
                matrix.setScale(ratio, ratio, bitmap2.width / 2.0f, bitmap2.height / 2.0f)
                canvas.drawBitmap(bitmap2, matrix, paint)
            }
            paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_IN))
            canvas.setBitmap(result)
            canvas.drawBitmap(shapeMask, 0.0f, 0.0f, paint)
            return result
        }

        /**
         * Writes color into each listed ColorInfo of the config: logo colors, strokes, shadows and
         * inner shadows, the background fill, the texture fill and each decoration's fill.
         */
        fun applyColorToConfig(config: IconConfig, color: Int) {
            config.logo.colors.forEach { item ->
                applyColorToInfo(item, color)
            }
            applyColorToInfo(config.logo.stroke.fill, color)
            applyColorToInfo(config.logo.shadow.color, color)
            applyColorToInfo(config.logo.innerShadow.color, color)
            applyColorToInfo(config.background.fill, color)
            applyColorToInfo(config.background.stroke.fill, color)
            applyColorToInfo(config.background.shadow.color, color)
            applyColorToInfo(config.background.innerShadow.color, color)
            applyColorToInfo(config.global.texture.fill, color)
            config.global.decorations.forEach { item ->
                applyColorToInfo(item.fill, color)
            }
        }

        fun applyColorToInfo(info: ColorInfo, color: Int) {
            // colorSource and hexCode are matched by index, so slot i is overwritten only when
            // source i is SOURCE.
            info.colorSource.forEachIndexed { i, item ->
                if (item == ColorInfo.SOURCE) {
                    // The color is formatted as eight hex digits, #AARRGGBB, which
                    // Color.parseColor reads back; -16777216 becomes "#ff000000".
                    info.hexCode[i] = String.format("#%08x", color)
                }
            }
        }

        /**
         * Builds the background shape for bitmap's size: a new path transformed from the shape's
         * 100-unit path, and a mask bitmap with that path filled white. sharedCanvas is left
         * pointing at the mask.
         */
        fun clipToShape(bitmap: Bitmap?, shapeScale: ScaleHolder, path: Path?, iconConfig: IconConfig): Pair<Bitmap, Path> {
            val rect = Rect(0, 0, bitmap!!.width, bitmap.height)
            val transformed = Path()
            val mask = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            sharedCanvas.setBitmap(mask)
            val matrix = Matrix()
            // Maps the 100 x 100 unit box to the bitmap: a 192 px bitmap gives a factor of 1.92.
            matrix.setScale(rect.width().toFloat() / 100.0f, rect.height().toFloat() / 100.0f)
            val scale = shapeScale.scale
            // The measured shape scale is applied about the centre; a scale of exactly 1 skips it.
            if (scale != 1.0f) {
                matrix.postScale(scale, scale, (rect.width() / 2).toFloat(), (rect.height() / 2).toFloat())
            }
            // Rotation and size act about the centre. The offset comes last and is a fraction of
            // the size, so dx 0.1 on 192 px moves 19.2 px.
            matrix.postRotate(iconConfig.background.rotation, rect.width().toFloat() / 2.0f, rect.height().toFloat() / 2.0f)
            matrix.postScale(iconConfig.background.size, iconConfig.background.size, rect.width().toFloat() / 2.0f, rect.height().toFloat() / 2.0f)
            matrix.postTranslate(iconConfig.background.offset.dx * rect.width(), iconConfig.background.offset.dy * rect.height())
            // Transforming into a new Path leaves the shape's own path unchanged.
            path!!.transform(matrix, transformed)
            val paint = Paint(1)
            paint.setColor(Color.WHITE)
            sharedCanvas.drawPath(transformed, paint)
            return Pair(mask, transformed)
        }

        /**
         * Draws a shadow inside the background shape's edge. On a canvas twice the mask's size,
         * black fills everything outside the shape, which is placed at the centre; that black is
         * blurred, tinted, offset and drawn back, then kept only inside the shape by SRC_IN. The
         * doubled canvas keeps black on all sides of the shape, so the blur and offset reach its
         * edges from every direction.
         */
        fun drawInnerShadow(renderer: IconRenderer?, iconConfig: IconConfig, bitmap: Bitmap?): Bitmap? {
            if (!iconConfig.background.innerShadow.enabled) {
                return null
            }
            val paint = Paint(7)
            val inverted = Bitmap.createBitmap(bitmap!!.width * 2, bitmap.height * 2, Bitmap.Config.ARGB_8888)
            inverted.density = bitmap.density
            sharedCanvas.setBitmap(inverted)
            sharedCanvas.drawColor(Color.BLACK)
            paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_OUT))
            // With a stroke and inStroke set, the shape is shrunk to the inside of the stroke
            // band; a stroke width of 0.09 gives 0.975.
            val scale = if (iconConfig.background.stroke.enabled && iconConfig.background.innerShadow.inStroke) 1.0f - (iconConfig.background.stroke.width / 0.18f) * 0.05f else 1.0f
            val save = sharedCanvas.save()
            try {
                // The pivot at (width, height) is the centre of the doubled canvas, where the mask
                // is drawn.
                sharedCanvas.scale(scale, scale, bitmap.width.toFloat(), bitmap.height.toFloat())
                sharedCanvas.drawBitmap(bitmap, bitmap.width.toFloat() / 2.0f, bitmap.height.toFloat() / 2.0f, paint)
            } finally {
                sharedCanvas.restoreToCount(save)
            }
            paint.setXfermode(null)
            // Only alpha is kept, so the paint below supplies the color.
            val shadowAlpha = inverted.extractAlpha()
            val shadowLayer = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height,
                Bitmap.Config.ARGB_8888
            )
            shadowLayer.density = bitmap.density
            sharedCanvas.setBitmap(shadowLayer)
            paint.setMaskFilter(BlurMaskFilter(iconConfig.background.innerShadow.radius, BlurMaskFilter.Blur.NORMAL))
            val rect = Rect(0, 0, shadowAlpha.width, shadowAlpha.height)
            val shader = createShader(iconConfig.background.innerShadow.color, rect)
            if (shader != null) {
                paint.setShader(shader)
            } else {
                paint.setColor(Color.parseColor(iconConfig.background.innerShadow.color.hexCode[0]))
            }
            paint.setAlpha(iconConfig.background.innerShadow.opacity.toInt())
            // The shadow is drawn back at minus half the size, which undoes the centring, plus
            // offsetX/Y times 100 px.
            sharedCanvas.drawBitmap(shadowAlpha, iconConfig.background.innerShadow.offsetX * 100.0f - (bitmap.width / 2).toFloat(), iconConfig.background.innerShadow.offsetY * 100.0f - (bitmap.height / 2).toFloat(), paint)
            paint.setShader(null as Shader?)
            paint.setMaskFilter(null as MaskFilter?)
            val result = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height,
                Bitmap.Config.ARGB_8888
            )
            result.density = bitmap.density
            sharedCanvas.setBitmap(result)
            val innerScale = if (iconConfig.background.stroke.enabled && iconConfig.background.innerShadow.inStroke) 1.0f - (iconConfig.background.stroke.width / 0.18f) * 0.05f else scale
            val save2 = sharedCanvas.save()
            try {
                // The mask is drawn at the same scale, so the shadow is clipped to the same
                // shrunken shape.
                sharedCanvas.scale(innerScale, innerScale, bitmap.width.toFloat() / 2.0f, bitmap.height.toFloat() / 2.0f)
                sharedCanvas.drawBitmap(bitmap, 0.0f, 0.0f, null)
            } finally {
                sharedCanvas.restoreToCount(save2)
            }
            paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
            // SRC_IN keeps the shadow only where the mask is opaque.
            sharedCanvas.drawBitmap(shadowLayer, 0.0f, 0.0f, paint)
            paint.setXfermode(null)
            paint.alpha = 255
            return result
        }

        /**
         * Drop shadow of the background: the shape mask's alpha is blurred with a radius of at
         * least 1, tinted, and offset by offsetX/Y times 100 px. bitmap only sets the size.
         */
        fun drawShadow(renderer: IconRenderer?, bitmap: Bitmap?, iconConfig: IconConfig, bitmap2: Bitmap?): Bitmap? {
            if (!iconConfig.background.shadow.enabled) {
                return null
            }
            val result = Bitmap.createBitmap(bitmap!!.width, bitmap.height, Bitmap.Config.ARGB_8888)
            result.density = bitmap2!!.density
            sharedCanvas.setBitmap(result)
            val paint = Paint(7)
            paint.setMaskFilter(BlurMaskFilter(iconConfig.background.shadow.radius.coerceAtLeast(1.0f), BlurMaskFilter.Blur.NORMAL))
            val shader = createShader(iconConfig.background.shadow.color, Rect(0, 0, bitmap.width, bitmap.height))
            if (shader == null) {
                paint.setColor(Color.parseColor(iconConfig.background.shadow.color.hexCode[0]))
            } else {
                paint.setShader(shader)
            }
            // The shadow opacity sets the paint alpha after the color or shader has been chosen.
            paint.setAlpha(iconConfig.background.shadow.opacity.toInt())
            sharedCanvas.drawBitmap(bitmap2.extractAlpha(), iconConfig.background.shadow.offsetX * 100.0f, iconConfig.background.shadow.offsetY * 100.0f, paint)
            paint.setMaskFilter(null as MaskFilter?)
            return result
        }

        /**
         * Gloss layer: a white curved wedge from the top-left corner of a 100-unit box, scaled to
         * the bitmap, rotated by the gloss angle about the centre and drawn at the gloss opacity.
         */
        fun drawGlossy(bitmap: Bitmap?, iconConfig: IconConfig): Bitmap? {
            if (!iconConfig.global.glossy.enabled) {
                return null
            }
            val glossy = iconConfig.global.glossy
            // Every "50" in the path data becomes radius * 40, truncated, plus 50; radius 0.5
            // gives 70, so the curve reads C 70,70 70,70 100,0.
            val glossPath = PathParser.createPathFromPathData("M 0,0 L 0,100 C 50,50 50,50 100,0 L0,0".replace("50", ((glossy.radius * 40.0f).toInt() + 50).toString()))
            val rect = Rect(0, 0, bitmap!!.width, bitmap.height)
            val transformed = Path()
            val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            result.density = bitmap.density
            sharedCanvas.setBitmap(result)
            val matrix = Matrix()
            matrix.setScale(rect.width().toFloat() / 100.0f, rect.height().toFloat() / 100.0f)
            matrix.postRotate(glossy.angle, rect.width().toFloat() / 2.0f, rect.height().toFloat() / 2.0f)
            glossPath!!.transform(matrix, transformed)
            val paint = Paint(1)
            paint.setColor(Color.WHITE)
            paint.setAlpha(glossy.opacity.toInt())
            sharedCanvas.drawPath(transformed, paint)
            return result
        }

        /**
         * Applies the logo transform to one layer: rotation and scale about the centre, then an
         * offset as a fraction of the size, so dx 0.05 on 200 px moves 10 px. The output keeps the
         * input size, so anything moved past the edges is cut off.
         */
        fun transformLogo(bitmap: Bitmap?, iconConfig: IconConfig): Bitmap {
            val rect = Rect(0, 0, bitmap!!.width, bitmap.height)
            val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            sharedCanvas.setBitmap(result)
            val matrix = Matrix()
            matrix.postRotate(iconConfig.logo.rotation, rect.width().toFloat() / 2.0f, rect.height().toFloat() / 2.0f)
            matrix.postScale(iconConfig.logo.size, iconConfig.logo.size, rect.width().toFloat() / 2.0f, rect.height().toFloat() / 2.0f)
            matrix.postTranslate(iconConfig.logo.offset.dx * rect.width(), iconConfig.logo.offset.dy * rect.height())
            sharedCanvas.drawBitmap(bitmap, matrix, null as Paint?)
            return result
        }

        /**
         * Inner shadow of the logo, built like drawInnerShadow but from the moved layers instead
         * of a mask. On a doubled canvas every layer is punched out of black; that black is
         * blurred, tinted with a flat color and drawn back, and SRC_IN keeps it inside logoMask.
         * bitmap only sets the output size.
         */
        fun drawLogoInnerShadow(iconConfig: IconConfig, bitmap: Bitmap?, bitmap2: Bitmap?, layers: ArrayList<Bitmap>?): Bitmap? {
            if (!iconConfig.logo.innerShadow.enabled) {
                return null
            }
            val inverted = Bitmap.createBitmap(bitmap2!!.width * 2, bitmap2.height * 2, Bitmap.Config.ARGB_8888)
            sharedCanvas.setBitmap(inverted)
            sharedCanvas.drawColor(Color.BLACK)
            val paint = Paint(7)
            paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_OUT))
            // With a logo stroke and inStroke set, the punched logo is shrunk by the stroke share;
            // a stroke width of 0.18 gives 0.95.
            val scale = if (iconConfig.logo.stroke.enabled && iconConfig.logo.innerShadow.inStroke) 1.0f - (iconConfig.logo.stroke.width / 0.18f) * 0.05f else 1.0f
            val save = sharedCanvas.save()
            try {
                sharedCanvas.scale(scale, scale, bitmap2.width.toFloat(), bitmap2.height.toFloat())
                if (layers!!.isNotEmpty()) {
                    layers.forEach { item ->
                        sharedCanvas.drawBitmap(item, bitmap2.width.toFloat() / 2.0f, bitmap2.height.toFloat() / 2.0f, paint)
                    }
                }
            } finally {
                sharedCanvas.restoreToCount(save)
            }
            val shadowAlpha = inverted.extractAlpha()
            val shadowLayer = Bitmap.createBitmap(bitmap!!.width, bitmap.height, Bitmap.Config.ARGB_8888)
            sharedCanvas.setBitmap(shadowLayer)
            paint.setXfermode(null as Xfermode?)
            paint.setMaskFilter(BlurMaskFilter(iconConfig.logo.innerShadow.radius, BlurMaskFilter.Blur.NORMAL))
            paint.setColor(Color.parseColor(iconConfig.logo.innerShadow.color.hexCode[0]))
            paint.setAlpha(iconConfig.logo.innerShadow.opacity.toInt())
            // The shadow is drawn back at minus half the mask size plus offsetX/Y times 100 px.
            sharedCanvas.drawBitmap(shadowAlpha, iconConfig.logo.innerShadow.offsetX * 100.0f - (bitmap2.width / 2).toFloat(), iconConfig.logo.innerShadow.offsetY * 100.0f - (bitmap2.height / 2).toFloat(), paint)
            paint.setMaskFilter(null as MaskFilter?)
            val result = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height,
                Bitmap.Config.ARGB_8888
            )
            sharedCanvas.setBitmap(result)
            if (iconConfig.logo.stroke.enabled && iconConfig.logo.innerShadow.inStroke) {
                iconConfig.logo.stroke.width
            }
            val save2 = sharedCanvas.save()
            try {
                sharedCanvas.scale(1.0f, 1.0f, bitmap2.width.toFloat() / 2.0f, bitmap2.height.toFloat() / 2.0f)
                // The logo mask is drawn at full size, so the shadow is clipped to the whole logo.
                sharedCanvas.drawBitmap(bitmap2, 0.0f, 0.0f, null)
            } finally {
                sharedCanvas.restoreToCount(save2)
            }
            paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
            sharedCanvas.drawBitmap(shadowLayer, 0.0f, 0.0f, paint)
            paint.setXfermode(null as Xfermode?)
            return result
        }

        /**
         * Long shadow: the logo is turned by -angle so the shadow runs to the right, and every row
         * is filled solid from its first visible pixel to the right edge. A fade from opacity to
         * transparent is applied across that length, and the whole is turned back by angle into a
         * bitmap of the logo's size.
         */
        fun drawLongShadow(angle: Int, radius: Int, opacity: Int, bitmap: Bitmap): Bitmap {
            synchronized(sharedCanvas) {
                // The strip is 1.5 times as wide so the rotated logo has room to its right;
                // ALPHA_8 keeps one byte per pixel for the row scan.
                val rotated = Bitmap.createBitmap((bitmap.width * 1.5).toInt(), bitmap.height, Bitmap.Config.ALPHA_8)
                sharedCanvas.setBitmap(rotated)
                sharedCanvas.setDensity(bitmap.density)
                sharedCanvas.save()
                val paint = Paint(7)
                val degrees = angle.toFloat()
                sharedCanvas.rotate(-degrees, (bitmap.width / 2).toFloat(), (bitmap.height / 2).toFloat())
                sharedCanvas.drawBitmap(bitmap, 0.0f, 0.0f, paint)
                sharedCanvas.restore()
                // The array holds one byte per pixel, row after row, so the pixel at (x, row) is
                // at row * width + x.
                val pixels = ByteArray(rotated.width * rotated.height)
                val buffer = ByteBuffer.wrap(pixels)
                (buffer as Buffer).rewind()
                rotated.copyPixelsToBuffer(buffer)
                val height = rotated.height
                val width = rotated.width
                // A byte of -1 is 0xFF, full alpha.
                val solidRow = ByteArray(width) { -1 }
                var minX = width
                var row = 0
                var offset = 0
                // from the first visible pixel of each row, fill the rest of the row
                rows@ while (row < height) {
                    // x scans the row from the left.
                    var x = 0
                    while (x < width) {
                        val index = offset + x
                        try {
                            // Pixels with alpha of 40 or below count as empty.
                            if ((pixels[index].toInt() and 0xff) <= 40) {
                                x++
                                continue
                            }
                            // minX is the leftmost start over all rows; the fade gradient starts
                            // there.
                            minX = Math.min(minX, x)
                            (buffer as Buffer).position(index + 1)
                            // Fills from the next pixel to the row's end: for width 288 and x 100,
                            // that is 187 bytes starting at index offset + 101.
                            buffer.put(solidRow, 0, width - x - 1)
                        } catch (e: Exception) {
                            // Any exception ends the whole scan and leaves later rows unfilled.
                            break@rows
                        }
                        // Only the first visible pixel of a row is used; the loop then moves to
                        // the next row.
                        break
                    }
                    offset += width
                    row++
                }
                try {
                    (buffer as Buffer).rewind()
                    rotated.copyPixelsFromBuffer(buffer)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val fadeWidth = (bitmap.width * 1.5).toInt()
                val fadeHeight = bitmap.height
                val fade = Bitmap.createBitmap(fadeWidth, fadeHeight, Bitmap.Config.ARGB_8888)
                sharedCanvas.setBitmap(fade)
                val colors = intArrayOf(Color.BLACK, Color.TRANSPARENT)
                // opacity is shifted into the alpha byte of black, so 128 gives an alpha of 128.
                colors[0] = opacity shl 24
                // The fade length scales with the bitmap: radius 46 on a 192 px logo gives (96 /
                // 192) * 192 = 96 px.
                val length = ((radius + 50) * 1.0f / 192.0f * bitmap.width).toInt()
                val gradient = LinearGradient(minX.toFloat(), 0.0f, (minX + length).toFloat(), 0.0f, colors, null, Shader.TileMode.CLAMP)
                paint.setXfermode(null)
                paint.setShader(gradient)
                sharedCanvas.drawRect(0.0f, 0.0f, width.toFloat(), width.toFloat(), paint)
                paint.setShader(null)
                val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                val matrix = Matrix()
                matrix.postRotate(degrees, (bitmap.width / 2).toFloat(), (bitmap.height / 2).toFloat())
                sharedCanvas.setBitmap(result)
                paint.setXfermode(null)
                sharedCanvas.drawBitmap(rotated, matrix, paint)
                paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_IN))
                // DST_IN keeps the filled strip only where the fade has alpha, and the matrix
                // turns both back by the same angle.
                sharedCanvas.drawBitmap(fade, matrix, paint)
                return result
            }
        }

        /**
         * Builds up to two square calendar faces of the given size: one from a layout showing the
         * day of the month, one from a layout showing the short weekday name in the default
         * locale. Each view is laid out at MiscUtils.get100DpInPx() on each side, drawn through
         * sharedCanvas and scaled to size. Any exception ends the work and returns the faces made
         * so far, so the list has 0, 1 or 2 entries.
         */
        fun createCalendarIcons(size: Int, context: Context?): ArrayList<Bitmap> {
            val icons = ArrayList<Bitmap>()
            synchronized(sharedCanvas) {
                try {
                    val dayIcon = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                    val dayLayout = Bitmap.createBitmap(MiscUtils.get100DpInPx(), MiscUtils.get100DpInPx(), Bitmap.Config.ARGB_8888)
                    val dayView = LayoutInflater.from(context).inflate(R.layout.calendar_theme_adapter_1_layout, null as ViewGroup?)
                    // Calendar.DATE is the day of the month, such as 7 on the seventh.
                    val day = Calendar.getInstance()[Calendar.DATE]
                    // A missing day_month view leaves the layout's own text in place.
                    val textView = dayView!!.findViewById<View>(R.id.day_month) as TextView?
                    if (textView != null) {
                        textView.text = day.toString()
                    }
                    sharedCanvas.setBitmap(dayLayout)
                    dayView.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            MiscUtils.get100DpInPx(),
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(
                            MiscUtils.get100DpInPx(),
                            View.MeasureSpec.EXACTLY
                        )
                    )
                    dayView.layout(0, 0, dayView.measuredWidth, dayView.measuredHeight)
                    dayView.draw(sharedCanvas)
                    sharedCanvas.setBitmap(dayIcon)
                    // A null source Rect draws the whole layout bitmap, stretched into size x
                    // size.
                    sharedCanvas.drawBitmap(dayLayout, null as Rect?, Rect(0, 0, size, size), null as Paint?)
                    icons.add(dayIcon)
                    val weekIcon = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                    // Unlike the day view, a missing day_week view makes the cast throw, and the
                    // catch then returns a list holding only the day face.
                    val weekView = LayoutInflater.from(context).inflate(R.layout.calendar_theme_adapter_2_layout, null as ViewGroup?)
                    val weekLayout = Bitmap.createBitmap(MiscUtils.get100DpInPx(), MiscUtils.get100DpInPx(), Bitmap.Config.ARGB_8888)
                    sharedCanvas.setBitmap(weekLayout)
                    (weekView!!.findViewById<View>(R.id.day_week) as TextView)
                        .setText(SimpleDateFormat("EEE", Locale.getDefault()).format(Date()))
                    weekView.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            MiscUtils.get100DpInPx(),
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(
                            MiscUtils.get100DpInPx(),
                            View.MeasureSpec.EXACTLY
                        )
                    )
                    weekView.layout(0, 0, weekView.measuredWidth, weekView.measuredHeight)
                    weekView.draw(sharedCanvas)
                    sharedCanvas.setBitmap(weekIcon)
                    sharedCanvas.drawBitmap(weekLayout, null as Rect?, Rect(0, 0, size, size), null as Paint?)
                    icons.add(weekIcon)
                } catch (e: Exception) {
                }
            }
            return icons
        }
    

        // ---- shaping of whole app icons, for IconShapeHelper ----

        /** IconShape constants are compared by identity. */
        @JvmStatic
        fun sameShape(shape: IconShape?, other: IconShape?): Boolean = shape === other

        /** The shape's outline (a 100 x 100 box) scaled to a size x size bitmap. */
        private fun shapePath(shape: IconShape, size: Int): Path {
            // The path is a new copy, so scaling it does not change the shape's shared path.
            val path = Path(shape.getPath())
            val matrix = Matrix()
            // Example: size 192 gives a factor of 1.92 from the 100-unit box.
            matrix.setScale(size / 100f, size / 100f)
            path.transform(matrix)
            return path
        }

        /**
         * Draws bitmap, grown by 1 / scale so that its own outline fills the square, into a
         * size x size bitmap clipped to clip and, when given, also to ownClip (backgroundColor
         * first fills the clip when not 0).
         */
        private fun drawClipped(bitmap: Bitmap, scale: Float, size: Int, clip: Path, backgroundColor: Int, ownClip: Path? = null): Bitmap {
            val result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            // The two clips intersect, so only pixels inside both the target shape and the icon's
            // own outline are kept.
            canvas.clipPath(clip)
            if (ownClip != null) {
                canvas.clipPath(ownClip)
            }
            // The background fills only the clipped area, under the icon.
            if (backgroundColor != 0) {
                canvas.drawColor(backgroundColor)
            }
            // Example: size 192 and scale 0.8 give grown 240 and inset -24, so the icon overflows
            // by 24 px on each side and the clip trims it. A scale of 0 or less counts as 1.
            val grown = size / (if (scale > 0f) scale else 1f)
            val inset = (size - grown) / 2f
            canvas.drawBitmap(bitmap, null, android.graphics.RectF(inset, inset, inset + grown, inset + grown),
                Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
            return result
        }

        /**
         * A rounded-square icon redrawn in the target shape: grown by 1 / scale to fill a size x
         * size square and clipped to the shape and to its own rounded corners (from corners, read
         * on the source bitmap), so no fringe of its old corners shows.
         */
        @JvmStatic
        fun drawWithCorners(shape: IconShape, bitmap: Bitmap, scale: Float, size: Int, corners: CornerInfo?, backgroundColor: Int): Bitmap {
            var ownClip: Path? = null
            if (corners != null) {
                // The source corner radius in pixels is moved to the target size and grown with
                // the icon: radius 25 on a 100 px source, with size 200 and scale 0.8, gives 25 *
                // 200 / 100 / 0.8 = 62.5.
                val radius = corners.radius(bitmap.width) * size / bitmap.width / (if (scale > 0f) scale else 1f)
                ownClip = Path()
                ownClip.addRoundRect(android.graphics.RectF(0f, 0f, size.toFloat(), size.toFloat()), radius, radius, Path.Direction.CW)
            }
            return drawClipped(bitmap, scale, size, shapePath(shape, size), backgroundColor, ownClip)
        }

        /** An icon of a known outline redrawn at its own size, grown to fill the target shape. */
        @JvmStatic
        fun drawShaped(shape: IconShape, bitmap: Bitmap, result: ShapeResult): Bitmap {
            val size = bitmap.width
            // Dividing scale by extraScale means the icon grows by extraScale / scale: scale 0.9
            // and extraScale 1.0 grow a 180 px icon to 200 px. No background is painted.
            return drawClipped(bitmap, result.scale / result.extraScale, size, shapePath(shape, size), 0)
        }

        /**
         * Shapes an icon into a size x size bitmap of the target shape. An icon whose outline was
         * read (any class but NONE) is grown by extraScale / scale to fill the shape; an icon of no
         * known outline is drawn at its size on a backgroundColor fill of the shape, and gives
         * null (keep the icon as it is) when there is no background colour or no target shape.
         */
        @JvmStatic
        fun drawIcon(size: Int, backgroundColor: Int, shape: IconShape, result: ShapeResult, options: ShapeOptions?, bitmap: Bitmap): Bitmap? {
            // A zero or negative size, or a target shape that is not enabled, returns null.
            if (size <= 0 || !shape.isEnabled()) {
                return null
            }
            // A result whose shape is enabled has a known outline, so the icon is grown to fill
            // the target.
            if (result.shape.isEnabled()) {
                return drawClipped(bitmap, result.scale / result.extraScale, size, shapePath(shape, size), backgroundColor)
            }
            if (backgroundColor == 0) {
                return null
            }
            // A scale of 1 draws the icon at its own size, centred, over the background fill in
            // the target shape.
            return drawClipped(bitmap, 1f, size, shapePath(shape, size), backgroundColor)
        }
    }

}
