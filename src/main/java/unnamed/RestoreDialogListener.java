/*
 * Stores the clicked index, then opens a yes/no alert themed for the fragment's activity; the yes
 * button gets a listener built around this object, while no only closes the alert. When the
 * fragment has no activity, nothing happens beyond storing the index.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.r.launcher.cool.R;
import com.r.launcher.setting.fragment.MorePreFragment;

/**
 * Asks for confirmation before restoring the chosen item.
 */
public final class RestoreDialogListener implements DialogInterface.OnClickListener {
    public final MorePreFragment fragment;
    public int which;

    public RestoreDialogListener(MorePreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Stored before the activity check, so it is updated even when no alert can be shown.
        this.which = which;
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        // Themed via DialogThemeHelper so the alert matches the activity's dialog style.
        new MaterialAlertDialogBuilder(
                activity,
                DialogThemeHelper.getDialogTheme(activity)
        ).setTitle(R.string.pref_more_restore_title)
                .setMessage(R.string.pref_more_restore_item_context)
                .setPositiveButton(R.string.yes, new DialogClickListener2(this, 13))
                .setNegativeButton(R.string.no, null)
                .show();
    }

}
