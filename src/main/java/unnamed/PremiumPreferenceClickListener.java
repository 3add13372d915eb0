package unnamed;

import android.app.Activity;
import android.preference.Preference;

/**
 * Wraps the click listener of a premium-only preference: when the activity is restricted (no
 * premium) the click stops here, else it goes to the wrapped listener, if any.
 */
public final class PremiumPreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final Activity activity;
    public final Preference.OnPreferenceClickListener wrapped;

    public PremiumPreferenceClickListener(Activity activity, Preference.OnPreferenceClickListener wrapped) {
        this.activity = activity;
        this.wrapped = wrapped;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (ActivityUtils.handlePrimeOption(activity)) {
            return true;
        }
        return wrapped != null && wrapped.onPreferenceClick(preference);
    }
}
