/*
 * Starts the home screen, reads the first pending job from the JobScheduler and checks its id. It
 * then marks the launcher's process as cached in the ActivityManager shadow. Calling the job
 * service's onStartJob is then expected to start Launcher with the extra_jbo_start flag, which is
 * read from the application's next started activity.
 */
package com.r.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Intent;

import com.r.launcher.alive.AliveJobService;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The home screen schedules job 1010; when the job runs after long disuse it brings Launcher back. */
@RunWith(RobolectricTestRunner.class)

public class AliveJobServiceTest {

    @Test
    public void jobStartsLauncherWhenUnusedForTwoHours() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        JobScheduler scheduler = launcher.getSystemService(JobScheduler.class);
        // get(0) takes the first pending job, so any other job scheduled ahead of it would make
        // this check fail.
        assertEquals(1010, scheduler.getAllPendingJobs().get(0).getId());

        // The launcher's process is in the background.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo("com.r.launcher.cool", 1, null);
        // IMPORTANCE_CACHED is the background state that the service reads for this process name.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(launcher.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(process));

        AliveJobService service = Robolectric.buildService(AliveJobService.class).create().get();
        // onStartJob receives null parameters, so the test relies on the service not reading them.
        service.onStartJob(null);
        // The started activity is read from the application shadow.
        Intent started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Launcher.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("extra_jbo_start", false));
    }
}
