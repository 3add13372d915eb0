/*
 * Checks that snapping the workspace from page 0 to page 1 reports the landing page to the
 * registered launcherStateListeners exactly once. The test boots the launcher, waits until the
 * workspace has pages and makes sure it has at least two. It then registers a listener that
 * collects pages into a list and drives the snap by advancing the main looper and calling
 * computeScroll by hand.
 */
package com.r.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A flip widget on the desktop follows the pages: once a page snap has settled, every
 * registered LauncherStateListener is told the page the workspace landed on.
 */
@RunWith(RobolectricTestRunner.class)

public class WorkspacePageListenersTest {
    @Test
    public void settledSnapTellsListenersTheNewPage() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Polls up to 1000 times, 20 ms apart (about 20 s at most), running queued main-looper
        // work until the workspace reports at least one page.
        for (int i = 0; i < 1000 && launcher.workspace.getPageCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Workspace workspace = launcher.workspace;
        // Adds screens until a second page exists; each id is 100 plus the current count, so one
        // existing page gives id 101.
        while (workspace.getPageCount() < 2) {
            workspace.insertNewWorkspaceScreen(100 + workspace.getPageCount());
        }
        workspace.setCurrentPage(0);
        ArrayList<Integer> pages = new ArrayList<>();
        // The listener is a method reference into pages, so each notification appends the page
        // number it carries.
        workspace.launcherStateListeners.add(pages::add);

        workspace.snapToPage(1);
        // Advances the looper clock 2 s so the snap can run out; computeScroll is then called
        // directly, as a draw pass would call it, to apply the finished scroll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        workspace.computeScroll();
        workspace.computeScroll();

        assertEquals(1, workspace.getCurrentPage());
        // A size of 1 means the whole snap produced a single notification, and its value 1 is the
        // target page.
        assertEquals(1, pages.size());
        assertEquals(1, (int) pages.get(0));
    }
}
