package com.galnerel.edit.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.galnerel.edit.studio.views.SeekbarContainerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The studio screen opens under its configuration's title; a seek bar in it shows its value and tells its listener, and resets. */
@RunWith(RobolectricTestRunner.class)

public class StudioMainActivityTest {

    @Test
    public void opensWithConfigTitleAndSeekbarReports() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("config", "MyIconPack 1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals("MyIconPack 1", activity.getTitle().toString());
        assertNotNull(activity.previewImage);

        SeekbarContainerView bar = new SeekbarContainerView(activity, null);
        float[] got = new float[1];
        bar.setOnSeekbarChangeListener((type, value) -> got[0] = value);
        // The default type is "angle": 0..360 shown as -180..180; the listener gets the raw progress.
        bar.getBinding().seekBar.setProgress(200);
        assertEquals("20", bar.getBinding().valueText.getText().toString());
        assertEquals(200f, got[0], 0f);
        assertEquals(360, bar.getBinding().seekBar.getMax());
    }

    /**
     * The studio screen's colour sheet (the background's Colour entry, BackgroundOptionsFragment, which nothing opens
     * yet): each seek bar's reset control shows a picture, and a finger on it sets the bar back.
     */
    @Test
    public void colourSheetResetShowsAPicture() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        unnamed.ColorEditBottomFragment sheet = new unnamed.ColorEditBottomFragment();
        sheet.colorInfo = new com.galnerel.edit.studio.bean.ColorInfo();
        sheet.colorInfo.setType(1); // Linear, whose angle bar shows
        sheet.show(activity.getSupportFragmentManager(), "ColorEditBottomSheetFragment");
        shadowOf(Looper.getMainLooper()).idle();
        SeekbarContainerView bar = sheet.getView().findViewById(com.r.launcher.cool.R.id.angle_container);
        android.widget.ImageView reset = bar.getBinding().clickView;
        assertTrue(reset.getWidth() > 0 && reset.getDrawable() != null);
        bar.getBinding().seekBar.setProgress(300);
        com.r.launcher.HideAppsTest.touch(reset);
        assertNotEquals(300, bar.getBinding().seekBar.getProgress());
    }
}
