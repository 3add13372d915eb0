/*
 * Hosts a CommonPrefFragment for a security and privacy settings screen, choosing a dark or light
 * lock theme from the stored color mode. It also saves package lists returned by picker activities
 * into shared preferences. For request 68, the list is stored whenever an intent comes back,
 * whatever the result code. For request 71, the list is stored only when the result is RESULT_OK.
 */
package com.r.launcher.setting.pref;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.r.launcher.cool.R;

import unnamed.CommonPrefFragment;
import unnamed.EdgeToEdgeHelper;
import unnamed.LauncherPrefs;
import unnamed.SettingsTitleListener;
import unnamed.UiUtils;

public class CommonSecurityAndPrivacyPrefActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public CommonPrefFragment settingsFragment = null;
    public Toolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the layout inflates
        // with it.
        if (TextUtils.equals("dark", LauncherPrefs.getColorMode(this))) {
            setTheme(R.style.LockDarkTheme);
        } else {
            setTheme(R.style.LockTheme);
        }
        EdgeToEdgeHelper.applyEdgeToEdge(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appearence_settings_activity);
        UiUtils.applyViewFlag(getWindow().getDecorView(), true);
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        settingsFragment = new CommonPrefFragment(0);
        // The fragment goes into fragment_container through the framework fragment manager, under
        // the tag "SETTINGS_FRAGMENT".
        getFragmentManager().beginTransaction()
                .add(R.id.fragment_container, settingsFragment, "SETTINGS_FRAGMENT")
                .commit();
        getFragmentManager().addOnBackStackChangedListener(new SettingsTitleListener(this, 0));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up closes this screen rather than navigating to a parent activity.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 68){
            if(data != null){
                String packages = data.getStringExtra("intent_key_apps");
                try {
                    int[] defaultGridSpans = LauncherPrefs.defaultGridSpans;
                    // If the intent has no "intent_key_apps" extra, packages is null, and
                    // putString with null removes the key instead of storing a value.
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("pref_common_select_application", packages).commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else if (requestCode == 71 && resultCode == RESULT_OK) {
            String packages = data.getStringExtra("intent_key_apps");
            int[] defaultGridSpans = LauncherPrefs.defaultGridSpans;
            // This saves the accepted app list under the guest mode hidden apps key.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("pref_common_set_hidden_apps_for_guest_mode", packages).commit();
        }
        // The base class runs after both stores, so its handling sees the preferences already
        // written.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
