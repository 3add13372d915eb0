package unnamed;

import android.widget.CompoundButton;

import com.r.launcher.setting.pref.CheckBoxPreference;

/**
 * Listens to the switch of a CheckBoxPreference. A click on the row has already asked the change
 * listener (clicking is set); a flip of the switch itself asks it here, and a refused value turns
 * the switch back.
 */
public final class PreferenceSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckBoxPreference preference;

    public PreferenceSwitchListener(CheckBoxPreference preference) {
        this.preference = preference;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (!preference.clicking && !CheckBoxPreference.invokeChangeListener(preference, checked)) {
            preference.syncSwitchState();
            return;
        }
        preference.clicking = false;
        preference.setChecked(checked);
    }
}
