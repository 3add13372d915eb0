/*
 * Two tests of the frame widget, PhotoFrameView. The first writes two 8x8 PNGs: a blue back image
 * in the frame's folder and a red picture in the cache. It then builds a FrameWidgetBean with one
 * slot whose crop is the red picture, puts the widget on an activity's screen and drains the main
 * looper. It checks that the single slot shows red and takes clicks. The second starts the home
 * screen and taps the widget's photo, checks for an ACTION_GET_CONTENT pick and answers it with a
 * photo Uri, then checks that the crop screen opens with that Uri and the widget's type name.
 */
package com.dalnorio.lib.framewidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import com.dalnorio.lib.base.bean.Size;
import com.r.launcher.cool.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.PhotoFrameView;

/** Job: a frame widget shows the picked (cropped) picture in its slot; a tap on its photo picks another. */
@RunWith(RobolectricTestRunner.class)
public class FrameWidgetTest {

    /**
     * Writes an 8x8 bitmap filled with one colour to the file as PNG and returns the same file, so
     * the call can sit inside another expression.
     */
    private static File png(File file, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The parent folders, such as res/frame_widget/f1, do not exist in a fresh test dir;
        // without this, FileOutputStream fails with FileNotFoundException.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void framewidgetShowsThePickedPicture() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The downloaded frame "f1": its folder holds the back image.
        File frameDir = new File(new File(context.getExternalFilesDir(null), "res"), "frame_widget/f1");
        // The file name matches the frame_back value "back" set on the bean below.
        png(new File(frameDir, "back.png"), Color.BLUE);
        File picked = png(new File(context.getCacheDir(), "picked.png"), Color.RED);

        FrameWidgetBean bean = new FrameWidgetBean();
        bean.setFrame_name("f1");
        bean.setDownload_url("https://res-cdn.example/frames/f1.zip");
        bean.setFrame_back("back");
        bean.setFrame_span("2x2");
        Size slot = new Size();
        slot.setWidth(1f);
        slot.setHeight(1f);
        // One Size entry gives one slot, which is why the slot container is expected to hold
        // exactly one child.
        bean.getSize().add(slot);
        // Key 0 is the first slot's index; its crop Uri is the red picture, not the blue back.
        bean.getFrame_item_crop().put(0, Uri.fromFile(picked));

        // Placed on a screen, as WidgetWrapView places it.
        Activity activity = Robolectric.setupActivity(Activity.class);
        PhotoFrameView widget = new PhotoFrameView(activity, "Frame14");
        activity.setContentView(widget);
        widget.applyTheme(0, bean);
        widget.setPhotoPath("photo_path_def");
        // Runs the work posted to the main looper so that the slot's picture is set before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup slots = widget.findViewById(R.id.rl_bg2);
        assertEquals(1, slots.getChildCount());
        AddImageView shown = (AddImageView) slots.getChildAt(0);
        Bitmap bitmap = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        // Pixel (4, 4) lies inside the 8x8 image; red there shows the picked picture, not the blue
        // back image.
        assertEquals(Color.RED, bitmap.getPixel(4, 4));
        assertTrue(shown.hasOnClickListeners());
    }

    @Test
    public void tapOnTheFramePhotoOnTheHomeScreenPicksAPhotoForItsCropScreen() throws Exception {
        com.r.launcher.Launcher launcher = com.r.launcher.LauncherStartTest.startHome();
        // built as WidgetWrapView builds a frame widget, in the home screen's context
        PhotoFrameView widget = new PhotoFrameView(launcher, "Frame13");
        widget.getFrameView().photoView.performClick();

        // The tap must start the picker for a result, so the test reads the next activity started
        // for a result and takes its intent.
        Intent pick = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri photo = Uri.fromFile(png(new File(launcher.getCacheDir(), "photo.png"), Color.RED));
        // Delivers the picked photo back to the launcher as a successful result, which is expected
        // to start the crop screen.
        shadowOf(launcher).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));

        // the crop screen cuts the photo to frame 13's mask
        Intent crop = shadowOf(launcher).getNextStartedActivity();
        assertEquals("Frame13", crop.getStringExtra("type_frame"));
        com.midelor.photoframe.CropPhotoActivity screen = Robolectric.buildActivity(com.midelor.photoframe.CropPhotoActivity.class, crop).setup().get();
        // A crop screen that is not finishing right after setup shows that it accepted the intent
        // and its photo.
        assertFalse(screen.isFinishing());
        assertEquals(photo, screen.photoUris.get(0));
    }
}
