/*
 * Holds Int kotlin.math.max as a reusable two-argument function value.
 */
package unnamed

import kotlin.math.max

object MaxFunction {

    val maxFunction: (Int, Int) -> Int = ::max
}
