/*
 * Creates work threads named by a fixed prefix plus a per-factory counter.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkThreadFactory implements ThreadFactory {
    public final boolean daemon;
    public final AtomicInteger threadCount;

    public WorkThreadFactory(boolean daemon) {
        this.daemon = daemon;
        this.threadCount = new AtomicInteger(0);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Objects.requireNonNull(runnable);
        // The boolean chooses only the name prefix. The counter is incremented before use, so with
        // false the first thread is named androidx.work-1.
        String str = this.daemon ? "WM.task-" : "androidx.work-";
        return new Thread(runnable, PercentFormatter.newStringBuilder(str).append(this.threadCount.incrementAndGet()).toString());
    }
}
