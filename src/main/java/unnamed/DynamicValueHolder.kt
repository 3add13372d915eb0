/*
 * Wraps a snapshot mutable state as a ValueConverter whose convert ignores the locals map and
 * returns the state's current value; two holders are equal, and hash alike, when their states are
 * equal.
 */
package unnamed

import androidx.compose.runtime.ParcelableSnapshotMutableState

class DynamicValueHolder(val state: ParcelableSnapshotMutableState<*>) : ValueConverter {
    override fun convert(locals: LocalValueMap): Any? {
        return state.value
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            return other is DynamicValueHolder && state == other.state
        }
        return true
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }

    override fun toString(): String {
        return "DynamicValueHolder(state=$state)"
    }
}
