/*
 * Runs on each animation frame. It compares the new float value with the last one seen and stores
 * the new value and the provider's output in the shared refs. When the eased change differs from
 * the raw change by more than 0.5, it stops the animation and runs its content.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.math.abs

class FloatAnimationCallback(
    private val lastInput: Ref.FloatRef,
    private val easing: Easing,
    private val lastOutput: Ref.FloatRef,
    private val owner: AnimationOwner
) : (AnimationState) -> Unit {

    override fun invoke(state: AnimationState) {
        val value = state.valueState.value as Float
        val diff = value - lastInput.element
        val eased = easing.ease(diff)
        lastInput.element = state.valueState.value as Float
        val newLast = state.scope.valueProvider.invoke(state.spec) as Float
        lastOutput.element = newLast
        val diffEased = diff - eased
        val shouldStop = abs(diffEased) > 0.5f
        if (shouldStop) {
            state.running.value = false
            state.content.invoke()
        }
    }
}
