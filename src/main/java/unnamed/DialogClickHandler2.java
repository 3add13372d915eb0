/*
 * One dialog click listener that switches on a numeric mode, 0 to 11, and casts owner and data to
 * the types that mode expects. The modes pass a picked color or gradient option to a callback, or
 * save a color-picker dialog's choice and recent colors. Others write a folder icon's title and
 * icon edits to the launcher database, ask for Gmail permission, open a link, or set a logo mode.
 * The rest write a named backup, copy and restore a backup from a URI, or apply an installed or
 * online theme with its wallpaper. Mode, owner and data are fixed when the listener is built, and
 * onClick reads them on every click.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.extra.launcher.backuphelper.RestoreBackupFileHandler;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.galnerel.edit.studio.bean.IconConfig;
import com.welrovan.lib.theme.KKStoreTabHostActivity;
import com.welrovan.lib.theme.ThemeInstalledView;
import com.welrovan.lib.theme.ThemeOnlineView;
import com.welrovan.lib.theme.WallpaperLocalView;
import com.welrovan.lib.theme.beans.ThemeDataBeans;
import com.lib.liveeffect.views.ColorGradientPickerLayout;
import com.midelor.colorpicker.ColorPickerLayout;
import com.android.colorpicker.ColorPickerPreference;
import com.midelor.colorpicker.ui.ColorPickerPalette;
import com.r.launcher.FolderIcon;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherModel;
import com.r.launcher.cool.R;
import com.r.launcher.setting.fragment.NotificationPreFragment;
import com.r.launcher.setting.fragment.MorePreFragment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogClickHandler2 implements DialogInterface.OnClickListener {
    /**
     * Chooses the switch case in onClick; a value outside 0 to 11 matches no case, so the click
     * does nothing.
     */
    public final int mode;
    /**
     * Object the chosen mode acts on, cast in onClick to a callback, fragment, editor, EditText,
     * activity, handler or theme view; a type that does not match the mode throws
     * ClassCastException.
     */
    public final Object owner;
    /**
     * Payload for the chosen mode, such as a picker layout, an EditText, a permission array, a
     * link, a mode array, an activity, a URI or a theme bean.
     */
    public final Object data;

    public DialogClickHandler2(int mode, Object owner, Object data) {
        this.mode = mode;
        this.owner = owner;
        this.data = data;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.mode;
        Object data = this.data;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                Function1 onClickListener = (Function1) owner;
                ColorPickerLayout colorPickerLayout = (ColorPickerLayout) data;
                int gradientType = ColorGradientPickerLayout.DEFAULT_GRADIENT_TYPE;
                // The picked ARGB int is boxed and handed to the Function1 callback; the
                // callback's return value is ignored.
                onClickListener.invoke(Integer.valueOf(colorPickerLayout.getColor()));
                return;
            case 1:
                LambdaDispatcher2 listener = (LambdaDispatcher2) owner;
                // The gradient layout's current color option goes to the dispatcher as it is.
                listener.invoke(((ColorGradientPickerLayout) data).getColorOption());
                return;
            case 2:
                ColorPickerDialogFragment4 colorPickerDialogFragment4 = (ColorPickerDialogFragment4) owner;
                int color = ((ColorPickerLayout) data).getColor();
                ColorPickerPreference colorPickerPreference = colorPickerDialogFragment4.colorPickerPreference;
                // An attached preference hears about the color first; a null preference is
                // skipped.
                if (colorPickerPreference != null) {
                    colorPickerPreference.onColorChanged(color);
                }
                // A target fragment that implements IntCallback also gets the color; any other
                // target fragment gets nothing.
                if (colorPickerDialogFragment4.getTargetFragment() instanceof IntCallback) {
                    ((IntCallback) colorPickerDialogFragment4.getTargetFragment()).onSelected(color);
                }
                // The palette is redrawn only when the choice really changed, so picking the same
                // color again saves a redraw.
                if (color != colorPickerDialogFragment4.selectedColor) {
                    colorPickerDialogFragment4.selectedColor = color;
                    ColorPickerPalette colorPickerPalette = colorPickerDialogFragment4.palette;
                    if (colorPickerPalette != null) {
                        colorPickerPalette.drawPalette(color, colorPickerDialogFragment4.colors);
                    }
                }
                int alpha = Color.alpha(color);
                int red = Color.red(color);
                int green = Color.green(color);
                int blue = Color.blue(color);
                // Splitting into channels and joining them again with Color.argb gives back the
                // same int, which is written as a signed decimal; for example opaque red
                // 0xFFFF0000 becomes "-65536".
                int argb = Color.argb(alpha, red, green, blue);
                StringBuilder sb = new StringBuilder();
                sb.append(argb);
                if (colorPickerDialogFragment4.recentColors != null) {
                    for (int index = 0; index < colorPickerDialogFragment4.recentColors.length; index++) {
                        int recentColor = colorPickerDialogFragment4.recentColors[index];
                        sb.append(",");
                        sb.append(recentColor);
                        // The break comes after the append, so indices 0 to 4 are written and at
                        // most five older colors follow the new one; seven recents give
                        // "new,r0,r1,r2,r3,r4".
                        if (index > 3) {
                            break;
                        }
                    }
                    Context activity = colorPickerDialogFragment4.getActivity();
                    if (activity != null) {
                        // The list goes to the recent-colors key with commit, so the write is
                        // synchronous, and only this branch dismisses the fragment.
                        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("colorpicker.selected.recent_colors", sb.toString()).commit();
                    }
                    colorPickerDialogFragment4.dismiss();
                    return;
                }
                // Without a recent list, only the single color string is saved, under the
                // control-center button color key.
                Context hostActivity = colorPickerDialogFragment4.getActivity();
                if (hostActivity != null) {
                    PreferenceManager.getDefaultSharedPreferences(hostActivity).edit().putString("pref_control_center_button_color", sb.toString()).commit();
                    return;
                }
                return;
            case 3:
                OnColorSelectedListener clickListener2 = (OnColorSelectedListener) owner;
                // The picked color is forwarded to the listener with no further handling.
                clickListener2.onColorSelected(((ColorPickerLayout) data).getColor());
                return;
            case 4:
                ColorIconEditor colorIconEditor = (ColorIconEditor) owner;
                EditText editText = (EditText) data;
                Launcher launcher = colorIconEditor.launcher;
                // The title counts as changed when the edit text differs from the original text,
                // and checked records that result.
                boolean equals = colorIconEditor.originalText.equals(editText.getText().toString());
                colorIconEditor.checked = !equals;
                View view = colorIconEditor.view;
                // Nothing is written to the database unless a folder info exists and either the
                // title changed or the icon was modified.
                if (colorIconEditor.info != null && (!equals || colorIconEditor.modified)) {
                    if (colorIconEditor.modified) {
                        // A mutable ARGB_8888 copy of the edited icon is shown in the preview
                        // background with 10 px of padding on each side.
                        Bitmap copy = ((BitmapDrawable) colorIconEditor.iconView.getDrawable()).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
                        ImageView imageView = (ImageView) view.findViewById(R.id.preview_background);
                        imageView.setPadding(10, 10, 10, 10);
                        imageView.setImageBitmap(copy);
                    }
                    if (colorIconEditor.checked) {
                        String title = editText.getText().toString();
                        colorIconEditor.info.title = title;
                        // The view must be a FolderIcon, so the new title reaches both the icon
                        // label and the open folder's name field.
                        FolderIcon folderIcon = (FolderIcon) view;
                        folderIcon.onTitleChanged(title);
                        folderIcon.folder.nameEditText.setText(title);
                    }
                    // Only the columns that changed go into the ContentValues: the title when
                    // checked, the icon fields when modified.
                    ContentValues contentValues = new ContentValues();
                    if (colorIconEditor.checked) {
                        contentValues.put("title", editText.getText().toString());
                    }
                    if (colorIconEditor.modified) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) colorIconEditor.iconView.getDrawable();
                        // A null drawable skips the icon columns, but the title update below still
                        // goes ahead.
                        if (bitmapDrawable != null) {
                            Bitmap iconBitmap = bitmapDrawable.getBitmap().copy(Bitmap.Config.ARGB_8888, true);
                            byte[] iconBytes = ItemInfo2.flattenBitmap(iconBitmap);
                            // A custom icon is stored only when no reset was requested and
                            // flattening gave bytes; then iconType 2 and the icon bytes are
                            // written, and the folder keeps the bitmap as its cover.
                            if (!colorIconEditor.iconReset && iconBytes != null) {
                                contentValues.put("iconType", 2);
                                contentValues.put("icon", iconBytes);
                                FolderInfo folderInfo = colorIconEditor.info;
                                folderInfo.isExpanded = true;
                                folderInfo.coverBitmap = iconBitmap;
                            } else {
                                contentValues.put("iconType", "iconResource");
                                colorIconEditor.info.isExpanded = false;
                            }
                        }
                    }
                    // One database update carries whatever columns were gathered above.
                    LauncherModel.updateItemInDatabase(launcher, contentValues, colorIconEditor.info);
                }
                // Cleanup runs whether or not anything was saved: the reset flag is cleared, the
                // launcher's pending editor drops its image bitmap and is detached, and the
                // preview bitmap reference is released.
                colorIconEditor.iconReset = false;
                ColorIconEditor pendingEditor = launcher.colorIconEditor;
                if (pendingEditor != null) {
                    ImageView previousIconView = pendingEditor.iconView;
                    if (previousIconView != null) {
                        previousIconView.setImageBitmap(null);
                    }
                    launcher.colorIconEditor = null;
                }
                if (colorIconEditor.previewBitmap != null) {
                    colorIconEditor.previewBitmap = null;
                    return;
                }
                return;
            case 5:
                // The fragment makes the permission request itself, using the permission names and
                // the clicked button.
                NotificationPreFragment.requestGmailPermission((NotificationPreFragment) owner, (String[]) data, dialogInterface, i);
                return;
            case 6:
                Launcher launcherActivity = (Launcher) owner;
                String link = (String) data;
                BitmapDrawable defaultIcon = Launcher.sDefaultIcon;
                // The string is parsed as a URI and opened with an ACTION_VIEW intent through the
                // start helper.
                IntentUtils.startActivitySafely(launcherActivity, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                return;
            case 7:
                IconEditorFragment logoFragment = (IconEditorFragment) owner;
                int[] modes = (int[]) data;
                IconConfig iconConfig = logoFragment.iconConfig;
                // getClass here and at the context below acts as a null check, so a null config or
                // context throws before any change is made.
                iconConfig.getClass();
                // The clicked row picks the logo mode from the array, so the array order must
                // match the dialog's item order.
                iconConfig.getLogo().setMode(modes[i]);
                dialogInterface.dismiss();
                Context requireContext = logoFragment.requireContext();
                requireContext.getClass();
                // After the dialog closes, the editor's main activity is refreshed with the
                // fragment's context.
                com.galnerel.edit.studio.MainActivity.refresh(requireContext);
                return;
            case 8:
                EditText fileNameText = (EditText) owner;
                Activity settingsActivity = (Activity) data;
                int defaultIndex = MorePreFragment.DEFAULT_INDEX;
                // An empty file name only shows a toast and leaves the dialog open so the user can
                // type one.
                if (TextUtils.isEmpty(fileNameText.getText())) {
                    Toast.makeText(settingsActivity, settingsActivity.getString(R.string.pref_file_name_not_none), 0).show();
                    return;
                }
                try {
                    // The backup goes to the launcher directory's backups folder under the typed
                    // name; the name "daily" gives a path ending in /backups/daily.
                    LauncherUtils.backupTo(settingsActivity, new File(LauncherFileUtils.getLauncherDirPath().concat("/backups") + File.separator + ((Object) fileNameText.getText())));
                    Toast.makeText(settingsActivity, settingsActivity.getString(R.string.pref_success), 0).show();
                } catch (IOException e) {
                    Toast.makeText(settingsActivity, settingsActivity.getString(R.string.pref_error), 0).show();
                    LauncherFileUtils.deleteRecursively(LauncherFileUtils.getLauncherDirPath().concat("/backups") + File.separator + ((Object) fileNameText.getText()));
                } catch (Exception e) {
                    Toast.makeText(settingsActivity, settingsActivity.getString(R.string.pref_error), 0).show();
                    LauncherFileUtils.deleteRecursively(LauncherFileUtils.getLauncherDirPath().concat("/backups") + File.separator + ((Object) fileNameText.getText()));
                }
                // The dialog closes after both success and failure.
                dialogInterface.dismiss();
                return;
            case 9:
                // The chosen URI is copied to the handler's backup file path and the backup is
                // then restored from its restore file path; the outcome is kept as a Kotlin Result
                // value.
                RestoreBackupFileHandler restoreBackupFileHandler = (RestoreBackupFileHandler) owner;
                Uri uri = (Uri) data;
                Object result;
                try {
                    InputStream openInputStream = null;
                    BufferedOutputStream bufferedOutputStream = null;
                    try {
                        openInputStream = restoreBackupFileHandler.getContentResolver().openInputStream(uri);
                        File file = new File(restoreBackupFileHandler.backupFilePath);
                        // Any existing file is deleted and made again, so the copy always starts
                        // from an empty file.
                        if (file.exists()) {
                            file.delete();
                        }
                        file.createNewFile();
                        bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                        BufferedInputStream bufferedInputStream = new BufferedInputStream(openInputStream);
                        // The copy runs in 256 KiB chunks until read returns 0 or -1.
                        byte[] buffer = new byte[262144];
                        while (true) {
                            int read = bufferedInputStream.read(buffer, 0, buffer.length);
                            if (read <= 0) {
                                break;
                            }
                            bufferedOutputStream.write(buffer, 0, read);
                        }
                        bufferedOutputStream.flush();
                        bufferedOutputStream.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        throw e;
                    } finally {
                        // Both streams are closed quietly in finally, so they are released even
                        // when reading or writing throws.
                        IoHelper.closeQuietly(openInputStream);
                        IoHelper.closeQuietly(bufferedOutputStream);
                    }
                    // Restore work starts only after the copy block finishes without throwing.
                    restoreBackupFileHandler.onBackupCopied();
                    File restoreFile = new File(restoreBackupFileHandler.restoreFilePath);
                    LauncherUtils.restoreBackup(restoreBackupFileHandler, restoreFile);
                    // A MultiTaskRunnable built with 2 is posted one second later on a Handler
                    // bound to the current thread's looper.
                    new Handler().postDelayed(new MultiTaskRunnable(2), 1000L);
                    dialogInterface.dismiss();
                    restoreBackupFileHandler.finish();
                    result = Unit.INSTANCE;
                } catch (Throwable throwable) {
                    // Any Throwable from copying or restoring becomes a failure result instead of
                    // leaving onClick.
                    result = ResultKt.createFailure(throwable);
                }
                // A failure shows the restore-failed toast; on both paths the dialog ends up
                // dismissed.
                if ((result instanceof Result.Failure ? ((Result.Failure) result).exception : null) != null) {
                    Toast.makeText(restoreBackupFileHandler, R.string.restore_fail, Toast.LENGTH_SHORT).show();
                    dialogInterface.dismiss();
                }
                if (!(result instanceof Result.Failure)) {
                    dialogInterface.dismiss();
                }
                return;
            case 10:
                ThemeInstalledView themeInstalledView = (ThemeInstalledView) owner;
                ThemeDataBeans themeDataBeans = (ThemeDataBeans) data;
                ArrayList list = themeInstalledView.displayItems;
                Context context = themeInstalledView.context;
                // Clicking a theme that is already applied only dismisses the dialog.
                if (!themeDataBeans.mIsApply) {
                    // The bean applied before is unmarked and replaced, then an "applying" dialog
                    // is shown; if showing it fails, the error is only logged.
                    ThemeDataBeans previousTheme = themeInstalledView.appliedTheme;
                    if (previousTheme != null) {
                        previousTheme.mIsApply = false;
                    }
                    themeInstalledView.appliedTheme = themeDataBeans;
                    MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context, R.style.LibTheme_MD_Dialog);
                    materialAlertDialogBuilder.setView(R.layout.theme_applying);
                    try {
                        themeInstalledView.dialog = materialAlertDialogBuilder.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The loop clears the applied flag on the first list item whose package
                    // matches the package selected before.
                    int index = 0;
                    while (true) {
                        if (index >= list.size()) {
                            break;
                        } else if (TextUtils.equals(themeInstalledView.selectedThemePackage, ((ThemeDataBeans) list.get(index)).mThemePackageName)) {
                            ((ThemeDataBeans) list.get(index)).mIsApply = false;
                            break;
                        } else {
                            index++;
                        }
                    }
                    String packageName = themeDataBeans.mThemePackageName;
                    themeInstalledView.selectedThemePackage = packageName;
                    themeDataBeans.mIsApply = true;
                    // The file name is the package name without its first 19 characters, so the
                    // package name must be at least 19 characters long or substring throws.
                    String fileName = packageName.substring(19);
                    Intent intent = new Intent("ACTION_APPLY_THEME");
                    intent.putExtra("EXTRA_THEME_FILE_NAME", fileName);
                    intent.putExtra("EXTRA_THEME_PKG", packageName);
                    intent.putExtra("EXTRA_THEME_NAME", themeDataBeans.mThemeName);
                    // The apply broadcast is limited to this app's own package.
                    intent.setPackage(context.getPackageName());
                    // Themes of version 1 or higher also sync widgets and cache wallpaper paths
                    // from the theme directory before the broadcast.
                    if (themeDataBeans.version >= 1) {
                        ThemeWidgetSync.syncWidgets(context, KKStoreTabHostActivity.getThemePath(), themeDataBeans.mThemeName);
                        WallpaperFileUtils.cacheWallpaperPaths(context, KKStoreTabHostActivity.getThemePath(), themeDataBeans.mThemeName);
                    }
                    context.sendBroadcast(intent);
                    ThemeBeanRegistry.applyThemeBeans(themeDataBeans);
                    // File name, package name and display name are saved in the app's preferences
                    // so the choice outlasts this screen.
                    PrefsManager.getInstance(context).putString(PrefsManager.getPrefsName(context), "theme_file_name", fileName);
                    String themePackageName = themeDataBeans.mThemePackageName;
                    PrefsManager.getInstance(context).putString(PrefsManager.getPrefsName(context), "pref_theme_package_name", themePackageName);
                    String themeName = themeDataBeans.mThemeName;
                    PrefsManager.getInstance(context).putString(PrefsManager.getPrefsName(context), "theme_name", themeName);
                    // The wallpaper search tries, in order, PNG then JPG under the name with
                    // spaces removed, then PNG then JPG under the raw name; "Blue Sky" first tries
                    // .../BlueSky/wallpaper.png. If no file exists, the wallpaper is left as it
                    // was.
                    String noSpaces = themeDataBeans.mThemeName.replace(" ", "");
                    String trimmedName = noSpaces.trim();
                    String wallpaperPath = themeDataBeans.mImgFilePath + trimmedName + "/wallpaper.jpg";
                    String pngWallpaperPath = wallpaperPath.replace(".jpg", ".png");
                    if (BitmapUtils3.fileExists(pngWallpaperPath)) {
                        WallpaperLocalView.applyWallpaper(context, pngWallpaperPath);
                    } else if (BitmapUtils3.fileExists(wallpaperPath)) {
                        WallpaperLocalView.applyWallpaper(context, wallpaperPath);
                    } else {
                        String fallbackPath = themeDataBeans.mImgFilePath + themeDataBeans.mThemeName + "/wallpaper.jpg";
                        String fallbackPngPath = fallbackPath.replace(".jpg", ".png");
                        if (BitmapUtils3.fileExists(fallbackPngPath)) {
                            WallpaperLocalView.applyWallpaper(context, fallbackPngPath);
                        } else if (BitmapUtils3.fileExists(fallbackPath)) {
                            WallpaperLocalView.applyWallpaper(context, fallbackPath);
                        }
                    }
                }
                dialogInterface.dismiss();
                return;
            case 11:
                // Online themes are applied without checking whether they are already in use and
                // without an "applying" dialog.
                ThemeOnlineView themeOnlineView = (ThemeOnlineView) owner;
                ThemeDataBeans onlineTheme = (ThemeDataBeans) data;
                String onlinePackageName = onlineTheme.mThemePackageName;
                String onlineFileName = onlinePackageName.substring(19);
                Intent onlineIntent = new Intent("ACTION_APPLY_THEME");
                onlineIntent.putExtra("EXTRA_THEME_FILE_NAME", onlineFileName);
                onlineIntent.putExtra("EXTRA_THEME_PKG", onlinePackageName);
                onlineIntent.putExtra("EXTRA_THEME_NAME", onlineTheme.mThemeName);
                Context onlineContext = themeOnlineView.context;
                onlineIntent.setPackage(onlineContext.getPackageName());
                onlineContext.sendBroadcast(onlineIntent);
                ThemeBeanRegistry.applyThemeBeans(onlineTheme);
                PrefsManager.getInstance(onlineContext).putString(PrefsManager.getPrefsName(onlineContext), "theme_file_name", onlineFileName);
                String onlineThemePackageName = onlineTheme.mThemePackageName;
                PrefsManager.getInstance(onlineContext).putString(PrefsManager.getPrefsName(onlineContext), "pref_theme_package_name", onlineThemePackageName);
                String onlineThemeName = onlineTheme.mThemeName;
                PrefsManager.getInstance(onlineContext).putString(PrefsManager.getPrefsName(onlineContext), "theme_name", onlineThemeName);
                // Effects are applied from the theme's own config in the theme directory.
                GeneralUtils.applyThemeEffectFromConfig(onlineContext, KKStoreTabHostActivity.getThemePath(), onlineTheme.mThemeName);
                String onlineNoSpaces = onlineTheme.mThemeName.replace(" ", "");
                String onlineTrimmedName = onlineNoSpaces.trim();
                String onlineWallpaperPath = onlineTheme.mImgFilePath + onlineTrimmedName + "/wallpaper.jpg";
                // Only a JPG under the space-stripped name is tried, then a PNG under the raw
                // name; the path found goes to AnimatedView.runAsync along with the view.
                if (BitmapUtils3.fileExists(onlineWallpaperPath)) {
                    AnimatedView.runAsync(new MultiTaskRunnable3(16, themeOnlineView, onlineWallpaperPath), new MultiTypeHolder2(themeOnlineView, 29));
                } else {
                    String onlinePngWallpaperPath = onlineTheme.mImgFilePath + ""  + onlineTheme.mThemeName + ""  + "/wallpaper.png";
                    if (BitmapUtils3.fileExists(onlinePngWallpaperPath)) {
                        AnimatedView.runAsync(new MultiTaskRunnable3(16, themeOnlineView, onlinePngWallpaperPath), new MultiTypeHolder2(themeOnlineView, 29));
                    }
                }
                // The dialog is dismissed even when no wallpaper file was found.
                dialogInterface.dismiss();
                return;
        }
    }
}
