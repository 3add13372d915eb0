package unnamed;

import android.os.Bundle;
import android.preference.Preference;

import com.r.launcher.cool.R;
import com.r.launcher.setting.fragment.SettingPreFragment;

/**
 * The security and privacy page of CommonSecurityAndPrivacyPrefActivity: the unlock pattern, the
 * apps that ask for it, the apps hidden in guest mode, the hidden apps' lock and the fingerprint
 * unlock. The app lists come back to the activity under request codes 68 and 71.
 */
public class CommonPrefFragment extends SettingPreFragment {
    public final int page;

    public CommonPrefFragment() {
        this(0);
    }

    public CommonPrefFragment(int page) {
        this.page = page;
    }

    @Override
    public String getTitle() {
        return getString(R.string.pref_common_security_and_privacy_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_common_security_and_privacy);
        Preference pref = findPreference("pref_common_change_unlock_pattern");
        if (pref != null) {
            pref.setOnPreferenceClickListener(new PreferenceClickHandler(this, 0));
        }
        pref = findPreference("pref_common_select_application");
        if (pref != null) {
            pref.setOnPreferenceClickListener(new PreferenceClickHandler(this, 1));
        }
        pref = findPreference("pref_common_set_hidden_apps_for_guest_mode");
        if (pref != null) {
            pref.setOnPreferenceClickListener(new PreferenceClickHandler(this, 2));
        }
    }

    // --- PreferenceChangeHandler kind 2 unchecks this switch when its partner is turned off ---
    public android.preference.TwoStatePreference togglePreference;
}
