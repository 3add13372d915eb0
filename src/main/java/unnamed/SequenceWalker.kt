package unnamed

class SequenceWalker<A : Any>(
    val source: ByteTable<A>, val cursor: IndexCursor
) {
    fun walk() = sequence {
        val ctrl = source.controlWords
        var idx = 0
        val maxIdx = (ctrl.size - 2)
        // Fewer than two control words yield nothing.
        if (maxIdx < 0) return@sequence
        while (true) {
            var w = ctrl[idx]
            val s = w.inv() shl 7
            // Skip control words in which no slot is occupied
            if ((s and w and -9187201950435737472) != -9187201950435737472) {
                // The last control word covers one slot fewer
                val end = 8 - ((idx - maxIdx).inv() ushr 31)
                for (i in 0 until end) {
                    // A control byte below 0x80 marks an occupied slot
                    if ((w and 255) < 128) {
                        // Slot index is word index times 8 plus byte position, so word 2, byte 3
                        // gives 19.
                        val index = (idx shl 3) + i
                        // The cursor is set before yielding, so a consumer reads the index of the
                        // current value.
                        cursor.index = index
                        val value = source.values[index]
                        yield(value)
                    }
                    w = w shr 8
                }
                if (end != 8) return@sequence
            }
            if (idx == maxIdx) break
            idx++
        }
    }
}
