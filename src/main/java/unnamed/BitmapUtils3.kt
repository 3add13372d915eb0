package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchJob
import kotlinx.coroutines.withContext as withContextOf
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The library calls the app was built with, under their default-argument form: the last int is the
 * mask of arguments left at their default (bit 0 the first optional argument, bit 1 the second, ...).
 */
object BitmapUtils3 {

    /** Drawable.toBitmap(width, height, config); mask bits 1, 2, 4 leave width, height, config at default. */
    @JvmStatic
    fun toBitmap(drawable: Drawable, width: Int, height: Int, mask: Int): Bitmap =
        drawable.toBitmap(
            if (mask and 1 != 0) drawable.intrinsicWidth else width,
            if (mask and 2 != 0) drawable.intrinsicHeight else height,
            null
        )

    /** CoroutineScope.launch(context, start, block); mask bits 1, 2 leave context, start at default. */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = scope.launchJob(
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
        if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        block
    )

    @JvmStatic
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        withContextOf(context, block)

    @JvmStatic
    fun fileExists(path: String?): Boolean = path != null && java.io.File(path).exists()

    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
    }

    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int) {
        if (index < 0 || index > size) throw IndexOutOfBoundsException("index: $index, size: $size")
    }

    @JvmStatic
    fun hexAddress(obj: Any): String = Integer.toHexString(System.identityHashCode(obj))

    @JvmStatic
    fun identityHash(obj: Any): String = hexAddress(obj)
}
