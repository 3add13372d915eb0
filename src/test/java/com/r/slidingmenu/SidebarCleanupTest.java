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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowToast;

import unnamed.SidebarContentPage;

/** The sidebar's clean-up tool ends other apps' background processes and tells how much memory came free. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(shadows = SidebarCleanupTest.FreeingActivityManager.class)
public class SidebarCleanupTest {

    /** The system: ending a package's background processes frees 300 MB. */
    @Implements(ActivityManager.class)
    public static class FreeingActivityManager extends ShadowActivityManager {
        @Implementation
        @Override
        protected void killBackgroundProcesses(String packageName) {
            super.killBackgroundProcesses(packageName);
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            getMemoryInfo(info);
            info.availMem += 300L << 20;
            setMemoryInfo(info);
        }
    }

    @Test
    public void fastCleanTellsTheFreedMemory() throws Exception {
        unnamed.UiUtils.isGoEdition = false;
        Launcher launcher = LauncherStartTest.startHome();
        ActivityManager am = (ActivityManager) launcher.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4096L << 20;
        memory.availMem = 1024L << 20;
        FreeingActivityManager system = (FreeingActivityManager) shadowOf(am);
        system.setMemoryInfo(memory);
        ActivityManager.RunningAppProcessInfo music = new ActivityManager.RunningAppProcessInfo("com.example.music", 100, new String[] {"com.example.music"});
        ActivityManager.RunningAppProcessInfo self = new ActivityManager.RunningAppProcessInfo(launcher.getPackageName(), 101, new String[] {launcher.getPackageName()});
        system.setProcesses(Arrays.asList(music, self));

        SidebarContentPage tools = (SidebarContentPage) SidebarPagesTest.openSidebar(launcher).items.get(2);
        CleanupToolView cleaner = (CleanupToolView) tools.getChildAt(2);
        cleaner.findViewById(R.id.part_fastclean).performClick();
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("300 MB freed", ShadowToast.getTextOfLatestToast());
        assertEquals("com.example.music", system.getBackgroundPackage());
        for (int i = 0; i < 200 && !"1324MB".contentEquals(cleaner.lastMemText.getText()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("1324MB", cleaner.lastMemText.getText().toString());
    }
}
