/*
 * Function object that takes an EventPayload and does nothing.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object NoOpLambda : Lambda<Unit>(1), Function1<EventPayload, Unit> {
    override operator fun invoke(event: EventPayload): Unit {}
}
