@file:JvmName("StringsAliasKt")

package kotlin.text

/**
 * kotlin.text 顶级函数 的 （单行） 包装函数
 */

/**
 * 字符最后一次出现的位置
 *
 * @param [defaultsMask] 默认参数掩码：含 2 时 startIndex 取默认值（末尾）
 */
fun A(text: String, char: Char, startIndex: Int, defaultsMask: Int): Int =
    if ((defaultsMask and 2) != 0) text.lastIndexOf(char) else text.lastIndexOf(char, startIndex)

/**
 * Splits on "\r\n", "\n" and "\r"; an empty string gives one empty line.
 */
fun B(text: String): List<String> = text.lines()

/**
 * Pads with spaces to four characters, so "ab" becomes "ab  "; longer text is returned unchanged.
 */
fun C(text: String): String = text.padEnd(4)

/**
 * 返回带有前导零填充的字符串
 *
 * @param [length] 最终 String 中的字符数。
 */
fun D(length: Int, text: String): String = text.padStart(length, '0')

/**
 * Default indent is four spaces, added to each non-blank line.
 */
fun E(text: String): String = text.prependIndent()

/**
 * 忽略大小写比较 [text] 从 [offset] 开始的区域与 "Infinity" 的前 [length] 个字符
 */
fun F(offset: Int, length: Int, text: String): Boolean =
    text.regionMatches(offset, "Infinity", 0, length, true)

fun G(text: String, prefix: String): String = text.removePrefix(prefix)

fun H(text: String, suffix: String): String = text.removeSuffix(suffix)

fun I(text: String, times: Int): String = text.repeat(times)

fun J(text: String, oldChar: Char, newChar: Char): String = text.replace(oldChar, newChar)

fun K(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)

fun L(sequence: CharSequence, startIndex: Int, endIndex: Int, replacement: CharSequence): CharSequence =
    sequence.replaceRange(startIndex, endIndex, replacement)

/**
 * 使用 多个字符串（子字符串）分割
 *
 * @param [defaultsMask] 默认参数掩码：含 4 时 limit 取默认值 0
 */
fun M(sequence: CharSequence, delimiters: Array<String>, limit: Int, defaultsMask: Int): List<String> =
    if ((defaultsMask and 4) != 0) sequence.split(*delimiters) else sequence.split(*delimiters, limit = limit)

fun N(text: String, delimiters: CharArray): List<String> = text.split(*delimiters)

fun O(startIndex: Int, text: String, prefix: String): Boolean = text.startsWith(prefix, startIndex, true)

fun P(text: String, prefix: String): Boolean = text.startsWith(prefix, true)

fun Q(startIndex: Int, text: String, prefix: String): Boolean = text.startsWith(prefix, startIndex)

/**
 * 检查字符串是不是以 - 开头
 */
fun R(text: String): Boolean = text.startsWith('-')

fun S(text: String, prefix: String): Boolean = text.startsWith(prefix)

/**
 * "a=b=c" gives "b=c"; text without "=" returns missingDelimiterValue.
 */
fun T(text: String, missingDelimiterValue: String): String = text.substringAfter("=", missingDelimiterValue)

fun U(text: String): String = text.substringAfter('$')

fun V(text: String, delimiter: String): String = text.substringAfter(delimiter)

/**
 * "a.tar.gz" gives "gz"; text without a dot gives "".
 */
fun W(text: String): String = text.substringAfterLast('.', "")

/**
 * Text without "_" is returned whole, not as "".
 */
fun X(text: String): String = text.substringAfterLast("_")

/**
 * "k=v" gives "k"; text without "=" is returned whole.
 */
fun Y(text: String): String = text.substringBefore("=")

fun Z(text: String, delimiter: Char): String = text.substringBefore(delimiter)

/**
 * Text without a dot is returned whole.
 */
fun a0(text: String): String = text.substringBeforeLast(".")

fun b0(text: String): CharSequence = (text as CharSequence).trim()

/**
 * Uses "|" as the margin and drops a blank first and last line.
 */
fun c0(text: String): String = text.trimMargin()

/**
 * 将字符数组从 [startIndex] 到下标 8 的部分拼接为字符串
 */
fun m(chars: CharArray, startIndex: Int): String = chars.concatToString(startIndex, 8)

fun n(text: String, other: String): Boolean = text.contains(other, true)

fun o(sequence: CharSequence, char: Char): Boolean = sequence.contains(char)

fun p(sequence: CharSequence, other: String): Boolean = sequence.contains(other)

/**
 * An empty string stays empty instead of throwing.
 */
fun q(text: String): String = text.drop(1)

fun r(text: String, suffix: String): Boolean = text.endsWith(suffix, true)

/**
 * Case-sensitive, so ".XML" does not match.
 */
fun s(sequence: CharSequence): Boolean = sequence.endsWith(".xml")

fun t(text: String, char: Char): Boolean = text.endsWith(char)

fun u(text: String, suffix: String): Boolean = text.endsWith(suffix)

fun v(text: String, other: String): Boolean = text.equals(other, true)

fun w(text: String, other: String): Boolean = text == other

/**
 * 字符第一次出现的位置
 *
 * @param [defaultsMask] 默认参数掩码：含 2 时 startIndex 取默认值 0
 */
fun x(sequence: CharSequence, char: Char, startIndex: Int, defaultsMask: Int): Int =
    if ((defaultsMask and 2) != 0) sequence.indexOf(char) else sequence.indexOf(char, startIndex)

/**
 * Returns -1 when other does not occur.
 */
fun y(text: String, other: String): Int = text.indexOf(other)

fun z(sequence: CharSequence, other: String): Int = sequence.lastIndexOf(other)
