/*
 * A deprecated Activity that closes itself when it receives a broadcast with a fixed finish
 * action. The receiver is registered in onCreate, before super.onCreate runs, and unregistered in
 * onDestroy. finishRequested makes sure finish is called at most once, however many such
 * broadcasts arrive.
 */
package com.r.sidebar;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

@Deprecated
public class SidebarMainActivity extends Activity {
    /**
     * Set by the first finish broadcast that is handled, and reset in onDestroy.
     */
    public boolean finishRequested;
    public ActivityReceiver receiver;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        finishRequested = false;
        receiver = new ActivityReceiver();
        final IntentFilter intentFilter = new IntentFilter();
        ((IntentFilter) intentFilter).addAction("org.omnirom.omniswitch.ACTION_FINISH_ACTIVITY");
        ContextCompat.registerReceiver(this, (BroadcastReceiver) receiver, intentFilter, 4);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        // The unregister here pairs with the register in onCreate, so the receiver does not
        // outlive the activity.
        unregisterReceiver((BroadcastReceiver) receiver);
        finishRequested = false;
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    public class ActivityReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(final Context context, final Intent intent) {
            if ("org.omnirom.omniswitch.ACTION_FINISH_ACTIVITY".equals(intent.getAction())) {
                // A repeat broadcast that arrives before the activity is destroyed finds the flag
                // already set and does nothing.
                if (!SidebarMainActivity.this.finishRequested) {
                    SidebarMainActivity.this.finishRequested = true;
                    SidebarMainActivity.this.finish();
                }
            }
        }
    }
}
