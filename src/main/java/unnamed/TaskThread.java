/*
 * Runs one job on its own thread, chosen by the kind set at construction; for any kind other than
 * 1 or 2, run returns without doing anything. target is cast to the type that kind expects, so
 * passing the wrong object fails with ClassCastException on this thread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Message;

import com.example.feedback_client.MainActivity;
import com.r.launcher.Launcher;

/**
 * run() takes its behaviour from kind: 1 stores a preference flag and 2 submits pending items.
 */
public final class TaskThread extends Thread {
    
    public final int kind;
    public final Object target;

    public TaskThread(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    public TaskThread(BatchTask hostFragment) {
        // Fixes kind to 1 and names the thread, so target must be a BatchTask whose context is a
        // Launcher and whose arg2 is a String key.
        super("dismissClingThread");
        kind = 1;
        target = hostFragment;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                BatchTask hostFragment = (BatchTask) target;
                SharedPreferences.Editor edit = ((Launcher) hostFragment.context).prefs.edit();
                edit.putBoolean((String) hostFragment.arg2, true);
                // commit blocks until the write finishes, which is acceptable on this background
                // thread.
                edit.commit();
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) target;

                // Result codes: 100 when submitRequest returns true, and 200 when it returns false
                // or when preparing or submitting throws.
                Message msg  = new Message();

                try {
                    if (MainActivity.submitRequest(MainActivity.prepareRequest(mainActivity.pendingItems))) {
                        msg.what = 100;
                    } else {
                        msg.what = 200;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = 200;
                } finally {
                    // finally empties pendingItems after every attempt, whether it succeeded,
                    // failed or threw.
                    mainActivity.pendingItems.clear();
                }

                // Sent after the list is cleared, so the handler always sees an empty
                // pendingItems.
                mainActivity.handler.sendMessage(msg);
                
                return;
        }
    }
}
