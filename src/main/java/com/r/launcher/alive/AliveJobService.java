/*
 * Schedules a periodic, persisted job with id 1010 and, each time it runs, may bring the launcher
 * activity back to the front. `onStartJob` reads a timestamp from default shared preferences. It
 * does nothing unless more than two hours have passed since that timestamp. It also does nothing
 * if the process named "com.r.launcher.cool" is in the foreground or running a foreground service,
 * or if music is playing. Otherwise it starts `Launcher` in a new task. All work happens
 * synchronously, so both job callbacks return false.
 */
package com.r.launcher.alive;

import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.preference.PreferenceManager;

import com.r.launcher.Launcher;

import java.util.List;

public class AliveJobService extends JobService {

    public static void schedule(Launcher context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(JOB_SCHEDULER_SERVICE);
        if (scheduler == null) {
            return;
        }
        // A pending job with id 1010 is cancelled first, so the job below is built fresh with the
        // current settings.
        List<JobInfo> jobs = scheduler.getAllPendingJobs();
        for (JobInfo job : jobs) {
            if (job.getId() == 1010) {
                scheduler.cancel(1010);
                break;
            }
        }
        JobInfo.Builder builder = new JobInfo.Builder(1010, new ComponentName(context, AliveJobService.class));
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        // A persisted job needs the RECEIVE_BOOT_COMPLETED permission, otherwise `schedule`
        // throws; the catch below only prints such failures.
        builder.setPersisted(true);
        builder.setRequiresCharging(false);
        // 2 * 60 * 60 * 1000 = 7,200,000 ms, which is two hours.
        builder.setPeriodic(2 * 60 * 60 * 1000L);
        JobInfo jobInfo = builder.build();
        try {
            scheduler.schedule(jobInfo);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    public final boolean onStartJob(JobParameters params) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key yields -1, so the interval becomes the current time plus one, far above
        // the threshold, and the first run goes on to the launch check.
        long lastTime = prefs.getLong(Launcher.analyticsTag, -1);
        long interval = System.currentTimeMillis() - lastTime;
        AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Example: a stored time of 10:00 and a run at 11:30 give 5,400,000 ms, below 7,200,000,
        // so nothing is started.
        if (interval > 2 * 60 * 60 * 1000L) {
            ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            if (activityManager != null) {
                List<ActivityManager.RunningAppProcessInfo> infos = activityManager.getRunningAppProcesses();
                if (infos != null) {
                    for (int i = 0; i < infos.size(); i++) {
                        ActivityManager.RunningAppProcessInfo info = infos.get(i);
                        if ("com.r.launcher.cool".equals(info.processName)) {
                            // Launcher process already in the foreground: nothing to start
                            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                                    info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE) {
                                return false;
                            }
                        }
                    }
                }
            }
            // With a null audio service or active music playback the launch is skipped, but the
            // job still ends normally.
            if (am != null && !am.isMusicActive()) {
                Intent intent = new Intent(getApplicationContext(), Launcher.class);
                // A job service has no activity task of its own, so starting an activity from it
                // requires FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("extra_jbo_start", true);
                try {
                    startActivity(intent);
                } catch (Exception ignored) {
                }
            }
        }
        /** return false: all done in onStartJob, nothing need to do in onStopJob **/
        return false;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        // Returning false asks the scheduler not to retry this run; the periodic schedule itself
        // stays in place.
        return false;
    }
}
