package com.midelor.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.midelor.photoframe.util.MySurfaceView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The crop panel of the photo-frame screens: what it hands back, and a photo it cannot read. */
@RunWith(RobolectricTestRunner.class)

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoFrameCropPanelTest {

    @Test
    public void panelHandsBackWhatItShowsAtItsSize() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MySurfaceView panel = new MySurfaceView(app);
        panel.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 200, 100);
        // Nothing to hand back before a photo is set.
        assertNull(panel.getSurfaceViewBitmap());

        // A 10 x 10 red photo is scaled to cover the 200 x 100 panel.
        File photo = new File(app.getCacheDir(), "photo.png");
        Bitmap red = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        panel.setImageUri(Uri.fromFile(photo));
        Bitmap shown = panel.getSurfaceViewBitmap();
        assertEquals(200, shown.getWidth());
        assertEquals(100, shown.getHeight());
        assertEquals(Color.RED, shown.getPixel(5, 95));

        // A photo that cannot be read fails loudly (the crop screens then close) and the old one stays.
        assertThrows(IllegalArgumentException.class,
                () -> panel.setImageUri(Uri.fromFile(new File(app.getCacheDir(), "missing.png"))));
        assertEquals(Color.RED, panel.getSurfaceViewBitmap().getPixel(195, 5));
    }
}
