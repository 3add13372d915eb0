package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsNode

import android.graphics.drawable.BitmapDrawable
import android.view.View
import java.io.File
import java.text.Collator
import kotlin.comparisons.compareValues

/**
 * Ordering depends on kind; each kind casts both arguments to its own type and throws
 * ClassCastException for anything else.
 */
class SortingComparator(private val kind: Int) : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int {
        when (kind) {
            0 -> {
                val a = (o1 as SemanticsNode).boundsInWindow
                val b = (o2 as SemanticsNode).boundsInWindow
                // Kind 0 sorts by left, then top, bottom and right, all ascending.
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

            1 -> {
                val a = (o1 as SemanticsNode).boundsInWindow
                val b = (o2 as SemanticsNode).boundsInWindow
                // Kind 1 is the right-to-left mirror: right descending, top and bottom ascending,
                // left descending.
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

            2 -> {
                val a = o1 as Pair<Rect, *>
                val b = o2 as Pair<Rect, *>
                // Kind 2 sorts pairs by the top of their bounds, then by bottom.
                val d = a.first.top.compareTo(b.first.top)
                return if (d == 0) a.first.bottom.compareTo(b.first.bottom) else d
            }

            3 -> {
                val a = o1 as FocusTarget
                val b = o2 as FocusTarget
                // Targets that can receive focus sort before those that cannot; two that cannot
                // compare equal.
                if (!AnimatedView.canReceiveFocus(a) || !AnimatedView.canReceiveFocus(b)) {
                    return when {
                        AnimatedView.canReceiveFocus(a) -> -1
                        AnimatedView.canReceiveFocus(b) -> 1
                        else -> 0
                    }
                }
                var mn = NodeUtils.layoutNodeOf(a)
                var nn = NodeUtils.layoutNodeOf(b)
                if (mn != nn) {
                    // Paths from the root to each node, root first.
                    var artifacts1 = arrayOfNulls<SessionHandleImpl>(16)
                    var index = 0
                    while (mn != null) {
                        // Each node is inserted at index 0 and earlier ones shifted right, so the
                        // path ends root first; for node C under B under root A it is [A, B, C].
                        // Capacity doubles when full.
                        val nextIndex = index + 1
                        if (artifacts1.size < nextIndex) {
                            artifacts1 = artifacts1.copyOf(maxOf(nextIndex, artifacts1.size * 2))
                        }
                        if (index != 0) {
                            artifacts1.copyInto(artifacts1, 1, 0, index)
                        }
                        artifacts1[0] = mn
                        mn = mn.parentNode()
                        index++
                    }
                    val firstCount = index
                    var artifacts2 = arrayOfNulls<SessionHandleImpl>(16)
                    index = 0
                    while (nn != null) {
                        val nextIndex = index + 1
                        if (artifacts2.size < nextIndex) {
                            artifacts2 = artifacts2.copyOf(maxOf(nextIndex, artifacts2.size * 2))
                        }
                        if (index != 0) {
                            artifacts2.copyInto(artifacts2, 1, 0, index)
                        }
                        artifacts2[0] = nn
                        nn = nn.parentNode()
                        index++
                    }
                    // Walks only the shorter path; the first depth where the paths differ orders
                    // two siblings by placeOrder. Different roots are compared at index 0.
                    val i = minOf(firstCount - 1, index - 1)
                    for (j in 0..i) {
                        if (artifacts1[j] != artifacts2[j]) {
                            return artifacts1[j]!!.placeOrder().compareTo(artifacts2[j]!!.placeOrder())
                        }
                    }
                    // Reached only when one node is an ancestor of the other, so one path is a
                    // prefix of the other.
                    ApiCompat2.throwIllegalState("Could not find a common ancestor between the two FocusModifiers.")
                }
                return 0
            }

            4 -> {
                val a = o1 as SessionHandleImpl
                val b = o2 as SessionHandleImpl
                // Deeper handles first; equal depths fall back to hashCode, so distinct handles
                // with equal hash codes compare as 0.
                val d = b.depth.compareTo(a.depth)
                return if (d == 0) a.hashCode().compareTo(b.hashCode()) else d
            }

            // Subtraction orders correctly only while the difference fits in an Int.
            5 -> return (o1 as IntArray)[0] - (o2 as IntArray)[0]
            6 -> return compareValues((o1 as RangeEntry).start, (o2 as RangeEntry).start)
            // Kinds 7, 8 and 9 all order folders by trimmed title using the default-locale
            // Collator.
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
                // Yields the numeric suffix 1..31 after an underscore, else 0; "calendar_12" gives
                // 12.
                val extractNumber = { item: String ->
                    (1..31).find { item.endsWith("_$it") } ?: 0
                }
                if (a.startsWith("calendar_") && b.startsWith("calendar_") ||
                    a.startsWith("sunrise_") && b.startsWith("sunrise_") ||
                    a.startsWith("today_") && b.startsWith("today_")
                ) {
                    val x = extractNumber(a)
                    val y = extractNumber(b)
                    // Numeric order puts "calendar_2" before "calendar_12", which plain string
                    // order reverses; used only when both share a prefix and both have a suffix.
                    if (x != 0 && y != 0) return x - y
                }
                return a.compareTo(b)
            }

            11 -> {
                val a = o1 as ShortcutInfo3
                val b = o2 as ShortcutInfo3
                return when {
                    // Selected items first; an item without componentName goes before the other,
                    // and one with it after one without.
                    a.selected != b.selected -> if (a.selected) -1 else 1
                    a.componentName == null -> -1
                    b.componentName != null -> {
                        val aLabel = a.title?.let { raw ->
                            val trimmed = raw.trim()
                            // Titles not starting with a Latin letter are passed through translate
                            // before collation; ties fall back to componentName.
                            if (trimmed.isNotEmpty() && !trimmed.substring(0, 1).matches(Regex("[a-zA-Z]+"))) {
                                LocaleStore.getInstance().translate(trimmed)
                            } else trimmed
                        } ?: ""
                        val bLabel = b.title?.let { raw ->
                            val trimmed = raw.trim()
                            if (trimmed.isNotEmpty() && !trimmed.substring(0, 1).matches(Regex("[a-zA-Z]+"))) {
                                LocaleStore.getInstance().translate(trimmed)
                            } else trimmed
                        } ?: ""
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
                // The first four characters are ignored; "abcdX" sorts after "zzzzA", and equal
                // common parts put the shorter string first.
                for (i in 4 until minLength) {
                    val a = x[i]
                    val b = y[i]
                    if (a != b) return if (a < b) -1 else 1
                }
                return x.length.compareTo(y.length)
            }

            13 -> {
                val a = o1 as ColorBoxRange
                val b = o2 as ColorBoxRange
                // Larger volume first.
                return b.volume - a.volume
            }

            // Arguments swapped for descending value; compareValues puts null lowest, so null
            // values end up last.
            14 -> return compareValues(
                (o2 as Map.Entry<*, *>).value as Double?,
                (o1 as Map.Entry<*, *>).value as Double?
            )

            // Newest file first; File.lastModified returns 0 for a missing file, so it sorts last.
            15 -> return compareValues((o2 as File).lastModified(), (o1 as File).lastModified())
            16 -> {
                val a = o1 as View
                val b = o2 as View
                val elevationA = androidx.core.view.ViewCompat.getZ(a)
                val elevationB = androidx.core.view.ViewCompat.getZ(b)
                // Higher Z first.
                return when {
                    elevationA > elevationB -> -1
                    elevationA < elevationB -> 1
                    else -> 0
                }
            }

            17 -> {
                val a = o1 as SessionHandleImpl
                val b = o2 as SessionHandleImpl
                val d = a.depth.compareTo(b.depth)
                return if (d == 0) a.hashCode().compareTo(b.hashCode()) else d
            }

            18 -> {
                val a = o1 as IndexedEntry
                val b = o2 as IndexedEntry
                return a.index - b.index
            }

            19 -> {
                val a = o1 as PrefetchTask
                val b = o2 as PrefetchTask
                val dirtyA = a.recyclerView
                val dirtyB = b.recyclerView
                // Tasks with a recyclerView first, then immediate ones, then higher velocity, then
                // smaller distance.
                val result = when {
                    (dirtyA == null) != (dirtyB == null) -> if (dirtyA == null) 1 else -1
                    a.immediate != b.immediate -> if (a.immediate) -1 else 1
                    b.velocity - a.velocity != 0 -> b.velocity - a.velocity
                    a.distance - b.distance != 0 -> a.distance - b.distance
                    else -> 0
                }
                return result
            }

            // Swapped arguments put BitmapDrawable sources before all others.
            20 -> return compareValues(
                (o2 as ShortcutInfo3).sourceDrawable is BitmapDrawable,
                (o1 as ShortcutInfo3).sourceDrawable is BitmapDrawable
            )

            21 -> return (o1 as RankedEntry).rank.compareTo((o2 as RankedEntry).rank)
            22 -> {
                val a = o1 as AppInfo
                val b = o2 as AppInfo
                return when {
                    // Kind 22 puts the newest timestamp first; kind 23 below is oldest first.
                    a.timestamp < b.timestamp -> 1
                    a.timestamp > b.timestamp -> -1
                    else -> 0
                }
            }

            23 -> {
                val a = o1 as AppInfo
                val b = o2 as AppInfo
                return when {
                    a.timestamp < b.timestamp -> -1
                    a.timestamp > b.timestamp -> 1
                    else -> 0
                }
            }

            24 -> return ((o1 as ItemInfo2).sortOrder - (o2 as ItemInfo2).sortOrder).toInt()
            25 -> {
                val a = o1 as Particle
                val b = o2 as Particle
                return when {
                    a.skew > b.skew -> 1
                    a.skew < b.skew -> -1
                    else -> 0
                }
            }

            26 -> return (o1 as ps4).b - (o2 as ps4).b
            // Kinds 27 and 28 always throw, whatever the arguments.
            27 -> throw StringUtils.failure(o2)
            28 -> throw StringUtils.failure(o2)
            else -> return compareValues((o1 as Map.Entry<*, *>).key as Int?, (o2 as Map.Entry<*, *>).key as Int?)
        }
    }

    companion object {
        /**
         * Shared instances, reusable because the comparator holds no state beyond kind.
         */
        val ascendingBounds = SortingComparator(0)
        val descendingBounds = SortingComparator(1)
        val pairBounds = SortingComparator(2)
        val focusTree = SortingComparator(3)
        val focusDepth = SortingComparator(4)
    }
}
