/*
 * Cache object whose constructor requires a positive maxSize and resolves the journal, temp and
 * backup journal names in the directory. It also builds a coroutine scope from the given context
 * plus a new job. close takes the lock monitor and does nothing inside it.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlin.coroutines.CoroutineContext;
import kotlin.text.Regex;

public final class DiskLruCache implements AutoCloseable {

    public final Object lock;

    static {
        new Regex("[a-z0-9_-]{1,120}");
    }

    public DiskLruCache(final DataSource fileSystem, final RequestKey directory, final CoroutineContext coroutineContext, final long maxSize) {
        super();
        // Zero or a negative size throws through ExceptionHelper before any path or scope is set
        // up.
        if (maxSize <= 0L) {
            ExceptionHelper.throwIllegalArgument("maxSize <= 0");
            throw null;
        }
        directory.resolve("journal");
        directory.resolve("journal.tmp");
        directory.resolve("journal.bkp");
        new LinkedHashMap<>(0, 0.75F, true);
        CoroutineContext coroutineContext2 = coroutineContext.plus(JobFactory.newJob());
        TaskDispatcher dispatcher = (TaskDispatcher) coroutineContext.get(TaskDispatcher.KEY);
        // Without a dispatcher in the context, IoTaskDispatcher.INSTANCE is used.
        // limitParallelism(1) below then runs at most one task at a time.
        if (dispatcher == null) {
            DefaultTaskScheduler defaultScheduler = DispatcherRegistry.defaultScheduler;
            dispatcher = IoTaskDispatcher.INSTANCE;
        }
        ScopeFactory.create(coroutineContext2.plus(dispatcher.limitParallelism(1, null)));
        this.lock = new Object();
        new CacheFileSystem(fileSystem);
    }

    @Override
    public final void close() {
        synchronized (this.lock) {
        }
    }
}
