/*
 * Routes a dialog's dismissal to one of several cleanups chosen by an integer kind fixed at
 * construction, and casts the target to the type that kind expects. Kind 0 releases the launcher's
 * open color icon editor, 1 stops a font scan or finishes a backup restore, 2 and 3 clear a theme
 * view's dialog reference and reload it, and any other kind resets a one-element boolean flag.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ImageView;

import com.extra.launcher.backuphelper.RestoreBackupFileHandler;
import com.welrovan.lib.theme.ThemeInstalledView;
import com.welrovan.lib.theme.ThemeOnlineView;
import com.r.launcher.Launcher;

public final class DismissListener implements DialogInterface.OnDismissListener {
    /**
     * Selects the branch; a target of the wrong type for its kind throws ClassCastException when
     * the dialog closes.
     */
    public final int kind;
    public final Object target;

    public DismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ColorIconEditor settingDialog = (ColorIconEditor) target;
                // Clears whichever editor the launcher currently holds, not necessarily the
                // dismissed one; the bitmap is dropped from its icon view before the reference is
                // nulled.
                Launcher launcher = settingDialog.launcher;
                ColorIconEditor openDialog = launcher.colorIconEditor;
                if (openDialog != null) {
                    ImageView imageView = openDialog.iconView;
                    if (imageView != null) {
                        imageView.setImageBitmap(null);
                    }
                    launcher.colorIconEditor = null;
                    return;
                }
                return;
            case 1:
                // The font scan dialog of the theme page: closing it stops the scan.
                if (target instanceof ThemeFontLoader) {
                    ((ThemeFontLoader) target).active = false;
                    return;
                }
                RestoreBackupFileHandler restoreBackupFileHandler = (RestoreBackupFileHandler) target;
                restoreBackupFileHandler.finish();
                return;
            case 2:
                ThemeInstalledView themeInstalledView = (ThemeInstalledView) target;
                dialogInterface.dismiss();
                // The dialog field is cleared before refresh runs, so the refresh sees no open
                // dialog.
                themeInstalledView.dialog = null;
                themeInstalledView.refresh();
                return;
            case 3:
                ThemeOnlineView themeOnlineView = (ThemeOnlineView) target;
                dialogInterface.dismiss();
                themeOnlineView.dialog = null;
                // The reload is handed to a background executor instead of running in the dismiss
                // callback.
                BackgroundExecutor3.runInBackground(new TaskRunner2(themeOnlineView, 1));
                return;
            default:
                ((boolean[]) target)[0] = false;
                return;
        }
    }
}
