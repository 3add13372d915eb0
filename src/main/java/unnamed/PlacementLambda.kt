/*
 * A one-argument function whose behaviour is chosen by kind. Kinds 0 to 3 call xn3 helpers with
 * the argument, the target and the two stored integers. Any other kind treats first and second as
 * a text range and appends that range's selection path to a destination path.
 */
package unnamed

import android.graphics.Matrix
import android.graphics.Path

import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

class PlacementLambda(
  @JvmField val first: Int,
  @JvmField val second: Int,
  @JvmField val kind: Int,
  @JvmField val target: Any?
) : Lambda<Any?>(1),
    (Any?) -> Any? {

    /**
     * Fixes kind 1, the branch that halves the difference between first and second and the
     * target's a and b.
     */
    constructor(first: Int, placeable: yn3, second: Int) : this(first, second, 1, placeable)

    override operator fun invoke(
        p: Any?
    ) : Any? = when (kind) {
        0 -> {
            xn3.d(p as xn3, target as yn3, first, second)
            Unit
        }
        1 -> {
            // 居中放置
            val xn_2 = p as xn3
            val yn_1 = target as yn3
            // Each offset is half the difference, rounded; for example, first 100 and a 41 give
            // 29.5, which roundToInt turns into 30.
            xn3.d(
                xn_2,
                yn_1,
                ((first - yn_1.a) / 2.0f).roundToInt(),
                ((second - yn_1.b) / 2.0f).roundToInt()
            )
            Unit
        }
        2 -> {
            xn3.g(p as xn3, target as yn3, first, second)
            Unit
        }
        3 -> {
            // Same call as kind 0, but with both integers negated.
            xn3.d(p as xn3, target as yn3, -first, -second)
            Unit
        }
        else -> {
            // 将 [first, second) 范围的选区路径追加到目标路径
            val layoutResult = p as xj3
            val destination = target as kc
            val paragraph = layoutResult.a
            val start = layoutResult.b(first)
            val end = layoutResult.b(second)
            val text = paragraph.e
            // The range is checked after first and second are mapped through b. Start equal to end
            // passes the check, and end may equal the text length.
            if (start < 0 || start > end || end > text.length) {
                val message = j26.y("start(", start, end, ") or end(", ") is out of range [0..").append(text.length)
                    .append("], or start > end!").toString()
                throw IllegalArgumentException(message.toString())
            }
            val path = Path()
            val layout = paragraph.d
            layout.e.getSelectionPath(start, end, path)
            val topOffset = layout.g
            // The path is shifted by layout.g only when that value is nonzero and the path has
            // content.
            if (topOffset != 0 && !path.isEmpty) {
                path.offset(0.0f, topOffset.toFloat())
            }
            // The path is translated by an offset built from 0 and layoutResult.f, then added to
            // destination.a at the offset built from 0L.
            val offset = sv.a(0.0f, layoutResult.f)
            val matrix = Matrix()
            matrix.setTranslate(de3.e(offset), de3.f(offset))
            path.transform(matrix)
            destination.a.addPath(path, de3.e(0L), de3.f(0L))
            Unit
        }
    }
}
