package com.midelor.launcherguide;

import android.app.Activity;
import android.os.Bundle;

/**
 * Started by the settings screen (MainSettingsFragment, at most once a second, with NEW_TASK) to
 * bring the app's task back to the front, for example after the system's default-launcher chooser.
 * It shows nothing and closes at once.
 */
public class BringToFrontActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
