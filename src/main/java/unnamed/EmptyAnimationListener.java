/*
 * Gives AnimationListener2 implementations empty cancel and start callbacks.
 */
package unnamed;

public abstract class EmptyAnimationListener implements AnimationListener2 {
    @Override
    public void onAnimationCancel() {

    }

    @Override
    public void onAnimationStart() {

    }
}
