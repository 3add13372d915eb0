/*
 * Holds a function object, ten captured arguments and a changed value, so that a later
 * two-argument call with a composer and a number replays the stored call.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ComposableRestartLambda(
  @JvmField val lambda: ne0,
  @JvmField val p1: Any?,
  @JvmField val p2: Any?,
  @JvmField val p3: Any?,
  @JvmField val p4: Any?,
  @JvmField val p5: Any?,
  @JvmField val p6: Any?,
  @JvmField val p7: Any?,
  @JvmField val p8: Any?,
  @JvmField val p9: Any?,
  @JvmField val p10: Any?,
  @JvmField val changed: Int
) : Lambda<Any?>(2),
  (Any?, Any?) -> Any? {

  override fun invoke(composer: Any?, changedArg: Any?): Any? {
    val gg = composer as gg0
    (changedArg as Number).toInt()
    // The numeric second argument is converted but not passed on. j gets the stored changed with
    // its lowest bit set, then the raw value; for example, changed 4 is passed as 5 and 4.
    this.lambda.j(
      p1,
      p2,
      p3,
      p4,
      p5,
      p6,
      p7,
      p8,
      p9,
      p10,
      gg,
      changed or 1,
      changed,
    )
    return Unit
  }
}
