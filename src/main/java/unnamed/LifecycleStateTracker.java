/*
 * Moves to a new state around an observer call: while the observer runs, currentState holds
 * whichever of the old and target states sorts lower, and afterwards it becomes the target.
 */
package unnamed;

public final class LifecycleStateTracker
{
	public LifecycleState currentState;
	public StateChangeListener observer;
	
	public final void dispatchState(final LifecycleOwner lifecycleOwner, final Action2 action2) {
		final LifecycleState targetState = action2.getTargetState();
		final LifecycleState currentState = this.currentState;
		currentState.getClass();
		this.currentState = targetState.compareTo(currentState) < 0 ? targetState : currentState;
		this.observer.onStateChanged(lifecycleOwner, action2);
		this.currentState = targetState;
	}

}
