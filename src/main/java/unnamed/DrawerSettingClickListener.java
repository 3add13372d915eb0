/*
 * Saves one of two drawer settings from a seek bar when its dialog button is clicked. Mode 0
 * handles icon background transparency and any other mode handles drawer text size. Each branch
 * commits the value to the default shared preferences, updates the fragment's preference summary
 * and dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.SeekBar;

import com.r.launcher.setting.fragment.DrawerPreFragment;

public final class DrawerSettingClickListener implements DialogInterface.OnClickListener {
    public final DrawerPreFragment fragment;
    public final Activity activity;
    public final SeekBar seekBar;
    public final int mode;

    public DrawerSettingClickListener(DrawerPreFragment fragment, Activity activity, SeekBar seekBar, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.activity = activity;
        this.seekBar = seekBar;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SeekBar seekBar = this.seekBar;
        Activity activity2 = this.activity;
        DrawerPreFragment drawerPreFragment = this.fragment;
        switch (this.mode) {
            case 0:
                int i10 = DrawerPreFragment.initMarker;
                // The stored value is the inverse of the bar, so a progress of 51 saves 204, while
                // the summary shows 51 * 100 / 255 = 20% with the fraction dropped by integer
                // division.
                int progress = 255 - seekBar.getProgress();
                int[] iArr = LauncherPrefs.defaultGridSpans;
                PreferenceManager.getDefaultSharedPreferences(activity2).edit().putInt("pref_iconbg_transparent", progress).commit();
                drawerPreFragment.iconBgTransparentPref.setSummary((seekBar.getProgress() * 100) / 255 + "%");
                dialogInterface.dismiss();
                return;
            default:
                int i11 = DrawerPreFragment.initMarker;
                // Progress is read as a percentage and stored as a scale, so 120 saves 1.2f and
                // the summary shows "120%".
                float progress2 = (float) (seekBar.getProgress() / 100.0d);
                int[] iArr2 = LauncherPrefs.defaultGridSpans;
                PreferenceManager.getDefaultSharedPreferences(activity2).edit().putFloat("pref_drawer_text_size", progress2).commit();
                drawerPreFragment.textSizePref.setSummary(seekBar.getProgress() + "%");
                dialogInterface.dismiss();
                return;
        }
    }
}
