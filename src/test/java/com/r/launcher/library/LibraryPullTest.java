/*
 * Checks that a horizontal pull on the workspace's last page opens the app library and that a pull
 * the other way closes it. A helper feeds the drag layer a synthetic gesture at mid-height: a
 * down, four evenly spaced moves and an up. It then advances the main looper 1 s so the animation
 * can finish. The test pulls from 90% to 10% of the width, checks the controller's open flag and
 * the apps view, then pulls back from 10% to 90%.
 */
package com.r.launcher.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.r.launcher.Launcher;
import com.r.launcher.LauncherStartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The app library: a pull to the left on the workspace's last page brings the drawer in from the side; a pull back closes it. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPullTest {

    /**
     * Every event shares downTime 0, and their event times run 0, 10, 20, 30, 40 and 50 ms, so the
     * whole pull lasts 50 ms.
     */
    private static void pull(Launcher launcher, float fromX, float toX) {
        float y = launcher.workspace.getHeight() / 2f;
        launcher.dragLayer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 4; i++) {
            // Move i lands at fromX + (toX - fromX) * i / 4; for a 1080 px width pulled from 972
            // to 108, the moves land at 756, 540, 324 and 108.
            launcher.dragLayer.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 4, y, 0));
        }
        launcher.dragLayer.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, toX, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void pullOnLastPageOpensAndClosesTheLibrary() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        // The library is pulled in from the last page, so the test moves there first and idles the
        // looper to apply the page change.
        launcher.workspace.setCurrentPage(launcher.workspace.getPageCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        int width = launcher.dragLayer.getWidth();

        pull(launcher, width * 0.9f, width * 0.1f);
        LibraryController library = launcher.libraryController;
        assertTrue(library.mIsOpen);
        assertEquals(View.VISIBLE, launcher.appsView.getVisibility());
        // Open means the apps view rests at translation 0, within half a pixel.
        assertEquals(0f, launcher.appsView.getTranslationX(), 0.5f);

        pull(launcher, width * 0.1f, width * 0.9f);
        assertFalse(library.mIsOpen);
        assertEquals(View.VISIBLE, launcher.workspace.getVisibility());
        // Once closed, the apps view sits shifted to the right with a positive translationX, and
        // the workspace is visible again.
        assertTrue(launcher.appsView.getTranslationX() > 0);
    }
}
