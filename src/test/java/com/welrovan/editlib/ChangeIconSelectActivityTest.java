package com.welrovan.editlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.r.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


/** The icon list of one icon pack, opened from EditInfoActivity's pack dialog. */
@RunWith(RobolectricTestRunner.class)

public class ChangeIconSelectActivityTest {

    @Test
    public void aPackageWithoutAppfilterIsNoIconPack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher itself is installed but carries no appfilter: it is no icon pack.
        Intent intent = new Intent(app, ChangeIconSelectActivity.class)
                .putExtra("package_name", app.getPackageName())
                .putExtra("app_name", "Pack");
        ActivityController<ChangeIconSelectActivity> controller =
                Robolectric.buildActivity(ChangeIconSelectActivity.class, intent).setup();
        ChangeIconSelectActivity activity = controller.get();

        // The pack is read on the background executor; its answer comes back on the main thread.
        long end = System.currentTimeMillis() + 5000;
        while (activity.getLoading() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(0, activity.getGridItems().size());
        assertEquals(app.getString(R.string.sorry_can_not_find_icon_pack), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
