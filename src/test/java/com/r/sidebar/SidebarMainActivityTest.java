/*
 * Starts the sidebar screen, sends the finish action as a broadcast, and expects the screen to
 * finish once the main looper delivers it.
 */
package com.r.sidebar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The sidebar screen opens and closes on the switch's finish broadcast. */
@RunWith(RobolectricTestRunner.class)

public class SidebarMainActivityTest {

    @Test
    public void opensAndFinishesOnFinishBroadcast() {
        ActivityController<SidebarMainActivity> controller = Robolectric.buildActivity(SidebarMainActivity.class).setup();
        SidebarMainActivity activity = controller.get();
        assertFalse(activity.isFinishing());

        // setPackage limits delivery to receivers in this app's own package.
        Intent finish = new Intent("org.omnirom.omniswitch.ACTION_FINISH_ACTIVITY").setPackage(activity.getPackageName());
        activity.sendBroadcast(finish);
        // Broadcasts are delivered on the main looper, so it is idled before the check.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());

        // The rest of the lifecycle is run so the activity is torn down after the test.
        controller.pause().stop().destroy();
    }
}
