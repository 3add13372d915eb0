/*
 * Schedules asynchronous calls through a ready queue and a running queue, and keeps synchronous
 * calls in a third queue. promoteAndExecute moves calls from readyAsyncCalls to runningAsyncCalls,
 * with at most 64 running async calls and 5 per host, counted by each call's callsPerHost counter.
 * It submits them to the executor outside the lock. When a call ends, finishedAsyncCall frees its
 * host slot and finished removes it and runs another promotion pass.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CallDispatcher {

  /**
   * Null until it is passed to the constructor or built lazily by getExecutorService.
   */
  public ExecutorService executorService;
  /**
   * 准备任务
   */
  public final ArrayDeque readyAsyncCalls = new ArrayDeque<>();

  /**
   * 异步的 运行中的任务
   */
  public final ArrayDeque runningAsyncCalls = new ArrayDeque<>();

  /**
   * 同步的 运行中的任务
   */
  public final ArrayDeque runningSyncCalls = new ArrayDeque<>();

  public CallDispatcher() {
  }

  public CallDispatcher(ExecutorService executorService) {
    this.executorService = executorService;
  }

  public final synchronized ExecutorService getExecutorService() {
    if (executorService == null) {
      // With no core threads, no thread limit and a SynchronousQueue, each task goes to an idle
      // thread or a new one and never waits in a queue.
      executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
              new SynchronousQueue<Runnable>(), new NamedThreadFactory(ThreadUtil.name + " Dispatcher", false));
    }
    return executorService;
  }

  /**
   * The removal is checked under the lock. Promotion runs after the lock is released because
   * promoteAndExecute takes the lock itself and submits calls outside it.
   */
  public final void finished(ArrayDeque calls, Object call) {
    synchronized (this) {
      if (!calls.remove(call)) throw new AssertionError("Call wasn't in-flight!");
    }
    promoteAndExecute();
  }

  public final void finishedAsyncCall(AsyncCallRunnable call) {
    // The host slot is freed before removal so the next promotion pass can start another call for
    // that host.
    call.callsPerHost.decrementAndGet();
    finished(runningAsyncCalls, call);
  }

  public final void promoteAndExecute() {
    List executableCalls = new ArrayList();
    synchronized (this) {
      for (Iterator i = readyAsyncCalls.iterator(); i.hasNext(); ) {
        AsyncCallRunnable asyncCall = (AsyncCallRunnable) i.next();

        // The global cap ends the scan, but a full host only skips that call and leaves it queued.
        // For example, with 64 running nothing moves; with a host at 5, later calls for other
        // hosts still start.
        if (runningAsyncCalls.size() >= 64) break; // Max capacity.
        if (asyncCall.callsPerHost.get() >= 5) continue; // Host max capacity.

        i.remove();
        asyncCall.callsPerHost.incrementAndGet();
        executableCalls.add(asyncCall);
        runningAsyncCalls.add(asyncCall);
      }
      runningCallsCount();
    }

    for (int i = 0, size = executableCalls.size(); i < size; i++) {
      AsyncCallRunnable asyncCall = (AsyncCallRunnable) executableCalls.get(i);
      Executor executor = getExecutorService();
      NetworkCall call = asyncCall.call;
      boolean success = false;
      try {
        // On rejection, the call fails with an InterruptedIOException whose cause is the
        // rejection, the callback is told, and the finally block frees its slot.
        executor.execute(asyncCall);
        success = true;
      } catch (RejectedExecutionException e) {
        InterruptedIOException ioException = new InterruptedIOException("executor rejected");
        ioException.initCause(e);
        call.finishWithError(ioException);
        asyncCall.callback.onFailure(call, ioException);
      } finally {
        // 未能提交时释放该任务
        if (!success) call.client.dispatcher.finishedAsyncCall(asyncCall);
      }
    }
  }

  public final synchronized int runningCallsCount() {
    return runningAsyncCalls.size() + runningSyncCalls.size();
  }
}
