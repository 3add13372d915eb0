/*
 * Abstract base whose subclasses dispatch an event with an AndroidCompat2 and implement release.
 */
package unnamed;

public abstract class Dispatcher {

    public Dispatcher() {
        super();
    }

    public abstract void dispatch(Object event, AndroidCompat2 adapter);

    public abstract void release();

}
