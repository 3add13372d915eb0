package com.midelor.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.r.launcher.cool.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import unnamed.WidgetViewFactory;

/** Picking a photo for a frame widget opens the system picker, then hands the photo (the first of several) and the widget id to the crop screen. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's screen, wider than a 600 px frame
public class PickPhotoForFrameTest {

    @Test
    public void pickedPhotoGoesToCropScreenForItsWidget() {
        Application app = RuntimeEnvironment.getApplication();
        Intent start = new Intent(app, SelectPhotoHideActivity.class).putExtra("widget_id", 7);
        SelectPhotoHideActivity select = Robolectric.buildActivity(SelectPhotoHideActivity.class, start).setup().get();
        Intent pick = shadowOf(select).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        Uri photo = Uri.fromFile(new File(app.getCacheDir(), "photo.png"));
        shadowOf(select).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent crop = shadowOf(select).getNextStartedActivity();
        assertEquals(NewCropPhotoActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(7, crop.getIntExtra("widget_id", 0));
        assertEquals(photo, crop.getData());
        assertTrue(select.isFinishing());

        // two photos picked at once come back only as clip data; the first goes to the crop screen
        select = Robolectric.buildActivity(SelectPhotoHideActivity.class, start).setup().get();
        pick = shadowOf(select).getNextStartedActivityForResult().intent;
        Intent two = new Intent();
        two.setClipData(android.content.ClipData.newRawUri(null, photo));
        two.getClipData().addItem(new android.content.ClipData.Item(Uri.fromFile(new File(app.getCacheDir(), "other.png"))));
        shadowOf(select).receiveResult(pick, Activity.RESULT_OK, two);
        assertEquals(photo, shadowOf(select).getNextStartedActivity().getData());
    }

    /** The frame widget on home: its first tap picks a frame, then a red photo; answers the frame screen, which opened the crop screen. */
    private static SelectRahmenActivity framePicked(Activity home) throws Exception {
        View widget = WidgetViewFactory.createWidgetView(8087, 5, home);
        home.setContentView(widget);
        return framePicked(home, widget);
    }

    private static SelectRahmenActivity framePicked(Activity home, View widget) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getCacheDir(), "photo.png");
        // a photo as large as the screen, as a camera's photos are
        android.util.DisplayMetrics screen = app.getResources().getDisplayMetrics();
        Bitmap red = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        widget.findViewById(R.id.frame_view).performClick();
        SelectRahmenActivity frames = Robolectric.buildActivity(SelectRahmenActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        frames.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rahmen_type).performClick();
        Intent pick = shadowOf(frames).getNextStartedActivityForResult().intent;
        shadowOf(frames).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        return frames;
    }

    /** The frame widget on a screen: first tap picks a frame, then a photo, the crop lands on the widget. */
    @Test
    public void framePhotoAndCropShowOnTheWidget() throws Exception {
        Activity home = Robolectric.setupActivity(Activity.class);
        SelectRahmenActivity frames = framePicked(home);
        View widget = home.getWindow().getDecorView();

        IntentForResult crop = shadowOf(frames).getNextStartedActivityForResult();
        NewCropPhotoActivity cropScreen = Robolectric.buildActivity(NewCropPhotoActivity.class, crop.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        cropScreen.findViewById(R.id.action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        // the widget shows the saved crop, read back from its file
        Bitmap shown = ((BitmapDrawable) ((ImageView) widget.findViewById(R.id.rahmen)).getDrawable()).getBitmap();
        assertTrue(new File(shadowOf(shown).getCreatedFromPath()).isFile());

        shadowOf(frames).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());
        assertTrue(frames.isFinishing());
    }

    /**
     * The launcher's own frame widget on home: a finger on OK of the crop screen saves the frame's
     * 600 px piece of the photo, whose middle the photo fills, and the widget shows it, also after a restart.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void pickedPhotoFillsTheFrameOnHome() throws Exception {
        com.r.launcher.Launcher launcher = com.r.kkwidget.ClockWidgetTest.home();
        View widget = com.r.kkwidget.ClockWidgetTest.place(launcher, 8087, 41);
        NewCropPhotoActivity crop = Robolectric.buildActivity(NewCropPhotoActivity.class,
                shadowOf(framePicked(launcher, widget)).getNextStartedActivityForResult().intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        com.r.launcher.HideAppsTest.touch(crop.findViewById(R.id.action));
        Bitmap saved = android.graphics.BitmapFactory.decodeFile(((Uri) shadowOf(crop).getResultIntent()
                .getParcelableExtra("selected_crop_photo_path")).getPath());
        assertEquals(600, saved.getWidth());
        assertEquals(Color.RED, saved.getPixel(300, 300));
        assertEquals(Color.RED, middle(widget));
        // after a restart, home's frame widget reads the saved crop back
        assertEquals(Color.RED, middle(com.r.kkwidget.ClockWidgetTest.home().workspace));
    }

    /** The middle pixel of what the frame widget in view shows. */
    private static int middle(View view) {
        Bitmap shown = ((BitmapDrawable) ((ImageView) view.findViewById(R.id.rahmen)).getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    /** The crop screen's words stand out from the dimmed photo under them, and a finger finds OK off the screen's edge. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void cropScreenWordsCanBeReadAndOkTouched() throws Exception {
        SelectRahmenActivity frames = framePicked(Robolectric.setupActivity(Activity.class));
        NewCropPhotoActivity crop = Robolectric.buildActivity(NewCropPhotoActivity.class,
                shadowOf(frames).getNextStartedActivityForResult().intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View screen = crop.getWindow().getDecorView(), ok = crop.findViewById(R.id.action);
        for (int id : new int[]{R.id.cancel, R.id.change_photo, R.id.action}) {
            double seen = com.collection.widgetbox.WidgetBoxFacesTest.contrastOn(screen, crop.findViewById(id));
            assertTrue(crop.getResources().getResourceEntryName(id) + " " + seen, seen >= 4.5);
        }
        assertEquals("Change photo", ((android.widget.TextView) crop.findViewById(R.id.change_photo)).getText().toString());
        int[] at = new int[2];
        ok.getLocationInWindow(at);
        float dp = crop.getResources().getDisplayMetrics().density;
        assertTrue(ok.getWidth() >= 48 * dp && ok.getHeight() >= 48 * dp);
        assertTrue(screen.getWidth() - at[0] - ok.getWidth() >= 8 * dp && screen.getHeight() - at[1] - ok.getHeight() >= 8 * dp);
        com.r.launcher.HideAppsTest.touch(ok);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
    }
}
