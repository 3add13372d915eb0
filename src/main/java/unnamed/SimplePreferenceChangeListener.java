package unnamed;

import android.preference.Preference;

/**
 * Drawer switches that the drawer reads when it is next built (kind 2 A-Z bar, 3 app suggestions,
 * 4 new apps second): every value is accepted and stored.
 */
public final class SimplePreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    public final int kind;

    public SimplePreferenceChangeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return true;
    }
}
