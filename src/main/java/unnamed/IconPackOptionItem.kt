/*
 * Describes one icon colour choice as a selectable option tile built from an IconColorOptionBean.
 * bindThumbnailTile fills a tile inflated from the layout named by layoutResId and shows one of
 * three previews: an auto-fit image for three preset styles, a circle group of every foreground
 * and background colour the bean and its child options hold, or the four preview icons tinted one
 * colour each. isActive compares the bean with whichever colour set the option state has in use,
 * and equals and hashCode share its rule that an id of "0" never matches on its own.
 */
package unnamed

import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.android.customization.model.color.CircleColorGroupView
import com.android.customization.model.color.ColorCustomOption
import com.android.customization.model.color.ColorOption
import com.android.wallpaper.util.IconColorOptionBean
import com.r.launcher.cool.R

open class IconPackOptionItem(
    private val iconColorOption: IconColorOptionBean,
    override val title: String,
) : OptionItem {
    override val layoutResId: Int
        get() = R.layout.icon_pack_option

    override fun bindThumbnailTile(view: View) {
        val resources = view.context.resources
        // collectedColors is filled in place while previewColors still points to it, so an empty
        // icon_colors list leaves previewColors empty.
        val collectedColors = ArrayList<Int>()
        var previewColors: List<Int> = collectedColors
        if (iconColorOption.icon_colors.isNotEmpty()) {
            // Only the first entry feeds the four-colour preview; the cast throws
            // ClassCastException if that entry is a ColorOption of another type.
            val colorOption = iconColorOption.icon_colors[0] as ColorCustomOption
            if (colorOption.backgroundColors.isNotEmpty()) {
                val backgroundColor = colorOption.backgroundColors[0]
                if (backgroundColor.colors.isNotEmpty()) {
                    collectedColors.add(backgroundColor.colors[0])
                }
            }

            // After the first background colour, the first colour of each foreground set is taken
            // until four colours are held; sets with no colours are skipped.
            for (foregroundColor in colorOption.foregroundColors) {
                if (foregroundColor.colors.isNotEmpty() && collectedColors.size < 4) {
                    collectedColors.add(foregroundColor.colors[0])
                }
                if (collectedColors.size >= 4) break
            }
            // Pads with 0 to exactly four, one per preview icon. Example: one background and two
            // foregrounds give [bg, fg1, fg2, 0].
            while (collectedColors.size < 4) collectedColors.add(0)
            previewColors = collectedColors.take(4)
        }

        // Activated tiles get the selected padding; the size is applied to each tinted preview
        // icon further down.
        val paddingPx = if (view.isActivated) {
            resources.getDimensionPixelSize(R.dimen.color_seed_option_tile_padding_selected)
        } else {
            resources.getDimensionPixelSize(R.dimen.color_seed_option_tile_padding)
        }

        val colorPreviewGroup = view.findViewById<CircleColorGroupView>(R.id.color_preview_colors_group)
        val autoFitImageView = view.findViewById<ImageView>(R.id.color_preview_empty)
        // These three styles show the auto-fit image instead of any colours.
        val isAutoMode = (iconColorOption.pre_method == IconPackState.STYLE_MINIMALIST || iconColorOption.pre_method == IconPackState.STYLE_GLASS || iconColorOption.pre_method == IconPackState.STYLE_MULTI_HUE)

        if (isAutoMode) {
            // The auto-fit image may be absent from the layout, but colorPreviewGroup is
            // dereferenced without a check, so the layout must contain it.
            if (autoFitImageView != null) {
                autoFitImageView.visibility = View.VISIBLE
                autoFitImageView.setImageResource(R.drawable.ic_color_option_auto_fit)
            }
            colorPreviewGroup.visibility = View.GONE
            val strokeView = view.findViewById<View?>(R.id.stroke)
            strokeView?.visibility = View.GONE
            
            // Preview icons become INVISIBLE rather than GONE, so they keep their space in the
            // tile.
            iconPreviewIds.forEach { id ->
                view.findViewById<ImageView?>(id)?.visibility = View.INVISIBLE
            }
        } else {
            autoFitImageView.visibility = View.GONE
            colorPreviewGroup.visibility = View.GONE
            
            // Flattens each top-level option with its children into one list, parents before
            // children.
            val colorOptions = mutableListOf<ColorOption>()
            for (item in iconColorOption.icon_colors) {
                colorOptions.add(item)
                colorOptions.addAll(item.colorOptionsChilds)
            }

            if (colorOptions.isNotEmpty()) {
                // LinkedHashSet drops repeated colours while keeping first-seen order; foreground
                // sets [1, 2] and [2, 3] give top colours [1, 2, 3].
                val backgroundColors = LinkedHashSet<Int>()
                val foregroundColors = LinkedHashSet<Int>()
                for (option in colorOptions) {
                    // Every option, children included, must be a ColorCustomOption or the cast
                    // throws.
                    val customOption = option as ColorCustomOption
                    for (color in customOption.foregroundColors) {
                        foregroundColors.addAll(color.colors.toMutableList())
                    }
                    for (color in customOption.backgroundColors) {
                        backgroundColors.addAll(color.colors.toMutableList())
                    }
                }
                
                iconPreviewIds.forEachIndexed { index, id ->
                    val iconPreview = view.findViewById<ImageView?>(id)
                    if (iconPreview != null) {
                        iconPreview.visibility = View.INVISIBLE
                    }
                }
                val strokeView = view.findViewById<View?>(R.id.stroke)
                if (strokeView != null) {
                    strokeView.visibility = View.GONE
                }
                // Foreground colours fill the top of the circle group and background colours the
                // bottom; invalidate forces a redraw with the new lists.
                colorPreviewGroup.visibility = View.VISIBLE
                colorPreviewGroup.colorsTop = foregroundColors.toList()
                colorPreviewGroup.colorsBottom = backgroundColors.toList()
                colorPreviewGroup.invalidate()
            } else {
                iconPreviewIds.forEachIndexed { index, id ->
                    val iconPreview = view.findViewById<ImageView?>(id)
                    if (iconPreview != null) {
                        // Icon i takes previewColors[i], or TRANSPARENT past the end of the list;
                        // SRC_IN recolours the drawable's opaque pixels with that colour and keeps
                        // its shape.
                        val color = if (index < previewColors.size) previewColors[index] else Color.TRANSPARENT
                        val drawable = iconPreview.drawable
                        drawable?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                        iconPreview.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
                    }
                }
                val strokeView = view.findViewById<View?>(R.id.stroke)
                if (strokeView != null) {
                    // The stroke outline shows only when the first preview colour equals -1.
                    strokeView.visibility = if (previewColors.isNotEmpty() && previewColors[0] == -1) View.VISIBLE else View.GONE
                }
                // Only this branch sets contentDescription to the title.
                view.contentDescription = this.title
            }
        }
    }

    override fun isActive(options: OptionState): Boolean {
        if (options is IconPackOptionState) {
            // Reads customIconColors when useCustom is set, otherwise defaultIconColors; a null
            // set or any other OptionState type means not active.
            val selectedColors = if (options.useCustom) options.customIconColors else options.defaultIconColors
            if (selectedColors != null) {
                // A match is either full bean equality or equal ids, except that id "0" can only
                // match through equality.
                return selectedColors == iconColorOption || (selectedColors.id == iconColorOption.id && !TextUtils.equals("0", iconColorOption.id))
            }
        }
        return false
    }

    companion object {
        /**
         * Ids of the four preview ImageViews, in the order preview colours are assigned by index.
         */
        val iconPreviewIds = intArrayOf(
            R.id.icon_preview_0,
            R.id.icon_preview_1,
            R.id.icon_preview_2,
            R.id.icon_preview_3
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconPackOptionItem) return false
        val otherBean = other.iconColorOption
        // && binds tighter than ||, so this reads as (same id and id not "0") or equal beans, the
        // same rule isActive uses.
        return iconColorOption.id == otherBean.id && !TextUtils.equals("0", iconColorOption.id) || iconColorOption == other.iconColorOption
    }

    override fun hashCode(): Int {
        // Hashes the id whenever equals may match on id alone, and the whole bean for id "0", so
        // beans equal by id hash alike.
        return if (!TextUtils.equals("0", iconColorOption.id)) iconColorOption.id.hashCode() else iconColorOption.hashCode()
    }

    // --- IconPackOptionState.applyOptions stores the chosen option's colours ---
    override fun iconColors(): IconColorOptionBean? = iconColorOption
}
