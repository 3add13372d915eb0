/*
 * Yields dataIndices as given, then offset + k for each set bit k of lowBits and offset + 64 + j
 * for each set bit j of highBits; offset 128 with lowBits 5 gives 128 and 130.
 */
package unnamed

fun BitmaskSource.bitIndexSequence(): Sequence<Int> = sequence {
    val l0 = lowBits
    val h1 = highBits
    val base = offset
    dataIndices?.let { for (idx in it) yield(idx) }
    if (l0 != 0L) {
        var x = l0
        for (k in 0 until 64) {
            if (((x shr k) and 1L) != 0L) yield(base + k)
        }
    }
    if (h1 != 0L) {
        var x = h1
        for (j in 0 until 64) {
            if (((x shr j) and 1L) != 0L) yield(base + 64 + j)
        }
    }
}
