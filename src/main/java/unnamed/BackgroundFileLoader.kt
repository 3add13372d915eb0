/*
 * Runs as a two-argument coroutine body that searches a directory for a file tied to the view's bg
 * value. Mode 0 returns the first File whose name contains bg, and any other mode returns the
 * first .svg file whose name contains the text of bg before its first dot, as (absolute path,
 * bytes). A failed listing, no match or any thrown error gives null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.welrovan.cmnwidgetsdk.bean.ViewInfo

import java.io.File

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

// Mode 0 finds the background file; any other mode loads the matching SVG as (path, bytes).
internal class BackgroundFileLoader(
    private val directory: File,
    private val info: ViewInfo,
    continuation: Continuation<Any?>?,
    private val mode: Int
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Holds the first argument given to create; invokeSuspend never reads it.
     */
    var scope: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Any nonzero mode becomes 1, which invokeSuspend treats the same way.
        val loader = when (mode) {
            0 -> BackgroundFileLoader(directory, info, completion as Continuation<Any?>, 0)
            else -> BackgroundFileLoader(directory, info, completion as Continuation<Any?>, 1)
        }
        loader.scope = value
        return loader as Continuation<Unit>
    }

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        return (create(p1, p2 as Continuation<*>) as BackgroundFileLoader)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failure passed in on resume before any file work starts.
        result.getOrThrow()

        return when (mode) {
            0 -> try {
                val icon = directory.listFiles()?.firstOrNull {
                    it.name.contains(info.bg)
                }
                icon
            } catch (t: Throwable) {
                null
            }
            else -> try {
                val tint = directory.listFiles()?.firstOrNull {
                    // With bg "wave.png" the key is "wave", so "wave_tint.svg" matches but
                    // "wave.png" does not.
                    it.name.contains(info.bg.split(".")[0])
                            && it.name.endsWith(".svg")
                }
                if (tint != null) tint.absolutePath to tint.readBytes() else null
            } catch (t: Throwable) {
                null
            }
        }
    }
}
