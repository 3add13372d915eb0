/*
 * Thread factory that names each new thread with a prefix chosen by mode plus a per-instance
 * counter. Mode 0 gives arch_disk_io_0, arch_disk_io_1 and so on, and any other mode gives
 * L-Pools-0, L-Pools-1 and so on. Both constructor branches start the counter at zero, and
 * getAndIncrement keeps the numbers distinct when threads are created concurrently.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final int mode;
    public final AtomicInteger threadCounter;

    public NamedThreadFactory2(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.threadCounter = new AtomicInteger();
                return;
            default:
                this.threadCounter = new AtomicInteger(0);
                return;
        }
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        AtomicInteger atomicInteger = this.threadCounter;
        switch (this.mode) {
            case 0:
                Thread thread = new Thread(runnable);
                thread.setName("arch_disk_io_" + atomicInteger.getAndIncrement());
                return thread;
            default:
                Thread thread2 = new Thread(runnable, "L-Pools-" + atomicInteger.getAndIncrement());
                thread2.getName();
                return thread2;
        }
    }
}
