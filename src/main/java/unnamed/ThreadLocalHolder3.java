/*
 * Gives each thread its own ThreadState: the first request from a thread creates a ThreadHolder
 * for it, and later calls from that thread return the same object.
 */
package unnamed;

public abstract class ThreadLocalHolder3 {
    public static final ThreadLocal local = new ThreadLocal();

    public static ThreadState current() {
        ThreadLocal local = ThreadLocalHolder3.local;
        ThreadState holder = (ThreadState) local.get();
        if (holder == null) {
            holder = new ThreadHolder(Thread.currentThread());
            local.set(holder);
        }
        return holder;
    }
}
