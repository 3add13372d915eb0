package com.midelor.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Picking a photo for a frame widget opens the system picker, then hands the photo and the widget id to the crop screen. */
@RunWith(RobolectricTestRunner.class)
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
    }
}
