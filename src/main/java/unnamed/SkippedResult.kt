/*
 * A ColorExtractionResult holding a skip reason, and its equality, hash and text all come only
 * from that reason.
 */
package unnamed

class SkippedResult(@JvmField val reason: String) : ColorExtractionResult() 
{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SkippedResult && reason == other.reason
    }

    override fun hashCode(): Int = reason.hashCode()
    override fun toString(): String = "Skipped(reason=$reason)"
}
