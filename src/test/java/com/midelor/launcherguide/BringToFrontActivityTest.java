package com.midelor.launcherguide;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The settings screen's bring-to-front activity closes as soon as it is created. */
@RunWith(RobolectricTestRunner.class)

public class BringToFrontActivityTest {

    @Test
    public void finishesAtOnce() {
        BringToFrontActivity activity = Robolectric.buildActivity(BringToFrontActivity.class).create().get();
        assertTrue(activity.isFinishing());
    }
}
