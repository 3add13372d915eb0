/*
 * The shadow ActivityManager adds 300 MB to its stored available memory each time a package's
 * background processes are killed. openTool seeds 4096 MB in total with 1024 MB free, then takes
 * the clean-up view from the sidebar's tools page. The tool updates its text asynchronously, so
 * waitFor polls the main looper until the text matches. The tests assert afterwards, because
 * waitFor itself never fails.
 */
package com.r.slidingmenu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;

import com.r.launcher.Launcher;
import com.r.launcher.LauncherStartTest;
import com.r.launcher.cool.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowToast;

import unnamed.SidebarContentPage;

/**
 * The clean-up tool on the home screen's sidebar shows used and free memory and the used share;
 * its fast clean ends other apps' background processes and tells how much memory came free.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CleanupToolTest.FreeingActivityManager.class)
public class CleanupToolTest {

    /** The system: ending a package's background processes frees 300 MB. */
    @Implements(ActivityManager.class)
    public static class FreeingActivityManager extends ShadowActivityManager {
        @Implementation
        @Override
        protected void killBackgroundProcesses(String packageName) {
            // The super call records the package, which the test later reads through
            // getBackgroundPackage.
            super.killBackgroundProcesses(packageName);
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            getMemoryInfo(info);
            // Shifting left by 20 multiplies by 1,048,576, so this adds 300 MB in bytes.
            info.availMem += 300L << 20;
            setMemoryInfo(info);
        }
    }

    /** The clean-up tool of the sidebar, opened on the home screen with 4096 MB of memory, 1024 MB free. */
    private static CleanupToolView openTool(Launcher launcher) throws Exception {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = 4096L << 20;
        info.availMem = 1024L << 20;
        shadowOf((ActivityManager) launcher.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
        // The third page is the tools page, and its third child is the clean-up tool.
        SidebarContentPage tools = (SidebarContentPage) SidebarPagesTest.openSidebar(launcher).items.get(2);
        return (CleanupToolView) tools.getChildAt(2);
    }

    private static void waitFor(CharSequence text, android.widget.TextView view) throws Exception {
        // Polls for up to 1000 rounds of 20 ms, about 20 seconds, and returns quietly on timeout.
        for (int i = 0; i < 1000 && !text.toString().contentEquals(view.getText()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void toolsPageShowsMemory() throws Exception {
        // This static flag is forced off before the home screen starts, so the sidebar and its
        // tools page are built.
        unnamed.UiUtils.isGoEdition = false;
        CleanupToolView cleanup = openTool(LauncherStartTest.startHome());
        waitFor("3072MB", cleanup.usedMemText);
        assertEquals("3072MB", cleanup.usedMemText.getText().toString());
        assertEquals("1024MB", cleanup.lastMemText.getText().toString());
        assertEquals(75, cleanup.memoryProgress.getProgress());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void fastCleanTellsTheFreedMemory() throws Exception {
        unnamed.UiUtils.isGoEdition = false;
        Launcher launcher = LauncherStartTest.startHome();
        FreeingActivityManager system = (FreeingActivityManager) shadowOf((ActivityManager) launcher.getSystemService(Context.ACTIVITY_SERVICE));
        system.setProcesses(Arrays.asList(
                new ActivityManager.RunningAppProcessInfo("com.example.music", 100, new String[] {"com.example.music"}),
                new ActivityManager.RunningAppProcessInfo(launcher.getPackageName(), 101, new String[] {launcher.getPackageName()})));
        CleanupToolView cleanup = openTool(launcher);

        com.r.launcher.HideAppsTest.touch(cleanup.findViewById(R.id.part_fastclean));
        for (int i = 0; i < 1000 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("300 MB freed", ShadowToast.getTextOfLatestToast());
        assertEquals("com.example.music", system.getBackgroundPackage());
        // One kill frees 300 MB, so free memory goes from 1024 to 1324 MB. Had the launcher's own
        // package been killed too, free memory would read 1624 MB.
        waitFor("1324MB", cleanup.lastMemText);
        assertEquals("1324MB", cleanup.lastMemText.getText().toString());
    }
}
