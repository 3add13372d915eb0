/*
 * Executor that queues submitted runnables and passes them to a delegate. Each command is wrapped
 * together with this executor, as a DispatchRunnable for kind 0 or a MultiTaskRunnable3 for kind
 * 1, and added to the deque under lock. startNext polls the next wrapper into pendingTask and
 * hands it to the delegate. The constructor fixes kind: an ExecutorHolder gives 0, a plain
 * Executor gives 1.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.Unit;

public final class SerialExecutor2 implements Executor {
    public final int kind;
    public final Executor delegate;
    public final ArrayDeque tasks;
    public final Object lock;
    public Runnable pendingTask;

    private final void enqueue(Runnable task) {
        synchronized (lock) {
            tasks.add(new DispatchRunnable(2, this, task));
            // The queue is started only when no task is pending. pendingTask is reassigned only by
            // the poll steps, so it returns to null only when a poll finds the queue empty; until
            // then, new commands are just queued.
            if (pendingTask == null) {
                startNext();
            }
        }
    }

    private final void scheduleNext() {
        synchronized (lock) {
            Runnable next = (Runnable) tasks.poll();
            pendingTask = next;
            // Kind 0 calls the delegate through its ExecutorHolder type.
            if (next != null) {
                ((ExecutorHolder) delegate).execute(next);
            }
        }
    }

    @Override
    public final void execute(Runnable command) {
        switch (kind) {
            case 0:
                enqueue(command);
                return;
            default:
                // Only kind 1 rejects a null command here, before it is wrapped.
                Objects.requireNonNull(command);
                synchronized (lock) {
                    tasks.offer(new MultiTaskRunnable3(19, command, this));
                    if (pendingTask == null) {
                        startNext();
                    }
                    Unit unit2 = Unit.INSTANCE;
                }
                return;
        }
    }

    public final void startNext() {
        switch (kind) {
            case 0:
                scheduleNext();
                return;
            default:
                synchronized (lock) {
                    Runnable next = (Runnable) tasks.poll();
                    pendingTask = next;
                    if (next != null) {
                        delegate.execute(next);
                    }
                    Unit unit = Unit.INSTANCE;
                }
                return;
        }
    }

    public SerialExecutor2(Executor executor) {
        this.kind = 1;
        Objects.requireNonNull(executor);
        this.delegate = executor;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }

    public SerialExecutor2(ExecutorHolder executorHolder) {
        this.kind = 0;
        this.lock = new Object();
        this.tasks = new ArrayDeque();
        this.delegate = executorHolder;
    }
}
