package unnamed;

import android.preference.Preference;

/**
 * Applies the drawer's blur switch half a second after it changed: with blur on, the icon
 * background colour and transparency cannot be set; with it off, both can.
 */
public final class DelayedPreferenceChange implements Runnable {
    public final DrawerPreferenceChangeListener listener;
    public final Object newValue;

    public DelayedPreferenceChange(DrawerPreferenceChangeListener listener, Object newValue) {
        this.listener = listener;
        this.newValue = newValue;
    }

    @Override
    public void run() {
        boolean blur = (Boolean) newValue;
        Preference colorPref = listener.fragment.iconBgColorPref;
        if (colorPref != null) {
            colorPref.setEnabled(!blur);
        }
        Preference transparentPref = listener.fragment.iconBgTransparentPref;
        if (transparentPref != null) {
            transparentPref.setEnabled(!blur);
        }
    }
}
