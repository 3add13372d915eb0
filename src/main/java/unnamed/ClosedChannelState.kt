/*
 * Closed state of a channel with an optional cause; two closed states are equal when their causes
 * are equal, and both-null causes count as equal.
 */
package unnamed

class ClosedChannelState(@JvmField val cause: Throwable?) : ChannelState() {
    override fun equals(other: Any?): Boolean {
        if (other is ClosedChannelState) {
            return cause == other.cause
        }
        return false
    }

    override fun hashCode(): Int {
        return cause?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Closed($cause)"
    }
}
