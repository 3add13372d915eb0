/*
 * Abstract base for a deferred action; each subclass supplies its work in run().
 */
package unnamed;

public abstract class ActionHandler {
    public abstract void run();
}
