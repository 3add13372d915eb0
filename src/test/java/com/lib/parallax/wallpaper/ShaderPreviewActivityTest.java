package com.lib.parallax.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.opengl.GLSurfaceView;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import unnamed.BackgroundRenderer;
import unnamed.ShaderProgram;

/**
 * The shader preview (no caller opens it; started from its manifest entry) shows a GL view whose renderer,
 * on its surface, builds the program from shader/fluid.vert and shader/fluid1.frag of the app's assets.
 */
@RunWith(RobolectricTestRunner.class)
public class ShaderPreviewActivityTest {

    @Test
    public void showsTheFluidShaderInAGlView() {
        ShaderPreviewActivity activity = Robolectric.buildActivity(ShaderPreviewActivity.class).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        GLSurfaceView view = (GLSurfaceView) layout.getChildAt(0);
        BackgroundRenderer renderer = ReflectionHelpers.getField(view, "mRenderer");
        ShaderProgram program = (ShaderProgram) renderer.state;
        assertEquals(0, program.resolution.programId);

        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 720, 1280);
        renderer.onDrawFrame(null);
        assertNotEquals(0, program.resolution.programId);
        assertEquals(720f, program.mouseX, 0f);
    }
}
