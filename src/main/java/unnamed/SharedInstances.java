package unnamed;

/**
 * Shared instances created once, when the class is first loaded.
 */
public final class SharedInstances {
    public static final ScaleAndLoader DEFAULT_LOADER = new ScaleAndLoader(4);
    public static final InstanceHolder HOLDER = new InstanceHolder();
}
