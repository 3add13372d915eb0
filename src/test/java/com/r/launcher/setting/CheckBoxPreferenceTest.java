/*
 * Binds a switch preference into a real fragment's preference screen, flips its switch directly,
 * and checks both the preference's checked state and the default shared preferences. The second
 * test adds a listener that refuses every change, so the value must neither stick on the switch
 * nor be stored.
 */
package com.r.launcher.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import unnamed.BasePreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.View;
import android.widget.FrameLayout;

import com.material.widget.Switch;
import com.r.launcher.setting.pref.CheckBoxPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The settings' switch preference stores what its switch shows, unless its listener refuses. */
@RunWith(RobolectricTestRunner.class)

public class CheckBoxPreferenceTest {

    private CheckBoxPreference bind(Activity activity, String key) {
        BasePreferenceFragment fragment = new BasePreferenceFragment();
        // commitNow attaches the fragment at once, so it has a preference manager before the next
        // line asks for it.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        PreferenceScreen screen = fragment.getPreferenceManager().createPreferenceScreen(activity);
        fragment.setPreferenceScreen(screen);
        CheckBoxPreference pref = new CheckBoxPreference(activity, null);
        pref.setKey(key);
        screen.addPreference(pref);
        // Asking for the row view binds the preference to a view, and the tests rely on this to
        // have switchView set.
        pref.getView(null, new FrameLayout(activity));
        return pref;
    }

    @Test
    public void flippingTheSwitchStoresTheValue() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CheckBoxPreference pref = bind(activity, "pref_desktop_lock_desktop");

        pref.switchView.setChecked(true);

        assertTrue(pref.isChecked());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("pref_desktop_lock_desktop", false));
    }

    @Test
    public void aRefusedValueTurnsTheSwitchBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CheckBoxPreference pref = bind(activity, "pref_desktop_hide_notification_bar");
        // Refuses every proposed value.
        pref.setOnPreferenceChangeListener((p, value) -> false);
        Switch switchView = pref.switchView;

        switchView.setChecked(true);

        assertFalse(pref.isChecked());
        assertFalse(switchView.isChecked());
        // getBoolean defaults to false here, so this passes only if false or nothing at all was
        // stored.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("pref_desktop_hide_notification_bar", false));
    }
}
