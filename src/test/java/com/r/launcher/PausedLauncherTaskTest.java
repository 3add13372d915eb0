/*
 * Checks queueRunnable against the launcher's pause state, using one Runnable that records each
 * time it runs. While paused, both calls return true and nothing runs. After resume, the list
 * holds exactly one run even though the task was queued twice, and a further call returns false.
 */
package com.r.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** Work handed to the launcher while it is paused waits until it resumes; a resumed launcher does it at once. */
@RunWith(RobolectricTestRunner.class)

public class PausedLauncherTaskTest {
    @Test
    public void taskQueuedWhilePausedRunsOnceOnResume() {
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        Launcher launcher = controller.get();
        ArrayList<String> ran = new ArrayList<>();
        Runnable task = () -> ran.add("task");

        controller.pause();
        // The same Runnable is queued twice, once with each flag value.
        assertTrue(launcher.queueRunnable(task, false));
        assertTrue(launcher.queueRunnable(task, true));
        assertTrue(ran.isEmpty());

        controller.resume();
        // Exactly one run after resume, although queueRunnable accepted the task twice.
        assertEquals(1, ran.size());
        // Once resumed, queueRunnable returns false.
        assertFalse(launcher.queueRunnable(task, false));
    }
}
