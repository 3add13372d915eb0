package com.r.launcher.liveeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.lib.liveeffect.LiveEffectSettingActivity;
import com.lib.liveeffect.PictureEffectSettingActivity;
import com.lib.liveeffect.bezierclock.ClockSettingActivity;
import com.lib.liveeffect.rgbLight.RGBLightSettingActivity;
import com.lib.liveeffect.fingerslideanim.MagicFingerContainerView;
import com.r.launcher.HideAppsTest;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherStartTest;
import com.r.launcher.views.EffectContainerView;
import com.r.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.EffectCreator;
import unnamed.LiveEffects;
import unnamed.NewtonCradleView;
import unnamed.SwingBall;

/**
 * On the home screen, picking an effect in edit mode's effect panel stores it where its kind is read; the
 * launcher draws it over the workspace, and the custom button of the stored category opens its
 * setting screen. A long press on the Newton's cradle opens the panel on the picture effects.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveEffectPickTest {

    /**
     * The effect panel of edit mode at the page that lists name: without one, as the bar's effects entry opens it (on its
     * first tabs); else by the broadcast that NewtonCradleView's long press sends. Answers that page.
     */
    private static View openEffectPanel(Launcher launcher, String name) {
        if (name == null) {
            com.r.launcher.EditModeWidgetsTest.openWidgetsPanel(launcher).findViewById(R.id.overview_panel).findViewWithTag("LIVE_EFFECT").performClick();
        } else {
            launcher.sendBroadcast(new Intent("goto_effect_container_view_ACTION").setPackage(launcher.getPackageName()).putExtra("effect_name", name));
        }
        shadowOf(Looper.getMainLooper()).idle();
        EffectContainerView panel = launcher.findViewById(R.id.effect_container_view);
        assertEquals(View.VISIBLE, panel.getVisibility());
        return panel.pagerAdapter.singleMode ? panel.pagerAdapter.singleContainer : (View) panel.pagerAdapter.pageViews.get(panel.viewPager.getCurrentItem());
    }

    private static View cell(LiveEffectContainerView view, int position) {
        view.requestLayout(); // laid out in its window, where a finger finds it
        shadowOf(Looper.getMainLooper()).idle();
        return view.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void pickedEffectRunsOverTheHomeScreen() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        LiveEffectContainerView panel = (LiveEffectContainerView) openEffectPanel(launcher, "Clock");

        SharedPreferences prefs = launcher.getSharedPreferences(launcher.getPackageName() + "_preferences", 0);
        cell(panel, 8).performClick(); // the clock, drawn on the canvas view
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Clock", prefs.getString("pref_live_effect_name", null));
        assertTrue(launcher.liveEffectView.active);
        assertEquals(View.VISIBLE, launcher.liveEffectView.getVisibility());
        assertTrue(launcher.liveEffectView.getBezierClock() != null);

        cell(panel, 5).performClick(); // the neon light is a border effect, stored beside the live effect
        cell(panel, 1).performClick(); // weathers (GL) replaces the clock; the canvas view keeps the neon light
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("neon_light", prefs.getString("pref_edge_effect_name", null));
        assertEquals(1, launcher.liveEffectGLView.renderer.items.size());
        assertEquals(1, launcher.liveEffectView.effects.size());

        cell(panel, 5).findViewById(R.id.text_custom).performClick(); // the neon light's colours and width
        Intent setting = shadowOf(launcher).getNextStartedActivity();
        assertEquals(LiveEffectSettingActivity.class.getName(), setting.getComponent().getClassName());
        assertEquals(4, setting.getIntExtra("extra_type", -1));
        LiveEffectSettingActivity screen = Robolectric.buildActivity(LiveEffectSettingActivity.class, setting).setup().get();
        assertEquals(LiveEffects.neonLightItems().size(), screen.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.breathLightPanel.getVisibility());
        View swatch = screen.gridView.getChildAt(0).findViewById(R.id.image); // one colour a cell, filling it
        assertTrue(swatch.getHeight() * 2 > screen.gridView.getChildAt(0).getHeight());
        HideAppsTest.touch(swatch); // opens the colour picker
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void clockAndMarqueeScreensApplyTheirSettingsOnTheHomeScreen() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        LiveEffectContainerView panel = (LiveEffectContainerView) openEffectPanel(launcher, "Clock");
        cell(panel, 8).performClick(); // the clock
        cell(panel, 9).performClick(); // the marquee, a border effect beside it
        cell(panel, 8).findViewById(R.id.text_custom).performClick();
        ClockSettingActivity clock = Robolectric.buildActivity(ClockSettingActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        clock.gridView.getChildAt(2).findViewById(R.id.image).performClick(); // a preset colour
        clock.doneButton.performClick();
        cell(panel, 9).findViewById(R.id.text_custom).performClick();
        RGBLightSettingActivity marquee = Robolectric.buildActivity(RGBLightSettingActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        marquee.borderWidthSeekBar.setProgress(25);
        marquee.speedSeekBar.setProgress(5); // a slow turn, 9.5 s
        HideAppsTest.touch(marquee.doneView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ClockSettingActivity.presetColors[2], launcher.liveEffectView.getBezierClock().clockColor);
        assertEquals(25, launcher.liveEffectView.getRGBLight().borderWidth);
        // opened again, its speed bar stands where it was left
        cell(panel, 9).findViewById(R.id.text_custom).performClick();
        assertEquals(5, Robolectric.buildActivity(RGBLightSettingActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get().speedSeekBar.getProgress());
    }

    /** The marquee's speed bar at its right end, the fastest, still turns the marquee on the preview. */
    @Test
    public void marqueeSpeedBarAtItsEndTurnsFastest() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        LiveEffectContainerView panel = (LiveEffectContainerView) openEffectPanel(launcher, "Clock");
        cell(panel, 9).performClick(); // the marquee
        cell(panel, 9).findViewById(R.id.text_custom).performClick();
        RGBLightSettingActivity marquee = Robolectric.buildActivity(RGBLightSettingActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        marquee.speedSeekBar.setProgress(100);
        assertEquals(100, marquee.liveEffectView.getRGBLight().cycleTime);
    }

    /** The marquee's settings, opened from its custom button: each preset's name, the unselected ones too, can be read on the screen. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void marqueePresetsCanBeRead() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        LiveEffectContainerView panel = (LiveEffectContainerView) openEffectPanel(launcher, "Clock");
        HideAppsTest.touch(cell(panel, 9)); // the marquee
        HideAppsTest.touch(cell(panel, 9).findViewById(R.id.text_custom));
        RGBLightSettingActivity marquee = Robolectric.buildActivity(RGBLightSettingActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 7; i++) {
            View preset = marquee.presetRecycler.getLayoutManager().findViewByPosition(i);
            double seen = com.collection.widgetbox.WidgetBoxFacesTest.contrastOn(marquee.getWindow().getDecorView(), preset);
            assertTrue("Marquee" + (i + 1) + " " + seen, seen >= 4.5);
        }
    }

    @Test
    public void pickedFingerAnimationFollowsTouchesOnTheHomeScreen() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        MagicFingerContainerView panel = (MagicFingerContainerView) openEffectPanel(launcher, null); // its first page: the finger
        panel.adapter.select(0);

        float y = launcher.workspace.getHeight() / 2f;
        int before = launcher.fingerSlideView.particles.size();
        launcher.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, y, 0));
        assertEquals(before + 1, launcher.fingerSlideView.particles.size());
        assertEquals(100f, ((unnamed.FingerParticle) launcher.fingerSlideView.particles.get(before)).posX, 0f);
        launcher.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, y, 0));
        assertTrue(launcher.fingerSlideView.scheduled);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi") // the stroke colours on screen without scrolling
    public void photoCubeCustomTakesAStrokeColour() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        openEffectPanel(launcher, null);
        EffectContainerView effects = launcher.findViewById(R.id.effect_container_view);
        effects.thirdTab.performClick(); // the picture effects
        shadowOf(Looper.getMainLooper()).idle();
        cell(effects.pagerAdapter.singleContainer, 5).performClick(); // the photo cube
        HideAppsTest.touch(cell(effects.pagerAdapter.singleContainer, 5).findViewById(R.id.text_custom));
        PictureEffectSettingActivity screen = Robolectric.buildActivity(PictureEffectSettingActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        HideAppsTest.touch(screen.shapeStrokeRecycler.getLayoutManager().findViewByPosition(1));
        assertEquals(screen.shapeStrokeItems.get(1), screen.currentStroke);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone on which the settings' lists fit without scrolling
    public void cradleLongPressOpensThePictureEffectsAndAPictureEffectKeepsItsSettings() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        SharedPreferences prefs = launcher.getSharedPreferences(launcher.getPackageName() + "_preferences", 0);
        openEffectPanel(launcher, null);
        launcher.<EffectContainerView>findViewById(R.id.effect_container_view).thirdTab.performClick(); // the picture effects
        shadowOf(Looper.getMainLooper()).idle();
        cell(launcher.<EffectContainerView>findViewById(R.id.effect_container_view).pagerAdapter.singleContainer, 4).performClick(); // the pendulums
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("pendulums", prefs.getString("pref_photo_effect_name", null));
        NewtonCradleView cradle = (NewtonCradleView) ((EffectCreator) launcher.liveEffectView.effects.get(0)).effect;
        // the surface's size and a frame, as the system and the draw thread give them
        launcher.liveEffectView.surfaceChanged(launcher.liveEffectView.getHolder(), 0, 1080, 1920);
        cradle.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        RectF ball = ((SwingBall) cradle.balls.get(1)).bounds;
        int[] at = new int[2];
        launcher.liveEffectView.getLocationOnScreen(at);
        float x = ball.centerX() + at[0];
        float y = ball.centerY() + at[1];
        launcher.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        Thread.sleep(ViewConfiguration.getLongPressTimeout() + 100);
        launcher.dispatchTouchEvent(MotionEvent.obtain(0, 600, MotionEvent.ACTION_MOVE, x, y, 0));
        launcher.dispatchTouchEvent(MotionEvent.obtain(0, 600, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        EffectContainerView effects = launcher.findViewById(R.id.effect_container_view);
        assertEquals(View.VISIBLE, effects.getVisibility());
        LiveEffectContainerView pictures = effects.pagerAdapter.singleContainer;
        assertEquals(2, pictures.type);
        cell(pictures, 3).performClick(); // picture bubbles, drawn by the GL view
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("picture_bubbles", prefs.getString("pref_photo_effect_name", null));
        assertTrue(launcher.liveEffectGLView.renderer.items.get(0) instanceof unnamed.ThemeConfig);

        HideAppsTest.touch(cell(pictures, 3).findViewById(R.id.text_custom)); // its pictures and settings, by finger
        Intent setting = shadowOf(launcher).getNextStartedActivity();
        assertEquals(launcher.workspace.getPageCount(), setting.getIntExtra("extra_screen_number", -1));
        PictureEffectSettingActivity screen = Robolectric.buildActivity(PictureEffectSettingActivity.class, setting).setup().get();
        assertEquals("picture_bubbles", screen.effectName);
        android.app.Dialog loading = ShadowDialog.getLatestDialog(); // while the saved pictures are read back
        for (int i = 0; i < 500 && loading.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(!loading.isShowing());
        HideAppsTest.touch(screen.sizeRecycler.getLayoutManager().findViewByPosition(2).findViewById(R.id.fl_item)); // large
        HideAppsTest.touch(screen.doneButton);
        for (int i = 0; i < 500 && !screen.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(screen.isFinishing());
        assertEquals(2, unnamed.LiveEffectPrefs.getImageMode(launcher, "picture_bubbles"));
    }
}
