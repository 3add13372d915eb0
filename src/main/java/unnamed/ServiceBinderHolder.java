/*
 * ServiceConnection that hands the connected IBinder to another thread through a queue that holds
 * one element. onServiceConnected blocks in put until the slot is free, and an interrupt there
 * drops the binder. Disconnection does nothing, and the bound flag is never changed in this class.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public final class ServiceBinderHolder implements ServiceConnection {

    public final LinkedBlockingQueue binderQueue = new LinkedBlockingQueue(1);
    public boolean bound = false;

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        try {
            binderQueue.put(binder);
        } catch (InterruptedException ignored) {

        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {

    }

}
