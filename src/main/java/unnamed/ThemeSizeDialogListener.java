/*
 * On a dialog button click, turns the seek bar's progress into a scale, commits it to the default
 * shared preferences and updates the matching preference summary, then dismisses the dialog. Mode
 * 0 handles icon scale; any other mode handles text size.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.SeekBar;

import com.r.launcher.setting.fragment.ThemePreFragment;

/**
 * 显示SizeDialog的Preference的点击监听Listener
 */
public final class ThemeSizeDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final ThemePreFragment fragment;
    public final SeekBar seekBar;
    public final int mode;

    public ThemeSizeDialogListener(ThemePreFragment fragment, Activity activity, SeekBar seekBar, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.activity = activity;
        this.seekBar = seekBar;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int buttonId) {
        switch (mode) {
            case 0: {
                // Progress is offset by 50; e.g. progress 30 gives 0.8 and a summary of 80%.
                float scale = (float) ((seekBar.getProgress() + 50) / 100.0);
                // commit writes synchronously, so the value is stored before the summary changes.
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putFloat("pref_icon_scale", scale)
                        .commit();
                fragment.iconScalePref.setSummary((50 + seekBar.getProgress()) + "%");
                break;
            }
            default: {
                // No offset here; e.g. progress 120 gives 1.2 and a summary of 120%.
                float scale = (float) (seekBar.getProgress() / 100.0);
                PreferenceManager.getDefaultSharedPreferences(activity).edit()
                        .putFloat("pref_theme_all_text_size", scale).commit();
                fragment.textSizePref.setSummary(seekBar.getProgress() + "%");
                break;
            }
        }
        // Dismissed whatever buttonId was clicked.
        dialogInterface.dismiss();
    }
}
