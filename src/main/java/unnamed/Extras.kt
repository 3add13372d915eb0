/*
 * Wraps a map of extras in a data class, so two instances are equal when their maps are equal.
 */
package unnamed

import java.util.Collections

data class Extras(
    val data: Map<Any?, Any?>,
) {
    companion object {
        @JvmField
        val EMPTY: Extras = run {
            val map = LinkedHashMap<Any?, Any?>()
            // The map was just created and is empty, so only the first branch runs and EMPTY holds
            // `emptyMap()`.
            val data: Map<Any?, Any?> = when (map.size) {
                0 -> emptyMap()
                1 -> {
                    val entry = map.entries.first()
                    Collections.singletonMap(entry.key, entry.value)
                }
                else -> Collections.unmodifiableMap(LinkedHashMap(map))
            }
            Extras(data)
        }
    }
}
