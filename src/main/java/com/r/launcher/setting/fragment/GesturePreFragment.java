/*
 * Loads the gesture page. Each gesture preference in GESTURE_KEYS that the XML defines gets a
 * click that opens AppChooserActivity with that preference's key.
 */
package com.r.launcher.setting.fragment;

import android.os.Bundle;
import android.preference.Preference;

import com.r.launcher.cool.R;
import com.r.launcher.gesture.AppChooserActivity;

/**
 * Gestures page: each desktop gesture opens the chooser of its action or app, which stores the
 * choice under the gesture's key.
 */
public class GesturePreFragment extends SettingPreFragment {
    /**
     * These spellings must match the keys in the XML and any stored choices. A gesture whose key
     * is absent from the page is skipped.
     */
    public static final String[] GESTURE_KEYS = {
            "pref_guesture_swipe_down", "pref_guesture_swipe_up", "pref_guesture_pinch_in",
            "pref_guesture_pinch_out", "pref_guesture_desktop_double_tap", "pref_guesture_two_fingers_up",
            "pref_guesture_two_fingers_down", "pref_guesture_two_fingers_rotate_cw",
            "pref_guesture_two_fingers_rotate_ccw"};

    @Override
    public String getTitle() {
        return getString(R.string.setting_guesture_and_buttons);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_gesture);
        for (String key : GESTURE_KEYS) {
            Preference pref = findPreference(key);
            if (pref != null) {
                pref.setOnPreferenceClickListener(p -> {
                    AppChooserActivity.showAppChooserAcivity(getActivity(), p.getKey());
                    // Returning true marks the click as handled, so the preference does nothing
                    // further.
                    return true;
                });
            }
        }
    }
}
