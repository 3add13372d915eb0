package com.r.slidingmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.SchemaHolder;
import unnamed.SidebarLeadingPage;
import unnamed.ThemeListHolder;

/**
 * Entering the sidebar of the launcher base (the menu's open listener posts its click handler) builds
 * its pages off the main thread: the clock and date show the time, then the favourite apps and the tools page.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class SidebarPagesTest {

    @Test
    public void enteringShowsClockDateAndFavouriteApps() throws Exception {
        // Robolectric reports no memory, which the application takes for a Go device without a sidebar.
        unnamed.UiUtils.isGoEdition = false;
        com.r.launcher.dragndrop.BaseActivity activity = Robolectric.buildActivity(com.r.launcher.dragndrop.BaseActivity.class).setup().get();
        new SchemaHolder(activity, 0).postSlidingMenuUpdate();
        ThemeListHolder sidebar = activity.sideMenuFragment;
        for (int i = 0; i < 200 && sidebar.items.size() < 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        SidebarDigitClockDateView clock = (SidebarDigitClockDateView) ((SidebarLeadingPage) sidebar.items.get(0)).getChildAt(0);
        assertEquals(new SimpleDateFormat("EEE, MMM dd", Locale.getDefault()).format(new Date()), clock.getBinding().dateView.getText().toString());
        assertTrue(clock.getBinding().timeView.getText().toString().matches("\\d\\d:\\d\\d"));
        assertSame(sidebar.favoriteAppContainer, sidebar.items.get(1));
        assertTrue(sidebar.items.get(2) instanceof unnamed.SidebarContentPage);
    }
}
