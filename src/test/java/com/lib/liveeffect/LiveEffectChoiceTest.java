/*
 * Robolectric tests for the effect choices: each default name the screens and views fall back to
 * must be found by LiveEffects.findByName, breath-light colours stored as text must be read back
 * by LiveEffectPrefs, and a NewtonCradleView sized to a screen must lay out one ball per bitmap
 * and start a drag when touched. Each test builds its own objects on the Robolectric application
 * context.
 */
package com.lib.liveeffect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.r.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AnimatedView;
import unnamed.ImageEffectItem;
import unnamed.LiveEffectPrefs;
import unnamed.LiveEffects;
import unnamed.NewtonCradleView;
import unnamed.PrefsManager;
import unnamed.SwingBall;

/** The chosen effect as the setting screens store it and the effect views read it back. */
@RunWith(RobolectricTestRunner.class)

public class LiveEffectChoiceTest {

    @Test
    public void everyDefaultEffectNameIsInItsList() {
        Context context = RuntimeEnvironment.getApplication();
        // The names the screens and views fall back to when nothing is stored yet.
        assertNotNull(LiveEffects.findByName("rain", LiveEffects.weatherItems()));
        // The flower default comes from a string resource rather than a literal, so this check
        // follows whatever that resource holds.
        assertNotNull(LiveEffects.findByName(context.getString(R.string.live_effect_flower_effect_default), LiveEffects.flowerItems()));
        assertNotNull(LiveEffects.findByName("leaves0", LiveEffects.leavesItems()));
        assertNotNull(LiveEffects.findByName("firefly", LiveEffects.animalsItems()));
        assertNotNull(LiveEffects.findByName("lamb1", LiveEffects.neonLightItems()));
        assertNotNull(LiveEffects.findByName("footprint_default", LiveEffects.footprintItems()));
        // Clock and Marquee go through the one-argument findByName, with no item list passed.
        assertNotNull(LiveEffects.findByName("Clock"));
        assertNotNull(LiveEffects.findByName("Marquee"));
    }

    @Test
    public void storedBreathLightColorsAreReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        // The neon screen writes each colour followed by ';' into the default preferences.
        PrefsManager.getInstance(context).putString(PrefsManager.getPrefsName(context), "pref_breath_light_colors", "-65536;-16711936;");
        // Splitting on ';' gives two numbers; the trailing ';' adds no third entry.
        assertArrayEquals(new int[]{-65536, -16711936}, LiveEffectPrefs.loadBreathLightColors(context));
        // commit() writes at once, so the next read sees "red;" under the same key.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_breath_light_colors", "red;").commit();
        // An entry that is not a number does not throw; the reader returns four colours instead.
        assertEquals(4, LiveEffectPrefs.loadBreathLightColors(context).length);
    }

    @Test
    public void cradleHangsItsBallsAndTakesATouch() {
        Context context = RuntimeEnvironment.getApplication();
        NewtonCradleView cradle = new NewtonCradleView(context);
        // The config is set by hand before rebuildBalls, which reads it.
        cradle.config = new ImageEffectItem("pendulums", 0, 0, false);
        // One 20 x 24 bitmap per ball; five bitmaps lead to the five balls asserted below.
        for (int i = 0; i < 5; i++) {
            cradle.ballBitmaps.add(Bitmap.createBitmap(20, 24, Bitmap.Config.ARGB_8888));
        }
        // Calls go through the AnimatedView type, so the overrides the effect host would call are
        // the ones tested.
        AnimatedView effect = cradle;
        // The size must be known before rebuildBalls, since the ball positions below depend on the
        // 1000-pixel width.
        effect.onSizeChanged(1000, 1500);
        cradle.rebuildBalls();
        // A frame is drawn before the touch, so the middle ball's x and y come from a drawn frame.
        effect.draw(new Canvas(Bitmap.createBitmap(1000, 1500, Bitmap.Config.ARGB_8888)));
        assertEquals(5, cradle.balls.size());
        // Rope 300, ball 125: neighbours hang one ball apart, centred on the screen.
        assertEquals(250f, ((SwingBall) cradle.balls.get(0)).baseX, 0.01f);
        assertEquals(750f, ((SwingBall) cradle.balls.get(4)).baseX, 0.01f);
        SwingBall middle = (SwingBall) cradle.balls.get(2);
        // A press exactly on the middle ball's drawn position must hit it.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, middle.x, middle.y, 0);
        effect.handleTouchEvent(down, new int[]{0, 0});
        assertTrue(cradle.dragging);
    }
}
