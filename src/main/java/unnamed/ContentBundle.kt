/*
 * Value holder for an item list and a version string. Equality, hash and text all use both fields,
 * so bundles with equal items and version compare equal.
 */
package unnamed

class ContentBundle(
    val items: List<*>,
    val version: String
) : EmptyState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ContentBundle) {
            return false
        }
        if (items != other.items) {
            return false
        }
        if (version != other.version) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        // Uses a 31-multiplier combine: an item hash of 2 and a version hash of 5 give 31*2+5 =
        // 67.
        result = 31 * result + version.hashCode()
        return result
    }

    override fun toString(): String {
        return "Content(items=$items, version=$version)"
    }
}
