@file:JvmName("CollectionsAliasKt")
@file:JvmMultifileClass

package kotlin.collections

import kotlin.random.Random

fun A(list: List<Any?>): HashSet<Any?> = list.toHashSet()

fun B(list: ArrayList<Int>): IntArray = list.toIntArray()

fun C(list: ArrayList<Long>): LongArray = list.toLongArray()

fun D(set: Set<Any?>): Set<Any?> = set.toMutableSet()

fun E(collection: Collection<Any?>): Set<Any?> = collection.toSet()

/**
 * Keeps set's order, then adds new elements of other.
 */
fun F(set: Set<Any?>, other: Set<Any?>): Set<Any?> = set union other

/**
 * Result length is the shorter of the two inputs.
 */
fun G(iterable: Iterable<Any?>, other: ArrayList<Any?>): List<Pair<Any?, Any?>> = iterable.zip(other)

fun c(list: ArrayList<Any?>, elements: Array<Any?>) {
    list.addAll(elements)
}

fun d(collection: MutableCollection<Any?>, elements: Iterable<Any?>) {
    collection.addAll(elements)
}

fun e(collection: MutableCollection<Any?>, elements: Sequence<Any?>) {
    collection.addAll(elements)
}

/**
 * comparison must return negative for elements before the target, zero on a match and positive
 * after.
 */
fun f(list: ArrayList<Any?>, comparison: (Any?) -> Int): Int = list.binarySearch(comparison = comparison)

/**
 * Nulls count as smaller than any value, so they must sit at the front of the sorted list.
 */
fun <T : Comparable<T>> g(list: List<T?>, element: T?): Int = list.binarySearch(element)

/**
 * [a, b, c] becomes [[a, b], [c]]; the last chunk may hold one element.
 */
fun h(iterable: Iterable<Any?>): List<List<Any?>> = iterable.chunked(2)

/**
 * Size for a Collection, otherwise 10.
 */
fun i(iterable: Iterable<Any?>): Int = if (iterable is Collection<*>) iterable.size else 10

fun j(list: List<Any?>): List<Any?> = list.dropLast(1)

fun k(index: Int, collection: Collection<Any?>): Any? = collection.elementAt(index)

fun l(collection: Collection<Any?>): List<Any> = collection.filterNotNull()

// Each set bit of defaultsMask makes the matching parameter take its default value
fun m(
    iterable: Iterable<Any?>,
    builder: StringBuilder,
    separator: String?,
    transform: ((Any?) -> CharSequence)?,
    defaultsMask: Int
): Appendable =
    iterable.joinTo(
        builder,
        separator = if ((defaultsMask and 2) != 0) ", " else separator!!,
        transform = if ((defaultsMask and 64) != 0) null else transform
    )

// Each set bit of defaultsMask makes the matching parameter take its default value
fun n(
    iterable: Iterable<Any?>,
    separator: String?,
    prefix: String?,
    postfix: String?,
    limit: Int,
    truncated: String?,
    transform: ((Any?) -> CharSequence)?,
    defaultsMask: Int
): String =
    iterable.joinToString(
        separator = if ((defaultsMask and 1) != 0) ", " else separator!!,
        prefix = if ((defaultsMask and 2) != 0) "" else prefix!!,
        postfix = if ((defaultsMask and 4) != 0) "" else postfix!!,
        limit = if ((defaultsMask and 8) != 0) -1 else limit,
        truncated = if ((defaultsMask and 16) != 0) "..." else truncated!!,
        transform = if ((defaultsMask and 32) != 0) null else transform
    )

fun <T : Comparable<T>> o(list: ArrayList<T>): T? = list.maxOrNull()

fun <T : Comparable<T>> p(list: ArrayList<T>): T? = list.minOrNull()

/**
 * Removes only the first occurrence of element.
 */
fun q(list: List<Any?>, element: Any?): List<Any?> = list.minus(element)

fun r(collection: Collection<Any?>, random: Random.Default): Any? = collection.random(random)

/**
 * Null on an empty collection, where r throws instead.
 */
fun s(collection: Collection<Any?>, random: Random.Default): Any? = collection.randomOrNull(random)

fun t(iterable: MutableIterable<Any?>, predicate: (Any?) -> Boolean) {
    iterable.removeAll(predicate)
}

fun u(list: MutableList<Any?>, predicate: (Any?) -> Boolean) {
    list.removeAll(predicate)
}

fun v(list: MutableList<Any?>) {
    // Does nothing on an empty list.
    list.removeLastOrNull()
}

fun w(set: java.util.AbstractSet<Any?>, predicate: (Any?) -> Boolean) {
    set.retainAll(predicate)
}

/**
 * Throws unless there is exactly one element.
 */
fun x(collection: Collection<Any?>): Any? = collection.single()

fun y(iterable: Iterable<Any?>, destination: ArrayList<Any?>): Collection<Any?> = iterable.toCollection(destination)

fun z(list: ArrayList<Float>): FloatArray = list.toFloatArray()
