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
import android.view.View;

import com.r.launcher.cool.R;
import com.sun.net.httpserver.HttpServer;
import com.welrovan.lib.theme.KKStoreTabHostActivity;
import com.welrovan.lib.theme.WallpaperCropperActivity;
import com.welrovan.lib.theme.WallpaperTabActivity;
import com.welrovan.lib.theme.config.ThemeConfigService;
import com.welrovan.lib.theme.config.WpaperConfigService;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import server.ThemeStubServer;

/** Home long-press, Wallpaper opens the picker; an image picked there is cropped and becomes the wallpaper. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperPickerTest.RecordingWallpaperManager.class)
public class WallpaperPickerTest {

    /**
     * Robolectric 4.18.1's own WallpaperManager shadow cannot load on SDK 35 (it names a class that
     * android-all 35 lacks), so this one takes its place and keeps the last wallpaper set. Like the
     * platform's, which writes the bitmap out, it fails on a recycled bitmap.
     */
    @Implements(WallpaperManager.class)
    public static class RecordingWallpaperManager {
        static Bitmap wallpaper;

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
            if (bitmap.isRecycled()) {
                throw new IllegalStateException("Can't compress a recycled bitmap");
            }
            wallpaper = bitmap;
            return 1;
        }
    }

    /** Home long-press, the options' Wallpaper entry: the picker it opens. */
    public static WallpaperPickerActivity openPicker() throws Exception {
        return openPicker(com.r.launcher.LauncherStartTest.startHome());
    }

    static WallpaperPickerActivity openPicker(com.r.launcher.Launcher launcher) {
        com.r.launcher.views.OptionsPopupView popup = launcher.showHomeOptions(launcher.workspace.getCurrentDropLayout());
        popup.getChildAt(0).performClick();
        return Robolectric.buildActivity(WallpaperPickerActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
    }

    /** A red 400x300 PNG kept in MediaStore: its content: address, the kind the platform's photo picker answers. */
    private static Uri keepPicture(android.content.Context context) throws Exception {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, "picked.png");
        Uri picked = context.getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File png;
        try (android.database.Cursor row = context.getContentResolver().query(picked, new String[] {"_data"}, null, null, null)) {
            row.moveToFirst();
            png = new File(row.getString(0));
        }
        png.getParentFile().mkdirs();
        Bitmap image = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        java.nio.file.Files.write(png.toPath(), bytes.toByteArray());
        shadowOf(context.getContentResolver()).registerInputStreamSupplier(picked, () -> new java.io.ByteArrayInputStream(bytes.toByteArray()));
        return picked;
    }

    /** "Pick image" opens the picker section with the image-picker tile on top; its tap asks the photo picker, which answers a picture. */
    private static void pickImage(WallpaperPickerActivity picker) throws Exception {
        Uri picked = keepPicture(picker);
        picker.wallpaperFooter.performClick();
        picker.activityFrame.getChildAt(0).performClick();
        Intent pick = shadowOf(picker).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_PICK_IMAGES, pick.getAction());
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
    }

    @Test
    public void pickedImageBecomesWallpaper() throws Exception {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        WallpaperPickerActivity picker = openPicker();
        assertNotNull(picker.findViewById(R.id.master_wallpaper_list));
        assertTrue(!picker.setWallpaperButton.isEnabled());

        pickImage(picker);
        Intent cropIntent = shadowOf(picker).getNextStartedActivity();
        assertEquals(WallpaperCropActivity.class.getName(), cropIntent.getComponent().getClassName());

        WallpaperCropActivity crop = Robolectric.buildActivity(WallpaperCropActivity.class, cropIntent).setup().get();
        shadowOf(crop.loaderHandler.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(crop.cropView.getTileSource());
        assertTrue(crop.setWallpaperButton.isEnabled());

        crop.setWallpaperButton.performClick();
        shadowOf(crop.loaderHandler.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getResources().getDisplayMetrics().heightPixels, RecordingWallpaperManager.wallpaper.getHeight());
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
    }

    /** The image-picker tile asks the photo picker for pictures only, so no video can reach the wallpaper crop. */
    @Test
    public void imagePickerTileAsksForPicturesOnly() throws Exception {
        WallpaperPickerActivity picker = openPicker();
        picker.wallpaperFooter.performClick();
        picker.activityFrame.getChildAt(0).performClick();
        Intent pick = shadowOf(picker).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_PICK_IMAGES, pick.getAction());
        assertEquals("image/*", pick.getType());
    }

    /** The picker's buttons: the picked image's info, back to the header, the colour wallpaper dialog and the wallpaper store. */
    @Test
    public void buttonsOpenTheirDialogsAndTheStore() throws Exception {
        WallpaperPickerActivity picker = openPicker();
        pickImage(picker);
        com.r.launcher.HideAppsTest.touch(picker.extraButton);
        // each value follows its label, on its row, in the order name, time, width, height, size, path
        String[] labels = {"Name", "Time", "Width", "Height", "Size", "Path"};
        int[] values = {R.id.info_pic_title, R.id.info_pic_time, R.id.info_pic_width, R.id.info_pic_height, R.id.info_pic_size, R.id.info_pic_path};
        int bottom = 0;
        for (int i = 0; i < values.length; i++) {
            View value = ShadowDialog.getLatestDialog().findViewById(values[i]);
            android.view.ViewGroup box = (android.view.ViewGroup) value.getParent();
            View label = box.getChildAt(box.indexOfChild(value) - 1);
            assertEquals(labels[i], label instanceof android.widget.TextView ? ((android.widget.TextView) label).getText().toString() : null);
            assertTrue(box.getPaddingLeft() > 0 && label.getRight() < value.getLeft() && label.getTop() == value.getTop() && value.getTop() > bottom);
            bottom = value.getBottom();
        }
        assertTrue(((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.info_pic_title)).getText().toString().startsWith("picked"));
        assertEquals("400", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.info_pic_width)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // the image-picker section's header leads back to the wallpaper header
        picker.pickerHeader.performClick();
        assertEquals(View.VISIBLE, picker.wallpaperHeader.getVisibility());
        assertEquals(View.GONE, picker.pickerHeader.getVisibility());

        picker.findViewById(R.id.color_wallpaper_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((android.app.DialogFragment) picker.getFragmentManager().findFragmentByTag("color_picker_pref_desktop_kk_color_wallpaper")).getDialog().isShowing());

        picker.findViewById(R.id.wallpaper_store_button).performClick();
        Intent store = shadowOf(picker).getNextStartedActivity();
        assertEquals(KKStoreTabHostActivity.class.getName(), picker.getPackageManager().resolveActivity(store, 0).activityInfo.name);
        KKStoreTabHostActivity host = Robolectric.buildActivity(KKStoreTabHostActivity.class, store).setup().get();
        assertEquals(WallpaperTabActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** A colour picked under Wallpaper colors is at once the colour the running home is drawn on. */
    @Test
    public void colourWallpaperPickedIsHomesBackground() throws Exception {
        com.r.launcher.Launcher launcher = com.r.launcher.LauncherStartTest.startHome();
        WallpaperPickerActivity picker = openPicker(launcher);
        picker.findViewById(R.id.color_wallpaper_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((unnamed.ColorPickerDialogFragment4) picker.getFragmentManager().findFragmentByTag("color_picker_pref_desktop_kk_color_wallpaper")).onSelected(0xff00ff00);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xff00ff00, ((android.graphics.drawable.ColorDrawable) launcher.slidingHelper.slidingMenu.getBackground()).getColor());
    }

    private static void tap(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The picker's store button: the wallpaper store it opens (through the store's tab host). */
    private static WallpaperTabActivity openStore(WallpaperPickerActivity picker) {
        picker.findViewById(R.id.wallpaper_store_button).performClick();
        KKStoreTabHostActivity host = Robolectric.buildActivity(KKStoreTabHostActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        return Robolectric.buildActivity(WallpaperTabActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /**
     * The picker's store button, the store's online wallpaper (the stand-in server's list) opens in the cropper, whose Apply
     * sets it, keeps it among the local ones and finishes.
     */
    @Test
    public void storeWallpaperIsAppliedFromTheCropper() throws Exception {
        HttpServer server = ThemeStubServer.start(0);
        ThemeConfigService.configServer = "http://127.0.0.1:" + server.getAddress().getPort();
        RecordingWallpaperManager.wallpaper = null;
        try {
            WallpaperPickerActivity picker = openPicker();
            WallpaperTabActivity store = openStore(picker);
            Intent config = shadowOf(picker.getApplication()).getNextStartedService();
            while (!WpaperConfigService.class.getName().equals(config.getComponent().getClassName())) {
                config = shadowOf(picker.getApplication()).getNextStartedService();
            }
            Robolectric.buildService(WpaperConfigService.class, config).create().get().onHandleIntent(config);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(3, store.onlineView.wallpapers.size());

            tap((androidx.recyclerview.widget.RecyclerView) store.onlineView.getChildAt(0), 2);
            WallpaperCropperActivity cropper = Robolectric.buildActivity(WallpaperCropperActivity.class,
                    shadowOf(store).getNextStartedActivityForResult().intent).setup().get();
            for (int i = 0; i < 1000 && cropper.cropImageView.getCroppedImage() == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            cropper.findViewById(R.id.crop_apply).performClick();
            for (int i = 0; i < 1000 && !cropper.isFinishing(); i++) {
                Thread.sleep(20);
            }
            assertTrue(cropper.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
            assertEquals(unnamed.WallpaperUtils.screenHeight, RecordingWallpaperManager.wallpaper.getHeight());
            store.localView.refresh();
            File kept = new File(storage.StoragePaths.rootPath, "blue.jpg");
            assertEquals(kept.getPath(), store.localView.wallpaperPaths.get(0));
            // its local tile (after the gallery tile) opens it in the cropper again
            tap((androidx.recyclerview.widget.RecyclerView) store.localView.getChildAt(0), 1);
            assertEquals(Uri.fromFile(kept), shadowOf(store).getNextStartedActivityForResult().intent.getData());
        } finally {
            server.stop(0);
        }
    }

    /** The store's Local tab: its gallery tile asks the photo picker, whose picture is kept and listed there. */
    @Test
    public void storeGalleryTileKeepsThePickedPicture() throws Exception {
        WallpaperTabActivity store = openStore(openPicker());
        int listed = store.localView.wallpaperPaths.size();
        tap((androidx.recyclerview.widget.RecyclerView) store.localView.getChildAt(0), 0);
        Intent pick = shadowOf(store).getNextStartedActivity();
        shadowOf(store).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(keepPicture(store)));
        assertEquals(listed + 1, store.localView.wallpaperPaths.size());
    }

    /** The store's tabs share the row: a touch on the middle of Local turns the store to it. */
    @Test
    public void storeLocalTabTakesATouch() throws Exception {
        WallpaperTabActivity store = openStore(openPicker());
        shadowOf(Looper.getMainLooper()).idle();
        com.r.launcher.HideAppsTest.touch(store.tabIndicator.getChildAt(1));
        assertEquals(1, store.viewPager.getCurrentItem());
    }
}
