@file:JvmName("FilesAliasKt")

package kotlin.io

import java.io.File
import java.io.IOException

/**
 * kotlin.io 文件相关顶级函数 的 （单行） 包装函数
 */

/**
 * 递归 拷贝 目录（不覆盖已存在的文件）
 *
 * @param [onError] 拷贝出错时的处理函数
 */
fun c(source: File, target: File, onError: (File, IOException) -> OnErrorAction) {
    // With overwrite false, an existing target file is handed to onError, which decides whether to
    // skip it or stop the copy.
    source.copyRecursively(target, false, onError)
}

/**
 * 递归 拷贝 目录
 *
 * @param [defaultsMask] 默认参数掩码：含 2 时 overwrite 取默认值 false
 */
fun d(source: File, target: File, overwrite: Boolean, defaultsMask: Int) {
    // Bit 2 means the library default is used and overwrite is ignored, so mask 2 with overwrite
    // true still never replaces files.
    if ((defaultsMask and 2) != 0) source.copyRecursively(target) else source.copyRecursively(target, overwrite)
}

/**
 * 文件拷贝(复制)到 目标文件，覆盖已存在的目标
 */
fun e(source: File, target: File) {
    source.copyTo(target, true)
}

/**
 * 读取整个文件内容为字符串
 */
fun f(file: File): String = file.readText()

/**
 * 将字符串写入文件（覆盖写入）
 *
 * @param [text] 写入的文本内容
 *
 * @throws IOException 文件读写失败
 */
@Throws(IOException::class)
fun g(file: File, text: String) {
    file.writeText(text)
}
