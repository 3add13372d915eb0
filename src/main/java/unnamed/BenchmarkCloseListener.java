package unnamed;

import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.view.View;

/** The close button of the benchmark preference: takes the preference off its screen. */
public final class BenchmarkCloseListener implements View.OnClickListener {
    public final Preference preference;

    public BenchmarkCloseListener(Preference preference) {
        this.preference = preference;
    }

    @Override
    public void onClick(View v) {
        PreferenceGroup parent = preference.getParent();
        if (parent != null) {
            parent.removePreference(preference);
        }
    }
}
