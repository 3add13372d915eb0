/*
 * Dialog click handler that saves a seek bar's position as a text-size scale. Mode 0 writes the
 * folder text size preference and updates the folder summary; any other mode does the same for the
 * desktop text size. The value is stored as a fraction and shown as a percentage, then the dialog
 * is dismissed.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.SeekBar;

import com.r.launcher.setting.fragment.DesktopPreFragment;

public final class TextSizeClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final DesktopPreFragment recommend;
    public final Activity activity;
    public final SeekBar seekBar;

    public TextSizeClickListener(DesktopPreFragment desktopPreFragment, Activity activity, SeekBar seekBar, int mode) {
        this.mode = mode;
        this.recommend = desktopPreFragment;
        this.activity = activity;
        this.seekBar = seekBar;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                {
                    int defaultValue = DesktopPreFragment.DEFAULT_VALUE;
                    // Progress is a percentage, so 120 becomes 1.2f while the summary shows
                    // "120%".
                    float textSize = (float) (this.seekBar.getProgress() / 100.0d);
                    Activity activity = this.activity;
                    int[] gridSpans = LauncherPrefs.defaultGridSpans;
                    // commit writes synchronously, so the value is persisted before the summary
                    // changes and the dialog closes.
                    PreferenceManager.getDefaultSharedPreferences(activity).edit().putFloat("pref_folder_text_size", textSize).commit();
                    this.recommend.folderTextSizePreference.setSummary(this.seekBar.getProgress() + "%");
                    dialogInterface.dismiss();
                    return;
                }
            default:
                {
                    int defaultValue = DesktopPreFragment.DEFAULT_VALUE;
                    float textSize = (float) (this.seekBar.getProgress() / 100.0d);
                    Activity activity = this.activity;
                    int[] gridSpans = LauncherPrefs.defaultGridSpans;
                    // Same steps as mode 0, but with the desktop key and textSizePreference.
                    PreferenceManager.getDefaultSharedPreferences(activity).edit().putFloat("pref_desktop_text_size", textSize).commit();
                    this.recommend.textSizePreference.setSummary(this.seekBar.getProgress() + "%");
                    dialogInterface.dismiss();
                    return;
                }
        }
    }
}
