/*
 * Builds widget child views from a string kind key and applies a ViewInfo description to them:
 * font and style, text gravity with matching ConstraintLayout anchors, text color, clock or date
 * text, solid, gradient or loaded backgrounds, tint, rotation and corner radius. createCustomView
 * makes and tags the view, then bindWidgetInfo fills it in a fixed order, so later steps can
 * override earlier ones. bindWidgetInfo suspends because fonts, drawables and SVG bytes are loaded
 * through the host. The host ComposeWidgetView supplies asset loading, role-based colors, the
 * desktop text color and the photo, Lottie and some text handling. The companion holds stateless
 * helpers for font size tweaks, date patterns, gravity parsing and background assignment.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextClock
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.imageview.ShapeableImageView
import com.welrovan.cmnwidgetsdk.ComposeWidgetView
import com.welrovan.cmnwidgetsdk.MarqueeTextView
import com.welrovan.cmnwidgetsdk.bean.ViewInfo
import com.welrovan.cmnwidgetsdk.view.LetterCircleView
import com.welrovan.cmnwidgetsdk.view.ShapeSvgView
import com.welrovan.cmnwidgetsdk.view.SmoothImageView
import com.r.launcher.cool.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Calendar

/**
 * Holds the host widget view for every asset, color and compat call, and keeps one piece of state:
 * the list of text views that follow the desktop text color.
 */
class ViewInfoBinder(val widgetView: ComposeWidgetView) {

    /**
     * Filled by bindWidgetInfo with each text view whose ViewInfo has adapter_wallpaper == 1. This
     * class only appends to it, so binding the same view twice lists it twice.
     */
    val wallpaperTextViews = ArrayList<TextView>()

    /**
     * Returns a fresh, detached view for a widget kind, or null for an unknown kind. The tag set
     * on each view names its role; note that image and shape-image views are also tagged
     * "text_view".
     */
    fun createCustomView(widget_key: String, layoutInflater: LayoutInflater, id: String?): View? {
        val hourSet = setOf("H1", "H2", "m1", "m2")
        // A TextClock whose id is one of the four digit keys gets the plain text layout instead of
        // a TextClock, and bindWidgetInfo later sets its text directly. Any other TextClock id
        // falls through to the real TextClock below.
        if (widget_key == "TextClock") {
            if (hourSet.contains(id)) {
                return CellLayoutBinding.inflate(layoutInflater).root.also { it.tag = "text_view" }
            }
        }
        // Each layout is inflated with no parent and then cast to the class its key names. If a
        // layout's root is a different class, the cast throws.
        return when (widget_key) {
            "LottieView" -> layoutInflater.inflate(R.layout.widget_sdk_custom_widget_lottie_view_child, null, false)!!.let { (it as LottieAnimationView).also { view -> view.tag = "lottie_view" } }
            "ImageView" -> layoutInflater.inflate(R.layout.widget_sdk_custom_widget_image_view_child, null, false)!!.let { (it as ImageView).also { view -> view.tag = "text_view" } }
            "MarqueeTextView" -> layoutInflater.inflate(R.layout.widget_sdk_custom_widget_marquee_text_view_child, null, false)!!.let { (it as MarqueeTextView).also { view -> view.tag = "text_view" } }
            "ShortcutView" -> layoutInflater.inflate(R.layout.widget_sdk_custom_widget_shortcut_view_child, null, false)!!.let { (it as ImageView).also { view -> view.tag = "shortcut_view" } }
            "ShapeSvgView" -> layoutInflater.inflate(R.layout.widget_sdk_custom_widget_shape_svg_view_child, null, false)!!.let { (it as ShapeSvgView).also { view -> view.tag = "shape_svg_view" } }
            "TextView" -> CellLayoutBinding.inflate(layoutInflater).root.also { it.tag = "text_view" }
            "TextClock" -> layoutInflater.inflate(R.layout.widget_sdk_custom_widget_text_clock_child, null, false)!!.let { (it as TextClock).also { view -> view.tag = "text_clock" } }
            "ShapeImageView" -> layoutInflater.inflate(R.layout.widget_sdk_custom_widget_shape_image_view_child, null, false)!!.let { (it as SmoothImageView).also { view -> view.tag = "text_view" } }
            "LetterCircle" -> LetterCircleView(layoutInflater.context).also { it.tag = "letter_circle" }
            "PhotoView" -> widgetView.createPhotoViewCompat()
            else -> null
        }
    }

    /**
     * Applies one ViewInfo to a view made by createCustomView. Photo and Lottie views are handed
     * whole to the host and return early. Every other view goes through font, gravity, text color,
     * text content, size, background, tint, rotation and radius, in that order.
     */
    suspend fun bindWidgetInfo(wg: ViewInfo, wigetView: View, async_path: File) {
        when {
            widgetView.isPhotoViewCompat(wigetView) -> {
                widgetView.bindPhotoViewInfoCompat(wg, wigetView, async_path)
                return
            }
            wigetView is LottieAnimationView -> {
                widgetView.bindLottieViewCompat(wigetView, wg, async_path)
                return
            }
        }
        // Each safe cast is null when the view is not that type, so one view can match several of
        // these at once, and each later block acts only on the types that matched.
        val textView = wigetView as? TextView
        val imgView = wigetView as? ImageView
        val imagesView = wigetView as? SmoothImageView
        val shapeSvgView = wigetView as? ShapeSvgView

        // 处理字体 (Handle Font)
        textView?.let { tv ->
            applyTypeface(tv, wg.text_font, async_path)
            // Only adds the view to the list here; the desktop color itself is applied further
            // down, after the configured text color, so that it wins.
            if (wg.adapter_wallpaper == 1) {
                wallpaperTextViews.add(tv)
            }
            if (wg.text_style.isNotEmpty()) {
                var style = Typeface.NORMAL
                // Tokens are split on "|" or spaces, case-insensitively. For example,
                // "Bold|Italic" ORs BOLD and ITALIC into BOLD_ITALIC.
                val styles = wg.text_style.lowercase().split("|", " ").map { it.trim() }
                if (styles.contains("bold")) style = style or Typeface.BOLD
                if (styles.contains("italic")) style = style or Typeface.ITALIC
                // Builds on tv.typeface, so it keeps any custom font applyTypeface just set and
                // adds the style on top. Running this before applyTypeface would let the font load
                // replace the style.
                tv.setTypeface(tv.typeface, style)
            }
        }

        // 处理gravity (Handle Gravity)
        if (textView != null && wg.gravity.isNotEmpty()) {
            // The text's own gravity takes any combination, but the layout anchors below only
            // react when the whole string is exactly one of these words. For example, "top|start"
            // sets TOP|START on the text and leaves the constraints as they were.
            textView.gravity = parseGravity(wg.gravity)
            if (wigetView.parent is androidx.constraintlayout.widget.ConstraintLayout) {
                // Both anchors are set in the same step, one to the parent and the other to UNSET,
                // so a view never keeps a stale constraint to the opposite edge. Setting both to
                // the parent centers it.
                val params = wigetView.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                when {
                    wg.gravity == "start" -> {
                        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        params.endToEnd = ConstraintLayout.LayoutParams.UNSET
                    }
                    wg.gravity == "left" -> {
                        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        params.endToEnd = ConstraintLayout.LayoutParams.UNSET
                    }
                    wg.gravity == "end" -> {
                        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        params.startToStart = ConstraintLayout.LayoutParams.UNSET
                    }
                    wg.gravity == "right" -> {
                        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        params.startToStart = ConstraintLayout.LayoutParams.UNSET
                    }
                    wg.gravity == "center" -> {
                        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                }
                when {
                    wg.gravity == "top" -> {
                        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    }
                    wg.gravity == "bottom" -> {
                        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        params.topToTop = ConstraintLayout.LayoutParams.UNSET
                    }
                    wg.gravity == "center" -> {
                        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                }
            }
        }

        // 处理文本颜色 (Handle Text Color)
        textView?.let { tv ->
            if (wg.text_color.isNotEmpty()) {
                // Two space-separated colors become a selection state list. The first is used when
                // the view is selected and the second in every other state.
                val colors = wg.text_color.split(" ")
                if (colors.size > 1) {
                    // A color that fails to parse falls back to opaque white instead of aborting
                    // the bind.
                    val c0 = runCatching { Color.parseColor(colors[0]) }.getOrDefault(0xFFFFFFFF.toInt())
                    val c1 = runCatching { Color.parseColor(colors[1]) }.getOrDefault(0xFFFFFFFF.toInt())
                    var colorList = intArrayOf(c0, c1)
                    if (wg.role_color.isNotEmpty()) {
                        // With a role, the selected color comes from the host (c0 is passed as its
                        // fallback) and the unselected color is the same hue darkened. Saturation
                        // and value are both scaled by 0.3: for example, S 0.8 and V 1.0 become
                        // 0.24 and 0.3.
                        val color = widgetView.getColorByRole(wg.role_color, c0)
                        val hsv = FloatArray(3)
                        Color.colorToHSV(color, hsv)
                        hsv[1] *= 0.3f
                        hsv[2] *= 0.3f
                        hsv[1] = hsv[1].coerceIn(0f, 1f)
                        hsv[2] = hsv[2].coerceIn(0f, 1f)
                        colorList = intArrayOf(color, Color.HSVToColor(hsv))
                    }
                    val states = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf())
                    tv.setTextColor(android.content.res.ColorStateList(states, colorList))
                } else {
                    // A single color that fails to parse leaves the text color untouched.
                    runCatching { Color.parseColor(wg.text_color) }.getOrNull()?.let { colorInt ->
                        if (wg.role_color.isNotEmpty()) {
                            val dynamicColor = widgetView.getColorByRole(wg.role_color, colorInt)
                            tv.setTextColor(dynamicColor)
                        } else {
                            tv.setTextColor(colorInt)
                        }
                    }
                }
            }

            // 适配桌面文字颜色 (Apply desktop text color)
            if (wg.adapter_wallpaper == 1) {
                // The desktop text color overrides whatever was set above, but only when the
                // host's value differs from this fixed constant.
                val defaultTextColor = 0xFF123456.toInt()
                if (widgetView.desktopTextColorValue() != defaultTextColor) {
                    tv.setTextColor(widgetView.desktopTextColorValue())
                }
            }

            // 处理文本内容/格式化 (Handle Text Content / Formatting)
            if (wg.text.isNotEmpty()) {
                // These patterns are computed here from the calendar instead of being passed to
                // the clock or the host.
                val defaultText = setOf("MMMM dd'th', 'week'", "Week: ww/52", "Wk: ww/52", "ww", "ww/52", "Wk ww", "Day: ddd/day", "ddd")
                // An exact match keeps its quotes. Anything else has its apostrophes stripped
                // before matching, so "'ww'" becomes "ww" and is still recognized.
                val cleanText = if (defaultText.contains(wg.text)) wg.text else wg.text.replace("'", "")
                if (defaultText.contains(cleanText)) {
                    val formattedText = resolveDatePattern(cleanText)
                    if (tv is TextClock) {
                        // The computed text is wrapped in single quotes and any inner quote is
                        // doubled, so TextClock shows it literally instead of reading it as a date
                        // pattern.
                        val convertText = StringUtils.concat("'", formattedText.replace("'", "''"), "'")
                        tv.format12Hour = convertText
                        tv.format24Hour = convertText
                    } else {
                        tv.text = formattedText
                    }
                } else if (tv is TextClock) {
                    val timeTexts = setOf("HH:mm", "HH:mm:ss", "HH", "mm", "HHmm")
                    val hourSet = setOf("H1", "H2", "m1", "m2")
                    // "HH" is 24-hour only, so the 12-hour format swaps it for "hh". For example,
                    // "HH:mm" becomes "hh:mm", and at 13:05 the 12-hour mode shows 01:05.
                    if (timeTexts.contains(wg.text)) {
                        val isSystem24Hour = android.text.format.DateFormat.is24HourFormat(widgetView.hostContext)
                        if (isSystem24Hour) {
                            tv.format24Hour = wg.text
                            tv.format12Hour = wg.text.replace("HH", "hh")
                        } else {
                            tv.format12Hour = wg.text.replace("HH", "hh")
                            tv.format24Hour = wg.text
                        }
                    } else if (hourSet.contains(wg.text)) {
                        // Empty formats keep the clock from drawing its own time over the digit
                        // that the host writes into the view.
                        tv.format12Hour = ""
                        tv.format24Hour = ""
                        widgetView.setTextViewTextCompat(wg.text, tv)
                    } else {
                        tv.format12Hour = wg.text
                        tv.format24Hour = wg.text
                    }
                } else {
                    widgetView.setTextViewTextCompat(wg.text, tv)
                }
            }

            // The size is set in sp first, and applyFontStyle then scales the resulting pixel
            // size. For example, 20sp at a scaled density of 3 is 60px, and a 0.8 factor makes it
            // 48px. A size of zero or less skips both steps.
            if (wg.text_size > 0) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, wg.text_size)
                if (wg.text_font.isNotEmpty()) applyFontStyle(tv, wg.text_font)
            }
        }

        // With no bg asset, bg_color is used instead. Two or more space-separated colors make a
        // left-to-right linear gradient, and one color makes a rounded rectangle.
        if (wg.bg.isEmpty() || wg.bg == "") {
            if (wg.bg_color.isNotEmpty()) {
                val parts = wg.bg_color.split(" ")
                if (parts.size >= 2) {
                    // Each unparseable color becomes transparent, so the gradient keeps the same
                    // number of stops.
                    val colors = parts.map { runCatching { Color.parseColor(it) }.getOrDefault(Color.TRANSPARENT) }.toIntArray()
                    var gradient = GradientDrawable().apply {
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT
                        this.colors = colors
                        gradientType = GradientDrawable.LINEAR_GRADIENT
                    }
                    if (wg.role_color.isNotEmpty()) {
                        val roleColor = widgetView.getColorByRole(wg.role_color, Color.TRANSPARENT)
                        if (roleColor != Color.TRANSPARENT) {
                            // Each stop is blended with the role color weighted by the role
                            // color's alpha, and the result takes that alpha. For example, with
                            // alpha 128 (≈0.502) and role red 255 over stop red 0, red becomes 128
                            // and the result's alpha is 128.
                            val alpha = Color.alpha(roleColor) / 255f
                            val tintedColors = colors.map { c ->
                                val rs = Color.red(roleColor) * alpha
                                val gs = Color.green(roleColor) * alpha
                                val bs = Color.blue(roleColor) * alpha
                                val rd = Color.red(c) * (1f - alpha)
                                val gd = Color.green(c) * (1f - alpha)
                                val bd = Color.blue(c) * (1f - alpha)
                                Color.argb((alpha * 255).toInt(), (rs + rd).toInt(), (gs + gd).toInt(), (bs + bd).toInt())
                            }.toIntArray()
                            gradient.colors = tintedColors
                        }
                    }
                    applyBackground(gradient, imagesView, imgView, shapeSvgView, textView)
                } else if (parts.size == 1) {
                    // A single color that fails to parse leaves the background untouched.
                    val color = runCatching { Color.parseColor(wg.bg_color) }.getOrNull()
                    if (color != null) {
                        val tintedColor = widgetView.getColorByRole(wg.role_color, color)
                        val solid = GradientDrawable().apply {
                            shape = GradientDrawable.RECTANGLE
                            setColor(tintedColor)
                            // The solid background always gets a 24dp corner radius, converted to
                            // pixels with the host's display metrics.
                            cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, widgetView.hostContext.resources.displayMetrics)
                        }
                        applyBackground(solid, imagesView, imgView, shapeSvgView, textView)
                    }
                }
            }
        } else {
            // Two space-separated asset names make a selection state list. The role tint is
            // applied only when the host returns a non-transparent color: the first drawable takes
            // the role color and the second a darkened version, using the same 0.3 HSV scaling as
            // the text colors.
            val parts = wg.bg.split(" ")
            if (parts.size > 1) {
                // First drawable is shown when selected, second one otherwise
                val day = widgetView.assetLoader.loadDrawable(parts[0], async_path)
                val night = widgetView.assetLoader.loadDrawable(parts[1], async_path)
                val destinationColor = widgetView.getColorByRole(wg.role_color, Color.TRANSPARENT)
                if (destinationColor != Color.TRANSPARENT) {
                    day?.setColorFilter(PorterDuffColorFilter(destinationColor, PorterDuff.Mode.SRC_IN))
                    val hsv = FloatArray(3)
                    Color.colorToHSV(destinationColor, hsv)
                    hsv[1] *= 0.3f
                    hsv[2] *= 0.3f
                    hsv[1] = hsv[1].coerceIn(0f, 1f)
                    hsv[2] = hsv[2].coerceIn(0f, 1f)
                    night?.setColorFilter(PorterDuffColorFilter(Color.HSVToColor(hsv), PorterDuff.Mode.SRC_IN))
                }
                val stateDrawable = StateListDrawable().apply {
                    addState(intArrayOf(android.R.attr.state_selected), day)
                    addState(intArrayOf(), night)
                }
                // A SmoothImageView takes the state list as its background, while a plain
                // ImageView takes it as its image drawable. A text view gets it as its background
                // as well, independently of the image checks.
                if (imagesView != null) {
                    imagesView.background = stateDrawable
                } else if (imgView != null) {
                    imgView.setImageDrawable(stateDrawable)
                }
                if (textView != null) textView.background = stateDrawable
            } else {
                // Loaded even on the SVG path, where it is used only if parsing the SVG bytes
                // throws.
                val drawable = widgetView.assetLoader.loadDrawable(wg.bg, async_path)
                val tintedColor = widgetView.getColorByRole(wg.role_color, Color.TRANSPARENT)
                if (wg.bg.endsWith(".svg") && shapeSvgView != null) {
                    @Suppress("UNCHECKED_CAST")
                    val svgData = withContext(Dispatchers.IO, BackgroundFileLoader(async_path, wg, null, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Pair<String, ByteArray>?)
                    svgData?.let { pair ->
                        try {
                            shapeSvgView.loadSvgFromBytes(pair.second, pair.first)
                            if (tintedColor != Color.TRANSPARENT) {
                                shapeSvgView.applyColorFilter(tintedColor)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            if (tintedColor != Color.TRANSPARENT) drawable?.setColorFilter(PorterDuffColorFilter(tintedColor, PorterDuff.Mode.SRC_IN))
                            shapeSvgView.setImageDrawable(drawable)
                        }
                    }
                } else {
                    if (tintedColor != Color.TRANSPARENT) drawable?.setColorFilter(PorterDuffColorFilter(tintedColor, PorterDuff.Mode.SRC_IN))
                    if (shapeSvgView != null) {
                        shapeSvgView.setImageDrawable(drawable)
                        if (tintedColor != Color.TRANSPARENT) shapeSvgView.applyColorFilter(tintedColor)
                    }
                    if (imagesView != null) {
                        val original = imagesView.background
                        // A stateful StateListDrawable already in place, such as one left by an
                        // earlier two-part bind, is replaced by a list that shows the new drawable
                        // only when the view is selected and shows nothing otherwise. Any other
                        // background is simply replaced.
                        if (original is StateListDrawable && original.isStateful) {
                            imagesView.background = StateListDrawable().apply {
                                addState(intArrayOf(android.R.attr.state_selected), drawable)
                                addState(intArrayOf(), null)
                            }
                        } else {
                            imagesView.background = drawable
                        }
                    } else if (imgView != null) {
                        val original = imgView.drawable
                        if (original is StateListDrawable && original.isStateful) {
                            imgView.setImageDrawable(StateListDrawable().apply {
                                addState(intArrayOf(android.R.attr.state_selected), drawable)
                                addState(intArrayOf(), null)
                            })
                        } else {
                            imgView.setImageDrawable(drawable)
                        }
                    } else if (textView != null) {
                        val original = textView.background
                        if (original is StateListDrawable && original.isStateful) {
                            textView.background = StateListDrawable().apply {
                                addState(intArrayOf(android.R.attr.state_selected), drawable)
                                addState(intArrayOf(), null)
                            }
                        } else {
                            textView.background = drawable
                        }
                    }
                }
            }
        }

        // bg_tint tints the ImageView's image and also colors a ShapeSvgView. An unparseable value
        // is ignored silently.
        if (wg.bg_tint.isNotEmpty() && imgView != null) {
            try {
                val color = Color.parseColor(wg.bg_tint)
                imgView.imageTintList = android.content.res.ColorStateList.valueOf(color)
                shapeSvgView?.applyColorFilter(color)
            } catch (e: Throwable) {}
        }

        if (wg.bg_url.isNotEmpty() && imgView != null) {
            widgetView.onBgUrlResourceCompat(imgView, wg)
        }

        // Zero leaves any earlier rotation on the view as it is, rather than resetting it.
        if (wg.rotation != 0f) wigetView.rotation = wg.rotation
        // Corner radius applies only to ShapeableImageView and only when the radius is zero or
        // more. The radius needs the view's measured size, so before the first layout it is
        // deferred to a listener registered on the view tree observer.
        wg.radius.takeIf { it >= 0f }?.let { radiusVal ->
            if (wigetView is ShapeableImageView) {
                val applyRadius = CornerRadiusApplier(wigetView, radiusVal, this)
                if (wigetView.width > 0 && wigetView.height > 0) {
                    applyRadius.invoke()
                } else {
                    wigetView.viewTreeObserver.addOnGlobalLayoutListener(OneShotLayoutListener(2, wigetView, applyRadius))
                }
            }
        }
    }

    /**
     * A null result, or the platform default typeface, leaves the view's current typeface in
     * place, so a missing font never resets a font set earlier.
     */
    suspend fun applyTypeface(textView: TextView, fontPath: String, asyncPath: File) {
        val tf = widgetView.assetLoader.loadTypeface(fontPath, asyncPath)
        if (tf != null && tf != Typeface.DEFAULT) textView.setTypeface(tf)
    }

    companion object {

        /**
         * Tweaks spacing or size for particular fonts by substring match on the font name, and
         * only the first matching key applies. Sizes are multiplied by the current pixel size, so
         * calling this twice compounds the factor.
         */
        @JvmStatic
        fun applyFontStyle(textView: TextView, fontName: String) {
            when {
                "Lumanosimo".let { fontName.contains(it) } -> {
                    textView.includeFontPadding = false
                    textView.letterSpacing = 0.1f
                }
                "Gruppo".let { fontName.contains(it) } -> textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.textSize * 0.8f)
                "Itim".let { fontName.contains(it) } -> textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.textSize * 0.9f)
                "AidianSignatureTi".let { fontName.contains(it) } -> textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.textSize * 0.8f)
                "AsmelinaHarley".let { fontName.contains(it) } -> textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.textSize * 1.6f)
                "Crunch".let { fontName.contains(it) } -> textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.textSize * 0.8f)
                "Crystal".let { fontName.contains(it) } -> textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.textSize * 0.8f)
                "HFLittleStars".let { fontName.contains(it) } -> textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.textSize * 1.15f)
                "RainbowParty".let { fontName.contains(it) } -> textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.textSize * 0.85f)
                "Pencil".let { fontName.contains(it) } -> textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.textSize * 0.8f)
                "HFSimpleElegance".let { fontName.contains(it) } -> textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.textSize * 0.8f)
                "JunanNihong".let { fontName.contains(it) } -> textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.textSize * 0.8f)
                else -> {}
            }
        }

        /**
         * Replaces the week, day-of-year or month/day tokens in the known patterns with current
         * calendar values. For example, "Wk: ww/52" in week 7 becomes "Wk: 7/52", and any unknown
         * pattern is returned as given.
         */
        @JvmStatic
        fun resolveDatePattern(pattern: String): String {
            val now = Calendar.getInstance()
            val resolvedValue = pattern
            when (resolvedValue) {
                "ww", "Wk ww", "ww/52", "Wk: ww/52", "Week: ww/52" -> {
                    return resolvedValue.replace("ww", "${now.get(Calendar.WEEK_OF_YEAR)}")
                }
                "MMMM dd'th', 'week'" -> {
                    val month = android.text.format.DateFormat.format("MMM", now).toString()
                    val day = now.get(Calendar.DAY_OF_MONTH).toString()
                    val suffix = ordinalSuffix(now.get(Calendar.DAY_OF_MONTH))
                    val weekDay = android.text.format.DateFormat.format("EEE", now).toString()
                    return "$month $day$suffix,  $weekDay"
                }
                "Day: ddd/day" -> {
                    val dayOfYear = now.get(Calendar.DAY_OF_YEAR)
                    val year = now.get(Calendar.YEAR)
                    // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400,
                    // gives 366 days. A year divisible by 100 but not by 400 gets 365.
                    val totalDays = if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) 366 else 365
                    return resolvedValue.replace("ddd/day", "$dayOfYear/$totalDays")
                }
                "ddd" -> {
                    return resolvedValue.replace("ddd", "${now.get(Calendar.DAY_OF_YEAR)}")
                }
                else -> return resolvedValue
            }
        }

        /**
         * Covers every day of a month. For example, 11, 12 and 13 fall through to "th", while 21
         * gives "st" and 22 gives "nd".
         */
        @JvmStatic
        fun ordinalSuffix(day: Int): String {
            return when (day) {
                1, 21, 31 -> "st"
                2, 22 -> "nd"
                3, 23 -> "rd"
                else -> "th"
            }
        }

        /**
         * Sets the drawable on at most one of the image-type views, preferring SmoothImageView
         * over ImageView, and falls back to the text view only when both are null. A ShapeSvgView
         * always receives it as its image first, regardless of the other views.
         */
        @JvmStatic
        fun applyBackground(drawable: GradientDrawable, imagesView: SmoothImageView?, imgView: ImageView?, shapeSvgView: ShapeSvgView?, textView: TextView?) {
            shapeSvgView?.setImageDrawable(drawable)
            when {
                imagesView != null -> {
                    val bg = imagesView.background
                    if (bg is StateListDrawable && bg.isStateful) imagesView.background = StateListDrawable().apply {
                        addState(intArrayOf(android.R.attr.state_selected), drawable)
                        addState(intArrayOf(), null)
                    } else {
                        imagesView.background = drawable
                    }
                    return
                }
                imgView != null -> {
                    val bg = imgView.drawable
                    if (bg is StateListDrawable && bg.isStateful) {
                        imgView.setImageDrawable(StateListDrawable().apply {
                            addState(intArrayOf(android.R.attr.state_selected), drawable)
                            addState(intArrayOf(), null)
                        })
                    } else {
                        imgView.setImageDrawable(drawable)
                    }
                    return
                }
            }
            when {
                textView != null -> {
                    val bg = textView.background
                    if (bg is StateListDrawable && bg.isStateful) {
                        textView.background = StateListDrawable().apply {
                            addState(intArrayOf(android.R.attr.state_selected), drawable)
                            addState(intArrayOf(), null)
                        }
                    } else {
                        textView.background = drawable
                    }
                }
            }
        }

        @JvmStatic
        fun parseGravity(gravityStr: String): Int {
            var gravity = 0
            // Because "_" is also a separator, the two-word center names are joined first.
            // Otherwise "center_horizontal" would split into "center" and add full CENTER. For
            // example, "center_vertical|start" yields CENTER_VERTICAL | START.
            for (part in gravityStr.lowercase().replace("center_horizontal", "centerhorizontal").replace("center_vertical", "centervertical").split("|", " ", "_")) {
                when (part.trim()) {
                    "start", "left" -> gravity = gravity or Gravity.START
                    "end", "right" -> gravity = gravity or Gravity.END
                    "top" -> gravity = gravity or Gravity.TOP
                    "bottom" -> gravity = gravity or Gravity.BOTTOM
                    "center" -> gravity = gravity or Gravity.CENTER
                    "center_horizontal", "centerhorizontal" -> gravity = gravity or Gravity.CENTER_HORIZONTAL
                    "centervertical", "center_vertical" -> gravity = gravity or Gravity.CENTER_VERTICAL
                }
            }
            // A string with no recognized token, such as "middle", falls back to CENTER instead of
            // zero.
            return if (gravity == 0) Gravity.CENTER else gravity
        }
    }
}
