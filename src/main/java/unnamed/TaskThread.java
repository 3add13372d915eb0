package unnamed;

import android.content.SharedPreferences;
import android.os.Message;
import android.os.StrictMode;
import android.util.Log;

import com.example.feedback_client.MainActivity;
import com.r.launcher.Launcher;

/**
 * run() takes its behaviour from kind: 0 runs the wrapped runnable, 1 stores a preference flag, 2
 * submits pending items, and any other value drains a task queue.
 */
public final class TaskThread extends Thread {
    
    public final int kind;
    public final Object target;

    public TaskThread(ThreadConfig threadConfig, Runnable runnable, String str) {
        super(runnable, str);
        kind = 0;
        this.target = threadConfig;
    }

    /**
     * Any kind other than 0, 1 or 2 treats target as a TaskQueue.
     */
    public TaskThread(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    public TaskThread(BatchTask hostFragment) {
        super("dismissClingThread");
        kind = 1;
        target = hostFragment;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // 9 is just above THREAD_PRIORITY_BACKGROUND (10), so this thread yields to normal
                // work.
                android.os.Process.setThreadPriority(9);
                if (((ThreadConfig) target).preventNetworkOperations) {
                    // penaltyDeath makes any network use on this thread end the process.
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    // A throwable from the runnable is logged, and only when ERROR logging is
                    // enabled for the tag; the thread then ends without rethrowing.
                    super.run();
                    return;
                } catch (Throwable e) {
                    if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", e);
                    }
                    return;
                }
            case 1:
                BatchTask hostFragment = (BatchTask) target;
                SharedPreferences.Editor edit = ((Launcher) hostFragment.context).prefs.edit();
                edit.putBoolean((String) hostFragment.prefKey, true);
                // commit() writes synchronously, which is acceptable off the main thread.
                edit.commit();
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) target;

                Message msg  = new Message();

                try {
                    if (MainActivity.submitRequest(MainActivity.prepareRequest(mainActivity.pendingItems))) {
                        // 100 means the submission succeeded; 200 covers both a false result and
                        // an exception. pendingItems is cleared in every case.
                        msg.what = 100;
                    } else {
                        msg.what = 200;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = 200;
                } finally {
                    mainActivity.pendingItems.clear();
                }

                mainActivity.handler.sendMessage(msg);
                
                return;
            default:
                try {
                    while (!isInterrupted()) {
                        TaskQueue taskQueue;
                        ContextWrapperHandler contextWrapperHandler;
                        // Waits under the lock until the pending node holds a handler, and unlinks
                        // it before the lock is released, so handle() runs outside the lock. An
                        // interrupt while waiting ends the loop.
                        synchronized (((TaskQueue) target).lock) {
                            while (true) {
                                taskQueue = (TaskQueue) target;
                                TaskNode taskNode = taskQueue.pending;
                                contextWrapperHandler = (ContextWrapperHandler) taskNode.target;
                                if (contextWrapperHandler != null) {
                                    taskNode.target = contextWrapperHandler.next;
                                }

                                if (contextWrapperHandler != null) {
                                    break;
                                }
                                taskQueue.lock.wait();
                            }
                        }
                        TaskQueue.handle(taskQueue, contextWrapperHandler);
                    }
                } catch (InterruptedException ignored) {
                }
                return;
        }
    }
}
