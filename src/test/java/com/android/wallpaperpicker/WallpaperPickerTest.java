package com.android.wallpaperpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;

import com.r.launcher.cool.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Home long-press, Wallpaper opens the picker; an image picked there is cropped and becomes the wallpaper. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperPickerTest.RecordingWallpaperManager.class)
public class WallpaperPickerTest {

    /**
     * Robolectric 4.18.1's own WallpaperManager shadow cannot load on SDK 35 (it names a class that
     * android-all 35 lacks), so this one takes its place and keeps the last wallpaper set.
     */
    @Implements(WallpaperManager.class)
    public static class RecordingWallpaperManager {
        static Bitmap wallpaper;

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
            wallpaper = bitmap;
            return 1;
        }
    }

    @Test
    public void pickedImageBecomesWallpaper() throws Exception {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Home long-press, the options' Wallpaper entry.
        com.r.launcher.Launcher launcher = com.r.launcher.LauncherStartTest.startHome();
        com.r.launcher.views.OptionsPopupView popup = launcher.showHomeOptions(launcher.workspace.getCurrentDropLayout());
        popup.getChildAt(0).performClick();
        Intent launch = shadowOf(launcher).getNextStartedActivity();
        WallpaperPickerActivity picker = Robolectric.buildActivity(WallpaperPickerActivity.class, launch).setup().get();
        assertNotNull(picker.findViewById(R.id.master_wallpaper_list));
        assertTrue(!picker.f.isEnabled());

        File png = new File(app.getCacheDir(), "picked.png");
        Bitmap image = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // "Pick image" opens the picker section with the image-picker tile on top; a tap asks the photo picker.
        picker.wallpaperFooter.performClick();
        picker.activityFrame.getChildAt(0).performClick();
        Intent pick = shadowOf(picker).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_PICK_IMAGES, pick.getAction());
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Intent cropIntent = shadowOf(picker).getNextStartedActivity();
        assertEquals(WallpaperCropActivity.class.getName(), cropIntent.getComponent().getClassName());

        WallpaperCropActivity crop = Robolectric.buildActivity(WallpaperCropActivity.class, cropIntent).setup().get();
        shadowOf(crop.l.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(crop.cropView.getTileSource());
        assertTrue(crop.f.isEnabled());

        crop.f.performClick();
        shadowOf(crop.l.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getResources().getDisplayMetrics().heightPixels, RecordingWallpaperManager.wallpaper.getHeight());
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
    }
}
