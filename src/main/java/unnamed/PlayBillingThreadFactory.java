/*
 * Creates threads through the platform default thread factory and names them PlayBillingLibrary-1,
 * PlayBillingLibrary-2 and so on.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PlayBillingThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCount;
    public final ThreadFactory defaultFactory;

    public PlayBillingThreadFactory(BillingManager billingManager) {
        super();
        this.defaultFactory = Executors.defaultThreadFactory();
        this.threadCount = new AtomicInteger(1);
    }

    public final Thread newThread(Runnable runnable) {
        Thread thread = this.defaultFactory.newThread(runnable);
        // getAndIncrement is atomic, so concurrent calls never get the same number.
        thread.setName("PlayBillingLibrary-" + this.threadCount.getAndIncrement());
        return thread;
    }
}
