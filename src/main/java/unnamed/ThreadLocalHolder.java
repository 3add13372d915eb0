/*
 * Holds one static per-thread slot; each thread sees only the value it set itself.
 */
package unnamed;

public abstract class ThreadLocalHolder {
    public static final ThreadLocal<Object> current = new ThreadLocal<>();
}
