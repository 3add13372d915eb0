/*
 * A one-argument lambda whose kind picks the branch: kind 0 shows the controller's dialog and
 * returns a dispose result for it, and any other kind runs the controller's callback and returns
 * Unit.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.internal.Lambda

class DispatchLambda4(
    val controller: DialogHost,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as EffectScope
                controller.show()
                ControllerDisposeResult(controller, 1)
            }
            else -> {
                p1 as CallbackScope
                // null check on the options
                controller.options.javaClass
                controller.callback.invoke()
                Unit
            }
        }
    }
}
