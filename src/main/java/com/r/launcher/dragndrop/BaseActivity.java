/*
 * Base activity that listens for one custom launcher broadcast for as long as it exists. onCreate
 * registers a BroadcastDispatcher for that action, and onDestroy unregisters it and drops the
 * reference.
 */
package com.r.launcher.dragndrop;

import android.content.IntentFilter;
import android.os.Bundle;

import unnamed.BroadcastDispatcher;
import unnamed.ReceiverCompat;

public class BaseActivity extends com.r.slidingmenu.BaseActivity {
    public BroadcastDispatcher receiver;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IntentFilter filter = new IntentFilter("com.r.launcher.cool.broadcast.action_b_launcher");
        receiver = new BroadcastDispatcher(this, 3);
        ReceiverCompat.registerReceiver(this, receiver, filter, 4);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            try {
                // Any exception from unregistering, such as a receiver that is not registered, is
                // swallowed so that teardown goes on.
                unregisterReceiver(receiver);
            } catch (Exception throwable) {
            }
            // Clearing the field makes a second onDestroy call do nothing.
            receiver = null;
        }
    }
}
