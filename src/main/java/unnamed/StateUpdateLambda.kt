/*
 * Given a frame time in milliseconds, builds an AnimationState from the initial value, the
 * source's clock and current value, the decorator and that time, which is passed in two positions.
 * It runs one frame through AnimationFrames.doFrame with the threshold and callback, then stores
 * the state in resultRef for the caller.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class StateUpdateLambda(
    val resultRef: Ref.ObjectRef<Any?>,
    val initialValue: Any?,
    val source: TimelineSource,
    val decorator: AnimationSpec,
    val scope: RunStateHolder,
    val threshold: Float,
    val callback: Function1<Any?, Any?>
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(timeInMillis: Any?): Any? {
        val time = (timeInMillis as Number).toLong()
        val clock = source.getClock()
        val currentValue = source.getCurrentValue()
        val resetAction = ResetFlagAction(scope, 0)
        val state = AnimationState(initialValue, clock, decorator, time, currentValue, time, resetAction)
        AnimationFrames.doFrame(state, time, threshold, source, scope, callback)
        resultRef.element = state
        return Unit
    }
}
