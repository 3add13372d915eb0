/*
 * Handles clicks on settings preferences by choosing one action from the type given at
 * construction. Types 0 to 3 restore defaults, create, share or restore a backup, type 4 queues a
 * ContextRunnable on the shared thread pool, and any other type exits the launcher. Dialogs are
 * built on the fragment's activity using a theme from DialogThemeHelper. Backup creation and
 * restore switch between a system document picker and in-app dialogs on
 * BuildFlags.useDocumentPicker. Every branch returns false, so the click is not reported as
 * consumed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.preference.Preference;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.extra.launcher.backuphelper.RestoreBackupFileHandler;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.r.launcher.setting.sub.HomeReset;
import com.r.launcher.cool.R;
import com.r.launcher.setting.fragment.MorePreFragment;
import com.r.launcher.setting.pref.SettingsActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Calendar;

public final class MorePreferenceClickListener implements Preference.OnPreferenceClickListener {

    /**
     * Selects the branch in onPreferenceClick; values 0 to 4 have their own cases and all other
     * values fall to the exit branch.
     */
    public final int type;
    public final MorePreFragment fragment;

    public MorePreferenceClickListener(MorePreFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (type) {
            case 0: {
                // Restore default settings
                Activity activity = fragment.getActivity();
                // A fragment with no activity shows no dialog; confirming hands off to
                // PrefResetClickListener with type 1.
                if (activity != null) {
                    new MaterialAlertDialogBuilder(
                            activity,
                            DialogThemeHelper.getDialogTheme(activity))
                            .setTitle(R.string.restore_default_title)
                            .setMessage(R.string.restore_dialog_msg)
                            .setPositiveButton(R.string.confirm,
                                    new PrefResetClickListener(fragment, 1))
                            .setNegativeButton(R.string.cancel, null)
                            .show();
                }
                return false;
            }
            case 1: {
                // Create a backup
                Activity activity = fragment.getActivity();
                if (BuildFlags.useDocumentPicker) {
                    // A temp folder under the public Downloads directory is removed before the
                    // user is asked where to create the document.
                    LauncherFileUtils.deleteRecursively(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            + "/temp");
                    Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType("application/vnd.kklauncher.backup");
                    // The suggested name is ten digits, two each for year, month, day, hour and
                    // minute, followed by the backup extension.
                    intent.putExtra("android.intent.extra.TITLE",
                            (CharSequence) (DateFormat.format("yyMMddHHmm", Calendar.getInstance())
                                    + RestoreBackupFileHandler.backupExtension));
                    // The chosen document comes back to the fragment's onActivityResult under
                    // request code 2003.
                    fragment.startActivityForResult(intent, 2003);
                } else {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity,
                            DialogThemeHelper.getDialogTheme(activity));
                    View view = activity.getLayoutInflater().inflate(R.layout.dialog_create_backup, null);
                    TextView titleView = (EditText) view.findViewById(R.id.backupTitleId);
                    // The name is prefilled with a timestamp in which kk is the hour of day from 1
                    // to 24, and the user may edit it.
                    titleView.setText(DateFormat.format("yyyy-MM-dd_kk-mm-ss", Calendar.getInstance()));
                    builder.setTitle(R.string.pref_more_backup_title)
                            .setView(view)
                            .setPositiveButton(R.string.confirm, new DialogClickHandler2(8, titleView, activity))
                            .setNegativeButton(R.string.cancel, null)
                            .show();
                }
                return false;
            }
            case 2: {
                // Share a backup file
                Activity activity = fragment.getActivity();
                // The copy below reads temp.zip from the external cache dir, so it runs only when
                // exportBackup returns true.
                if (LauncherUtils.exportBackup(activity)) {
                    String tempDir = activity.getExternalCacheDir() + "/temp";
                    try {
                        // cachedDataPath first holds the bare file name and is then replaced by
                        // the full path of that file in the external cache dir.
                        LauncherUtils.cachedDataPath = DateFormat.format("yyMMddHHmm", Calendar.getInstance())
                                + RestoreBackupFileHandler.backupExtension;
                        File file = new File(activity.getExternalCacheDir(), LauncherUtils.cachedDataPath);
                        LauncherUtils.cachedDataPath = file.getPath();
                        // An existing file with the same minute-stamped name is deleted and
                        // recreated, so a second share in the same minute replaces it.
                        if (file.exists()) {
                            file.delete();
                        }
                        file.createNewFile();
                        FileOutputStream out = new FileOutputStream(file);
                        File zipFile = new File(activity.getExternalCacheDir() + "/temp.zip");
                        BufferedInputStream in = new BufferedInputStream(new FileInputStream(zipFile));
                        BufferedOutputStream bufferedOut = new BufferedOutputStream(out);
                        // temp.zip is copied in 262144-byte (256 KiB) chunks until read reports
                        // the end of the stream.
                        byte[] buffer = new byte[262144];
                        while (true) {
                            int read = in.read(buffer);
                            if (read <= 0) {
                                break;
                            }
                            bufferedOut.write(buffer, 0, read);
                        }
                        // The flush must come before out.close, because the FileOutputStream is
                        // closed ahead of its buffered wrapper and any unflushed bytes would
                        // otherwise be lost.
                        bufferedOut.flush();
                        out.close();
                        in.close();
                        bufferedOut.close();
                        // After the copy, the temp folder and temp.zip are removed; a failed zip
                        // delete is ignored.
                        LauncherFileUtils.deleteRecursively(tempDir);
                        String zipPath = activity.getExternalCacheDir() + "/temp.zip";
                        try {
                            new File(zipPath).delete();
                        } catch (Exception e) {
                        }
                        // The cache file is exposed through a FileProvider URI with read and write
                        // grants so the receiving app can open it; the chooser result returns with
                        // request code 2005.
                        Uri uri = FileProvider.getUriForFile(activity, "com.r.launcher.cool.fileProvider", file);
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.addCategory("android.intent.category.DEFAULT");
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        intent.setType("*/*");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        fragment.startActivityForResult(Intent.createChooser(intent, "Share"), 2005);
                        return false;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, R.string.backup_fail, Toast.LENGTH_LONG).show();
                    }
                }
                return false;
            }
            case 3: {
                // Restore a backup
                Activity activity = fragment.getActivity();
                // listFiles returns null when the backups folder is missing or unreadable, and the
                // result is stored on the fragment in either case.
                String dir = LauncherFileUtils.getLauncherDirPath().concat("/backups").concat("/");
                File[] files = new File(dir).listFiles();
                fragment.backupFiles = files;
                // With the document picker, existing backups bring up a choice between new and old
                // restore formats handled by PrefResetClickListener type 0; with none, the picker
                // opens directly.
                if (BuildFlags.useDocumentPicker) {
                    if (files != null && files.length > 0) {
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity,
                                DialogThemeHelper.getDialogTheme(activity));
                        builder.setItems(new String[]{"New Restore Format", "Old Restore Format"},
                                new PrefResetClickListener(fragment, 0));
                        builder.show();
                    } else {
                        fragment.openDocumentPicker();
                    }
                } else {
                    fragment.showRestoreDialog();
                }
                return false;
            }
            case 4: {
                Context context = fragment.getActivity();
                Context applicationContext = context.getApplicationContext();
                // ContextRunnable receives the application context and the activity itself, and
                // runs off the UI thread on TaskExecutor's pool.
                TaskExecutor.threadPool.execute(new ContextRunnable(applicationContext, 17, context, false));
                return false;
            }
            default: {
                // Exit the launcher
                Intent intent = new Intent("com.r.launcher.broadcast.action_exit_launcher");
                // setPackage limits the broadcast to a single package, so only that app's
                // receivers get the exit action.
                intent.setPackage("com.r.launcher.cool");
                fragment.getActivity().sendBroadcast(intent);
                // The home reset runs only when shouldResetHome approves it for the fragment's
                // context, and always before the activity finishes.
                if (SettingsActivity.shouldResetHome(fragment.mContext)) {
                    HomeReset.reset(fragment.getActivity());
                }
                fragment.getActivity().finish();
                return false;
            }
        }
    }
}
