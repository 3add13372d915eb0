/*
 * Backup agent whose onCreate adds no helpers and skips the superclass call.
 */
package com.r.launcher;

import android.app.backup.BackupAgentHelper;

public class LauncherBackupAgentHelper extends BackupAgentHelper {
    @Override
    public final void onCreate() {}
}
