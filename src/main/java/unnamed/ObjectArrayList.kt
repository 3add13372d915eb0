/*
 * Base for lists that store `size` live slots in `elements`. Equality, hashing and printing
 * consider only those first `size` slots and ignore any spare capacity.
 */
package unnamed

abstract class ObjectArrayList<E : Any?> {

    @JvmField
    var size = 0
    /**
     * Must be assigned before `equals`, `hashCode` or `toString` is called with a nonzero size, or
     * Kotlin throws an uninitialized-property exception.
     */
    lateinit var elements: Array<Any?>

    /**
     * Any two subclasses with equal contents compare equal, whatever their concrete class.
     */
    final override fun equals(other: Any?): Boolean = other is ObjectArrayList<*> &&
        other.size == size &&
        (0 until size).all { elements[it] == other.elements[it] }

    // Each element's hash is weighted by 31 and summed, without folding in the previous result.
    final override fun hashCode(): Int = (0 until size).fold(0) { acc, index ->
        acc + (elements[index]?.hashCode() ?: 0) * 31
    }

    final override fun toString(): String = (0 until size)
        .joinToString(prefix = "[", postfix = "]") { index ->
            val element = elements[index]
            // An element that is this list itself prints as "(this)", which stops endless
            // recursion.
            if (element === this) "(this)" else element.toString()
        }
}
