/*
 * Handles clicks on dock preferences by kind: kind 0 starts the dock background activity, and any
 * other kind opens a seek-bar dialog. The dialog shows the current dock icon size as a percentage
 * and wires its bar to a SeekBarListener that keeps the label in step. Saving is left to the
 * MultiActionClickListener on the confirm button, which reads the same seek bar.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.preference.Preference;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.r.launcher.cool.R;
import com.r.launcher.setting.DockBgSettingActivity;
import com.r.launcher.setting.fragment.DockPreFragment;

/**
 * Clicks on the dock page: kind 0 opens the dock background screen, kind 1 the icon size dialog
 * (stored by MultiActionClickListener action 1).
 */
public final class DockPreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final DockPreFragment fragment;
    public final int kind;

    public DockPreferenceClickListener(DockPreFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Activity activity = fragment.getActivity();
        if (kind == 0) {
            activity.startActivity(new Intent(activity, DockBgSettingActivity.class));
            // True tells the preference framework the click is fully handled.
            return true;
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, DialogThemeHelper.getDialogTheme(activity));
        // Inflated from the builder's themed context so the dialog's views take the dialog theme;
        // no parent is passed because the dialog attaches the view itself.
        View content = LayoutInflater.from(builder.getContext()).inflate(R.layout.preference_seekbar_drawericonsize, null);
        SeekBar seekBar = content.findViewById(R.id.drawerIconSizeseekBar);
        TextView textView = content.findViewById(R.id.drawerIconSizetextView);
        // The bar starts at 50%: a size of 1.0 is progress 50.
        int percent = (int) (LauncherPrefs.getDockIconSize(activity) * 100);
        // The cast truncates, e.g. a stored size of 0.8 gives percent 80, label "80%" and progress
        // 30; 0.999 gives 99.
        textView.setText(percent + "%");
        seekBar.setProgress(percent - 50);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(textView, 8));
        builder.setTitle(preference.getTitle()).setView(content)
                .setPositiveButton(R.string.confirm, new MultiActionClickListener(fragment, activity, seekBar, 1))
                .setNegativeButton(R.string.cancel, null).show();
        // False lets the preference's own click handling go on after the dialog is shown.
        return false;
    }
}
