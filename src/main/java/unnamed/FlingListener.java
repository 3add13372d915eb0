/*
 * Base for callbacks that receive a fling's x and y velocities.
 */
package unnamed;

public abstract class FlingListener {

    public abstract boolean onFling(int velocityX, int velocityY);
}
