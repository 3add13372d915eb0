/*
 * Looks up the qualified names of two coroutine runtime classes when the object is initialized,
 * and uses the literal name when loading fails. It then builds a _COROUTINE marker stack frame
 * that takes its file and line from its own stack trace.
 */
package unnamed

object CoroutineStackTraceNames {
    // 动态计算BaseContinuationImpl的类名
    val baseContinuationImpl: String = try {
        // Any Throwable thrown while loading the class is caught, and the same literal name is
        // used in its place.
        Class.forName("kotlin.coroutines.jvm.internal.BaseContinuationImpl").canonicalName
    } catch (ex: Throwable) {
        "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
    }

    // 动态计算StackTraceRecoveryKt的类名
    val stackTraceRecoveryKt: String = try {
        Class.forName("kotlinx.coroutines.internal.StackTraceRecoveryKt").canonicalName
    } catch (ex: Throwable) {
        "kotlinx.coroutines.internal.StackTraceRecoveryKt"
    }

    val STACKTRACE_INDEX: Int = 0

    init {
        val exception = Exception()

        val value = CoroutineFrameMarker::class.java.simpleName

        // Index 0 is the top frame of the new exception, so the file name and line number point at
        // this init block.
        val stackTraceElement = exception.stackTrace[STACKTRACE_INDEX]
        val path = "_COROUTINE.$value"
        val methodName = "_"
        val fileName = stackTraceElement.fileName
        val lineNumber = stackTraceElement.lineNumber

        // 构造 _COROUTINE 栈帧，结果未使用
        StackTraceElement(path, methodName, fileName, lineNumber)
    }
}
