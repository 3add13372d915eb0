/*
 * Encoded pending shortcuts are collected as a string set in shared preferences and later turned
 * into desktop items. Queueing adds one encoding. Flushing decodes every entry, removes the key
 * and hands the resulting items to a LauncherTask4 on the model's worker thread. Both methods lock
 * on the same key string, so an add cannot land between a flush's read and its removal.
 */
package com.r.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import unnamed.ItemClickHandler;
import unnamed.LauncherAppState;
import unnamed.LauncherTask4;
import unnamed.PendingShortcut;

/**
 * The queue of shortcuts waiting to be put on the desktop (AddItemActivity's pinned shortcuts).
 * The queue lives in the preferences under "apps_to_install"; while useInstallQueue is set it is
 * only filled, otherwise flushInstallQueue adds the queued shortcuts to free desktop cells.
 */
public final class InstallShortcutReceiver {
    public static final String APPS_PENDING_INSTALL = "apps_to_install";
    public static boolean useInstallQueue;

    public static void queuePendingShortcut(SharedPreferences prefs, PendingShortcut shortcut) {
        synchronized (APPS_PENDING_INSTALL) {
            // The set from getStringSet is copied before the add; an encoding already queued is
            // kept only once.
            Set<String> queued = new HashSet<>(prefs.getStringSet(APPS_PENDING_INSTALL, new HashSet<>()));
            queued.add(shortcut.encode());
            prefs.edit().putStringSet(APPS_PENDING_INSTALL, queued).apply();
        }
    }

    public static void flushInstallQueue(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.r.launcher.prefs", 0);
        ArrayList items = new ArrayList();
        synchronized (APPS_PENDING_INSTALL) {
            Set<String> queued = prefs.getStringSet(APPS_PENDING_INSTALL, null);
            // An absent or empty set returns before the model is touched.
            if (queued == null || queued.isEmpty()) {
                return;
            }
            for (String s : queued) {
                PendingShortcut pending = PendingShortcut.decode(s, context);
                // Entries that decode to null are skipped, yet the key is still removed below, so
                // they are not retried.
                if (pending != null) {
                    items.add(pending.toShortcutInfo());
                }
            }
            prefs.edit().remove(APPS_PENDING_INSTALL).apply();
        }
        LauncherModel model = LauncherAppState.getInstance(context).model;
        // The task gets the model's current callbacks only when they are an ItemClickHandler;
        // otherwise it gets null.
        Object callbacks = model.callbacks != null ? model.callbacks.get() : null;
        LauncherModel.runOnWorkerThread(new LauncherTask4(model, context.getApplicationContext(), items, new ArrayList(),
                callbacks instanceof ItemClickHandler ? (ItemClickHandler) callbacks : null));
    }
}
