/*
 * Dispatches clicks on drawer preferences by kind. Kinds 2 and 3 both start the drawer groups
 * activity, and kind 4 launches the hidden-apps screen; these three return true. Every other kind
 * falls through to one shared seek-bar dialog whose range, starting value, label format and
 * confirm handler depend on the kind. Kind 0 edits the icon scale, kind 1 the text size, and any
 * remaining kind the icon background transparency. The dialog paths return false once the dialog
 * is shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.r.launcher.AppsDrawerGroupsActivity;
import com.r.launcher.HideAppsShowActivity;
import com.r.launcher.cool.R;
import com.r.launcher.setting.fragment.DrawerPreFragment;

/**
 * Clicks on the drawer page. kind: 0 icon scale, 1 text size, 2 groups and 3 folders (both edited
 * in the drawer's groups screen), 4 hidden apps, 5 icon background transparency.
 */
public final class DrawerPreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final DrawerPreFragment fragment;
    public final int kind;

    public DrawerPreferenceClickListener(DrawerPreFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Activity activity = fragment.getActivity();
        switch (kind) {
            case 2:
            case 3:
                activity.startActivity(new Intent(activity, AppsDrawerGroupsActivity.class));
                return true;
            case 4:
                HideAppsShowActivity.launch(activity, 1001);
                return true;
            // Kinds 0 and 1, and any value not matched above, leave the switch and build the
            // dialog below.
            default:
                break;
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, DialogThemeHelper.getDialogTheme(activity));
        View content = LayoutInflater.from(builder.getContext()).inflate(R.layout.preference_seekbar_drawericonsize, null);
        SeekBar seekBar = content.findViewById(R.id.drawerIconSizeseekBar);
        TextView textView = content.findViewById(R.id.drawerIconSizetextView);
        if (kind == 0) {
            // The bar starts at 50%: a scale of 1.0 is progress 50.
            int percent = (int) (LauncherPrefs.getDrawerIconScale(activity) * 100);
            textView.setText(percent + "%");
            seekBar.setProgress(percent - 50);
            seekBar.setOnSeekBarChangeListener(new SeekBarListener(textView, 8));
            builder.setTitle(R.string.pref_icon_scale_title).setView(content)
                    .setPositiveButton(R.string.confirm, new DialogClickListener3(1, fragment, preference, activity, seekBar));
        } else if (kind == 1) {
            ((TextView) content.findViewById(R.id.drawerIconSizetextHint)).setText(R.string.pref_text_size_hint);
            // The max is set before the progress, so a value above the default max of 100 is not
            // clamped. The bar has no offset, so progress equals the percent: the 1.0 default
            // shows 100% at progress 100.
            seekBar.setMax(150);
            int percent = (int) (PreferenceManager.getDefaultSharedPreferences(activity).getFloat("pref_drawer_text_size", 1.0f) * 100);
            textView.setText(percent + "%");
            seekBar.setProgress(percent);
            seekBar.setOnSeekBarChangeListener(new SeekBarListener(textView, 9));
            builder.setTitle(R.string.pref_desktop_text_size_title).setView(content)
                    .setPositiveButton(R.string.confirm, new DrawerSettingClickListener(fragment, activity, seekBar, 1));
        } else {
            // The alpha is stored (0..255, default 127) and shown as transparency.
            seekBar.setMax(255);
            // A stored alpha of 127 gives progress 128 and, by integer division, a label of 12800
            // / 255 = "50%"; a stored 0 gives 255 and "100%".
            int progress = 255 - PreferenceManager.getDefaultSharedPreferences(activity).getInt("pref_iconbg_transparent", 127);
            seekBar.setProgress(progress);
            textView.setText(progress * 100 / 255 + "%");
            seekBar.setOnSeekBarChangeListener(new SeekBarListener(textView, 12));
            builder.setTitle(preference.getTitle()).setView(content)
                    .setPositiveButton(R.string.confirm, new DrawerSettingClickListener(fragment, activity, seekBar, 0));
        }
        // A null listener on cancel only dismisses the dialog; all three dialog kinds share this
        // button.
        builder.setNegativeButton(R.string.cancel, null).show();
        // False lets the preference's own click handling go on after the dialog is shown.
        return false;
    }
}
