/*
 * Repeatedly passes the current ValueState to the callback and then suspends on source.updates for
 * the next state, stopping once stateRef holds DoneState or ErrorState.
 */
package unnamed

import kotlin.jvm.internal.Ref

class StateCollectorLambda(
	val stateRef: Ref.ObjectRef<Any?>,
	val source: StateHolder
) : suspend ((ValueState) -> Unit) -> Unit {

	override suspend fun invoke(savedCallback: (ValueState) -> Unit) {
		while (true) {
			if (stateRef.element !is DoneState &&
				stateRef.element !is ErrorState
			) {
				// States that are neither values nor terminal are skipped without a callback.
				if (stateRef.element is ValueState) {
					savedCallback(stateRef.element as ValueState)
				}
				val await = source.updates?.awaitNext() as CollectorState?
				stateRef.element = await
			} else {
				break
			}
		}
	}

}
