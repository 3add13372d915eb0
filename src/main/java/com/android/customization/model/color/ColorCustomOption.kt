/*
 * Describes a color option assembled from foreground ("fg") and background ("bg") lists of color
 * entries, which Gson turns into JSON both for storage and for matching. getJsonPackages adds
 * those lists as JSON strings to the parent's package JSON. isActive compares cached JSON strings
 * of the same lists against the "fg"/"bg" values of each theme entry. bindThumbnailTile draws the
 * option either as a merged swatch group (when it has children) or as individual swatches and
 * icons. ColorCustomInfo and Gradient hold one color entry and its gradient settings, with
 * content-based equality for their arrays.
 */
package com.android.customization.model.color

import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.r.launcher.cool.R
import org.json.JSONException
import org.json.JSONObject
import unnamed.ColorStyle
import unnamed.LauncherUtils3
import unnamed.LauncherWidgetManager
import unnamed.OptionState
import unnamed.PreviewInfo
import unnamed.ThemeColorManager

@Keep
data class ColorCustomOption(
    @SerializedName("fg") val foregroundColors: List<ColorCustomInfo> = ArrayList(),
    @SerializedName("bg") val backgroundColors: List<ColorCustomInfo> = ArrayList(),
    private var title: String = "",
    var colorOptionsChilds: List<ColorOption> = ArrayList(),
    @SerializedName("pre_method")
    var pre_method: String = ""
) : ColorOption(
    title, HashMap(), false, ColorStyle.SPRITZ, 0
) {
    /**
     * Gson text of backgroundColors, filled lazily by isActive when null or empty; once filled it
     * is reused as is, so it reflects the list as it was on that first call.
     */
    var backgroundColorsJson: String? = null
    /**
     * Same lazy cache as backgroundColorsJson, but for foregroundColors.
     */
    var foregroundColorsJson: String? = null

    val TAG: String = "ColorCustomOption"
    /**
     * When set to "WallpaperAdaptive", bindThumbnailTile uses the merged group view even with no
     * children.
     */
    var tag: String = ""
    /**
     * Takes part in equals and hashCode, so two options differing only here are unequal.
     */
    var iconpack_name: String = ""

    /**
     * Builds an option whose lists, title and pre_method are all empty.
     */
    constructor() : this(
        foregroundColors = ArrayList(),
        backgroundColors = ArrayList(),
        title = "",
        colorOptionsChilds = ArrayList(),
        pre_method = ""
    )

    @Throws(JSONException::class)
    override fun getJsonPackages(insertTimestamp: Boolean): JSONObject {
        val jsonObject = super.getJsonPackages(insertTimestamp)
        val gson = Gson()
        jsonObject.put("fg", gson.toJson(foregroundColors))
        jsonObject.put("bg", gson.toJson(backgroundColors))
        return jsonObject
    }

    /**
     * Returns true only when the themed-icon switch is on and some entry matches this option on
     * style, source and both exact JSON strings.
     */
    override fun isActive(manager: OptionState): Boolean {
        // The manager must be a ThemeColorManager; any other OptionState makes this cast throw.
        val themeManager = manager as ThemeColorManager
        val isThemedIconSwitchEnabled: Boolean =
            LauncherWidgetManager.getThemedInstance(themeManager.context).isThemedIconEnabled()

        if (isThemedIconSwitchEnabled) {
            // Seeds defaults when there are no entries, so the loop below has something to compare
            // against.
            if (LauncherUtils3.isNullOrEmpty(themeManager.entries)) {
                themeManager.populate(themeManager.createDefaults())
            }
            val entries = themeManager.entries
            //判断是否为空或者空字符串
            if (backgroundColorsJson == null || backgroundColorsJson!!.isEmpty()) {
                //生成bg的json
                backgroundColorsJson = Gson().toJson(backgroundColors)
            }
            //判断是否为空或者空字符串
            if (foregroundColorsJson == null || foregroundColorsJson!!.isEmpty()) {
                //生成fg的json
                foregroundColorsJson = Gson().toJson(foregroundColors)
            }
            // The first matching entry ends the search; with no entries after seeding, the result
            // is false.
            for (candidate in entries) {
                // An entry with an empty style is treated as TONAL_SPOT.
                val candidateStyle =
                    if (TextUtils.isEmpty(candidate.style)) ColorStyle.TONAL_SPOT.toString() else candidate.style
                val isStyleSame = TextUtils.equals(this.style.toString(), candidateStyle)

                val candidateColors = candidate.colors
                val candidateSource = candidate.source
                // this.source resolves to getSource(), i.e. "custom", so a candidate passes when
                // its source is empty or "custom".
                val isSourceEmptyOrSame =
                    TextUtils.isEmpty(candidateSource) || this.source == candidateSource
                // Plain string equality: the stored text must match Gson's output character for
                // character, including entry order; a missing key gives null and never matches.
                val candidateBg = candidateColors["bg"] as String?
                val candidateFg = candidateColors["fg"] as String?
                if (isSourceEmptyOrSame && isStyleSame && candidateBg == backgroundColorsJson && candidateFg == foregroundColorsJson) {
                    return true
                }
            }
        }
        return false
    }

    override fun bindThumbnailTile(view: View) {
        view.findViewById<ImageView>(R.id.color_preview_empty)?.apply { visibility = View.GONE }
        val resources: Resources = view.context.resources
        val colorsGroupView = view.findViewById<CircleColorGroupView>(R.id.color_preview_colors_group)
        colorsGroupView.visibility = View.GONE
        // Group mode merges this option's colors with all of its children's colors into one top
        // row and one bottom row.
        if (colorOptionsChilds.isNotEmpty() || tag == "WallpaperAdaptive") {
            // mutableSetOf keeps insertion order and drops repeats, e.g. fg entries [red, blue]
            // and [blue] give top colors [red, blue].
            val topColors = mutableSetOf<Int>()
            val bottomColors = mutableSetOf<Int>()

            // 循环遍历foregroundColors添加全部color
            for (iconColor in foregroundColors) {
                topColors.addAll(iconColor.colors.toMutableList())
            }
            // 循环遍历backgroundColors添加全部color
            for (backgroundColor in backgroundColors) {
                bottomColors.addAll(backgroundColor.colors.toMutableList())
            }
            for (colorOption in colorOptionsChilds) {
                // Every child must be a ColorCustomOption, or this cast throws.
                val child = colorOption as ColorCustomOption
                for (iconColor in child.foregroundColors) {
                    topColors.addAll(iconColor.colors.toMutableList())
                }
                for (backgroundColor in child.backgroundColors) {
                    bottomColors.addAll(backgroundColor.colors.toMutableList())
                }
            }

            view.findViewById<View>(R.id.stroke)?.apply {
                visibility = View.GONE
            }
            colorsGroupView.visibility = View.VISIBLE
            colorsGroupView.colorsTop = topColors.toList()
            colorsGroupView.colorsBottom = bottomColors.toList()
            colorsGroupView.invalidate()
        } else {
            // Requires at least one foreground entry; source, random and custom types show an icon
            // instead of swatches.
            if (foregroundColors[0].type == ColorCustomInfo.COLOR_TYPE_SOURCE || foregroundColors[0].type == ColorCustomInfo.COLOR_TYPE_RANDOM || foregroundColors[0].type == ColorCustomInfo.COLOR_TYPE_CUSTOM) {
                // Swatches are made transparent so only the icon below is seen.
                for (i in mPreviewColorIds.indices) {
                    view.findViewById<ImageView>(mPreviewColorIds[i]).drawable.setColorFilter(
                        Color.TRANSPARENT, PorterDuff.Mode.SRC_IN
                    )
                }
                val empty = view.findViewById<ImageView>(R.id.color_preview_empty)
                empty?.apply { visibility = View.VISIBLE }
                when (foregroundColors[0].type) {
                    ColorCustomInfo.COLOR_TYPE_CUSTOM -> empty.setImageResource(R.drawable.ic_color_option_custom)
                    ColorCustomInfo.COLOR_TYPE_SOURCE -> empty.setImageResource(R.drawable.ic_color_option_auto_fit)
                    ColorCustomInfo.COLOR_TYPE_RANDOM -> empty.setImageResource(R.drawable.ic_color_option_random)
                }
                return
            }
            // Requires a background entry with at least one color; only the first color of each
            // entry is used.
            val bgColors = backgroundColors[0].colors
            val bg = bgColors[0]
            val fgColors = foregroundColors[0].colors
            val fg_start = fgColors[0]
            var fg_end = fg_start
            // Slot two repeats the start color unless a second foreground entry exists.
            if (foregroundColors.size >= 2) {
                fg_end = foregroundColors[1].colors[0]
            }
            // the third slot shows the third foreground color if present, else the background
            var thirdColor = bg
            // Only exactly three foreground entries fill the third slot; with four or more it
            // still shows bg.
            if (foregroundColors.size == 3) {
                thirdColor = foregroundColors[2].colors[0]
            }
            // Activated (selected) tiles use a different padding dimension.
            val padded = if (view.isActivated) R.dimen.color_seed_option_tile_padding_selected else R.dimen.color_seed_option_tile_padding
            val paddingPx = resources.getDimensionPixelSize(padded)
            val strokeView = view.findViewById<View>(R.id.stroke)
            if (strokeView != null) {
                // The stroke appears only for opaque white backgrounds, keeping a white tile
                // visible.
                strokeView.visibility = if (Color.WHITE == bg) View.VISIBLE else View.GONE
            }
            // Slot mapping, e.g. fg [A], [B] with bg [W] over four slots gives A, B, W, W.
            for (i in mPreviewColorIds.indices) {
                val child = view.findViewById<ImageView>(mPreviewColorIds[i])
                when (i) {
                    0 -> {
                        child.drawable.setColorFilter(fg_start, PorterDuff.Mode.SRC_IN)
                    }
                    1 -> {
                        child.drawable.setColorFilter(fg_end, PorterDuff.Mode.SRC_IN)
                    }
                    2 -> {
                        child.drawable.setColorFilter(thirdColor, PorterDuff.Mode.SRC_IN)
                    }
                    else -> {
                        child.drawable.setColorFilter(bg, PorterDuff.Mode.SRC_IN)
                    }
                }
                child.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
            }
            view.contentDescription = getContentDescription(view.context)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.color_option
    }

    override fun getPreviewInfo(): PreviewInfo {
        return PreviewInfo()
    }

    /**
     * isActive reads this value as this.source.
     */
    override fun getSource(): String {
        return "custom"
    }

    /**
     * Compares iconpack_name, foreground and background entries in order, and children in order;
     * title, pre_method, tag and the JSON caches are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ColorCustomOption) {
            if (other.iconpack_name != this.iconpack_name) return false
            if (other.foregroundColors.size != this.foregroundColors.size || other.backgroundColors.size != this.backgroundColors.size) {
                return false
            }
            for (i in other.foregroundColors.indices) {
                if (other.foregroundColors[i] != this.foregroundColors[i]) return false
            }
            for (i in other.backgroundColors.indices) {
                if (other.backgroundColors[i] != this.backgroundColors[i]) return false
            }
            if (this.colorOptionsChilds.size != other.colorOptionsChilds.size) return false
            for (i in this.colorOptionsChilds.indices) {
                if (this.colorOptionsChilds[i] != other.colorOptionsChilds[i]) return false
            }
            return true
        }
        return false
    }

    /**
     * Hashes the same four fields equals compares, so equal options hash alike.
     */
    override fun hashCode(): Int {
        return ((((foregroundColors.hashCode()) * 31 + backgroundColors.hashCode()) * 31 + iconpack_name.hashCode()) * 31 +
                colorOptionsChilds.hashCode())
    }

    /**
     * Gradient parameters; equals and hashCode leave out type, so gradients differing only in type
     * are equal.
     */
    @Keep
    data class Gradient(
        var angle: Int = 0,
        var positions: FloatArray = floatArrayOf(0f, 1f),
        var radial: Float = 1f,
        var xOffset: Float = 0.5f,
        var yOffset: Float = 0.5f,
        var type: String = ColorCustomInfo.COLOR_TYPE_NORMAL
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Gradient) return false

            if (angle != other.angle) return false
            // Arrays need contentEquals here, since the generated data-class equality would
            // compare array references.
            if (!positions.contentEquals(other.positions)) return false
            if (radial != other.radial) return false
            if (xOffset != other.xOffset) return false
            if (yOffset != other.yOffset) return false


            return true
        }

        override fun hashCode(): Int {
            var result = angle
            result = 31 * result + positions.contentHashCode()
            result = 31 * result + radial.hashCode()
            result = 31 * result + xOffset.hashCode()
            result = 31 * result + yOffset.hashCode()

            return result
        }

    }

    /**
     * One color entry: its colors as ints, hex strings, per-color types, and the gradient that
     * shapes them.
     */
    @Keep
    data class ColorCustomInfo @JvmOverloads constructor(
        var type: String = "none",
        @SerializedName("colors")
        var colors: IntArray = IntArray(0),
        @SerializedName("color_hex")
        var colorHex: Array<String> = arrayOf(),
        @SerializedName("colorTypes")
        var colorTypes: Array<String> = arrayOf(),
        var positions: FloatArray = floatArrayOf(0f, 1f),
        var angle: Int = 0,
        var radial: Float = 1f,
        var xOffset: Float = 0.5f,
        var yOffset: Float = 0.5f,
        var gradient: Gradient = Gradient(type = type)
    ) {
        /**
         * Not set by any constructor; equals and hashCode check isInitialized before reading it.
         */
        lateinit var previewInfo: PreviewInfo

        init {
            // An explicitly passed gradient's type wins, e.g. type "color_custom" with Gradient()
            // ends up as "color_normal".
            type = gradient.type
        }


        companion object {
            const val NONE_GRADIENT = "none"
            const val LINE_GRADIENT = "line_gradient"
            const val SWEEP_GRADIENT = "sweep_gradient"
            const val RADIAL_GRADIENT = "radial_gradient"
            const val COLOR_TYPE_SOURCE = "color_source"
            const val COLOR_TYPE_RANDOM = "color_random"
            const val COLOR_TYPE_CUSTOM = "color_custom"
            const val COLOR_TYPE_WALLPAPER = "color_wallpaper"
            const val COLOR_TYPE_GENERAL_COLOR = "color_general"
            const val COLOR_TYPE_CONTRASTING_COLOR = "color_contrasting"
            const val COLOR_TYPE_NORMAL_GRAY = "color_normal_gray"
            const val COLOR_TYPE_GENERATE_SPLIT_3 = "color_generate_split_3"
            const val COLOR_TYPE_GENERATE_SPLIT_8 = "color_generate_split_8"
            const val COLOR_TYPE_GENERATE_NEAR_CONTRAST = "color_generate_near_contrast"
            const val COLOR_TYPE_GENERATE_SPLIT_16 = "color_generate_split_16"
            const val COLOR_TYPE_NORMAL = "color_normal"
        }
        /**
         * Copies by a Gson round trip, so the copy gets new arrays instead of sharing the
         * original's.
         */
        fun deepCopy(): ColorCustomInfo {
            val gson = Gson()
            val json = gson.toJson(this)
            return gson.fromJson(json, ColorCustomInfo::class.java)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ColorCustomInfo) return false

            if (type != other.type) return false
            if (!colors.contentEquals(other.colors)) return false
            if (!colorHex.contentEquals(other.colorHex)) return false
            if (!colorTypes.contentEquals(other.colorTypes)) return false
            if (!positions.contentEquals(other.positions)) return false
            if (angle != other.angle) return false
            if (radial != other.radial) return false
            if (xOffset != other.xOffset) return false
            if (yOffset != other.yOffset) return false
            if (gradient != other.gradient) return false
            // Two entries without preview info count as equal; if only one has it, they are
            // unequal.
            if (!this::previewInfo.isInitialized && !other::previewInfo.isInitialized) {
                // neither has preview info
            } else {
                if (this::previewInfo.isInitialized != other::previewInfo.isInitialized) return false
                if (previewInfo != other.previewInfo) return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + colors.contentHashCode()
            result = 31 * result + colorHex.contentHashCode()
            result = 31 * result + colorTypes.contentHashCode()
            result = 31 * result + positions.contentHashCode()
            result = 31 * result + angle
            result = 31 * result + radial.hashCode()
            result = 31 * result + xOffset.hashCode()
            result = 31 * result + yOffset.hashCode()
            result = 31 * result + gradient.hashCode()
            // Preview info is mixed in only when set, matching how equals treats it.
            if (this::previewInfo.isInitialized) {
                result = 31 * result + previewInfo.hashCode()
            }
            return result
        }

        override fun toString(): String {
            // Produces JSON-like text with each color as six hex digits without alpha, e.g.
            // 0xFF336699 gives "#336699"; colorHex, gradient and previewInfo are left out.
            return """
            {
                "angle": $angle,
                "colorTypes": [${colorTypes.joinToString { "\"$it\"" }}],
                "colors": [${colors.joinToString { "\"#%06X\"".format(0xFFFFFF and it) }}],
                "positions": [${positions.joinToString()}],
                "radial": $radial,
                "type": "$type",
                "xOffset": $xOffset,
                "yOffset": $yOffset
            }
        """.trimIndent()
        }

    }


}
