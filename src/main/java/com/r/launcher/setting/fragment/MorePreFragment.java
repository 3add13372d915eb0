/*
 * Runs the "more" settings screen. onCreate loads its preferences and gives each known key a click
 * listener, mostly MorePreferenceClickListener instances told apart by an integer index. Picking a
 * restore file goes through openDocumentPicker, and its result returns to onActivityResult under
 * request code 2004, which hands it to a restore activity. Code 2003 copies a freshly exported
 * backup zip to a document the user chose, and code 2005 deletes a cached file. showRestoreDialog
 * lists the files in backupFiles, newest first, and routes taps to RestoreDialogListener and the
 * delete button to DialogClickHandler.
 */
package com.r.launcher.setting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.widget.Toast;

import com.extra.launcher.backuphelper.RestoreBackupFileHandler;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.r.launcher.cool.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

import unnamed.DialogClickHandler;
import unnamed.DialogThemeHelper;
import unnamed.LauncherFileUtils;
import unnamed.LauncherUtils;
import unnamed.MorePreferenceClickListener;
import unnamed.RestartLauncherListener;
import unnamed.RestoreDialogListener;
import unnamed.Utilities;

public class MorePreFragment extends SettingPreFragment {
    public static final int DEFAULT_INDEX = 0;


    /**
     * Backup files that showRestoreDialog offers. While this is null no dialog is shown, and the
     * dialog reorders the array in place.
     */
    public File[] backupFiles;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_more);

        // Each lookup is null-checked, so a key absent from preference_more is skipped instead of
        // crashing. The index given to each listener selects its action.
        Preference pref = findPreference("restore_default");
        if (pref != null) {
            pref.setOnPreferenceClickListener(new MorePreferenceClickListener(this, 0));
        }

        Preference restartPref = findPreference("pref_more_restart_kk_launcher");
        if (restartPref != null) {
            restartPref.setOnPreferenceClickListener(new RestartLauncherListener(5));
        }

        pref = findPreference("pref_more_backup");
        if (pref != null) {
            pref.setOnPreferenceClickListener(new MorePreferenceClickListener(this, 1));
        }


        // The share-backup entry stays only while Utilities.enableIconShadow is true; otherwise it
        // is removed from the screen rather than left without a listener.
        pref = findPreference("pref_more_share_backup");
        if (pref != null) {
            if (Utilities.enableIconShadow) {
                pref.setOnPreferenceClickListener(new MorePreferenceClickListener(this, 2));
            } else {
                getPreferenceScreen().removePreference(pref);
            }
        }
        pref = findPreference("pref_more_restore");
        if (pref != null) {
            pref.setOnPreferenceClickListener(new MorePreferenceClickListener(this, 3));
        }

        pref = findPreference("pref_startup_stats_export");
        if (pref != null) {
            pref.setOnPreferenceClickListener(new MorePreferenceClickListener(this, 4));
        }

        pref = findPreference("pref_more_exit_launcher");
        if (pref != null) {
            pref.setOnPreferenceClickListener(new MorePreferenceClickListener(this, 5));
        }
    }

    public final void openDocumentPicker() {
        getActivity();
        Intent intent;
        // ACTION_OPEN_DOCUMENT with the openable category and a wildcard type lets the user pick
        // any streamable file. The chosen Uri arrives in onActivityResult under 2004.
        intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        // If no activity can handle the intent, the exception is only logged and nothing changes
        // on screen.
        try {
            startActivityForResult(intent, 2004);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showRestoreDialog() {
        if(backupFiles == null) return;
        File temp;

        // sort the backup files, newest first
        for (int i = 1; i < backupFiles.length; i++) {
            for (int j = i; j < backupFiles.length; j++) {
                if (backupFiles[i - 1].lastModified() < backupFiles[j].lastModified()) {
                    temp = backupFiles[i - 1];
                    backupFiles[i - 1] = backupFiles[j];
                    backupFiles[j] = temp;
                }
            }
        }
        // names[i] is the name of backupFiles[i], so a row position in the dialog matches the same
        // index in the sorted array.
        String[] names = new String[backupFiles.length];
        for (int i = 0; i < backupFiles.length; i++) {
            names[i] = backupFiles[i].getName();
        }
        final RestoreDialogListener restoreDialogListener = new RestoreDialogListener(this);
        new MaterialAlertDialogBuilder(getActivity(), DialogThemeHelper.getDialogTheme(getActivity()))
                .setItems(names, restoreDialogListener).setTitle(R.string.pref_more_restore_title)
                .setNegativeButton("Delete all backup", new DialogClickHandler(this, 8)).show();
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();
        // Results other than RESULT_OK are ignored for every request code, and that includes the
        // 2005 cleanup.
        if(resultCode == Activity.RESULT_OK) {
            if (requestCode == 2003) {
                if (data != null) {
                    try {
                        Uri uri = data.getData();
                        if (uri == null)
                            return;
                        String sourceBackupPath = activity.getExternalCacheDir() + "/temp";
                        // The export must succeed before copying starts. When it returns false,
                        // the method returns with no toast and no deletion of the temp paths.
                        if (!LauncherUtils.exportBackup(activity))
                            return;

                        // Try-with-resources closes these in reverse order, so the buffered stream
                        // is flushed and closed before the document stream underneath it.
                        try (OutputStream outputStream = activity.getContentResolver().openOutputStream(uri, "w");
                             BufferedInputStream reader = new BufferedInputStream(new FileInputStream(new File(activity.getExternalCacheDir() + "/temp.zip")));
                             BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream)) {
                            // Copies temp.zip to the chosen document in 256 KiB chunks until read
                            // reports end of stream.
                            byte[] buff = new byte[256 * 1024];
                            int read;
                            while ((read = reader.read(buff)) > 0) {
                                bufferedOutputStream.write(buff, 0, read);
                            }
                            bufferedOutputStream.flush();
                        } finally {
                            LauncherFileUtils.deleteRecursively(sourceBackupPath);
                            String  LauncherPres = activity.getExternalCacheDir() + "/temp.zip";
                            try {
                                File file = new File(LauncherPres);
                                file.delete();
                            } catch (Exception ignored) {
                            }
                        }
                        Toast.makeText(activity, activity.getString(R.string.backup_suc), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, R.string.backup_fail, Toast.LENGTH_SHORT).show();
                    }


                }
            } else if (requestCode == 2004) {
                if (data != null) {
                    try{
                        Uri uri = data.getData();
                        if (uri != null) {
                            // The picked Uri goes to RestoreBackupFileHandler as intent data. Any
                            // exception while launching it shows the failure toast.
                            activity.startActivity(new Intent(activity, RestoreBackupFileHandler.class).setData(uri));
                        }
                    }catch (Exception e){
                        Toast.makeText(activity, R.string.backup_fail, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (requestCode == 2005) {
                // Deletes the file at the shared cachedDataPath if it exists. The path is then
                // cleared whether or not a file was there.
                if (LauncherUtils.cachedDataPath != null && new File(LauncherUtils.cachedDataPath).exists()) {
                    String LauncherPres = LauncherUtils.cachedDataPath;
                    try {
                        File file = new File(LauncherPres);
                        file.delete();
                    } catch (Exception ignored) {
                    }
                }

                LauncherUtils.cachedDataPath = null;
            }
        }
    }

}
