/*
 * Handles clicks on the desktop settings page, one listener per preference, with kind picking the
 * action. Kinds 1, 6 and 7 show a guide dialog or open a new screen and return true. The other
 * kinds return false: some open a value dialog, and some only react to a checkbox that has already
 * stored its new state. Both text sizes share one seekbar dialog, which shows the stored scale as
 * a percent and passes the confirmed bar to TextSizeClickListener.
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
import com.collection.dalnorio.customview.PermissionView;
import com.r.launcher.cool.R;
import com.r.launcher.setting.SearchStyleActivity;
import com.r.launcher.setting.fragment.DesktopPreFragment;
import com.r.launcher.setting.fragment.SidebarInLauncherPreFragment;
import com.r.launcher.setting.pref.CheckBoxPreference;

/**
 * Clicks on the desktop page. kind: 0 desktop text size, 1 wallpaper help, 2 infinite scrolling,
 * 3 swipe left, 4 folder icon scale, 5 folder text size, 6 search bar style, 7 how to add to the
 * desktop, 8 hide the notification bar, 9 notification badges, 10 desktop icon scale.
 */
public final class DesktopPreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final DesktopPreFragment fragment;
    public final int kind;

    public DesktopPreferenceClickListener(DesktopPreFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Every dialog and launch below is hosted by the fragment's current activity.
        Activity activity = fragment.getActivity();
        switch (kind) {
            case 0:
                showTextSizeDialog(activity, "pref_desktop_text_size", 1);
                return false;
            case 1:
            case 7:
                new MaterialAlertDialogBuilder(activity, DialogThemeHelper.getDialogTheme(activity))
                        .setTitle(preference.getTitle())
                        .setMessage(R.string.desktop_user_guide)
                        .setPositiveButton(R.string.got_it, null).show();
                return true;
            case 3:
                // Swiping left opens Google's feed or search, which must be installed.
                if (((CheckBoxPreference) preference).isChecked()) {
                    // The check runs only when the switch is turned on; turning it off needs
                    // nothing installed.
                    SidebarInLauncherPreFragment.haveNotGoogleNowOrGoogleSearch(activity, (CheckBoxPreference) preference);
                }
                return false;
            case 4:
                // Both icon scale kinds share this helper and differ only in which preference it
                // updates.
                DesktopPreFragment.showIconScaleDialog(fragment, activity, fragment.folderIconScalePreference);
                return false;
            case 5:
                showTextSizeDialog(activity, "pref_folder_text_size", 0);
                return false;
            case 6:
                activity.startActivity(new Intent(activity, SearchStyleActivity.class));
                return true;
            case 9:
                // Badges read the notifications, so the listener permission is asked for first.
                if (((CheckBoxPreference) preference).isChecked() && !PermissionView.isNotificationListenerEnabled(activity)) {
                    // The prompt appears only when badges were just switched on and notification
                    // access is still missing. In every other case, the click only keeps the
                    // stored checkbox state.
                    new MaterialAlertDialogBuilder(activity, DialogThemeHelper.getDialogTheme(activity))
                            .setMessage(R.string.dialog_more_apps_count_content)
                            .setPositiveButton(R.string.go_to_set, new DialogClickListener2(fragment, 1))
                            .setNegativeButton(R.string.cancel, null).show();
                }
                return false;
            case 10:
                DesktopPreFragment.showIconScaleDialog(fragment, activity, fragment.iconScalePreference);
                return false;
            default:
                // 2 and 8: the checkbox stores itself; the home screen reads the key when it resumes.
                return false;
        }
    }

    /** mode 1 saves the desktop text size, mode 0 the folder one (see TextSizeClickListener). */
    private void showTextSizeDialog(Activity activity, String key, int mode) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, DialogThemeHelper.getDialogTheme(activity));
        View content = LayoutInflater.from(builder.getContext()).inflate(R.layout.preference_seekbar_drawericonsize, null);
        SeekBar seekBar = content.findViewById(R.id.drawerIconSizeseekBar);
        TextView textView = content.findViewById(R.id.drawerIconSizetextView);
        ((TextView) content.findViewById(R.id.drawerIconSizetextHint)).setText(R.string.pref_text_size_hint);
        // With a maximum of 150, the bar spans 0% to 150% of the normal size.
        seekBar.setMax(150);
        // The stored value is a float factor. The missing default 1.0f shows 100%, and 0.5f shows
        // 50%. The cast truncates toward zero.
        int percent = (int) (PreferenceManager.getDefaultSharedPreferences(activity).getFloat(key, 1.0f) * 100);
        textView.setText(percent + "%");
        seekBar.setProgress(percent);
        // The listener is given the label so the percent text can follow the bar while it is
        // dragged.
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(textView, 9));
        // The desktop and folder sizes use the same title. Only the key read above and the mode
        // passed to the confirm button tell them apart.
        builder.setTitle(R.string.pref_desktop_text_size_title).setView(content)
                .setPositiveButton(R.string.confirm, new TextSizeClickListener(fragment, activity, seekBar, mode))
                .setNegativeButton(R.string.cancel, null).show();
    }
}
