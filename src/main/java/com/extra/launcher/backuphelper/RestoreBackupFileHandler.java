package com.extra.launcher.backuphelper;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.r.launcher.cool.R;

import java.io.File;
import java.io.IOException;

import unnamed.DialogClickHandler2;
import unnamed.DialogClickListener2;
import unnamed.DismissListener;
import unnamed.DialogThemeHelper;
import unnamed.LauncherFileUtils;
import unnamed.LauncherUtils;

/**
 * Opened with a backup file as its data (from the settings' restore entry or from a file manager):
 * asks for confirmation, then DialogClickHandler2 (mode 9) copies the file to backupFilePath,
 * onBackupCopied unpacks it to restoreFilePath and LauncherUtils.restoreBackup restores from there.
 */
public class RestoreBackupFileHandler extends Activity {
    /** File name ending of backups; the application sets it at start. */
    public static String backupExtension = ".CoolRBackup";
    public static String backupPath;
    public static String restorePath;

    public String backupFilePath;
    public String restoreFilePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        if (uri == null) {
            finish();
            return;
        }
        File cache = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        backupFilePath = new File(cache, "restore" + backupExtension).getPath();
        restoreFilePath = new File(cache, "restore").getPath();
        backupPath = backupFilePath;
        restorePath = restoreFilePath;
        new MaterialAlertDialogBuilder(this, DialogThemeHelper.getDialogTheme(this))
                .setTitle(R.string.pref_more_restore_title)
                .setMessage(R.string.pref_more_restore_item_context)
                .setPositiveButton(R.string.yes, new DialogClickHandler2(9, this, uri))
                .setNegativeButton(R.string.no, new DialogClickListener2(this, 16))
                .setOnDismissListener(new DismissListener(this, 1))
                .show();
    }

    /** The picked backup now lies at backupFilePath: unpack it to restoreFilePath. */
    public void onBackupCopied() throws IOException {
        LauncherFileUtils.deleteRecursively(restoreFilePath);
        LauncherUtils.unzip(new File(backupFilePath), new File(restoreFilePath));
    }
}
