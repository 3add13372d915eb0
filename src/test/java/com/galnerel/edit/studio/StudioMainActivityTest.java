package com.galnerel.edit.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.galnerel.edit.studio.views.SeekbarContainerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The studio screen opens under its configuration's title; a seek bar in it shows its value and tells its listener. */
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
}
