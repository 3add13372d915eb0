/*
 * Click listener for ThemePreviewActivity buttons. Action 0 runs the primary action, and any other
 * action first asks for uninstall confirmation.
 */
package unnamed;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.theme.store.ThemePreviewActivity;
import com.r.launcher.cool.R;

public final class PreviewClickListener2 implements View.OnClickListener {
    public final int action;
    public final ThemePreviewActivity activity;

    public PreviewClickListener2(ThemePreviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View ignored) {
        switch (action) {
            case 0: {
                ThemePreviewActivity themePreviewActivity = this.activity;
                int state = ThemePreviewActivity.sState;
                themePreviewActivity.onPrimaryClick();
                return;
            }
            default: {
                ThemePreviewActivity themePreviewActivity = this.activity;
                int state = ThemePreviewActivity.sState;
                // 创建AlertDialog
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(themePreviewActivity, DialogThemeHelper.getDialogTheme(themePreviewActivity));
                builder.setMessage(R.string.theme_uninstall_confirm_msg);
                builder.setPositiveButton(android.R.string.ok, new DialogClickListener2(this.activity, 19));
                builder.setNegativeButton(R.string.cancel, new DialogCloseListener(9));
                builder.show();
                return;
            }
        }
    }
}
