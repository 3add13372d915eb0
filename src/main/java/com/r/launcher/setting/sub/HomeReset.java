package com.r.launcher.setting.sub;

import android.app.Activity;

/**
 * An activity with no behaviour beyond the base Activity class.
 */
public class HomeReset extends Activity {
}
