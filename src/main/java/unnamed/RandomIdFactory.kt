/*
 * Returns a random Int from 65536 through Int.MAX_VALUE on each call.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.random.Random

object RandomIdFactory : Lambda<Int>(0), Function0<Int> {
    override fun invoke(): Int {
        return Random.Default.nextInt(2147418112) + 65536
    }
}
