/*
 * Finishes the BaseActivity that created it when the exit-launcher action arrives, and ignores
 * every other action.
 */
package com.r.slidingmenu

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils

class ExitBroadcastReceiver(private val activity: BaseActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (TextUtils.equals(intent.action, "com.r.launcher.broadcast.action_exit_launcher")) {
            activity.finish()
        }
    }
}
