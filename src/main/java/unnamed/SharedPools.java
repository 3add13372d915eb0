package unnamed;

/**
 * Process-wide pools, created once at class load and shared by all callers.
 */
public abstract class SharedPools {
    public static final PriorityHolder smallPool = new PriorityHolder(2);
    public static final ExecutorHolder largePool = new ExecutorHolder(1);
}
