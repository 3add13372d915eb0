/*
 * Sorts many unrelated kinds of values with one Comparator class: the kind passed to the
 * constructor picks a branch in compare, and that branch casts both arguments to the type it
 * expects, so a list must only be sorted with a kind matching its elements or a ClassCastException
 * follows. Branches cover layout bounds, folder and shortcut titles, file and install times,
 * elevation, ranks and ids; kinds with no branch of their own use the final one, which orders Map
 * entries by their Int key. The companion keeps shared instances for the first five kinds.
 */
package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsNode

import android.graphics.drawable.BitmapDrawable
import android.view.View
import java.io.File
import java.text.Collator
import kotlin.comparisons.compareValues

class SortingComparator(private val kind: Int) : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int {
        when (kind) {
            // Left edge first, then top, bottom and right, all ascending, so nodes read left to
            // right and then top to bottom on ties.
            0 -> {
                val a = (o1 as SemanticsNode).boundsInWindow
                val b = (o2 as SemanticsNode).boundsInWindow
                var d = a.left.compareTo(b.left)
                if (d == 0) {
                    d = a.top.compareTo(b.top)
                    if (d == 0) {
                        d = a.bottom.compareTo(b.bottom)
                        if (d == 0) {
                            d = a.right.compareTo(b.right)
                        }
                    }
                }
                return d
            }

            // Mirror of kind 0 for right-to-left reading: larger right edge first, top and bottom
            // ascending, then larger left edge first. Example: rights of 300 and 200 put the 300
            // node first.
            1 -> {
                val a = (o1 as SemanticsNode).boundsInWindow
                val b = (o2 as SemanticsNode).boundsInWindow
                var d = b.right.compareTo(a.right)
                if (d == 0) {
                    d = a.top.compareTo(b.top)
                    if (d == 0) {
                        d = a.bottom.compareTo(b.bottom)
                        if (d == 0) {
                            d = b.left.compareTo(a.left)
                        }
                    }
                }
                return d
            }

            // Orders pairs by the top of their Rect, and by bottom only when tops are equal; the
            // second element of each pair is never read.
            2 -> {
                val a = o1 as Pair<Rect, *>
                val b = o2 as Pair<Rect, *>
                val d = a.first.top.compareTo(b.first.top)
                return if (d == 0) a.first.bottom.compareTo(b.first.bottom) else d
            }



            // Ascending by first array element; both arrays must hold at least one element.
            5 -> return (o1 as IntArray)[0] - (o2 as IntArray)[0]
            // Locale-aware order of trimmed folder titles using a Collator for the default locale;
            // kinds 8 and 9 run the same comparison.
            7 -> return Collator.getInstance().compare(
                (o1 as FolderInfo).title.toString().trim(),
                (o2 as FolderInfo).title.toString().trim()
            )

            8 -> return Collator.getInstance().compare(
                (o1 as FolderInfo).title.toString().trim(),
                (o2 as FolderInfo).title.toString().trim()
            )

            9 -> return Collator.getInstance().compare(
                (o1 as FolderInfo).title.toString().trim(),
                (o2 as FolderInfo).title.toString().trim()
            )

            10 -> {
                val a = o1 as String
                val b = o2 as String
                // Finds the first n from 1 to 31 for which the string ends with "_n", or 0 if
                // none; "today_7" gives 7 and "today_x" gives 0.
                val extractNumber = { item: String ->
                    (1..31).find { item.endsWith("_$it") } ?: 0
                }
                // Numeric order applies only when both names share one of the three prefixes and
                // both carry a suffix number; "calendar_2" against "calendar_10" gives 2 - 10 =
                // -8, whereas plain string order would put "calendar_10" first. Everything else
                // falls back to String.compareTo.
                if (a.startsWith("calendar_") && b.startsWith("calendar_") ||
                    a.startsWith("sunrise_") && b.startsWith("sunrise_") ||
                    a.startsWith("today_") && b.startsWith("today_")
                ) {
                    val x = extractNumber(a)
                    val y = extractNumber(b)
                    if (x != 0 && y != 0) return x - y
                }
                return a.compareTo(b)
            }

            11 -> {
                val a = o1 as ShortcutInfo3
                val b = o2 as ShortcutInfo3
                return when {
                    // Selected shortcuts come first; among equals, an entry without a
                    // componentName sorts before one with it, two without are equal, and the final
                    // branch puts a with a component after b without one.
                    a.selected != b.selected -> if (a.selected) -1 else 1
                    a.componentName == null -> if (b.componentName == null) 0 else -1
                    b.componentName != null -> {
                        val aLabel = a.title?.let { raw ->
                            val trimmed = raw.trim()
                            // Titles not starting with a Latin letter are passed through sortKey
                            // before collation; ties fall back to componentName.
                            if (trimmed.isNotEmpty() && !trimmed.substring(0, 1).matches(Regex("[a-zA-Z]+"))) {
                                LocaleStore.getInstance().sortKey(trimmed)
                            } else trimmed
                        } ?: ""
                        val bLabel = b.title?.let { raw ->
                            val trimmed = raw.trim()
                            if (trimmed.isNotEmpty() && !trimmed.substring(0, 1).matches(Regex("[a-zA-Z]+"))) {
                                LocaleStore.getInstance().sortKey(trimmed)
                            } else trimmed
                        } ?: ""
                        // Ties on the collated label are broken by componentName, so distinct
                        // components never compare as equal.
                        val d = Collator.getInstance().compare(aLabel, bLabel)
                        if (d == 0) a.componentName!!.compareTo(b.componentName!!) else d
                    }

                    else -> 1
                }
            }

            12 -> {
                val x = o1 as String
                val y = o2 as String
                val minLength = minOf(x.length, y.length)
                // Characters before index 4 are skipped, so only the tails are compared one
                // character at a time; if one tail is a prefix of the other, the shorter string
                // comes first. Example: "abcdX1" and "zzzzX" match at index 4, then length 6
                // against 5 puts the second first.
                for (i in 4 until minLength) {
                    val a = x[i]
                    val b = y[i]
                    if (a != b) return if (a < b) -1 else 1
                }
                return x.length.compareTo(y.length)
            }

            // Arguments are swapped so entries sort by Double value in descending order; a null
            // value counts as lowest and ends up last.
            14 -> return compareValues(
                (o2 as Map.Entry<*, *>).value as Double?,
                (o1 as Map.Entry<*, *>).value as Double?
            )

            // Swapped arguments give newest lastModified first; files that do not exist report 0
            // and sort last.
            15 -> return compareValues((o2 as File).lastModified(), (o1 as File).lastModified())
            16 -> {
                val a = o1 as View
                val b = o2 as View
                // Higher Z (elevation plus translationZ) sorts first, so the topmost view leads.
                val elevationA = androidx.core.view.ViewCompat.getZ(a)
                val elevationB = androidx.core.view.ViewCompat.getZ(b)
                return when {
                    elevationA > elevationB -> -1
                    elevationA < elevationB -> 1
                    else -> 0
                }
            }


            18 -> {
                val a = o1 as IndexedEntry
                val b = o2 as IndexedEntry
                return a.index - b.index
            }


            // Entries whose sourceDrawable is a BitmapDrawable sort first, because compareValues
            // ranks false below true and the arguments are swapped.
            20 -> return compareValues(
                (o2 as ShortcutInfo3).sourceDrawable is BitmapDrawable,
                (o1 as ShortcutInfo3).sourceDrawable is BitmapDrawable
            )

            21 -> return (o1 as LaunchEntry).rank.compareTo((o2 as LaunchEntry).rank)
            22 -> {
                val a = o1 as AppInfo
                val b = o2 as AppInfo
                // Newest install time first; kind 23 below runs the same test in ascending order.
                return when {
                    a.installTime < b.installTime -> 1
                    a.installTime > b.installTime -> -1
                    else -> 0
                }
            }

            23 -> {
                val a = o1 as AppInfo
                val b = o2 as AppInfo
                return when {
                    a.installTime < b.installTime -> -1
                    a.installTime > b.installTime -> 1
                    else -> 0
                }
            }

            24 -> return ((o1 as ItemInfo2).rank - (o2 as ItemInfo2).rank).toInt()
            25 -> {
                val a = o1 as Particle
                val b = o2 as Particle
                // Ascending by skew; equal skews, or NaN on either side, report 0.
                return when {
                    a.skew > b.skew -> 1
                    a.skew < b.skew -> -1
                    else -> 0
                }
            }

            26 -> return (o1 as SolverVariable).id - (o2 as SolverVariable).id
            // Kinds 27 and 28 never return; they throw whatever StringUtils.failure builds from
            // the second argument.
            27 -> throw StringUtils.failure(o2)
            28 -> throw StringUtils.failure(o2)
            else -> return compareValues((o1 as Map.Entry<*, *>).key as Int?, (o2 as Map.Entry<*, *>).key as Int?)
        }
    }

    /**
     * Preset instances hold no state beyond kind, so one can be reused for any number of sorts.
     */
    companion object {
        val ascendingBounds = SortingComparator(0)
        val descendingBounds = SortingComparator(1)
        val pairBounds = SortingComparator(2)
        val focusTree = SortingComparator(3)
        val focusDepth = SortingComparator(4)
    }
}
