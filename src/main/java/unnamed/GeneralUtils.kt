/*
 * Searches androidx Slice trees for items matching a type and hint sets. It also picks a readable
 * colour from a Palette against the fixed colour -13619152, and provides small file, list, logging
 * and duration-formatting helpers. Every slice lookup seeds an ArrayDeque with starting items and
 * walks it breadth-first, expanding only items whose b is "slice" or "action". The filter objects
 * or the match helpers decide what counts as a hit. The abstract class only declares hooks for
 * subclasses; the helpers live in a companion object with no fields, so they share no state.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import androidx.core.graphics.ColorUtils
import androidx.palette.graphics.Palette
import androidx.slice.Slice
import androidx.slice.SliceItem
import com.google.android.gms.common.util.IOUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayDeque
import java.util.Collections
import kotlin.jvm.functions.Function1
import org.json.JSONObject

abstract class GeneralUtils {

    abstract fun withCallback(s: String, callback: Function1<*, *>?): GeneralUtils

    /**
     * The no-op body lets subclasses override only the notifications they need, unlike the
     * abstract members, which every subclass must implement.
     */
    open fun onVisibilityChanged(boolean: Boolean) {}

    abstract fun onStateChanged(int: Int)

    abstract fun start()

    open fun onFocusChanged(boolean: Boolean) {}

    open fun canHandle(): Boolean {
        return false
    }

    abstract fun stop()

    abstract fun getResult(): Any?

    companion object {
        @JvmStatic
        fun matchesType(sliceItem: SliceItem, str: String?): Boolean {
            // A null type matches every item; any other type must equal the item's b exactly.
            return str == null || str == sliceItem.b
        }

        @JvmStatic
        fun matchesAll(sliceItem: SliceItem, strArr: Array<String?>?): Boolean {
            // A null hint array places no constraint on the item.
            if (strArr == null) {
                return true
            }
            for (str in strArr) {
                // Null or empty entries are skipped, and an item whose a is null fails every
                // non-empty hint. For example, ["list", ""] passes only when a contains "list".
                if (!TextUtils.isEmpty(str) && sliceItem.a?.contains(str) != true) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun containsAnyOf(sliceItem: SliceItem, strArr: Array<String?>?): Boolean {
            // A null exclusion array excludes nothing, and an item whose a is null never counts as
            // containing a hint.
            if (strArr == null) {
                return false
            }
            for (str in strArr) {
                if (sliceItem.a?.contains(str) == true) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun findChildItemWithHints(item: SliceItem?, type: String?, includeHints: Array<String?>?, excludeHints: Array<String?>?): SliceItem? {
            if (item == null) return null
            val queue = ArrayDeque<SliceItem>()
            // The queue is seeded with the item itself, so the starting item can be returned as
            // its own match.
            queue.add(item)
            return searchQueue(queue, SharedStateHolder(22, type, includeHints, excludeHints, false))
        }

        @JvmStatic
        fun findSliceItem(
            slice: Slice?,
            type: String?,
            includeHints: Array<String?>?,
            excludeHints: Array<String?>?
        ): SliceItem? {
            if (slice == null) return null
            val queue = ArrayDeque<SliceItem>()
            // Only the slice's top-level items are queued, so the slice object itself is never
            // tested.
            Collections.addAll(queue, *slice.b)
            return searchQueue(queue, SharedStateHolder(22, type, includeHints, excludeHints, false))
        }

        @JvmStatic
        fun searchQueue(queue: ArrayDeque<SliceItem>, filter: SliceFilter): SliceItem? {
            // The search is breadth-first, so the first hit at the shallowest depth wins. Items
            // after a hit, including its own children, are never examined.
            while (!queue.isEmpty()) {
                val current = queue.poll()
                if (filter.matches(current)) return current
                // Only "slice" and "action" items are expanded through g(); every other item is a
                // leaf.
                if ("slice" == current.b || "action" == current.b) {
                    val children = current.g()
                    Collections.addAll(queue, *children.b)
                }
            }
            return null
        }

        @JvmStatic
        fun ensureDirectory(recreateIfFile: Boolean, file: File) {
            // A plain file at the path is deleted only when recreateIfFile is true. Otherwise it
            // stays, and mkdirs below is skipped because the path exists.
            if (recreateIfFile && file.exists() && !file.isDirectory) {
                file.delete()
            }
            if (!file.exists()) {
                file.mkdirs()
            }
        }

        @JvmStatic
        fun createNestedFile(dirName: String?, fileName: String?, root: File?): File? {
            // Both names are required, so an empty or null dirName or fileName yields null rather
            // than a path.
            if (TextUtils.isEmpty(dirName) || TextUtils.isEmpty(fileName)) {
                return null
            }
            var scopeRoot = root
            if (!TextUtils.isEmpty(dirName)) {
                scopeRoot = File(root, dirName)
                ensureDirectory(false, scopeRoot)
            }
            // Only a File object is returned; the file itself is not created, only its parent
            // directory.
            return File(scopeRoot, fileName)
        }

        @JvmStatic
        fun <T> removeItemOrNull(item: T, list: ArrayList<T>?): ArrayList<T>? {
            list?.remove(item)
            // An emptied list collapses to null, and a null list stays null.
            return if (list != null && list.isEmpty()) null else list
        }

        @JvmStatic
        fun <T> addUnique(item: T, list: ArrayList<T>?): ArrayList<T> {
            val value = list ?: ArrayList()
            // A duplicate leaves the list unchanged. A null list is replaced by a new one, which
            // the caller must keep.
            if (!value.contains(item)) value.add(item)
            return value
        }

        // Applies the lite effect named in the theme's launcher layout config, if any.
        @JvmStatic
        fun applyThemeEffectFromConfig(context: Context, dataDir: String, packageName: String) {
            AppLogger.tag("ThemeEffect")
            AppLogger.log()
            // The config path is dataDir/packageName/launcher_layout_cfg.json, so an empty package
            // name cannot name a theme folder.
            if (packageName.isEmpty()) return

            val cfgFile = File(File(dataDir, packageName), "launcher_layout_cfg.json")
            // A missing file, or one larger than 10,240 bytes, is skipped before any read.
            if (!cfgFile.exists() || cfgFile.length() > 10_240L) return

            runCatching {
                val effectName = JSONObject(cfgFile.readText())
                    .optString("lite_effect_name", "")
                    .trim()
                // runCatching is inline, so this return leaves applyThemeEffectFromConfig itself.
                // A missing or blank lite_effect_name therefore reports nothing.
                if (effectName.isEmpty()) return

                AppLogger.tag("ThemeEffect")
                AppLogger.log()

                EventReporter.report(effectName, "THEME_EFFECT_APPLY")
                AppLogger.log()
            }.onFailure {
                AppLogger.tag("ThemeEffect")
                AppLogger.log()
            }
        }

        @JvmStatic
        fun findDirectChildItem(
            slice: Slice,
            type: String?,
            subType: String?,
            hints: Array<String?>?
        ): SliceItem? {
            val items = slice.b
            // Only the slice's direct items are checked, in order, with no descent into nested
            // slices.
            for (item in items) {
                if (matchesType(item, type)) {
                    // The subType check against c applies only when subType is non-null.
                    if (subType != null) {
                        val matchesSub = subType == item.c
                        if (!matchesSub) continue
                    }
                    if (matchesAll(item, hints)) {
                        return item
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun createSharedHelper(context: Context): UserProfileHelper {
            return UserProfileHelper(context)
        }

        // Picks a swatch colour that stays readable on the dark background (-13619152),
        // shifting its lightness until the contrast reaches 4.5.
        @JvmStatic
        fun pickReadableColor(palette: Palette): Int {
            val swatches = Collections.unmodifiableList(palette.swatches)
            val size = swatches.size
            var step = 0
            var best: Palette.Swatch? = null
            // Each swatch whose contrast ratio with the background exceeds 2.2 is a candidate. A
            // later candidate replaces best when it has a higher adjustedTone and does not swap a
            // non-near-white best for a near-white one. A non-near-white candidate always replaces
            // a near-white best.
            for (index in 0 until size) {
                val swatch = swatches[index]
                var foregroundColor = swatch.rgb
                // Reaching the blending below requires alpha 255 here, so backgroundAlpha there is
                // 1.0 and the blended alpha comes out as 255.
                if (Color.alpha(-13619152) != 255) {
                    ApiCompat2.throwIllegalArgument("background can not be translucent")
                    return 0
                }
                // A translucent swatch is blended over the background first. At alpha 128, for
                // example, each channel is about half background and half swatch.
                if (Color.alpha(foregroundColor) < 255) {
                    val alpha = Color.alpha(foregroundColor) / 255.0f
                    val backgroundAlpha = Color.alpha(-13619152) / 255.0f
                    val inverseAlpha = 1.0f - alpha
                    val adjustedAlpha = (backgroundAlpha * inverseAlpha + alpha) * 255.0f
                    val adjustedRed = Color.red(-13619152) * backgroundAlpha * inverseAlpha + Color.red(foregroundColor) * alpha
                    val adjustedGreen = Color.green(-13619152) * backgroundAlpha * inverseAlpha + Color.green(foregroundColor) * alpha
                    val adjustedBlue = backgroundAlpha * Color.blue(-13619152) * inverseAlpha + alpha * Color.blue(foregroundColor)
                    foregroundColor = Color.argb(
                        adjustedAlpha.toInt(),
                        adjustedRed.toInt(),
                        adjustedGreen.toInt(),
                        adjustedBlue.toInt()
                    )
                }
                // This ratio of relative luminances plus 0.05 is the same ratio calculateContrast
                // returns.
                val foregroundLuminance = ColorUtils.calculateLuminance(foregroundColor) + 0.05
                val backgroundLuminance = ColorUtils.calculateLuminance(-13619152) + 0.05
                if (!(Math.max(foregroundLuminance, backgroundLuminance) / Math.min(foregroundLuminance, backgroundLuminance) <= 2.200000047683716)) {
                    if (best != null) {
                        val hsl = swatch.hsl
                        val bestNearWhite = isNearWhite(best.hsl)
                        val nearWhite = isNearWhite(hsl)
                        if ((adjustedTone(best) >= adjustedTone(swatch) || nearWhite && !bestNearWhite) && (!bestNearWhite || nearWhite)) {
                            continue
                        }
                    }
                    best = swatch
                }
            }
            if (best != null) {
                val color = best.rgb
                // A candidate that already reaches 4.5 is returned unchanged; only weaker ones go
                // through the lightness search.
                if (ColorUtils.calculateContrast(color, -13619152) >= 4.5) {
                    return color
                }
                val lab = DoubleArray(3)
                ColorUtils.colorToLAB(color, lab)
                // The search heads toward whichever of white or black contrasts more with the
                // background, starting the passing end at L 100 or L 0.
                val towardWhite = ColorUtils.calculateContrast(Color.WHITE, -13619152) > ColorUtils.calculateContrast(Color.BLACK, -13619152)
                var passing = 0.0
                val failing0: Double
                if (towardWhite) {
                    passing = 100.0
                    failing0 = lab[0]
                } else {
                    failing0 = lab[0]
                }
                var failing = failing0
                val labA = lab[1]
                val labB = lab[2]
                // Bisects the lightness between the swatch's L and 100 (toward white) or 0 (toward
                // black) for at most 15 steps, so the gap narrows to at most 1/32768 of its start;
                // passing only moves to midpoints whose contrast exceeds 4.5.
                while (step < 15 && !(Math.abs(failing - passing) <= 1e-05)) {
                    val middle = (passing + failing) / 2.0
                    if (ColorUtils.calculateContrast(ColorUtils.LABToColor(middle, labA, labB), -13619152) > 4.5) {
                        passing = middle
                    } else {
                        failing = middle
                    }
                    step++
                }
                // If no midpoint passed, this rebuilds the colour at the lightness of the passing
                // end.
                return ColorUtils.LABToColor(passing, labA, labB)
            }
            // When no swatch exceeds the 2.2 ratio, the fixed colour -526345 is returned.
            return -526345
        }

        @JvmStatic
        fun adjustedTone(swatch: Palette.Swatch): Int {
            val hsl = swatch.hsl
            var population = swatch.population
            val hue = hsl[0]
            // Only swatches with hue 43 to 45, saturation 0.9 to 1.0 and lightness 0.55 to 0.65,
            // all bounds inclusive, are damped. For example, population 1000 becomes 800, which
            // lowers their rank in pickReadableColor.
            if (!(43.0f > hue) && !(hue > 45.0f)) {
                val saturation = hsl[1]
                if (!(0.9f > saturation) && !(saturation > 1.0f)) {
                    val lightness = hsl[2]
                    if (!(0.55f > lightness) && !(lightness > 0.65f)) {
                        population = Math.round(population * 0.8f)
                    }
                }
            }
            return population
        }

        @JvmStatic
        fun logMessage(task: Task2, taskQueue: TaskQueue2, str: String) {
            // The label is left-justified to 22 characters, so the task names line up in the log.
            TaskRunner4.logger.fine(
                taskQueue.name + " " + String.format("%-22s", *arrayOf(str)) + ": " + task.name
            )
        }

        @JvmStatic
        fun isNearWhite(f: FloatArray): Boolean {
            // The array is Palette HSL, so index 1 is saturation and index 2 is lightness. [0,
            // 0.1, 0.9] is near white, while [0, 0.3, 0.9] is not.
            return !(f[1] >= 0.25f) && !(f[2] < 0.75f)
        }

        // On API 34+ the file is made read-only before the bytes are written.
        @JvmStatic
        fun writeBytesToFile(file: File, bArr: ByteArray): Boolean {
            var fileOutputStream: FileOutputStream? = null
            // A failure to open the stream reaches the outer catch with fileOutputStream still
            // null and yields false.
            return try {
                val outputStream = FileOutputStream(file)
                try {
                    if (Build.VERSION.SDK_INT >= 34) {
                        file.setReadOnly()
                    }
                    outputStream.write(bArr)
                    outputStream.flush()
                    IOUtils.closeQuietly(outputStream)
                    // The result is true only after both write and flush complete. An IOException
                    // during writing closes the stream and yields false.
                    true
                } catch (e: IOException) {
                    fileOutputStream = outputStream
                    IOUtils.closeQuietly(fileOutputStream)
                    false
                } catch (th: Throwable) {
                    fileOutputStream = outputStream
                    IOUtils.closeQuietly(fileOutputStream)
                    // Non-IO throwables are rethrown after closing, so only IO errors become
                    // false.
                    throw th
                }
            } catch (e2: IOException) {
                IOUtils.closeQuietly(fileOutputStream)
                false
            } catch (th2: Throwable) {
                IOUtils.closeQuietly(fileOutputStream)
                throw th2
            }
        }

        @JvmStatic
        fun deleteRecursively(deleteFolder: File): Boolean {
            // A path that is already absent counts as deleted.
            if (!deleteFolder.exists()) return true
            var allDeleted = true

            val subFiles = deleteFolder.listFiles()
            // Children are deleted first because a directory must be empty before it can be
            // deleted. listFiles returns null for a plain file, which is then deleted directly.
            subFiles?.forEach { child ->
                if (child == null || !deleteRecursively(child)) {
                    allDeleted = false
                }
            }
            // delete() sits on the left of &&, so the folder is always attempted. A single failed
            // child still makes the result false.
            return deleteFolder.delete() && allDeleted
        }

        @JvmStatic
        fun findChildItemByType(item: SliceItem?, type: String?, value: String?): SliceItem? {
            if (item == null) return null
            val queue = ArrayDeque<SliceItem>()
            queue.add(item)
            // Same seeding as findChildItemWithHints: the starting item itself can match. Only the
            // filter object differs.
            return searchQueue(queue, MultiRoleHandler(type, 16, value, false))
        }

        @JvmStatic
        fun findItem(slice: Slice?, type: String?, hint: String?): SliceItem? {
            val hintsArr = arrayOf<String?>(hint)
            // The single null entry is the exclusion list that findSliceItem passes on to its
            // filter.
            val excludedHints = arrayOf<String?>(null)
            return findSliceItem(slice, type, hintsArr, excludedHints)
        }

        @JvmStatic
        fun findChildItem(item: SliceItem?, type: String?, hint: String?): SliceItem? {
            val hintsArr = arrayOf<String?>(hint)
            val excludedHints = arrayOf<String?>(null)
            return findChildItemWithHints(item, type, hintsArr, excludedHints)
        }

        @JvmStatic
        fun findAllItems(root: SliceItem, type: String?, includeHints: Array<String?>?, excludeHints: Array<String?>?): ArrayList<SliceItem> {
            val results = ArrayList<SliceItem>()
            val queue = ArrayDeque<SliceItem>()
            queue.add(root)
            // Unlike searchQueue, this collects every match and still expands matching "slice" and
            // "action" items. Nested matches are therefore included, in breadth-first order
            // starting with root.
            while (!queue.isEmpty()) {
                val current = queue.poll()
                if (matchesType(current, type)) {
                    if (matchesAll(current, includeHints) && !containsAnyOf(current, excludeHints)) {
                        results.add(current)
                    }
                }
                if ("slice" == current.b || "action" == current.b) {
                    val children = current.g()
                    Collections.addAll(queue, *children.b)
                }
            }
            return results
        }

        @JvmStatic
        fun findSliceItemByType(slice: Slice?, type: String?, hint: String?): SliceItem? {
            if (slice == null) return null

            val queue = ArrayDeque<SliceItem>()
            Collections.addAll(queue, *slice.b)
            return searchQueue(queue, MultiRoleHandler(type, 16, hint, false))
        }

        @JvmStatic
        fun formatNanos(ns: Long): String {
            val str: String
            // Each branch rounds half away from zero in its unit. For example, 1,499,999 ns
            // becomes (1,499,999 + 500,000) / 1,000,000 = 1, giving "1 ms", and -1,500 ns gives -2
            // µs. Switching units at 999,500 keeps rounded values from reaching 1000 of the
            // smaller unit. Zero lands in the ns <= 0 branch and rounds to 0 µs.
            if (ns <= -999500000L) {
                str = CoroutineHelpers.appendAndBuild((ns - 500000000L) / 1000000000L, " s ", StringBuilder())
            } else if (ns <= -999500L) {
                str = CoroutineHelpers.appendAndBuild((ns - 500000L) / 1000000L, " ms", StringBuilder())
            } else if (ns <= 0) {
                str = CoroutineHelpers.appendAndBuild((ns - 500L) / 1000L, " µs", StringBuilder())
            } else if (ns < 999500L) {
                str = CoroutineHelpers.appendAndBuild((ns + 500L) / 1000L, " µs", StringBuilder())
            } else if (ns < 999500000L) {
                str = CoroutineHelpers.appendAndBuild((ns + 500000L) / 1000000L, " ms", StringBuilder())
            } else {
                str = CoroutineHelpers.appendAndBuild((ns + 500000000L) / 1000000000L, " s ", StringBuilder())
            }
            // %6s left-pads the text with spaces to at least six characters, so "1 ms" becomes "
            // 1 ms".
            val r9 = String.format("%6s", *arrayOf(str))
            return r9
        }

    }

}
