package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An Executor chosen by kind: kind 1 runs each task at once on the calling thread (the direct pool
 * that blocking future.get() callers hand to image requests); any other kind runs it on a shared
 * background pool.
 */
public final class ExecutorHolder implements Executor {
    /** The background pool behind every holder that does not run tasks directly. */
    public static final ExecutorService sharedExecutor = Executors.newCachedThreadPool();

    public final int kind;

    public ExecutorHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        if (kind == 1) {
            command.run();
        } else {
            sharedExecutor.execute(command);
        }
    }
}
