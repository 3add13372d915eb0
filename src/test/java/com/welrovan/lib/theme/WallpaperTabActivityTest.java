package com.welrovan.lib.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;
import com.welrovan.lib.theme.config.ThemeConfigService;
import com.welrovan.lib.theme.config.WpaperConfigService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import server.ThemeStubServer;
import unnamed.ThemeConfigStore;

/** The wallpaper store lists the online wallpapers; one tapped is saved as local, whose tile opens the cropper that sets it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = com.android.wallpaperpicker.WallpaperPickerTest.RecordingWallpaperManager.class)

public class WallpaperTabActivityTest {
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = ThemeStubServer.start(0);
        ThemeConfigService.configServer = "http://127.0.0.1:" + server.getAddress().getPort();
        KKStoreTabHostActivity.basePath = RuntimeEnvironment.getApplication().getFilesDir().getPath();
        ThemeConfigStore.wallpaperBasePath = KKStoreTabHostActivity.basePath + "/wallpaper/";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static void tap(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void listsOnlineWallpapersAndAppliesOne() throws Exception {
        // The store host opens on the wallpaper tab that the wallpaper picker asks for.
        Intent store = new Intent("Theme_Store_ACTION").putExtra("EXTRA_TAB_STRING", "WALLPAPER");
        KKStoreTabHostActivity host = Robolectric.buildActivity(KKStoreTabHostActivity.class, store).setup().get();
        Intent tab = shadowOf(host).getNextStartedActivity();
        assertEquals(WallpaperTabActivity.class.getName(), tab.getComponent().getClassName());
        WallpaperTabActivity activity = Robolectric.buildActivity(WallpaperTabActivity.class, tab).setup().get();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(WpaperConfigService.class.getName(), started.getComponent().getClassName());
        assertEquals(0, activity.onlineView.wallpapers.size());

        Robolectric.buildService(WpaperConfigService.class, started).create().get().onHandleIntent(started);
        // The service's WALLPAPER_ONLINE_ACTION reaches the screen's receiver.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(3, activity.onlineView.wallpapers.size());

        // A tap on an online wallpaper saves it among the local ones.
        tap((androidx.recyclerview.widget.RecyclerView) activity.onlineView.getChildAt(0), 2);
        File saved = new File(storage.StoragePaths.rootPath, "wallpaper_blue.jpg");
        for (int i = 0; i < 1000 && saved.length() == 0; i++) {
            Thread.sleep(20);
        }
        activity.localView.refresh();
        assertEquals(saved.getPath(), activity.localView.wallpaperPaths.get(0));

        // Its local tile (after the gallery tile) opens it in the cropper, whose apply sets it.
        tap((androidx.recyclerview.widget.RecyclerView) activity.localView.getChildAt(0), 1);
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(android.net.Uri.fromFile(saved), crop.getData());
        WallpaperCropperActivity cropper = Robolectric.buildActivity(WallpaperCropperActivity.class, crop).setup().get();
        for (int i = 0; i < 1000 && cropper.cropImageView.getCroppedImage() == null; i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        cropper.findViewById(com.r.launcher.cool.R.id.crop_apply).performClick();
        for (int i = 0; i < 1000 && !cropper.isFinishing(); i++) {
            Thread.sleep(20);
        }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        assertEquals("finish", shadowOf(cropper).getResultIntent().getStringExtra("order"));
    }
}
