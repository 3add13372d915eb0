/*
 * Maps keys to primitive floats with open addressing. Keys and values share slot indexes, and
 * controlBytes packs one metadata byte per slot, eight per Long, with a byte below 128 marking a
 * full slot. findKeyIndex scans the metadata eight slots at a time, while equals, hashCode and
 * toString visit full slots through the inline iterators.
 */
package unnamed

public abstract class KeyFloatMap {
    @JvmField
    internal var keys: Array<Any?> = arrayOfNulls(0)

    @JvmField
    internal var values: FloatArray = FloatArray(0)

    @JvmField
    internal var controlBytes: LongArray = LongArray(0)

    @JvmField
    internal var size: Int = 0

    @JvmField
    internal var capacityMask: Int = 0

    private inline fun forEachIndexed(block: (index: Int, key: Any?, value: Float) -> Unit) {
        val keys = keys
        val values = values
        val controlBytes = controlBytes
        val last = controlBytes.size - 2
        if (last >= 0) {
            for (i in 0..last) {
                val slot = controlBytes[i]
                // Skips a group only when every byte has its top bit set and lowest bit clear, so
                // none of them can be full.
                if (((slot.inv() shl 7) and slot and MSB_MASK) != MSB_MASK) {
                    // Eight bytes per group except the last, which gets seven: for i < last the
                    // inverted difference is non-negative and shifts to 0, and at i == last it
                    // shifts to 1.
                    val bitCount = 8 - ((i - last).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        val isFull = ((slot shr (j * 8)) and 0xFF) < 128
                        if (isFull) {
                            val idx = (i shl 3) + j
                            @Suppress("UNCHECKED_CAST")
                            block.invoke(idx, keys[idx] as Any?, values[idx])
                        }
                    }
                    if (bitCount != 8) break
                }
                if (i == last) break
            }
        }
    }

    private inline fun forEach(block: (key: Any?, value: Float) -> Unit) {
        val keys = keys
        val values = values
        val controlBytes = controlBytes
        val last = controlBytes.size - 2
        if (last >= 0) {
            for (i in 0..last) {
                val slot = controlBytes[i]
                if (((slot.inv() shl 7) and slot and MSB_MASK) != MSB_MASK) {
                    val bitCount = 8 - ((i - last).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        val isFull = ((slot shr (j * 8)) and 0xFF) < 128
                        if (isFull) {
                            val idx = (i shl 3) + j
                            block(keys[idx], values[idx])
                        }
                    }
                    if (bitCount != 8) break
                }
                if (i == last) break
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is KeyFloatMap) return false
        if (other.size != size) return false

        var result = true
        forEachIndexed { _, key, value ->
            val otherIndex = other.findKeyIndex(key)
            if (otherIndex < 0) {
                result = false
                // Returns from equals itself, since forEachIndexed is inline.
                return false
            } else {
                // Primitive float comparison: NaN values make maps unequal, while 0.0 and -0.0
                // match.
                if (value != other.values[otherIndex]) {
                    result = false
                    return result
                }
            }
        }
        return result
    }

    override fun hashCode(): Int {
        var h = 0
        // Adding per-entry hashes makes the result independent of slot order.
        forEach { key, value -> h += key.hashCode() xor value.hashCode() }
        return h
    }

    override fun toString(): String {
        if (size == 0) {
            return "{}"
        }

        val s = buildString {
            append('{')
            var i = 0
            forEach { key, value ->
                append(if (key === this@KeyFloatMap) "(this)" else key)
                append('=')
                append(value)
                if (++i < size) append(", ")
            }
            append('}')
        }

        return s
    }

    internal fun findKeyIndex(element: Any?): Int {
        val hash = element.hashCode()
        // scramble the hash to improve its distribution
        val hashCode = (hash * -862048943).let { it xor (it shl 16) }
        // The low 7 bits are matched against metadata bytes; the higher bits choose the first
        // slot.
        val h2 = hashCode and 0x7F
        val mask = capacityMask
        var probeOffset = hashCode ushr 7
        var probeStep = 0
        while (true) {
            val probeIndex = probeOffset and mask
            val metadata = controlBytes
            val slotIndex = probeIndex shr 3
            // Bit position of the probed byte in its Long, e.g. probe 13 reads Long 1 from bit 40
            // plus the low 24 bits of Long 2; at offset 0 the sign-shift mask drops Long 2, since
            // a JVM shift by 64 leaves it unchanged.
            val bitOffset = (probeIndex and 7) shl 3
            // the 8 metadata bytes starting at the probed slot
            val group = ((metadata[slotIndex + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63)) or
                (metadata[slotIndex] ushr bitOffset)
            val eq = h2.toLong() * 0x0101010101010101L xor group
            // Sets the top bit of each byte equal to h2; a marked byte is only a candidate, so the
            // key itself is compared.
            var m = eq.inv() and (eq - 0x0101010101010101L) and MSB_MASK
            while (m != 0L) {
                // Trailing zero bits divided by eight give the byte's offset from probeIndex,
                // wrapped by mask.
                val index = ((m.countTrailingZeroBits() shr 3) + probeIndex) and mask
                if (keys[index] == element) {
                    return index
                }
                // Clears the lowest marked byte to try the next candidate.
                m = m and (m - 1)
            }
            // A byte with the top bit set and bit 1 clear ends the chain, so the key is reported
            // absent.
            val empty = group and (group.inv() shl 6) and MSB_MASK
            if (empty != 0L) {
                return -1
            }
            probeStep += 8
            // Steps grow by 8 each round, e.g. a start of 5 probes 5, 13, 29, 53 before masking.
            probeOffset = probeIndex + probeStep
        }
    }

    internal companion object {
        internal const val MSB_MASK = -0x7f7f7f7f7f7f7f80L // 0x8080_8080_8080_8080UL
    }
}
