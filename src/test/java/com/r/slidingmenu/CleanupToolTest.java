package com.r.slidingmenu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.SidebarContentPage;

/** The sidebar's tools page loads the clean-up tool, which shows used and free memory and the used share. */
@RunWith(RobolectricTestRunner.class)
public class CleanupToolTest {

    @Test
    public void toolsPageShowsMemory() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = 4096L << 20;
        info.availMem = 1024L << 20;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);

        SidebarContentPage page = new SidebarContentPage(activity);
        CleanupToolView cleanup = (CleanupToolView) page.getChildAt(2);
        page.startLoading();
        for (int i = 0; i < 200 && !"3072MB".contentEquals(cleanup.usedMemText.getText()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("3072MB", cleanup.usedMemText.getText().toString());
        assertEquals("1024MB", cleanup.lastMemText.getText().toString());
        assertEquals(75, cleanup.memoryProgress.getProgress());
    }
}
