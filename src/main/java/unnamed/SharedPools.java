/*
 * Holds two process-wide ExecutorHolder instances, built at class load with 2 and 1 as arguments.
 */
package unnamed;

public abstract class SharedPools {
    public static final ExecutorHolder smallPool = new ExecutorHolder(2);
    public static final ExecutorHolder largePool = new ExecutorHolder(1);
}
