/*
 * Turns a dialog button click into one of many actions fixed when the listener is built. These
 * actions open system settings screens, write preference flags, reset editor or loader state,
 * delete or restore backup files, and delete a previewed theme's files. Each case casts target to
 * its own type, reads or changes that object's fields, and returns. Some cases dismiss the dialog
 * themselves and others leave it open. The listener holds no mutable state of its own, so the same
 * instance can handle repeated clicks. Cases that kill the process or finish an activity end the
 * surrounding flow.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.collection.widgetbox.edit.EditActivity;
import com.extra.launcher.backuphelper.RestoreBackupFileHandler;
import com.galnerel.edit.studio.MainActivity;
import com.welrovan.theme.store.ThemePreviewActivity;
import com.lib.request.PrefUtils;
import com.r.launcher.EditModePagedView;
import com.r.launcher.Launcher;
import com.r.launcher.Workspace;
import com.r.launcher.cool.R;
import com.r.launcher.setting.fragment.DesktopPreFragment;
import com.r.launcher.setting.fragment.MorePreFragment;
import com.r.launcher.setting.fragment.NotificationPreFragment;
import com.r.launcher.setting.pref.SettingsActivity;
import com.r.launcher.setting.sub.IconListPreference;
import com.r.launcher.theme.IconThemeApplyActivity;

import java.util.Objects;

import java.io.File;
import java.io.IOException;

/**
 * One click listener shared by many dialogs. actionType picks the action, and target must be the
 * type that action casts it to, or onClick throws ClassCastException. Types 0 to 19 are handled
 * here; any other value does nothing.
 */
public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    /**
     * Set once in the constructor and never changed; it is the value that onClick switches on.
     */
    public final int actionType;
    /**
     * The object the chosen action works on. Its runtime type must match the cast in that case;
     * for example, type 7 needs an IconListPreference and type 12 needs a DialogClickHandler.
     */
    public final Object target;

    /**
     * Stores the pair without checking it, so a target of the wrong type only fails when the
     * button is clicked.
     */
    public DialogClickListener2(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int actionType = this.actionType;
        // Only case 12 uses this, as its index over the backup files.
        int i = 0;
        Object target = this.target;
        switch (actionType) {
            // Passes the decision to the prompt object; the dialog is not dismissed here.
            case 0:
                ((ConfirmPrompt) target).onConfirmed();
                return;
            case 1: {
                Fragment fragment = (DesktopPreFragment) target;
                // Opens the system notification-listener access screen from the fragment, then
                // closes the dialog.
                Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.startActivity(intent);
                dialog.dismiss();
                return;
            }
            case 2: {
                Context context = (EditActivity) target;
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                context.startActivity(intent);
                return;
            }
            case 3: {
                ColorIconEditor holder = (ColorIconEditor) target;
                // Clears this editor's pending images, then releases the bitmap of whichever editor
                // the launcher currently shows, which need not be this one.
                if (holder.previewBitmap != null) {
                    holder.previewBitmap = null;
                }
                if (holder.bitmap != null) {
                    holder.bitmap = null;
                }
                holder.iconReset = false;
                Launcher launcher = holder.launcher;
                ColorIconEditor current = launcher.colorIconEditor;
                if (current != null) {
                    ImageView imageView = current.iconView;
                    if (imageView != null) {
                        imageView.setImageBitmap(null);
                    }
                    // Dropping the launcher's reference means later code finds no active color
                    // icon editor.
                    launcher.colorIconEditor = null;
                }
                return;
            }
            case 4: {
                SharedPreferences preferences = (SharedPreferences) target;
                // commit() writes synchronously, so true is stored under
                // KEY_EVER_INTRO_SUPER_FOLDER before the click returns.
                preferences.edit().putBoolean("KEY_EVER_INTRO_SUPER_FOLDER", true).commit();
                return;
            }
            case 5: {
                Context context = ((EditModePagedView) target).getContext();
                Intent intent = new Intent(context, SettingsActivity.class);
                // A failure to start the settings screen is ignored, and the dialog is dismissed
                // in either case.
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                }
                dialog.dismiss();
                return;
            }
            case 6: {
                // The context is the listener's activity field; unlike case 5, this case does not
                // dismiss the dialog.
                Context context = ((HideAppsClickListener) target).activity;
                Intent intent = new Intent(context, SettingsActivity.class);
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                }
                return;
            }
            case 7: {
                IconListPreference preference = (IconListPreference) target;
                // hasPrimeEntry picks which check applies to entries tagged isPrime. When it is
                // set, a tagged entry may consume the click through handlePrimeOption. Otherwise
                // only the entry's summary is read, and the selection always goes ahead.
                boolean useEntryTags = preference.hasPrimeEntry;
                CharSequence[] entryTags = preference.flags;
                if (useEntryTags) {
                    if (entryTags != null) {
                        // which indexes entryTags directly, so the tag array must have an element
                        // for every choice the dialog shows.
                        CharSequence tag = entryTags[which];
                        if (tag != null && tag.equals("isPrime")) {
                            preference.getKey();
                            Objects.toString(preference.entries[which]);
                            // If handlePrimeOption returns true, the click stops here: the index
                            // is not stored, onDialogClosed is not called and the dialog stays
                            // open. This cast needs the preference's context to be an Activity.
                            if (ActivityUtils.handlePrimeOption((Activity) preference.getContext())) {
                                return;
                            }
                        }
                    }
                } else if (entryTags != null && "isPrime".equals(entryTags[which])) {
                    // Both tag branches read the key and entry text and discard them. In this
                    // branch summaries[which] must be non-null, since toString is called on it.
                    CharSequence[] summaries = preference.entrySummaries;
                    if (summaries != null && !summaries[which].toString().isEmpty()) {
                        preference.getKey();
                        preference.entrySummaries[which].toString();
                        preference.getContext();
                    }
                }
                // The index is stored before onClick(null, -1), where -1 is
                // DialogInterface.BUTTON_POSITIVE. The preference therefore sees a positive click
                // with this choice, and onDialogClosed(true) then runs as a confirmed close.
                preference.clickedIndex = which;
                preference.onClick(null, -1);
                dialog.dismiss();
                preference.onDialogClosed(true);
                return;
            }
            case 8: {
                IconThemeApplyActivity activity = (IconThemeApplyActivity) target;
                if (activity.pendingTheme != null) {
                    // Runs ActionRunnable type 27 on the current thread's looper after this click
                    // handler returns, and only when a theme is pending.
                    new Handler().post(new ActionRunnable(activity, 27));
                }
                // -1 is Activity.RESULT_OK; the activity finishes whether or not a theme was
                // pending.
                activity.setResult(-1);
                activity.finish();
                return;
            }
            case 9: {
                Context context = (Launcher) target;
                BitmapDrawable drawable = Launcher.sDefaultIcon;
                // commit() is used because it writes synchronously, so the value is saved before
                // the process is killed two lines later.
                PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit()
                        .putBoolean("drawer_open_blank", true).commit();
                // restart the launcher so the setting takes effect
                android.os.Process.killProcess(android.os.Process.myPid());
                dialog.dismiss();
                return;
            }
            case 10: {
                // target must be a LauncherAction whose owner is a Launcher.
                Launcher launcher = (Launcher) ((LauncherAction) target).owner;
                Context applicationContext = launcher.getApplicationContext();
                int[] values = LauncherPrefs.intValues;
                // The setting is written first and then read back through isPersistentSearchBar, so
                // the view follows whatever that helper returns.
                PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
                        .putBoolean("pref_persistent_search_bar", false).commit();
                if (launcher.searchBar != null) {
                    boolean show = LauncherPrefs.isPersistentSearchBar(launcher.getApplicationContext());
                    // The workspace is found by id once and cached on the launcher. If it is still
                    // null, the search bar and layout are left unchanged.
                    if (launcher.workspace == null) {
                        launcher.workspace = (Workspace) launcher.findViewById(R.id.workspace);
                    }
                    Workspace workspace = launcher.workspace;
                    if (workspace != null) {
                        workspace.setIsShowSearchBar(show);
                        launcher.showSearchBar = show;
                        View searchBar = launcher.searchBar;
                        if (show) {
                            searchBar.setVisibility(View.VISIBLE);
                        } else {
                            searchBar.setVisibility(View.GONE);
                        }
                        // The device profile supplies the workspace padding and bounds, now that
                        // the search bar's visibility may have changed.
                        DeviceProfile2 profile = (DeviceProfile2) LauncherAppState.getInstance(launcher).profileHolder.profile;
                        if (launcher.workspace == null) {
                            launcher.workspace = (Workspace) launcher.dragLayer.findViewById(R.id.workspace);
                        }
                        View workspaceView = launcher.workspace;
                        if (workspaceView != null) {
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) workspaceView.getLayoutParams();
                            layoutParams.gravity = Gravity.CENTER;
                            // The argument is 1 in portrait and 0 in landscape. Both profile calls
                            // get the same value and share the same Rect, so padding and bounds
                            // are computed for one orientation.
                            Rect padding = profile.getWorkspacePadding(!profile.isLandscape ? 1 : 0);
                            profile.computeWorkspaceBounds(!profile.isLandscape ? 1 : 0, padding, launcher, layoutParams);
                            // The padding that getWorkspacePadding returned, and that
                            // computeWorkspaceBounds received, is applied to the workspace view
                            // itself.
                            workspaceView.setPadding(padding.left, padding.top, padding.right, padding.bottom);
                        }
                    }
                }
                return;
            }
            case 11: {
                androidx.activity.result.ActivityResultLauncher<Uri> picker = ((MainActivity) target).imagePicker;
                if (picker != null) {
                    // The launcher receives a Uri built from the public Pictures directory path
                    // plus an icon_studio folder. Nothing happens if the picker is null.
                    picker.launch(Uri.parse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                            .getAbsolutePath() + "/icon_studio"), null);
                }
                return;
            }
            case 12: {
                DialogClickHandler callback = (DialogClickHandler) target;
                // backupFiles is read from the fragment again on each pass and must not be null.
                // Each entry is deleted recursively by path, and an empty array deletes nothing
                // before the dialog is dismissed.
                while (true) {
                    File[] backupFiles = ((MorePreFragment) callback.target).backupFiles;
                    if (i >= backupFiles.length) {
                        break;
                    }
                    LauncherFileUtils.deleteRecursively(backupFiles[i].getPath());
                    i++;
                }
                dialog.dismiss();
                return;
            }
            case 13: {
                // action.which must be a valid index into the fragment's backupFiles; it selects
                // the file to restore.
                RestoreDialogListener action = (RestoreDialogListener) target;
                MorePreFragment fragment = action.fragment;
                try {
                    // Any failure, IOException or other, only shows the error toast. One second
                    // after a successful restore the process ends, so the launcher restarts on the
                    // restored data, as after a restore from a file; the dialog is dismissed either way.
                    LauncherUtils.restoreBackup(fragment.mContext, fragment.backupFiles[action.which]);
                    new Handler().postDelayed(new MultiTaskRunnable(2), 1000L);
                } catch (IOException e) {
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(fragment.getActivity(), R.string.pref_error, 0).show();
                } catch (Exception e) {
                    Toast.makeText(fragment.getActivity(), R.string.pref_error, 0).show();
                }
                dialog.dismiss();
                return;
            }
            case 14: {
                MusicWidgetView helper = (MusicWidgetView) target;
                Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the widget's context is not
                // an Activity. The dialog is left open.
                helper.context.startActivity(intent);
                return;
            }
            case 15: {
                // owner must be a NotificationPreFragment. This opens the same settings screen as
                // cases 1 and 14, but this case dismisses the dialog.
                SettingsClickListener callback = (SettingsClickListener) target;
                Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ((NotificationPreFragment) callback.owner).startActivity(intent);
                dialog.dismiss();
                return;
            }
            case 16: {
                Activity activity = (RestoreBackupFileHandler) target;
                String backupPath = RestoreBackupFileHandler.backupPath;
                // The dialog is dismissed before the activity is finished, so it closes while its
                // window is still attached.
                dialog.dismiss();
                activity.finish();
                return;
            }
            case 17: {
                SwitchItem helper = (SwitchItem) target;
                // Opens the system write-settings permission screen for this package. If it cannot
                // be started, the exception is ignored and nothing else happens.
                Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                Activity activity = helper.context;
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                }
                return;
            }
            // Clears the loader's active flag and dismisses the dialog; no other cleanup happens
            // in this case.
            case 18:
                ((ThemeFontLoader) target).active = false;
                dialog.dismiss();
                return;
            case 19: {
                ThemePreviewActivity activity = (ThemePreviewActivity) target;
                String mThemePackageName = activity.getThemeData().mThemePackageName;
                // Theme package names of 22 characters or fewer make the click do nothing.
                // Otherwise everything after the first 19 characters is used as the file name; for
                // example, a 25-character package name yields its last 6 characters. Two paths are
                // then built from mImgFilePath and that name, one bare and one ending in .zip.
                if (mThemePackageName.length() > 22) {
                    String name = mThemePackageName.substring(19);
                    File file = new File(StringUtils2.concat(activity.getThemeData().mImgFilePath, name));
                    File zipFile = new File(StringUtils2.concat(activity.getThemeData().mImgFilePath, name, ".zip"));
                    // The icon_color_adapter_pack resource for the icon pack is deleted only when
                    // the icon adapter is enabled and the pack has a non-empty package name.
                    if (activity.getViewModel().iconAdapterEnabled) {
                        IconPackInfo iconPack = activity.getViewModel().iconPack;
                        if (iconPack != null) {
                            String packageName = iconPack.packageName;
                            if (packageName != null && packageName.length() > 0) {
                                IconPackInfo iconPack2 = activity.getViewModel().iconPack;
                                String packName;
                                // iconPack is read again here, and an empty name is used if it or
                                // its packageName is now null.
                                if (iconPack2 == null || (packName = iconPack2.packageName) == null) {
                                    packName = "";
                                }
                                File packFile = PrefUtils.Companion.getResSubFile(activity, "icon_color_adapter_pack", packName);
                                packFile.toString();
                                if (packFile.exists()) {
                                    LauncherFileUtils.deleteRecursively(packFile.getAbsolutePath());
                                }
                            }
                        }
                    }
                    // Both deletions are tried once either path exists, and the activity finishes
                    // only in that case. The icon pack file above is deleted whether or not these
                    // files exist.
                    if (file.exists() || zipFile.exists()) {
                        LauncherFileUtils.deleteRecursively(file.getPath());
                        LauncherFileUtils.deleteRecursively(zipFile.getPath());
                        activity.finish();
                    }
                }
                return;
            }
        }
    }

    /**
     * Always sets up action 4, so a click stores true under KEY_EVER_INTRO_SUPER_FOLDER in the
     * given preferences. The editModePagedView argument is not kept.
     */
    public DialogClickListener2(EditModePagedView editModePagedView, SharedPreferences sharedPreferences) {
        this.actionType = 4;
        this.target = sharedPreferences;
    }
}
