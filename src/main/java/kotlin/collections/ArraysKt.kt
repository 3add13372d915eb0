@file:JvmName("ArraysAliasKt")
@file:JvmMultifileClass

package kotlin.collections

import java.io.IOException
import kotlin.random.Random

fun A(values: FloatArray): String = values.joinToString()

fun B(values: IntArray, transform: ((Int) -> CharSequence)?): String =
    values.joinToString(transform = transform)

// Each set bit of defaultsMask makes the matching parameter take its default value
fun C(values: Array<Any?>, separator: String?, transform: ((Any?) -> CharSequence)?, defaultsMask: Int): String =
    values.joinToString(
        separator = if ((defaultsMask and 1) != 0) ", " else separator!!,
        transform = if ((defaultsMask and 32) != 0) null else transform
    )

fun D(values: Array<Any?>, element: Any?): Array<Any?> = values.plus(element)

/**
 * Throws NoSuchElementException on an empty array.
 */
fun E(values: IntArray, random: Random.Default): Int = values.random(random)

fun F(values: Array<Any?>, random: Random.Default): Any? = values.random(random)

/**
 * Sorts only indices 0 until toIndex, leaving the rest; throws if toIndex exceeds the size.
 */
fun G(toIndex: Int, values: IntArray) {
    values.sort(0, toIndex)
}

/**
 * Stable sort of indices 0 until toIndex only; later elements are untouched.
 */
fun H(comparator: Comparator<Any?>, toIndex: Int, values: Array<Any?>) {
    values.sortWith(comparator, 0, toIndex)
}

fun I(values: Array<Any?>, comparator: Comparator<Any?>): List<Any?> = values.sortedWith(comparator)

/**
 * Array must be sorted ascending; a missing value gives -(insertion point) - 1, so 2.5 in [1, 2,
 * 3] gives -3.
 */
fun j(element: Float, values: FloatArray): Int = values.binarySearch(element)

/**
 * Copies source[startIndex, endIndex) to destination from destinationOffset; throws if either
 * range falls outside its array.
 */
fun k(destinationOffset: Int, startIndex: Int, source: IntArray, destination: IntArray, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun l(source: CharArray, destination: CharArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun m(source: FloatArray, destination: FloatArray, endIndex: Int) {
    source.copyInto(destination, 0, 0, endIndex)
}

fun n(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun o(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

// Each set bit of defaultsMask makes the matching parameter take its default value
fun p(destinationOffset: Int, endIndex: Int, source: IntArray, destination: IntArray, defaultsMask: Int) {
    // Bit 2 forces offset 0 and bit 8 copies the whole source; reading always starts at index 0.
    source.copyInto(
        destination,
        if ((defaultsMask and 2) != 0) 0 else destinationOffset,
        0,
        if ((defaultsMask and 8) != 0) source.size else endIndex
    )
}

fun q(source: ByteArray, startIndex: Int, endIndex: Int, destination: ByteArray) {
    source.copyInto(destination, startIndex = startIndex, endIndex = endIndex)
}

fun r(source: FloatArray, destination: FloatArray) {
    // Always copies the first 6 floats; throws if either array is shorter than 6.
    source.copyInto(destination, endIndex = 6)
}

// Each set bit of defaultsMask makes the matching parameter take its default value
fun s(source: Array<Any?>, endIndex: Int, defaultsMask: Int, destination: Array<Any?>): Array<Any?> =
    source.copyInto(destination, 0, 0, if ((defaultsMask and 8) != 0) source.size else endIndex)

/**
 * Empty when there are two elements or fewer.
 */
fun t(values: Array<Any?>): List<Any?> = values.drop(2)

fun u(values: Array<Any?>, element: Any?, fromIndex: Int, toIndex: Int) {
    values.fill(element, fromIndex, toIndex)
}

fun v(element: Int, values: IntArray) {
    values.fill(element)
}

fun w(values: LongArray) {
    values.fill(-9187201950435737472L)
}

fun x(values: Array<Any?>, element: Any?) {
    values.fill(element)
}

fun y(values: Array<Any?>, builder: StringBuilder, transform: ((Any?) -> CharSequence)?) {
    // For [1, 2] this appends "<1, 2>"; the separator is the default ", ".
    values.joinTo(builder, prefix = "<", postfix = ">", transform = transform)
}

// Each set bit of defaultsMask makes the matching parameter take its default value
@Throws(IOException::class)
fun z(
    values: ByteArray,
    separator: String?,
    prefix: String?,
    postfix: String?,
    limit: Int,
    transform: ((Byte) -> CharSequence)?,
    defaultsMask: Int
): String =
    values.joinToString(
        separator = if ((defaultsMask and 1) != 0) ", " else separator!!,
        prefix = if ((defaultsMask and 2) != 0) "" else prefix!!,
        postfix = if ((defaultsMask and 4) != 0) "" else postfix!!,
        limit = if ((defaultsMask and 8) != 0) -1 else limit,
        transform = if ((defaultsMask and 32) != 0) null else transform
    )
