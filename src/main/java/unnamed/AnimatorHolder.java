/*
 * Mutable holder behind AnimatorState: an enabled flag reached through setEnabled and getEnabled,
 * eight ObserverController slots, two ActionLambda slots and the current Animator.
 */
package unnamed;

public final class AnimatorHolder implements AnimatorState {
    /**
     * A plain field with no synchronization; the interface accessors below read and write it
     * directly.
     */
    public boolean enabled;
    public ObserverController idleAnimator;
    public ObserverController pressAnimator;
    public ObserverController releaseAnimator;

    public ObserverController hoverAnimator;
    public ObserverController resetAnimator;
    public ObserverController startAnimator;
    public ObserverController endAnimator;
    public ObserverController focusAnimator;
    public ActionLambda pathCurve;

    public ActionLambda frameCurve;

    @Override // unnamed.AnimatorState
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override // unnamed.AnimatorState
    public final boolean getEnabled() {
        return this.enabled;
    }

    // --- AnimatorDispatchListener kind 9 clears it when the animation ends ---
    public android.animation.Animator animator;
}
