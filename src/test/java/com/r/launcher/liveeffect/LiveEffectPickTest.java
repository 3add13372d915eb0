package com.r.launcher.liveeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.lib.liveeffect.LiveEffectSettingActivity;
import com.lib.liveeffect.bezierclock.ClockSettingActivity;
import com.lib.liveeffect.rgbLight.RGBLightSettingActivity;
import com.lib.liveeffect.fingerslideanim.MagicFingerContainerView;
import com.r.launcher.Launcher;
import com.r.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.LiveEffects;

/**
 * On the home screen, picking an effect in the effect panel stores it where its kind is read; the
 * launcher draws it over the workspace, and the custom button of the stored category opens its
 * setting screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveEffectPickTest {

    private static View cell(LiveEffectContainerView view, int position) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void pickedEffectRunsOverTheHomeScreen() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        LiveEffectContainerView panel = (LiveEffectContainerView) LayoutInflater.from(launcher)
                .inflate(R.layout.live_effect_container_view, null);
        panel.setEffects(1, LiveEffects.getPrimaryEffects());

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
    }

    @Test
    public void clockAndMarqueeScreensApplyTheirSettingsOnTheHomeScreen() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        LiveEffectContainerView panel = (LiveEffectContainerView) LayoutInflater.from(launcher)
                .inflate(R.layout.live_effect_container_view, null);
        panel.setEffects(1, LiveEffects.getPrimaryEffects());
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
        marquee.doneView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ClockSettingActivity.presetColors[2], launcher.liveEffectView.getBezierClock().clockColor);
        assertEquals(25, launcher.liveEffectView.getRGBLight().borderWidth);
    }

    @Test
    public void pickedFingerAnimationFollowsTouchesOnTheHomeScreen() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        MagicFingerContainerView panel = (MagicFingerContainerView) LayoutInflater.from(launcher)
                .inflate(R.layout.magic_finger_container_view, launcher.dragLayer, false);
        launcher.dragLayer.addView(panel); // the effect panel's finger page, over the home screen
        panel.adapter.select(0);
        launcher.dragLayer.removeView(panel);

        float y = launcher.workspace.getHeight() / 2f;
        int before = launcher.fingerSlideView.particles.size();
        launcher.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, y, 0));
        assertEquals(before + 1, launcher.fingerSlideView.particles.size());
        assertEquals(100f, ((unnamed.FingerParticle) launcher.fingerSlideView.particles.get(before)).posX, 0f);
        launcher.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, y, 0));
        assertTrue(launcher.fingerSlideView.scheduled);
    }
}
