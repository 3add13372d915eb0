package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.SparseArray

/**
 * The icon pack of the theme shown in ThemePreviewActivity: the component -> drawable map of its app
 * filter, the back / upon / mask images the unmapped icons are composed from, and the optional
 * styles. ThemePreviewTask fills it (step 1) and reads it while it renders the sample icons (step 2).
 */
class IconPackManager {
    lateinit var context: Context
    /** Key of the loaded theme (theme name for zip themes, package name otherwise). */
    var currentThemeName: String? = null
    /** The package whose resources hold the app filter and its drawables. */
    var packageName: String = ""
    var packageContext: Context? = null
    lateinit var colorAdapter: IconPackState
    var useColorAdapter = false
    /** When set, the icon list is skipped and only the app filter is read. */
    var parseAppFilterOnly = false
    /** Drawable names of the pack, in drawable.xml order (see [loadIconList]). */
    var iconList: ArrayList<String>? = null
    /** ComponentName.toString() -> drawable name. */
    var iconMap: HashMap<String, String>? = HashMap()
    val iconStyles = ArrayList<IconStyle>()
    var currentStyle: IconStyle? = null
    /** The iconback images; one is picked per title. */
    val iconBacks = ArrayList<Drawable>()
    /** The single back image used as a whole (iconback with an "img" attribute). */
    var iconBackImage: Drawable? = null
    /** Back images by name for the hue-picked backs (names containing "_type_"). */
    var iconBackTypes: HashMap<String, Drawable?>? = null
    var iconMask: Drawable? = null
    val iconUpons = ArrayList<Drawable>()
    /** Upon images picked by the icon's colour (iconupon names containing "_color_"). */
    var iconUponColors: ArrayList<Drawable>? = null
    /** Hue (0..359) -> back image, filled on first use by ThemePreviewTask. */
    val iconBackByHue = SparseArray<Drawable?>()
    /** The keys of [iconBackByHue], sorted per icon by closeness to its hue. */
    val hueKeys = ArrayList<Int>()
    var iconScale = 1.0f
    var scaleFactor = 1.0f

    /** A named set of back / upon / mask images the user can choose instead of the pack's own. */
    class IconStyle(@JvmField val name: String) {
        @JvmField var back: Drawable? = null
        @JvmField var upon: Drawable? = null
        @JvmField var mask: Drawable? = null
    }

    private fun resources(): Resources = (packageContext ?: context).resources

    /** A drawable of the pack by name: the theme folder first, then the pack's resources; null if neither has it. */
    fun loadDrawable(name: String?): Drawable? {
        if (name.isNullOrEmpty()) return null
        BitmapUtils2.loadThemeDrawable(name, currentThemeName)?.let { return it }
        val res = resources()
        val id = res.getIdentifier(name, "drawable", packageName)
        if (id == 0) return null
        return try {
            res.getDrawable(id, null)
        } catch (e: Resources.NotFoundException) {
            null
        }
    }

    /** Reads the drawable names of the pack's xml/drawable resource ("item drawable=" entries) into [iconList]. */
    fun loadIconList() {
        val list = iconList ?: ArrayList<String>().also { iconList = it }
        val res = resources()
        val id = res.getIdentifier("drawable", "xml", packageName)
        if (id == 0) return
        val parser = res.getXml(id)
        try {
            var event = parser.eventType
            while (event != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
                if (event == org.xmlpull.v1.XmlPullParser.START_TAG && parser.name == "item") {
                    parser.getAttributeValue(null, "drawable")?.let { list.add(it) }
                }
                event = parser.next()
            }
        } finally {
            parser.close()
        }
    }

    /**
     * Reads the app filter xml [fileName] of the pack: items into [iconMap], iconback / iconupon /
     * iconmask images, scale, and style entries (style name= back= upon= mask=).
     */
    fun parseAppFilter(fileName: String) {
        val map = iconMap ?: HashMap<String, String>().also { iconMap = it }
        map.clear()
        val res = resources()
        val id = res.getIdentifier(fileName, "xml", packageName)
        if (id == 0) return
        val parser = res.getXml(id)
        try {
            var event = parser.eventType
            while (event != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
                if (event == org.xmlpull.v1.XmlPullParser.START_TAG) {
                    when (parser.name) {
                        "item" -> {
                            val component = parser.getAttributeValue(null, "component")
                            val drawable = parser.getAttributeValue(null, "drawable")
                            if (component != null && drawable != null) map[component] = drawable
                        }
                        "iconback" -> for (i in 0 until parser.attributeCount) {
                            val name = parser.getAttributeValue(i)
                            val d = loadDrawable(name) ?: continue
                            when {
                                parser.getAttributeName(i).startsWith("img") && iconBackImage == null &&
                                    parser.attributeCount == 1 -> iconBackImage = d
                                name.contains("_type_") ->
                                    (iconBackTypes ?: HashMap<String, Drawable?>().also { iconBackTypes = it })[name] = d
                                else -> iconBacks.add(d)
                            }
                        }
                        "iconupon" -> for (i in 0 until parser.attributeCount) {
                            val name = parser.getAttributeValue(i)
                            val d = loadDrawable(name) ?: continue
                            if (name.contains("_color_")) {
                                (iconUponColors ?: ArrayList<Drawable>().also { iconUponColors = it }).add(d)
                            } else {
                                iconUpons.add(d)
                            }
                        }
                        "iconmask" -> if (parser.attributeCount > 0) iconMask = loadDrawable(parser.getAttributeValue(0))
                        "scale" -> if (parser.attributeCount > 0) {
                            parser.getAttributeValue(0).toFloatOrNull()?.let { iconScale = it }
                        }
                        "style" -> {
                            val style = IconStyle(parser.getAttributeValue(null, "name") ?: "")
                            style.back = loadDrawable(parser.getAttributeValue(null, "back"))
                            style.upon = loadDrawable(parser.getAttributeValue(null, "upon"))
                            style.mask = loadDrawable(parser.getAttributeValue(null, "mask"))
                            iconStyles.add(style)
                        }
                    }
                }
                event = parser.next()
            }
        } finally {
            parser.close()
        }
    }

    /** One of the iconback images, the same one for the same title; null when the pack has none. */
    fun getIconBack(title: String?): Drawable? =
        if (iconBacks.isEmpty()) null else iconBacks[Math.floorMod((title ?: "").hashCode(), iconBacks.size)]

    /** One of the iconupon images, the same one for the same title; null when the pack has none. */
    fun getIconUpon(title: String?): Drawable? =
        if (iconUpons.isEmpty()) null else iconUpons[Math.floorMod((title ?: "").hashCode(), iconUpons.size)]

    /** The colour upon image whose hue is closest to the icon's hue. */
    fun getColorUpon(icon: Bitmap): Drawable? {
        val upons = iconUponColors ?: return null
        if (upons.isEmpty()) return null
        val hue = HueComparator.hue(icon)
        return upons.minByOrNull { d ->
            val h = if (d is BitmapDrawable) HueComparator.hue(d.bitmap) else 361f
            if (d is BitmapDrawable) Math.abs(h - hue).let { Math.min(it, 360f - it) } else Float.MAX_VALUE
        }
    }

    companion object {
        /** Content bounds of the first mask seen (width 0 until measured). */
        @JvmStatic var maskShapeBounds = Rect()
        /** The opaque shape of that mask, tinted per icon. */
        @JvmStatic var maskShapeDrawable: BitmapDrawable? = null

        /** The system's default app icon, used when composing fails. */
        @JvmStatic
        fun getDefaultIcon(): Drawable? =
            Resources.getSystem().getDrawable(android.R.mipmap.sym_def_app_icon, null)

        /**
         * Draws [icon] scaled by [scale] onto [back] (the whole back image when [useBackImage]),
         * cuts it with [mask] (DST_OUT where the mask is opaque) and draws [upon] over it.
         * The result has the size of the icon.
         */
        @JvmStatic
        fun composeIcon(
            context: Context, back: Bitmap?, icon: Bitmap, upon: Bitmap?, mask: Bitmap?,
            scale: Float, iconScale: Float, useBackImage: Boolean
        ): Bitmap {
            val w = icon.width
            val h = icon.height
            val full = Rect(0, 0, w, h)
            val result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            if (back != null && !useBackImage) {
                canvas.drawBitmap(back, Rect(0, 0, back.width, back.height), full, paint)
            }
            val s = if (useBackImage) iconScale else scale
            val dw = (w * s).toInt()
            val dh = (h * s).toInt()
            val inner = Rect((w - dw) / 2, (h - dh) / 2, (w + dw) / 2, (h + dh) / 2)
            canvas.drawBitmap(icon, full, inner, paint)
            if (mask != null) {
                val maskPaint = Paint(paint)
                maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                canvas.drawBitmap(mask, Rect(0, 0, mask.width, mask.height), full, maskPaint)
            }
            if (back != null && useBackImage) {
                val backPaint = Paint(paint)
                backPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
                canvas.drawBitmap(back, Rect(0, 0, back.width, back.height), full, backPaint)
            }
            if (upon != null) {
                canvas.drawBitmap(upon, Rect(0, 0, upon.width, upon.height), full, paint)
            }
            return result
        }
    }
}
