@file:JvmName("SequencesAliasKt")

package kotlin.sequences

/**
 * kotlin.sequences 顶级函数 的 （单行） 包装函数
 */

/**
 * 生成 流序列
 *
 * @param seed 首个元素
 * @param nextFunction 迭代函数 / 迭代表达式
 */
fun q(seed: Any?, nextFunction: (Any) -> Any?): Sequence<Any> =
    generateSequence(seed, nextFunction)

/**
 * 流序列 拼接
 *
 * @param [separator] 拼接符
 */
fun r(sequence: Sequence<*>, separator: String): String = sequence.joinToString(separator)

/**
 * 流序列 带索引映射
 *
 * @param [transform] 映射函数 / 映射表达式
 */
fun s(sequence: Sequence<Any?>, transform: (Int, Any?) -> Any?): Sequence<Any?> =
    sequence.mapIndexed(transform)
