/*
 * Reacts only to the BOOT_COMPLETED broadcast. It first stores boot_flag = true under
 * "launcher_extra_pre_name". Then, if the app is not the default home app, it starts `Launcher` in
 * a new task with extra_boot = 1. Exceptions from the default-home check or the activity start are
 * swallowed, so the receiver returns normally.
 */
package com.r.launcher.alive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.r.launcher.Launcher;
import com.r.launcher.setting.pref.SettingsActivity;

import unnamed.PrefsManager;

public class LauncherBootReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if(TextUtils.equals(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
            PrefsManager.getInstance(context).putBoolean("launcher_extra_pre_name", "boot_flag", true);
            try {
                if(!SettingsActivity.isDefaultHomeApp(context)) {
                    Intent launchIntent = new Intent(context, Launcher.class);
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    launchIntent.putExtra("extra_boot", 1);
                    context.startActivity(launchIntent);
                }
            } catch(Exception ignore) {
            }
        }
    }
}
