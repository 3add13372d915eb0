/*
 * For kind 3, a click that finds the checkbox checked shows a message dialog whose OK button only
 * closes it; other kinds show nothing.
 */
package unnamed;

import android.preference.Preference;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.r.launcher.cool.R;
import com.r.launcher.setting.pref.CheckBoxPreference;

/**
 * kind 3: locking the desktop tells what the lock does; kind 4 (transparent status bar) only
 * stores the switch.
 */
public final class SimplePreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final int kind;

    public SimplePreferenceClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (kind == 3 && ((CheckBoxPreference) preference).isChecked()) {
            new MaterialAlertDialogBuilder(preference.getContext(), DialogThemeHelper.getDialogTheme(preference.getContext()))
                    .setMessage(R.string.pref_desktop_lock_dialog_title)
                    .setPositiveButton(R.string.ok, null).show();
        }
        // False marks the click as not handled, so the preference's normal click handling still
        // goes on.
        return false;
    }
}
