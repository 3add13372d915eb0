/*
 * Runs tasks from many TaskQueue2 queues on a shared cached thread pool, with at most one running
 * task per queue. readyQueues holds queues that have pending tasks and no running task, and
 * activeQueues holds those with a running task. kickQueue and finishTask move queues between the
 * two lists, and nextTask takes the first due head task or waits on this monitor until the
 * earliest deadline. These three methods touch the lists and wait state without locking, so
 * callers must hold this object's monitor, as runTask does.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import kotlin.Unit;
import okhttp3.internal.Util;

public final class TaskRunner4 {

	public static final TaskRunner4 instance;

	public static final Logger logger;

	public final LauncherHostController backend;

	public int nextQueueId;

	public final ArrayList activeQueues;

	public final ArrayList readyQueues;

	public final TaskRunner3 taskRunnable;

	public boolean waiting;

	public long waitDeadline;

	static {
		final String name =
			StringUtils2.concat(new StringBuilder(), "OkHttp", " TaskRunner");
		final boolean isDaemon = true;

		// Daemon threads with no core threads, unlimited maximum, a 60 s keep-alive and a
		// SynchronousQueue, so each execute reuses an idle thread or starts a new one.
		ThreadFactory threadFactory = Util.threadFactory(name, isDaemon);
		LauncherHostController backend = new LauncherHostController();
		SynchronousQueue<Runnable> workQueue = new SynchronousQueue<Runnable>();

		TimeUnit unit = TimeUnit.SECONDS;
		backend.host =
			new ThreadPoolExecutor(
				0, Integer.MAX_VALUE, 60L, unit, workQueue, threadFactory);
		instance = new TaskRunner4(backend);
		Logger log = Logger.getLogger(TaskRunner4.class.getName());
		log.getClass();
		logger = log;
	}

	public TaskRunner4(LauncherHostController backend) {
		this.backend = backend;
		// Queue ids start at 10000, and newQueue takes the next one under the lock.
		nextQueueId = 10000;
		activeQueues = new ArrayList();
		readyQueues = new ArrayList();
		taskRunnable = new TaskRunner3(this, 19);
	}

	/**
	 * The worker thread carries the task's name while the task runs. A throwing task is finished
	 * with delay -1 so it is not handed back to its queue, and the error is rethrown.
	 */
	public static final void runTask(TaskRunner4 runner, Task2 task) {
		byte[] bytes = Util.EMPTY_BYTE_ARRAY;
		Thread currentThread = Thread.currentThread();
		final String name = currentThread.getName();
		currentThread.setName(task.name);
		long delay;
		try {
			delay = task.execute();
		} catch (Throwable t) {
			synchronized (runner) {
				runner.finishTask(task, -1L);
				Unit unit2 = Unit.INSTANCE;
			}
			currentThread.setName(name);
			throw t;
		}
		synchronized (runner) {
			runner.finishTask(task, delay);
			Unit unit = Unit.INSTANCE;
		}
		currentThread.setName(name);
	}

	public final void finishTask(Task2 task, long delay) {
		byte[] bytes = Util.EMPTY_BYTE_ARRAY;
		TaskQueue2 queue = task.queue;
		queue.getClass();
		if (queue.activeTask == task) {
			boolean wasFlagged = queue.flagged;
			queue.flagged = false;
			queue.activeTask = null;
			activeQueues.remove(queue);
			// A delay other than -1 is handed back to the queue through complete, unless the queue
			// was flagged or cancelled during the run.
			if (delay != -1 && !wasFlagged && !queue.cancelled) {
				queue.complete(task, delay, true);
			}
			if (!queue.tasks.isEmpty()) {
				readyQueues.add(queue);
				return;
			}
			return;
		}
		// Finishing a task that is not its queue's active task breaks the one-active-task
		// invariant.
		ApiCompat2.throwIllegalState("Check failed.");
	}

	public final Task2 nextTask() {
		TaskRunner4 taskRunner = this;
		byte[] bytes = Util.EMPTY_BYTE_ARRAY;
		while (true) {
			ArrayList ready = taskRunner.readyQueues;
			if (!ready.isEmpty()) {
				long nanoTime = System.nanoTime();
				Iterator iterator = ready.iterator();
				long delay = Long.MAX_VALUE;
				Task2 found = null;
				boolean moreReady;
				while (true) {
					if (iterator.hasNext()) {
						// Only the head of each ready queue is examined. With heads due in 3 ms,
						// now and now, the second is taken, the third sets moreReady, and delay
						// stays 3 ms.
						Task2 candidate = (Task2) ((TaskQueue2) iterator.next()).tasks.get(0);
						long max = Math.max(0L, candidate.deadline - nanoTime);
						if (max > 0) {
							delay = Math.min(max, delay);
						} else if (found != null) {
							moreReady = true;
							break;
						} else {
							found = candidate;
						}
					} else {
						moreReady = false;
						break;
					}
				}
				ArrayList active = taskRunner.activeQueues;
				if (found != null) {
					byte[] foundBytes = Util.EMPTY_BYTE_ARRAY;
					found.deadline = -1L;
					TaskQueue2 taskQueue = found.queue;
					taskQueue.getClass();
					taskQueue.tasks.remove(found);
					ready.remove(taskQueue);
					taskQueue.activeTask = found;
					active.add(taskQueue);
					// Another runner is started when a second task is due, or when no thread is
					// waiting and queues are still ready, so found can run here while others
					// proceed.
					if (moreReady || (!taskRunner.waiting && !ready.isEmpty())) {
						TaskRunner3 runnable = taskRunner.taskRunnable;
						runnable.getClass();
						((ThreadPoolExecutor) taskRunner.backend.host).execute(runnable);
					}
					return found;
				}
				// Only one thread waits. A later caller wakes it when its own delay is shorter
				// than the remaining wait, then returns null.
				if (taskRunner.waiting) {
					if (delay < taskRunner.waitDeadline - nanoTime)
						notify();
					return null;
				}
				taskRunner.waiting = true;
				taskRunner.waitDeadline = nanoTime + delay;
				try {
					long millis = delay / 1000000;
					Long.signum(millis);
					// Splits delay for Object.wait: 2,500,000 ns becomes 2 ms plus 500,000 ns.
					long nanos = delay - (millis * 1000000);
					// Waits only while the next task is not yet due
					if (millis > 0 || delay > 0) {
						wait(millis, (int) nanos);
					}
				} catch (InterruptedException interrupted) {
					// Releases every queue and drops ready queues left without tasks
					for (int index = active.size() - 1; index >= 0; index--) {
						((TaskQueue2) active.get(index)).release();
					}
					for (int index = ready.size() - 1; index >= 0; index--) {
						TaskQueue2 queue = (TaskQueue2) ready.get(index);
						queue.release();
						if (queue.tasks.isEmpty())
							ready.remove(index);
					}
				} finally {
					// waiting is cleared even after an interrupt, so the next call can wait again.
					taskRunner.waiting = false;
				}
			} else {
				return null;
			}
		}
	}

	public final void kickQueue(TaskQueue2 queue) {
		queue.getClass();
		byte[] bytes = Util.EMPTY_BYTE_ARRAY;
		// A queue with a running task is left for finishTask to requeue. Otherwise it joins
		// readyQueues once or leaves it when it has no tasks.
		if (queue.activeTask == null) {
			boolean isEmpty = queue.tasks.isEmpty();
			ArrayList ready = this.readyQueues;
			if (!isEmpty) {
				ready.getClass();
				if (!ready.contains(queue))
					ready.add(queue);
			} else {
				ready.remove(queue);
			}
		}
		// A waiting thread is woken to recheck deadlines. Otherwise a runner is started on the
		// pool.
		if (this.waiting) {
			notify();
			return;
		}
		TaskRunner3 runnable = this.taskRunnable;
		runnable.getClass();
		((ThreadPoolExecutor) this.backend.host)
			.execute(runnable);
	}

	public final TaskQueue2 newQueue() {
		int i;
		synchronized (this) {
			i = nextQueueId;
			nextQueueId = i + 1;
		}
		return new TaskQueue2(this, StringUtils.format(i, "Q"));
	}
}
