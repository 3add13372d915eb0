package com.r.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LauncherAppState;
import unnamed.PrefsManager;

/** The broadcasts the system sends to the launcher's manifest receivers. */
@RunWith(RobolectricTestRunner.class)
public class HomeBroadcastsTest {

    @Test
    public void bootCompletedNotesTheBootAndOpensTheLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        // Another home app is the default: the launcher opens itself after the boot.
        android.content.ComponentName otherHome = new android.content.ComponentName("com.example.home", "com.example.home.Home");
        android.content.pm.PackageInfo pi = new android.content.pm.PackageInfo();
        pi.packageName = otherHome.getPackageName();
        pi.applicationInfo = new android.content.pm.ApplicationInfo();
        pi.applicationInfo.packageName = otherHome.getPackageName();
        shadowOf(app.getPackageManager()).installPackage(pi);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(otherHome).nonLocalizedLabel = "Other home";
        android.content.IntentFilter home = new android.content.IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        home.setPriority(100);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(otherHome, home);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PrefsManager.getInstance(app).getBoolean("launcher_extra_pre_name", "boot_flag", false));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Launcher.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("extra_boot", 0));
    }

    @Test
    public void preloadWorkspaceLoadsTheDefaultWorkspaceIntoTheNewDatabase() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        SharedPreferences prefs = launcher.getSharedPreferences("com.r.launcher.prefs", 0);
        prefs.edit().putBoolean("EMPTY_DATABASE_CREATED", true).commit(); // as a newly made database leaves it
        // The system makes the favorites provider at process start; Robolectric makes it on first use, here
        // by the launcher's loader thread: the receiver ignores the broadcast until it is there.
        for (int i = 0; i < 2500 && LauncherAppState.provider == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        launcher.sendBroadcast(new Intent("com.r.launcher.action.PRELOAD_WORKSPACE"));
        for (int i = 0; i < 2500 && prefs.getInt("KEY_RECOMMEND_VERSION", 0) == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // the receiver's loader thread goes on after the flag (default items): let it end in this test
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement e : t.getStackTrace()) {
                if (e.getClassName().equals("unnamed.ActionRunnable4")) {
                    t.join(10000);
                    break;
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, prefs.getInt("KEY_RECOMMEND_VERSION", 0));
        assertTrue(!prefs.getBoolean("EMPTY_DATABASE_CREATED", false));
    }
}
