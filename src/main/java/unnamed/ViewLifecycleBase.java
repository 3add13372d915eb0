package unnamed;

/**
 * Supplies a value on demand.
 */
public interface ViewLifecycleBase {
    Object get();
}
