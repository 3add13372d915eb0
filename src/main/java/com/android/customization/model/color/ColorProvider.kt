/*
 * Builds the colour options a theme picker shows and keeps the current list in colorOptions, which
 * each loader replaces with a new list. loadColorOptions gets seed colours from one or two
 * wallpapers through addPaletteOptions, which expands each seed into one WallpaperColorOption per
 * entry of styles through addStyleOptions. It then merges them with the options already held, and
 * the custom-colour path reads that list with !!, so another loader must have filled it first.
 * loadPresetOptions picks a fixed table of ColorCustomOption entries by the app's package name.
 * loadIconPackOptions builds grouped options from background and hue lists, each group a root
 * option whose colorOptionsChilds holds the rest. loadWallpaperOptions derives fourteen
 * contrast-tuned options from the wallpaper's three colours through buildAdaptiveOption and
 * adjustContrast.
 */
package com.android.customization.model.color

import android.content.Context
import android.app.WallpaperManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build

import androidx.core.graphics.ColorUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.android.customization.model.color.ColorCustomOption.ColorCustomInfo
import com.android.wallpaper.util.WallpaperColorWrap
import com.r.launcher.cool.R

import com.google.android.material.color.utilities.Hct

import java.util.Collections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import unnamed.AppLogger
import unnamed.BaseColorProvider
import unnamed.ColorScheme
import unnamed.ColorStrings
import unnamed.ColorStyle
import unnamed.PrefsManager
import unnamed.TonalSpec
import unnamed.ColorOptionExtras
import unnamed.ColorUtils3
import unnamed.CommonUtils
import unnamed.WallpaperColorOption

/**
 * Provider of color options for theming
 */
class ColorProvider(context: Context, name: String) : BaseColorProvider(
    context, name
) {
    /**
     * The list the picker reads. loadPresetOptions, loadIconPackOptions, loadWallpaperOptions and
     * loadColorOptions each assign a new list here instead of editing the old one. It stays null
     * until one of them runs. loadColorOptions reads the previous value to keep or extend it, so
     * the order of loader calls decides what survives.
     */
    var colorOptions: ArrayList<ColorOption>? = null
    var primaryWallpaperColors: WallpaperColorWrap? = null
    var secondaryWallpaperColors: WallpaperColorWrap? = null
    /**
     * The styles that each seed colour expands into, in this order. addStyleOptions makes one
     * option per entry. loadColorOptions divides its option count by styles.size to learn how many
     * seeds the first wallpaper used, so changing the length changes both the option count per
     * seed and that seed split.
     */
    val styles = arrayOf(
        ColorStyle.TONAL_SPOT,
        ColorStyle.SPRITZ,
        ColorStyle.VIBRANT,
        ColorStyle.EXPRESSIVE
    )
    /**
     * A LifecycleOwner context, such as an activity, lends its lifecycleScope, which is cancelled
     * when that lifecycle is destroyed and runs on the main thread by default. Any other context
     * gets a new scope on Dispatchers.IO with its own Job, tied to no lifecycle. So coroutines
     * launched here without a dispatcher run on different threads in the two cases.
     */
    val scope: CoroutineScope = if (context is LifecycleOwner) {
        context.lifecycleScope
    } else {
        CoroutineScope(Dispatchers.IO.plus(Job()))
    }

    companion object {
        /**
         * This counts every ColorStyle value, not the four in styles.
         */
        @JvmField
        val styleCount: Int = ColorStyle.values().size

        /**
         * Adds to [out] each subset of [items] (taken from index [start] on, in list order) that
         * has [min] to [max] members; [current] is the subset being built.
         */
        private fun generateSubsets(min: Int, max: Int, out: ArrayList<MutableList<Int>>, items: List<Int>, start: Int, current: ArrayList<Int>) {
            // Each call records the subset built so far once it is large enough, so a shorter
            // subset comes before its extensions. For example, items [a, b, c] with min 1 and max
            // 2 give [a], [a, b], [a, c], [b], [b, c], [c]. A copy is stored because current keeps
            // changing as the recursion goes on.
            if (current.size >= min) out.add(ArrayList(current))
            // Stop growing once max is reached. If max is below min, nothing is ever added; with
            // min 0, the empty subset is added first.
            if (current.size == max) return
            // Only items after the last chosen index are tried, so each combination appears once,
            // in list order. Equal values at different indexes still give separate subsets.
            for (i in start until items.size) {
                current.add(items[i])
                generateSubsets(min, max, out, items, i + 1, current)
                // Undo the add before the next item is tried, so current is back to its size at
                // entry. The depth is at most max, but the output is the sum of binomial counts: 9
                // items with min 3 and max 4 give 84 + 126 = 210 subsets.
                current.removeAt(current.size - 1)
            }
        }

        /**
         * Get a pair of colors for a theme style option.
         */
        @JvmStatic
        fun getStyleColorPair(provider: ColorProvider, scheme: ColorScheme, accent1: Int): IntArray {
            val style = scheme.style
            // The scheme's accent1 tone list. Index 2 is read below, so it needs at least three
            // entries.
            val tones = scheme.accent1

            // The case is chosen by the style's enum position, not its name. Reordering ColorStyle
            // changes which branch a style takes.
            return when (style.ordinal) {
                // Ordinal 1 shows the scheme's seed colour in both slots.
                1 -> {
                    intArrayOf(scheme.seedColor, scheme.seedColor)
                }

                // Ordinal 5 pairs the caller's accent1 value with tone index 2 of the scheme's
                // accent1 list.
                5 -> {
                    intArrayOf(
                        accent1, tones[2]
                    )
                }

                else -> {
                    // Every other ordinal uses tone index 2 of accent1 for both slots.
                    intArrayOf(tones[2], tones[2])
                }
            }
        }

        /**
         * Rebuilds the wallpaper-derived options and stores a merged list in
         * provider.colorOptions. The new WallpaperColorOption entries are first built into a local
         * list by addPaletteOptions, at most four seeds in all. The load_custom_color resource
         * then picks the merge. When true, a few new entries are mixed into the existing list.
         * When false, all new entries go in front of the existing non-wallpaper options.
         */
        @JvmStatic
        fun loadColorOptions(provider: ColorProvider, primaryColor: WallpaperColorWrap?, secondColor: WallpaperColorWrap?) {
            val context = provider.context
            // Both early exits leave provider.colorOptions unchanged.
            if (context.packageName == "com.welrovan.os14.launcher" || primaryColor == null) {
                return
            }

            // Collects the new options, styles.size per seed, in the order the palettes are added.
            val colorOptions = ArrayList<ColorOption>()
            // One wallpaper may supply up to four seeds. With two wallpapers, the one added first
            // gets up to two, and the other gets what is left of four, so the total stays at most
            // sixteen options.
            val primaryCount = if (secondColor == null) 4 else 2

            if (secondColor != null) {
                // The two wallpaper ids decide which wallpaper's palette goes first and gets the
                // fixed two-seed share.
                val wallpaperManager = WallpaperManager.getInstance(context)

                // The lock wallpaper goes first when its id is newer than the home wallpaper's.
                val lockFirst = wallpaperManager.getWallpaperId(WallpaperManager.FLAG_LOCK) > wallpaperManager.getWallpaperId(WallpaperManager.FLAG_SYSTEM)

                // Only this first palette's first seed can carry isFirstColor. When
                // load_custom_color is true, it gets false too, so every option then writes the
                // seed's hex value into its overlays.
                provider.addPaletteOptions(
                    if (lockFirst) secondColor else primaryColor,
                    primaryCount,
                    if (lockFirst) "lock_wallpaper" else "home_wallpaper",
                    !context.resources.getBoolean(R.bool.load_custom_color),
                    colorOptions
                )

                // The second wallpaper gets 4 minus the number of seeds already used, that is the
                // options already added divided by styles.size, since each seed adds styles.size
                // (4) options. Two first seeds give 8 options, so the second palette is asked for
                // 2 seeds. It is never passed 0 here, which addPaletteOptions could not take.
                provider.addPaletteOptions(
                    if (lockFirst) primaryColor else secondColor,
                    4 - (colorOptions.size / provider.styles.size),
                    if (lockFirst) "home_wallpaper" else "lock_wallpaper",
                    false, colorOptions
                )
            } else {
                // Single wallpaper: up to four seeds from primaryColor, labelled home_wallpaper.
                provider.addPaletteOptions(
                    primaryColor,
                    primaryCount, "home_wallpaper", !context.resources.getBoolean(R.bool.load_custom_color),
                    colorOptions
                )
            }
            // With custom colours enabled, the existing list is kept and only some new options
            // join it. The method then returns, so the merge at the end is skipped.
            if (context.resources.getBoolean(R.bool.load_custom_color)) {
                val wallpaperOptions = ArrayList<ColorOption>()
                // For the package compared here, up to six new options are turned into simple
                // ColorCustomOption entries. Every other package uses only the first new option.
                if (context.packageName == "com.newdroid.launcher") {
                    val customOption = ArrayList<ColorCustomOption>()
                    // 6.coerceAtMost(size) is 4 after a single seed (four styles) and 6 once eight
                    // or more options exist. An empty list makes the range empty.
                    for (i in 0..<6.coerceAtMost(colorOptions.size)) {
                        // Despite its name this is a ColorOption; addStyleOptions set its
                        // mLightColorScheme.
                        val scheme =
                            colorOptions[i]
                        val foregroundColors =
                            ArrayList<ColorCustomInfo>()
                        val backgroundColors =
                            ArrayList<ColorCustomInfo>()
                        // Tone index 6 of the light scheme's accent1 list is the one colour this
                        // entry shows.
                        val color0 = scheme.mLightColorScheme.accent1[6]
                        // The background is Color.WHITE or Color.BLACK, whichever contrasts more
                        // with color0. The >= test sends a tie to Color.WHITE.
                        val backgroundColor: Long =
                            (if (ColorUtils.calculateContrast(
                                    color0,
                                    Color.WHITE
                                )
                                >= ColorUtils.calculateContrast(color0, Color.BLACK)
                            ) Color.WHITE else Color.BLACK).toLong()
                        // The same foreground entry is added twice, so the option has two
                        // foreground slots that hold one colour.
                        foregroundColors.add(
                            ColorCustomInfo(
                                "color_normal",
                                intArrayOf(color0)
                            )
                        )
                        foregroundColors.add(
                            ColorCustomInfo(
                                "color_normal",
                                intArrayOf(color0)
                            )
                        )
                        backgroundColors.add(
                            ColorCustomInfo(
                                "color_normal",
                                intArrayOf(backgroundColor.toInt())
                            )
                        )
                        // Each generated entry has the same name, Sunshine.
                        val customOptionOfItem =
                            ColorCustomOption(
                                foregroundColors,
                                backgroundColors,
                                "Sunshine"
                            )
                        customOption.add(customOptionOfItem)
                    }
                    // Starts from a copy of the list already held, which must be non-null here.
                    wallpaperOptions.addAll(provider.colorOptions!!)

                    // addAll at index 1 puts the new entries right after the first existing option
                    // and shifts the rest back. For example, [P0, P1, P2] plus C0 and C1 becomes
                    // [P0, C0, C1, P1, P2]. An empty existing list throws
                    // IndexOutOfBoundsException, because index 1 is past its end.
                    wallpaperOptions.addAll(1, customOption)
                } else {
                    wallpaperOptions.addAll(provider.colorOptions!!)
                    // The first new option, or nothing if none were made, goes to the end of the
                    // existing list.
                    wallpaperOptions.addAll(
                        colorOptions.subList(
                            0,
                            1.coerceAtMost(colorOptions.size)
                        )
                    )
                }
                // The merged list replaces the old one. The other new options in the local list
                // are not kept.
                provider.colorOptions = wallpaperOptions
                return
            }
            // Keep the existing options that did not come from a wallpaper.
            val wallpaperOptions =
                provider.colorOptions?.filter { it !is WallpaperColorOption }
                    ?: emptyList()
            // New wallpaper options come first and the kept ones follow in their old order. Each
            // call therefore replaces the earlier wallpaper options instead of adding to them.
            colorOptions.addAll(wallpaperOptions)
            provider.colorOptions = colorOptions
        }

        /**
         * Shifts the tone of [inColor] in steps of 4 until its contrast against [bg]
         * reaches [ratio], giving up after 35 steps.
         */
        @JvmStatic
        fun adjustContrast(inColor: Int, ratio: Float, bg: Int): Int {
            // Relative luminance of bg, from 0 to 1, sets the search direction below.
            // ColorUtils.calculateContrast throws IllegalArgumentException for a translucent
            // background, so bg must be opaque.
            val luminance = ColorUtils.calculateLuminance(bg)
            // Hue and chroma stay fixed and only tone moves, so the result keeps inColor's colour
            // family.
            val hctColor = Hct.fromInt(inColor)
            val hue = hctColor.hue
            val chroma = hctColor.chroma

            // Darken on light backgrounds, lighten on dark ones.
            val direction = if (luminance > 0.5) -4f else 4f
            // The search restarts from tone 50, whatever inColor's tone is. So the first shifted
            // colour is at tone 54 or 46, not next to inColor.
            var currentTone = 50f
            var currentColor = inColor

            // inColor is tested first and comes back unchanged if it already meets ratio. Tone
            // reaches 0 or 100 after 13 steps (50 plus or minus 52, clamped). From then on the
            // same colour is rebuilt, so the remaining passes only repeat the test.
            for (i in 0..34) {
                if (ColorUtils.calculateContrast(currentColor, bg) >= ratio) {
                    return currentColor
                }
                currentTone += direction
                // coerceIn keeps tone inside HCT's 0 to 100 range.
                currentTone = currentTone.coerceIn(0f, 100f)
                // Worked case: bg Color.WHITE has luminance 1.0, which is above 0.5, so the tones
                // go 46, 42, 38 and on, until contrast with white reaches ratio.
                currentColor = Hct.from(hue, chroma, currentTone.toDouble()).toInt()
            }

            // Could not find a tone that satisfied the ratio.
            return currentColor
        }

        /**
         * Builds an option with [colorMiddle] as background and three foreground colors
         * taken from [originalColors], adjusted for contrast.
         */
        @JvmStatic
        fun buildAdaptiveOption(
            colorMiddle: Int,
            originalColors: IntArray
        ): ColorCustomOption {
            AppLogger.tag("ColorProvider")
            String.format("#%08x", colorMiddle)
            originalColors.map { String.format("#%08x", it) }.toString()
            AppLogger.log()
            // A single background entry holding colorMiddle. All three foregrounds are first tuned
            // against it.
            val backgroundColors = arrayListOf(
                ColorCustomInfo(
                    "color_normal", intArrayOf(
                        colorMiddle
                    )
                )
            )

            // Works on a copy so the caller's array keeps its order. Only indexes 0 to 2 are read,
            // so at least three entries are needed and any further ones are ignored.
            val colorSource = originalColors.copyOf()

            // Move a white or near-black color out of the first two places.
            if (colorSource[1] != Color.WHITE && colorSource[1] != -15658732) {
                // Reached only when index 1 holds neither Color.WHITE nor -15658732. If index 0
                // holds one, it swaps with index 1; otherwise a match at index 2 swaps with index
                // 1. Either way the match ends at index 1: (secondColor, thirdRColor, Color.WHITE)
                // becomes (secondColor, Color.WHITE, thirdRColor). When index 1 already matches,
                // nothing moves.
                if (colorSource[0] != Color.WHITE && colorSource[0] != -15658732) {
                    if (colorSource[2] == Color.WHITE || colorSource[2] == -15658732) {
                        val changedColor = colorSource[2]
                        colorSource[2] = colorSource[1]
                        colorSource[1] = changedColor
                    }
                } else {
                    val changedColor = colorSource[0]
                    colorSource[0] = colorSource[1]
                    colorSource[1] = changedColor
                }
            }
            AppLogger.tag("ColorProvider")
            originalColors.map { String.format("#%08x", it) }.toString()
            AppLogger.log()
            // The first foreground must reach 4.2:1 against colorMiddle, the second 3.5:1 and the
            // third 3.0:1. The order of colorSource therefore decides which colour gets the
            // strictest target.
            val textColor1 = adjustContrast(colorSource[0], 4.2f, colorMiddle)
            AppLogger.tag("ColorProvider")
            "buildAdaptiveOption: adjustContrast fg1=" + String.format("#%08x", textColor1)
            AppLogger.log()
            var textColor2 = adjustContrast(colorSource[1], 3.5f, colorMiddle)
            AppLogger.tag("ColorProvider")
            "buildAdaptiveOption: adjustContrast fg2=" + String.format("#%08x", textColor2)
            AppLogger.log()

            var textColor3 = adjustContrast(colorSource[2], 3.0f, colorMiddle)
            AppLogger.tag("ColorProvider")
            "buildAdaptiveOption: adjustContrast fg3=" + String.format("#%08x", textColor3)
            AppLogger.log()

            // Also keep fg2 apart from fg1, and fg3 apart from fg2.
            if (textColor2 != Color.WHITE) {
                // Second pass: fg2 is pushed to 2.0:1 against fg1, with fg1's luminance setting
                // the direction. A fg2 still equal to Color.WHITE skips this pass. A white that
                // the first pass already shifted no longer matches, so it does go through.
                textColor2 = adjustContrast(textColor2, 2.0f, textColor1)
            }
            AppLogger.tag("ColorProvider")
            "buildAdaptiveOption: adjustContrast fg2=" + String.format("#%08x", textColor2)
            AppLogger.log()

            // fg3 is tuned against fg2 after fg2's own second pass, so this must stay after it.
            // Neither second pass retests contrast with colorMiddle.
            textColor3 = adjustContrast(textColor3, 2.2f, textColor2)
            AppLogger.tag("ColorProvider")
            "buildAdaptiveOption: adjustContrast fg3=" + String.format("#%08x", textColor3)
            AppLogger.log()

            // Foregrounds in the fixed order fg1, fg2, fg3, each a single-colour color_normal
            // entry.
            val coloredIcons = arrayListOf(
                ColorCustomInfo(
                    "color_normal", intArrayOf(
                        textColor1
                    )
                ),
                ColorCustomInfo(
                    "color_normal", intArrayOf(
                        textColor2
                    )
                ),
                ColorCustomInfo(
                    "color_normal", intArrayOf(
                        textColor3
                    )
                )
            )

            // Empty name. The tag WallpaperAdaptive marks options built here.
            return ColorCustomOption(coloredIcons, backgroundColors, "").apply {
                tag = "WallpaperAdaptive"
            }
        }

        /**
         * For each background colour and each subset of 3 to hueCount hue colours, builds one
         * option whose foreground is the subset followed by Color.BLACK. Returns the first option
         * as the root, holding all others as children. For example, one background, six hues and
         * hueCount 4 give C(6,3) + C(6,4) = 20 + 15 = 35 options, so the root holds 34 children.
         * Foreground order follows hueList, with black last; each option is named Sunshine.
         */
        @JvmStatic
        fun buildHueOptions(backgroundColors: ArrayList<Int>, hueList: ArrayList<Int>, hueCount: Int): ColorCustomOption {
            backgroundColors.toString()
            // A copy is passed on, and generateSubsets builds new lists, so hueList itself is not
            // changed by this call.
            val options = backgroundColors.map { backgroundColor ->
                val mutableHueColors = hueList.toMutableList()

                // Subsets of 3 to hueCount hue colors
                val subsets = ArrayList<MutableList<Int>>()
                // Subset sizes run from 3 to hueCount; a hueCount below 3 gives no subsets.
                generateSubsets(3, hueCount, subsets, mutableHueColors, 0, ArrayList<Int>())
                // Appending Color.BLACK makes each foreground one entry longer than its subset: 4
                // to hueCount + 1 entries.
                subsets.forEach { subset ->
                    subset.add(Color.BLACK)
                    Integer.toHexString(backgroundColor)
                    subset.map { Integer.toHexString(it) }.toString()
                }
                // Pairs the background with its subsets so the loop below knows which background
                // each option gets.
                backgroundColor to subsets
            }

            // The code after the loop reads builtOptions[0]. It throws IndexOutOfBoundsException when no
            // subset reaches three entries or backgroundColors is empty.
            val builtOptions = mutableListOf<ColorCustomOption>()

            // Options are made background by background, subset by subset. The root is therefore
            // the first subset of the first background.
            options.forEach {
                for (subset in it.second) {
                    if (subset.size < 3) {
                        continue
                    }

                    // Fresh lists per option: one background entry and one foreground entry per
                    // colour.
                    val foreground = arrayListOf<ColorCustomInfo>()
                    val background = arrayListOf<ColorCustomInfo>()
                    background.add(
                        ColorCustomInfo(
                            "color_normal", intArrayOf(
                                it.first
                            )
                        )
                    )
                    subset.forEach { color ->
                        foreground.add(
                            ColorCustomInfo(
                                "color_normal", intArrayOf(
                                    color
                                )
                            )
                        )
                    }

                    builtOptions.add(ColorCustomOption(foreground, background, "Sunshine"))
                }
            }
            // The first option holds all the others as children.
            (builtOptions[0].colorOptionsChilds as MutableList<ColorOption>).addAll(builtOptions.subList(1, builtOptions.size))
            // With exactly one option, the children list would be empty, so the root is added as
            // its own only child. Code that iterates colorOptionsChilds then still finds one
            // entry. Both casts need colorOptionsChilds to be a mutable list.
            if (builtOptions[0].colorOptionsChilds.isEmpty()) {
                (builtOptions[0].colorOptionsChilds as MutableList<ColorOption>).add(builtOptions[0])
            }
            return builtOptions[0]
        }

        /**
         * Builds three-colour foreground options for every background and returns the first as a
         * root with the rest as children, as buildHueOptions does. With
         * enableCustomColorSourceColor, hueList[0] leads each option and is followed by two other
         * hue colours. Without it, the options are any three hue colours that pass a contrast test
         * against the background. Both modes end with subsets of at most three entries, and only
         * three-entry ones become options, each named Sunshine.
         */
        @JvmStatic
        fun buildVariantOptions(backgroundColors: ArrayList<Int>, hueList: ArrayList<Int>, enableCustomColorSourceColor: Boolean): ColorCustomOption {
            backgroundColors.toString()
            // Each background gets its own candidate list and subsets. In contrast mode, a hue
            // equal to the background fails, because a colour's contrast with itself is 1.0.
            val options = backgroundColors.map { backgroundColor ->
                val potentialColors = if (enableCustomColorSourceColor) {
                    // remove takes an element here, not an index: it drops the first occurrence of
                    // hueList[0] and then of backgroundColor. If backgroundColor equals hueList[0]
                    // or is absent, only one element goes.
                    hueList.toMutableList().apply {
                        // Removing from the copy leaves hueList intact, which matters because
                        // hueList[0] is read again below.
                        remove(hueList[0])
                        remove(backgroundColor)
                    }
                } else {
                    // Without the lead color, candidates are the hue colors whose contrast with
                    // backgroundColor is above 1.2. Duplicate entries in hueList stay as separate
                    // candidates.
                    hueList.filter { color ->
                        ColorUtils.calculateContrast(
                            color,
                            backgroundColor
                        ) > 1.2
                    }.toMutableList()
                }

                // Two picks plus the lead colour, or three picks without it.
                val subsetSize = if (enableCustomColorSourceColor) 2 else 3

                val subsets = ArrayList<MutableList<Int>>()
                // min 1 also makes one- and two-entry subsets, which the size check below drops.
                // In contrast mode, a background with m candidates gives C(m, 3) options; 5
                // candidates give 10.
                generateSubsets(1, subsetSize, subsets, potentialColors, 0, ArrayList<Int>())

                if (enableCustomColorSourceColor) {
                    // The lead comes from hueList, so it is placed in front even when it equals
                    // backgroundColor.
                    val color = hueList[0]
                    // Prepending keeps the lead in slot 0. Worked case: hueList (-18131,
                    // -12428033, -171979) with background -3628 leaves candidates a = -12428033
                    // and b = -171979. The subsets [a], [a, b], [b] become [lead, a], [lead, a,
                    // b], [lead, b], and only the middle one has three entries.
                    subsets.forEach { subset ->
                        subset.add(0, color)
                    }
                }
                subsets.forEach { subset ->
                    Integer.toHexString(backgroundColor)
                    subset.map { Integer.toHexString(it) }.toString()
                }

                // Pairs the background with its subsets for the loop below.
                backgroundColor to subsets
            }

            // builtOptions[0] below throws when nothing here reaches three entries. In the contrast mode
            // that happens when fewer than three hue colors pass the 1.2 test for every
            // background.
            val builtOptions = mutableListOf<ColorCustomOption>()

            // Options are made background by background, so the root is the first three-entry
            // subset of the first background that has one.
            options.forEach {
                for (subset in it.second) {
                    if (subset.size < 3) {
                        continue
                    }

                    // Fresh lists per option: the background's single entry, then one foreground
                    // entry per colour in subset order.
                    val foreground = arrayListOf<ColorCustomInfo>()
                    val background = arrayListOf<ColorCustomInfo>()
                    background.add(
                        ColorCustomInfo(
                            "color_normal", intArrayOf(
                                it.first
                            )
                        )
                    )
                    subset.forEach { color ->
                        foreground.add(
                            ColorCustomInfo(
                                "color_normal", intArrayOf(
                                    color
                                )
                            )
                        )
                    }

                    builtOptions.add(ColorCustomOption(foreground, background, "Sunshine"))
                }
            }
            // The first option holds all the others as children.
            (builtOptions[0].colorOptionsChilds as MutableList<ColorOption>).addAll(builtOptions.subList(1, builtOptions.size))
            // The same single-option rule as in buildHueOptions: a lone option becomes its own
            // child.
            if (builtOptions[0].colorOptionsChilds.isEmpty()) {
                (builtOptions[0].colorOptionsChilds as MutableList<ColorOption>).add(builtOptions[0])
            }
            return builtOptions[0]
        }
    }


    /**
     * Appends one WallpaperColorOption per entry of styles, in that order, for one seed colour.
     * Each option carries light and dark ColorScheme objects for primaryColor and four light
     * preview colours. position is stored 1-based, so the first seed's options get 1. isFirstColor
     * leaves both overlay values empty instead of writing the seed in hex.
     */
    fun addStyleOptions(
        primaryColor: Int,
        position: Int,
        isFirstColor: Boolean,
        source: String,
        outOptions: ArrayList<ColorOption>
    ) {
        for (style in styles) {
            val overlays = HashMap<String, String>()
            // Light and dark schemes for the same seed and style. loadColorOptions later reads
            // accent1[6] of the light one.
            val lightColorScheme =
                ColorScheme(primaryColor, false, style)
            val darkColorScheme =
                ColorScheme(primaryColor, true, style)

            // Preview accent: accent3 tone index 6 with its lightness set to 85. From Android S
            // the framework's ColorStateList.withLStar does this; earlier versions set HCT tone
            // 85, which keeps hue and chroma.
            val lightAccent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ColorStateList.valueOf(lightColorScheme.accent3[6]).withLStar(85f).defaultColor
            } else {
                Hct.fromInt(lightColorScheme.accent3[6]).apply { setTone(85.0) }.toInt()
            }
            // Four preview colours: accent1 index 5 twice, the lightened accent3, then accent1
            // index 6. setAlphaComponent with 255 makes each tone opaque.
            val lightColors = intArrayOf(
                ColorUtils.setAlphaComponent(lightColorScheme.accent1[5], 255),
                ColorUtils.setAlphaComponent(lightColorScheme.accent1[5], 255),
                lightAccent,
                ColorUtils.setAlphaComponent(lightColorScheme.accent1[6], 255)
            )

            // The dark preview colors are computed but not used.
            val darkAccent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ColorStateList.valueOf(darkColorScheme.accent3[6]).withLStar(85f).defaultColor
            } else {
                Hct.fromInt(darkColorScheme.accent3[6]).apply { setTone(85.0) }.toInt()
            }
            val darkColors = intArrayOf(
                ColorUtils.setAlphaComponent(darkColorScheme.accent1[2], 255),
                ColorUtils.setAlphaComponent(darkColorScheme.accent1[2], 255),
                darkAccent,
                ColorUtils.setAlphaComponent(darkColorScheme.accent1[6], 255)
            )

            // Both overlay keys get the same value: an empty string for a first colour, otherwise
            // the seed converted by ColorStrings.toHex.
            overlays["android.theme.customization.system_palette"] =
                if (isFirstColor) "" else ColorStrings.toHex(primaryColor)
            overlays["android.theme.customization.accent_color"] =
                if (isFirstColor) "" else ColorStrings.toHex(primaryColor)

            val previewColors = ColorOptionExtras(lightColors)
            // position + 1 makes the stored index 1-based, and source records which wallpaper the
            // seed came from.
            val option: ColorOption = WallpaperColorOption(
                overlays, isFirstColor, source, style, position + 1, previewColors
            )
            // The schemes are set after construction, so code that reads the option, such as
            // loadColorOptions, finds them there.
            option.mLightColorScheme = lightColorScheme
            option.mDarkColorScheme = darkColorScheme
            outOptions.add(option)
        }
    }

    /**
     * Gets seed colours from wallpaperColors with ColorUtils3.extractPalette and adds styles.size
     * options for each of the first count seeds. The first seed uses the caller's isFirstColor and
     * position 0; the others pass false and get positions 1, 2 and so on. count must be at least
     * 1, because take(count - 1) rejects a negative argument. The palette must not be empty,
     * because first() throws on an empty list.
     */
    fun addPaletteOptions(
        wallpaperColors: WallpaperColorWrap,
        count: Int,
        source: String,
        isFirstColor: Boolean,
        colorOptions: ArrayList<ColorOption>
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Collections.unmodifiableMap(wallpaperColors.allColors).isEmpty()
        }

        val seedColors = ColorUtils3.extractPalette(wallpaperColors) as List<Int>
        val firstColor = seedColors.first()

        addStyleOptions(firstColor, 0, isFirstColor, source, colorOptions)
        var styleColorPosition = 0
        // take stops at the list's end, so a palette with fewer seeds than count adds fewer
        // options. Example: count 4 with five seeds uses seeds 0 to 3, which gives sixteen
        // options.
        seedColors.drop(1).take(count - 1).forEach {
            styleColorPosition++
            addStyleOptions(it, styleColorPosition, false, source, colorOptions)
        }
    }

    /**
     * Loads the preset color options for the current package.
     */
    fun loadPresetOptions() {
        // Each branch builds into this local list, which then replaces colorOptions. Wallpaper
        // options held before are dropped.
        val colorOptions = ArrayList<ColorOption>()

        // The branch is chosen by the running app's package name; an unmatched name gets the last,
        // default table.
        if (context.packageName == "com.super13.launcher") {
            // Every branch follows one pattern: fill foreground and background, pass the option to
            // CommonUtils.addOptionAndReset, use the returned list as the next foreground, then
            // start a new background list. The last option of a branch is added with
            // colorOptions.add directly.
            var foreground = ArrayList<ColorCustomInfo>()
            var background = ArrayList<ColorCustomInfo>()
            // The first option uses two color_source entries instead of fixed colours.
            foreground.add(ColorCustomInfo("color_source", intArrayOf(-1)))
            foreground.add(ColorCustomInfo("color_source", intArrayOf(-1)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            colorOptions.add(ColorCustomOption(foreground, background, "Sunshine"))

            // Four sets, each listing three of the four colours -18131, -12428033, -237516 and
            // -16728999 in a different order. Each set yields one option named ColorSet<n>_WhiteBg
            // and one named ColorSet<n>_BlackBg.
            val colorList = listOf(
                listOf(-18131, -12428033, -237516),
                listOf(-12428033, -18131, -16728999),
                listOf(-237516, -16728999, -18131),
                listOf(-16728999, -237516, -12428033)
            )
            val primaryColor = context.resources.getColor(R.color.colorPrimary)
            val style = ColorStyle.TONAL_SPOT
            val spec = style.coreSpec
            ArrayList<Int>()
            ArrayList<Int>()
            val sourceColor = Hct.fromInt(primaryColor)
            val adjustedColor = Hct.fromInt(
                if (primaryColor == 0 || style != ColorStyle.CONTENT && sourceColor.chroma < 5f) -14979341 else primaryColor
            )
            (spec.accent1 as TonalSpec).shades(adjustedColor)
            (spec.accent2 as TonalSpec).shades(adjustedColor)
            (spec.accent3 as TonalSpec).shades(adjustedColor)
            (spec.neutral1 as TonalSpec).shades(adjustedColor)
            (spec.neutral2 as TonalSpec).shades(adjustedColor)

            // colorSetIndex + 1 gives the 1-based number in the names, ColorSet1 to ColorSet4.
            for ((colorSetIndex, colorSet) in colorList.withIndex()) {
                val colorInfoList = arrayListOf<ColorCustomInfo>()
                for (color in colorSet) {
                    colorInfoList.add(ColorCustomInfo("color_normal", intArrayOf(color)))
                }

                val backColorInfoList = ArrayList<ColorCustomInfo>()
                backColorInfoList.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
                // The flat option of this set is added here. The returned list collects the
                // gradient entries for the set's BlackBg option.
                val blackBgColors = CommonUtils.addOptionAndReset<ColorCustomInfo>(
                    colorOptions,
                    ColorCustomOption(colorInfoList, backColorInfoList, "ColorSet${colorSetIndex + 1}_WhiteBg")
                )
                // Each color becomes a gradient from itself to tone 2 of its accent palette.
                for (seed in colorSet) {
                    val seedStyle = ColorStyle.TONAL_SPOT
                    val seedSpec = seedStyle.coreSpec
                    ArrayList<Int>()
                    ArrayList<Int>()
                    val seedHct = Hct.fromInt(seed)
                    // seedStyle is TONAL_SPOT, so the CONTENT test always holds. A seed of 0, or
                    // one with chroma below 5, is therefore replaced by -14979341 before the
                    // palette is built. The gradient still starts at the original seed.
                    val paletteSeed =
                        if (seed == 0 || seedStyle != ColorStyle.CONTENT && seedHct.chroma < 5f) -14979341 else seed
                    val paletteHct = Hct.fromInt(paletteSeed)
                    // Only the accent1 shades are kept, and index 2 gives the gradient's end
                    // colour.
                    val tones = (seedSpec.accent1 as TonalSpec).shades(paletteHct)
                    (seedSpec.accent2 as TonalSpec).shades(paletteHct)
                    (seedSpec.accent3 as TonalSpec).shades(paletteHct)
                    (seedSpec.neutral1 as TonalSpec).shades(paletteHct)
                    (seedSpec.neutral2 as TonalSpec).shades(paletteHct)
                    // The end colour is made opaque. Positions 0 and 1 put the two stops at the
                    // ends of the gradient.
                    val gradientColors = intArrayOf(seed, ColorUtils.setAlphaComponent(tones[2], 255))
                    blackBgColors.add(
                        ColorCustomInfo("line_gradient", gradientColors, positions = floatArrayOf(0f, 1f))
                    )
                }
                // All four BlackBg options share the same two-colour gradient background.
                val blackBackground = ArrayList<ColorCustomInfo>()
                blackBackground.add(
                    ColorCustomInfo("line_gradient", intArrayOf(-15527149, -16777216), positions = floatArrayOf(0f, 1f))
                )
                colorOptions.add(
                    ColorCustomOption(blackBgColors, blackBackground, "ColorSet${colorSetIndex + 1}_BlackBg")
                )
            }

            // After the four sets come six options named ColorSet1 to ColorSet6, each with two
            // line gradients and one flat colour.
            foreground = ArrayList()
            background = ArrayList()
            foreground.add(ColorCustomInfo("line_gradient", intArrayOf(-4338945, -13443448), positions = floatArrayOf(0f, 1f)))
            foreground.add(ColorCustomInfo("line_gradient", intArrayOf(-8902385, -33495), positions = floatArrayOf(0f, 1f)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-55623)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "ColorSet1"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("line_gradient", intArrayOf(-14299439, -461900), positions = floatArrayOf(0f, 1f)))
            foreground.add(ColorCustomInfo("line_gradient", intArrayOf(-11138131, -4909154), positions = floatArrayOf(0f, 1f)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-65515)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "ColorSet2"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("line_gradient", intArrayOf(-1874924, -278696), positions = floatArrayOf(0f, 1f)))
            foreground.add(ColorCustomInfo("line_gradient", intArrayOf(-10619393, -16742165), positions = floatArrayOf(0f, 1f)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-3408055)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "ColorSet3"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("line_gradient", intArrayOf(-8959690, -3630204), positions = floatArrayOf(0f, 1f)))
            foreground.add(ColorCustomInfo("line_gradient", intArrayOf(-4857094, -15752271), positions = floatArrayOf(0f, 1f)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-27709)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "ColorSet4"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("line_gradient", intArrayOf(-13090735, -12417808), positions = floatArrayOf(0f, 1f)))
            foreground.add(ColorCustomInfo("line_gradient", intArrayOf(-485858, -442044), positions = floatArrayOf(0f, 1f)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-407729)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "ColorSet5"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("line_gradient", intArrayOf(-16633785, -14573892), positions = floatArrayOf(0f, 1f)))
            foreground.add(ColorCustomInfo("line_gradient", intArrayOf(-39208, -6598508), positions = floatArrayOf(0f, 1f)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-16455838)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "ColorSet6"))
            background = ArrayList()

            // Then flat three-colour options, named again from ColorSet1 upward.
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-13330213)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-2411452)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-2372812)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "ColorSet1"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-13330213)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-2411368)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-6759628)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "ColorSet2"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-4975419)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-3820524)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-15415884)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "ColorSet3"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1946805)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-11804009)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-11823390)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "ColorSet4"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-16322822)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-391442)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1115642)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "ColorSet5"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-9854740)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1280919)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1971095)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "ColorSet6"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-9854740)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1283680)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-6230935)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "ColorSet7"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1637128)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-465148)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-16451353)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "ColorSet8"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-266638)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-9241618)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1150213)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "ColorSet9"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1790639)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-11415068)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-10268188)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "ColorSet10"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-16124797)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-8189452)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-752887)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "ColorSet11"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-16664467)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-9633352)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-4690687)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "ColorSet12"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-9597196)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-749715)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-2952083)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "ColorSet13"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-5539562)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-15291527)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-8841557)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "ColorSet14"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-5767927)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-16144387)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-194137)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "ColorSet15"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-3361457)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-11557684)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-9023540)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "ColorSet16"))
            background = ArrayList()

            // From here each option has two foreground colours instead of three.
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-16750964)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-9321233)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "ColorSet16"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-4055805)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-18553)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "ColorSet17"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-14627121)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1241872)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "ColorSet18"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(268394801)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-16664484)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "ColorSet19"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-2889986)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-14326805)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-14800581)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "ColorSet20"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-10123164)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-133379)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-2236963)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "ColorSet21"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-3689831)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-12045049)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-659481)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "ColorSet22"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-537911)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-10724260)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-13)))
            // The last option is added directly because no further list is needed. This branch
            // gives 39 options: 1 + 8 + 6 + 24.
            colorOptions.add(ColorCustomOption(foreground, background, "ColorSet23"))
        } else if (context.packageName == "com.newdroid.launcher") {
            // Starts with the same color_source option as the branch above. For this package,
            // loadColorOptions puts its generated entries at index 1, after the first option of
            // the list held then.
            var foreground = ArrayList<ColorCustomInfo>()
            var background = ArrayList<ColorCustomInfo>()
            foreground.add(ColorCustomInfo("color_source", intArrayOf(-1)))
            foreground.add(ColorCustomInfo("color_source", intArrayOf(-1)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Sunshine"))
            background = ArrayList()

            // Six options with one gradient foreground on a gradient background, each using two
            // stops at 0 and 1.
            foreground.add(ColorCustomInfo("line_gradient", intArrayOf(-6620336, -10424321), positions = floatArrayOf(0f, 1f)))
            background.add(ColorCustomInfo("line_gradient", intArrayOf(-8676871, -3647755), positions = floatArrayOf(0f, 1f)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Harvest"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("line_gradient", intArrayOf(-11469843, -10322954), positions = floatArrayOf(0f, 1f)))
            background.add(ColorCustomInfo("line_gradient", intArrayOf(-18062, -47289), positions = floatArrayOf(0f, 1f)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Sunset"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("line_gradient", intArrayOf(-24839, -3124997), positions = floatArrayOf(0f, 1f)))
            background.add(ColorCustomInfo("line_gradient", intArrayOf(-658090, -6686682), positions = floatArrayOf(0f, 1f)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "LimePop"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("line_gradient", intArrayOf(-10070039, -16713729), positions = floatArrayOf(0f, 1f)))
            background.add(ColorCustomInfo("line_gradient", intArrayOf(-16463361, -549633), positions = floatArrayOf(0f, 1f)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "AquaDream"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("line_gradient", intArrayOf(-4589176, -6304), positions = floatArrayOf(0f, 1f)))
            background.add(ColorCustomInfo("line_gradient", intArrayOf(-2587654, -387922), positions = floatArrayOf(0f, 1f)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "BerryBlush"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("line_gradient", intArrayOf(-6620336, -10424321), positions = floatArrayOf(0f, 1f)))
            background.add(ColorCustomInfo("line_gradient", intArrayOf(-37520, -131807), positions = floatArrayOf(0f, 1f)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "CitrusZest"))
            background = ArrayList()

            // The flat options that follow repeat one colour in both foreground slots on the same
            // single-colour background.
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1558215)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1558215)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Harvest"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-950217)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-950217)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Verdant"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-404167)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-404167)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Desert"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-8995524)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-8995524)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Lavender"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-15998247)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-15998247)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Turquoise"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-14715140)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-14715140)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Incandescence"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-7066388)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-7066388)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Mystic"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Spark"))
            background = ArrayList()

            // From here the two foreground colours differ and each option has its own background.
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-421887)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-14473942)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-7368817)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Flare"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-16499126)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-170496)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-198930)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Tranquility"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-76698)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-15921)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-199951)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Vitality"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-8355712)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Ocean"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-9756674)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-6018)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-8990210)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Dusk"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-14977195)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-15529)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-8251)))
            // The last option of this branch is added directly.
            colorOptions.add(ColorCustomOption(foreground, background, "Dusk"))
        } else if (context.packageName == "com.welrovan.os14.launcher") {
            // loadColorOptions returns at once for this package, so this table stays the list
            // until another loader replaces it. Most names here are empty.
            var foreground = ArrayList<ColorCustomInfo>()
            var background = ArrayList<ColorCustomInfo>()
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-2950406)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-117648)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-14211289)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, ""))
            background = ArrayList()

            // A color_custom entry, named Custom, on a two-stop gradient background.
            foreground.add(ColorCustomInfo("color_custom", intArrayOf(-1)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            background.add(ColorCustomInfo("line_gradient", intArrayOf(-13553359, -15395563), positions = floatArrayOf(0f, 1f)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Custom"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-876611)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-11913148)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-14211289)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, ""))
            background = ArrayList()

            // One color_random entry, named Random.
            foreground.add(ColorCustomInfo("color_random", intArrayOf(-1)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-14211289)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Random"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-13347395)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-14211289)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, ""))
            background = ArrayList()

            // One color_source entry, named Native.
            foreground.add(ColorCustomInfo("color_source", intArrayOf(-1)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-14211289)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Native"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1390980)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16697786)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, ""))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-238500)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-3801088)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, ""))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-15400980)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-15895689)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-14606047)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, ""))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-39487)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-3538593)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, ""))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1291696)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-14182456)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-12763845)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, ""))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-7772418)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-14155552)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, ""))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-10495234)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-16605228)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, ""))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-12405805)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-14934753)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, ""))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-10354782)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-16597177)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, ""))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-141213)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-5144064)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, ""))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-4063816)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-12496574)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-14539995)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, ""))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-83605)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-11058122)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-15461097)))
            // The last option of this branch is added directly.
            colorOptions.add(ColorCustomOption(foreground, background, ""))
        } else if (context.packageName == "com.welrovan.os.launcher") {
            // Same layout as the table above: unnamed flat options, with Custom, Random and Native
            // at positions 1, 3 and 5. Unlike that package, this one also goes through
            // loadColorOptions.
            var foreground = ArrayList<ColorCustomInfo>()
            var background = ArrayList<ColorCustomInfo>()
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-16228693)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-5059104)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16119286)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, ""))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_custom", intArrayOf(-1)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            background.add(ColorCustomInfo("line_gradient", intArrayOf(-13553359, -15395563), positions = floatArrayOf(0f, 1f)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Custom"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-10155744)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-125618)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16119286)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, ""))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_random", intArrayOf(-1)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-14211289)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Random"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-7485521)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-15061208)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16119286)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, ""))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_source", intArrayOf(-1)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-14211289)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Native"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-16513621)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-7826435)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16515446)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, ""))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-489982)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-341097)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16119286)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, ""))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-16750686)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-16737050)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-394246)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, ""))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-3419471)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-7752111)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16119286)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, ""))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1813682)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-267776)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-8207772)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, ""))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-39854)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16692907)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, ""))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1390980)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16697786)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, ""))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-749873)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-13290031)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-15735108)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, ""))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-21813)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-11147621)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-7183913)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, ""))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1565132)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-231907)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16769284)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, ""))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-2267853)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-3497882)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-989226)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, ""))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-3459501)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-793645)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-6895419)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, ""))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1756088)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-13946272)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-725791)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, ""))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-13652387)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-1197868)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, ""))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-5936141)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1329462)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-632934)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, ""))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-479268)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-4608772)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-9186109)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, ""))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-2244683)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-3971238)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-11835557)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, ""))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-10812)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1724749)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-6457971)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, ""))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-214905)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-15568256)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-7781591)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, ""))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-14967630)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-15836810)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-5714204)))
            // The last option of this branch is added directly.
            colorOptions.add(ColorCustomOption(foreground, background, ""))
        } else {
            // Default table for any other package: 23 flat options, each with two foreground
            // colours on one background, and several names used more than once.
            var foreground = ArrayList<ColorCustomInfo>()
            var background = ArrayList<ColorCustomInfo>()
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-16228693)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-5059104)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16119286)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Sunshine"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-489982)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-341097)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16119286)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Harvest"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-10155744)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-125618)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16119286)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Verdant"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-16750686)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-16737050)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-394246)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Desert"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-7485521)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-15061208)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16119286)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Lavender"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-3419471)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-7752111)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16119286)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Turquoise"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-16513621)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-7826435)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16515446)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Incandescence"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1813682)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-267776)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-8207772)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Mystic"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-39854)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16692907)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Spark"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1390980)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16697786)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Flare"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-749873)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-13290031)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-15735108)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Tranquility"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-21813)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-11147621)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-7183913)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Vitality"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1565132)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-231907)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-16769284)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Ocean"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-2267853)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-3497882)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-989226)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Dusk"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-3459501)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-793645)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-6895419)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Dusk"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1756088)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-13946272)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-725791)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Sunshine"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-13652387)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-1197868)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Harvest"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-5936141)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1329462)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-632934)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Verdant"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-479268)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-4608772)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-9186109)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Desert"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-2244683)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-3971238)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-11835557)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Lavender"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-10812)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-1724749)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-6457971)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Lavender"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-214905)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-15568256)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-7781591)))
            foreground = CommonUtils.addOptionAndReset(colorOptions, ColorCustomOption(foreground, background, "Lavender"))
            background = ArrayList()

            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-14967630)))
            foreground.add(ColorCustomInfo("color_normal", intArrayOf(-15836810)))
            background.add(ColorCustomInfo("color_normal", intArrayOf(-5714204)))
            // The last option of the default table is added directly.
            colorOptions.add(ColorCustomOption(foreground, background, "Lavender"))
        }

        // Replaces the whole list. loadColorOptions keeps non-wallpaper options, so calling it
        // after this adds wallpaper options in front of the presets.
        this.colorOptions = colorOptions
    }

    /**
     * Builds thirteen grouped root options from fixed background and hue lists and replaces
     * colorOptions with them. Each run block makes one root through buildVariantOptions or
     * buildHueOptions and tags it. The order is eight Color1 groups, then one Color2, three Color3
     * and one Color4. The Color1 groups from the third on also carry an icon pack name, set on the
     * root and on each child.
     */
    fun loadIconPackOptions() {
        val colorOptions = ArrayList<ColorOption>()
        run {
            // Contrast mode: each of the six backgrounds gets one option for every three hue
            // colours that pass the 1.2 test against it.
            val options = buildVariantOptions(
                arrayListOf(-1, -16494764, -7478035, -10452348, -14928840, -6247730),
                arrayListOf(-10111035, -7478035, -13286062, -6247730, -6753542, -6378546, -1938023),
                false
            )
            // The tag is set on the root only.
            options.tag = "Color1"
            colorOptions.add(options)
        }

        run {
            val backgroundColors = arrayListOf(-329228, -14454021, -14876569)
            val options = buildVariantOptions(
                backgroundColors,
                arrayListOf(-14454021, -828330, -137371, -14876569, -26162, -343651),
                false
            )
            options.tag = "Color1"
            colorOptions.add(options)
        }

        run {
            // One background and six hues with hueCount 4 give 35 options: the root plus 34
            // children. Each foreground is a three- or four-hue subset followed by Color.BLACK.
            val options: ColorCustomOption = buildHueOptions(
                arrayListOf(16777215),
                arrayListOf(-5840748, -104596, -7755276, -1067142, -26162, -343651),
                4
            )
            options.tag = "Color1"
            options.iconpack_name = "interval_icon_pack_1"
            // Children are separate objects, so the icon pack name is copied to each one.
            options.colorOptionsChilds.forEach {
                (it as ColorCustomOption).iconpack_name = "interval_icon_pack_1"
            }
            colorOptions.add(options)
        }

        run {
            // Three backgrounds and six hues in contrast mode; the Color2 group below uses the
            // same lists.
            val options: ColorCustomOption = buildVariantOptions(
                arrayListOf(-1, -1530234, -2694183),
                arrayListOf(-3735294, -11750247, -13683118, -2694183, -13617325, -1530234),
                false
            )
            options.tag = "Color1"
            options.iconpack_name = "interval_icon_pack_2"
            options.colorOptionsChilds.forEach {
                (it as ColorCustomOption).iconpack_name = "interval_icon_pack_2"
            }
            colorOptions.add(options)
        }

        run {
            val options: ColorCustomOption = buildVariantOptions(
                arrayListOf(-1, -1530234, -2694183),
                arrayListOf(-9528175, -6127979, -2052192, -535177, -2838388, -8745819),
                false
            )
            options.tag = "Color1"
            options.iconpack_name = "interval_icon_pack_3"
            options.colorOptionsChilds.forEach {
                (it as ColorCustomOption).iconpack_name = "interval_icon_pack_3"
            }
            colorOptions.add(options)
        }

        run {
            // hueCount 3 gives only three-hue subsets: C(6,3) = 20 options, the root plus 19
            // children, each foreground four colours with Color.BLACK last.
            val options = buildHueOptions(
                arrayListOf(16777215),
                arrayListOf(-3735294, -11750247, -13683118, -2694183, -13617325, -1530234),
                3
            )
            options.tag = "Color1"
            options.iconpack_name = "interval_icon_pack_4"
            options.colorOptionsChilds.forEach {
                (it as ColorCustomOption).iconpack_name = "interval_icon_pack_4"
            }
            colorOptions.add(options)
        }

        run {
            // One background and seven hues. Each option starts with that single background
            // colour; the loop below changes it.
            val options = buildVariantOptions(
                arrayListOf(-14737633),
                arrayListOf(-542465, -73052, -264890, -16004601, -39299, -8716311, -8061316),
                false
            )
            options.tag = "Color1"
            options.iconpack_name = "interval_icon_pack_5"
            // Each child's single background entry gets a two-colour array with stops at 0 and 1.
            // The root keeps its single colour unless it is its own only child.
            options.colorOptionsChilds.forEach {
                val child = it as ColorCustomOption
                child.iconpack_name = "interval_icon_pack_5"
                (child.backgroundColors[0] as ColorCustomInfo).colors = intArrayOf(-14737633, -12763843)
                (child.backgroundColors[0] as ColorCustomInfo).positions = floatArrayOf(0f, 1f)
            }
            colorOptions.add(options)
        }

        run {
            // Nine hues with hueCount 4 give C(9,3) + C(9,4) = 84 + 126 = 210 options: the root
            // plus 209 children.
            val options = buildHueOptions(
                arrayListOf(16777215),
                arrayListOf(-1960940, -12338940, -15612001, -14457109, -9301040, -18131, -12428033, -715350, -171979),
                4
            )
            options.tag = "Color1"
            options.iconpack_name = "interval_icon_pack_6"
            options.colorOptionsChilds.forEach {
                (it as ColorCustomOption).iconpack_name = "interval_icon_pack_6"
            }
            colorOptions.add(options)
        }

        run {
            // Same inputs as the interval_icon_pack_2 group, but tagged Color2 and with no icon
            // pack name.
            val options = buildVariantOptions(
                arrayListOf(-1, -1530234, -2694183),
                arrayListOf(-3735294, -11750247, -13683118, -2694183, -13617325, -1530234),
                false
            )
            options.tag = "Color2"
            colorOptions.add(options)
        }

        run {
            // Lead-colour mode. None of these backgrounds is in hueList, so removing hueList[0]
            // leaves two candidates for each. Each background then yields one option, the lead
            // plus both candidates: the root plus two children.
            val options = buildVariantOptions(
                arrayListOf(-3628, -2695938, -205870),
                arrayListOf(-18131, -12428033, -171979),
                true
            )
            options.tag = "Color3"
            colorOptions.add(options)
        }

        run {
            // hueList is the lead followed by the three backgrounds. For each background, the lead
            // and that background are removed, leaving two candidates. That gives one option per
            // background, three in all.
            val hueList = arrayListOf(-1, -18131, -12428033, -171979)
            val options = buildVariantOptions(
                arrayListOf(-18131, -12428033, -171979),
                hueList,
                true
            )
            options.tag = "Color3"
            colorOptions.add(options)
        }

        run {
            // The lead followed by the nine backgrounds. Each background leaves eight candidates,
            // so C(8,2) = 28 options per background and 252 in all.
            val hueList = arrayListOf(
                -1, -1960940, -12338940, -15612001, -14457109, -9301040, -18131, -12428033, -715350, -171979
            )
            val options = buildVariantOptions(
                arrayListOf(-1960940, -12338940, -15612001, -14457109, -9301040, -18131, -12428033, -715350, -171979),
                hueList,
                true
            )
            options.tag = "Color3"
            colorOptions.add(options)
        }

        run {
            // Two backgrounds in contrast mode, tagged Color4. hueList holds -8300 twice, so if it
            // passes the test, one subset can hold it in two slots.
            val options = buildVariantOptions(
                arrayListOf(-1, -15131136),
                arrayListOf(-1125120, -8300, -3692716, -8300, -2680287),
                false
            )
            options.tag = "Color4"
            colorOptions.add(options)
        }

        // Replaces any earlier list, presets and wallpaper options included.
        this.colorOptions = colorOptions
    }

    /**
     * Builds the adaptive options from the wallpaper colors.
     */
    fun loadWallpaperOptions(wallpaperColor: WallpaperColorWrap?) {
        // The saved icon pack name, read with an empty default. An empty result falls back to
        // interval_icon_pack_1 just below.
        val iconPackName = PrefsManager.getInstance(context).getString("icon_pack_prefs", "icon_pack_name", "")

        val iconpack_name: String = iconPackName.ifEmpty {
            "interval_icon_pack_1"
        }

        // A null wrap or a primary colour of 0 falls back to -13408298.
        var color0 = wallpaperColor?.primaryColor ?: 0
        if (color0 == 0) {
            color0 = -13408298
        }
        var color1 = wallpaperColor?.secondaryColor ?: 0
        // A missing secondary colour, whether from a null wrap or a value of 0, is derived from
        // color0.
        if (color1 == 0) {
            // Fall back to the complementary hue of the primary color.
            val hsv = FloatArray(3)
            Color.colorToHSV(color0, hsv)
            // Rotating the HSV hue by 180 gives the opposite hue with the same saturation and
            // value. For example, 30 degrees becomes 210, and 300 becomes 480 mod 360 = 120.
            hsv[0] = (hsv[0] + 180f) % 360f
            color1 = Color.HSVToColor(hsv)
        }
        var color2 = wallpaperColor?.tertiaryColor ?: 0
        // A missing tertiary copies color1, which may itself be the rotated fallback.
        if (color2 == 0) {
            color2 = color1
        }

        // color0's hue and chroma seed four tones: 85 and 15 here, 88 and 16 below. Only the tone
        // differs, so all four keep color0's hue.
        val hct = Hct.fromInt(color0)
        val hue = hct.hue
        val chroma = hct.chroma
        val lightTone = Hct.from(hue, chroma, 85.0).toInt()
        val darkTone = Hct.from(hue, chroma, 15.0).toInt()
        // Only the first three entries reach buildAdaptiveOption's foregrounds, since it reads
        // indexes 0 to 2. Index 1 is -15658732, so its swap step leaves the order unchanged.
        val backgroundColors = intArrayOf(
            darkTone,
            -15658732,
            lightTone,
            color0
        )
        val lighterTone = Hct.from(hue, chroma, 88.0).toInt()
        val darkerTone = Hct.from(hue, chroma, 16.0).toInt()

        val secondColor = color1
        val thirdRColor = color2

        // The same HSL array is shifted twice, so the hue moves by 45 degrees and then by another
        // 135. monetColors1 therefore ends 180 degrees from color0. Example: hue 200 gives 245,
        // then 380 mod 360 = 20.
        val monetColors0Hsl = floatArrayOf(0f, 0f, 0f)
        ColorUtils.RGBToHSL(
            Color.red(color0), Color.green(color0), Color.blue(color0), monetColors0Hsl
        )
        monetColors0Hsl[0] = (monetColors0Hsl[0] + 45f) % 360f
        val monetColors0 = ColorUtils.HSLToColor(monetColors0Hsl)
        monetColors0Hsl[0] = (monetColors0Hsl[0] + 135f) % 360f
        val monetColors1 = ColorUtils.HSLToColor(monetColors0Hsl)

        // Fourteen adaptive options in a fixed order. The first argument is the background and the
        // array feeds the foregrounds. Several pairs differ only in background, such as color0,
        // secondColor and thirdRColor on -460292 and again on darkerTone.
        val options = ArrayList<ColorOption>()
        options.add(buildAdaptiveOption(-460292, backgroundColors))
        options.add(buildAdaptiveOption(-15658732, intArrayOf(lightTone, Color.WHITE, darkTone)))
        options.add(buildAdaptiveOption(-460292, intArrayOf(color0, secondColor, thirdRColor)))
        options.add(buildAdaptiveOption(darkerTone, intArrayOf(color0, secondColor, thirdRColor)))
        options.add(buildAdaptiveOption(-460292, intArrayOf(thirdRColor, secondColor, color0)))
        options.add(buildAdaptiveOption(darkerTone, intArrayOf(thirdRColor, secondColor, color0)))
        options.add(buildAdaptiveOption(lighterTone, intArrayOf(color0, -15658732, lightTone)))
        options.add(buildAdaptiveOption(darkerTone, intArrayOf(lightTone, Color.WHITE, darkTone)))
        // These arrays have four entries, and only the first three become foregrounds.
        options.add(buildAdaptiveOption(-460292, intArrayOf(color0, -15658732, secondColor, thirdRColor)))
        options.add(buildAdaptiveOption(-15658732, intArrayOf(color0, -460292, secondColor, thirdRColor)))
        options.add(buildAdaptiveOption(lighterTone, intArrayOf(secondColor, thirdRColor, -15658732)))
        options.add(buildAdaptiveOption(darkerTone, intArrayOf(secondColor, thirdRColor, Color.WHITE)))
        options.add(buildAdaptiveOption(-460292, intArrayOf(color0, monetColors1, monetColors0)))
        options.add(buildAdaptiveOption(darkerTone, intArrayOf(color0, monetColors1, monetColors0)))

        // Each option gets the same icon pack name. The cast holds because buildAdaptiveOption
        // returns ColorCustomOption.
        options.forEach {
            (it as ColorCustomOption).iconpack_name = iconpack_name
        }
        // Replaces the current list as a whole.
        colorOptions = options
        AppLogger.tag("ColorProvider")
        options.size
        AppLogger.log()
    }

    // --- Read by LauncherBackgroundTask's colour-bundle loading (kind 1) ---
    /** Resources of the package that holds the colour bundles ("color_bundles", "bundle_name_*"...). */
    val resources: android.content.res.Resources
        get() = context.packageManager.getResourcesForApplication(stubPackageName)

    /**
     * Returns stubPackageName, which can differ from the context.packageName compared by
     * loadPresetOptions and loadColorOptions. The resources getter above and seedColorOf below
     * resolve names in that package. The getter calls PackageManager.getResourcesForApplication on
     * every access, which throws NameNotFoundException if the package is absent. seedColorOf
     * throws Resources.NotFoundException when getIdentifier finds no color_primary_<id> and
     * returns 0.
     */
    val packageName: String
        get() = stubPackageName

    /** The seed colour of one bundle: its "color_primary_<id>" colour. */
    fun seedColorOf(bundleId: String): Int =
        resources.getColor(resources.getIdentifier("color_primary_$bundleId", "color", stubPackageName), null)
}
