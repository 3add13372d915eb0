package com.lib.parallax.wallpaper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Application;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The shader preview opens from its manifest entry and shows its layout; as written, its setup
 * stops with a NullPointerException right after making the shader program.
 */
@RunWith(RobolectricTestRunner.class)

public class ShaderPreviewActivityTest {

    @Test
    public void opensItsLayoutAndStopsWhereTheCodeStops() {
        ActivityController<ShaderPreviewActivity> controller = Robolectric.buildActivity(ShaderPreviewActivity.class);
        try {
            controller.create();
            fail("onCreate ends with the NullPointerException it throws");
        } catch (NullPointerException expected) {
            // thrown by onCreate itself, after setContentView
        }
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        assertNotNull(content.getChildAt(0));
    }
}
