package com.midelor.launcherguide;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.r.launcher.guide.LauncherGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The settings screen's bring-to-front activity closes as soon as it is created; the launcher guide's words can be read. */
@RunWith(RobolectricTestRunner.class)

public class BringToFrontActivityTest {

    @Test
    public void finishesAtOnce() {
        BringToFrontActivity activity = Robolectric.buildActivity(BringToFrontActivity.class).create().get();
        assertTrue(activity.isFinishing());
    }

    /**
     * The launcher guide (the terms screen's Go starts it; no layout shows that screen, so it starts by its intent):
     * once its blurred picture is behind it, Skip and the wallpaper box's word stand out from it (4.5:1), and Skip closes it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void guideWordsCanBeReadOnItsPicture() throws Exception {
        LauncherGuideActivity guide = Robolectric.buildActivity(LauncherGuideActivity.class).setup().get();
        for (int i = 0; i < 500 && !(guide.getWindow().getDecorView().getBackground() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(guide.getWindow().getDecorView().getBackground() instanceof BitmapDrawable);
        for (TextView word : new TextView[] {(TextView) guide.contentLayout.skipButton, guide.bottomBar.wallpaperCheckBox}) {
            double contrast = contrastUnder(word);
            assertTrue(word.getText() + " reads " + contrast + ":1", contrast >= 4.5);
        }
        com.r.launcher.HideAppsTest.touch(guide.contentLayout.skipButton);
        assertTrue(guide.isFinishing());
    }

    /** The lowest contrast of the word's colour with what is drawn under it, where the view draws. */
    private static double contrastUnder(TextView word) {
        View root = word.getRootView();
        Bitmap shown = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shown));
        word.setVisibility(View.INVISIBLE);
        Bitmap under = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(under));
        word.setVisibility(View.VISIBLE);
        int[] at = new int[2];
        word.getLocationInWindow(at);
        double lowest = Double.MAX_VALUE;
        for (int y = at[1]; y < Math.min(at[1] + word.getHeight(), root.getHeight()); y++) {
            for (int x = at[0]; x < Math.min(at[0] + word.getWidth(), root.getWidth()); x++) {
                int back = under.getPixel(x, y);
                if (shown.getPixel(x, y) != back) {
                    lowest = Math.min(lowest, com.collection.widgetbox.WidgetBoxFacesTest.contrast(word.getCurrentTextColor(), back, back));
                }
            }
        }
        return lowest;
    }
}
