/*
 * Calls HomeReset.reset on a plain activity and checks what it leaves behind. It must leave a
 * started MAIN intent with the HOME category. It must also leave the HomeReset component back in
 * its default enabled state.
 */
package com.r.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.r.launcher.setting.sub.HomeReset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** Reset home: HOME is asked for while the second home activity is on, which is off again after. */
@RunWith(RobolectricTestRunner.class)

public class HomeResetTest {

    @Test
    public void resetAsksForHomeAndSwitchesTheSecondHomeOffAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // HomeReset's own component in this package, whose enabled state is checked after the
        // reset.
        ComponentName component = new ComponentName(activity, HomeReset.class);

        HomeReset.reset(activity);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, started.getAction());
        assertTrue(started.hasCategory(Intent.CATEGORY_HOME));
        // The default state, rather than enabled, shows the component was turned off again after
        // the HOME request.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                activity.getPackageManager().getComponentEnabledSetting(component));
    }
}
