package com.r.launcher.liveeffect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;

import com.r.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import unnamed.LiveEffects;

/** Picking an effect in the launcher's effect panel stores it where its kind is read and tells the launcher. */
@RunWith(RobolectricTestRunner.class)

public class LiveEffectPickTest {

    private static void pick(LiveEffectContainerView view, int position) {
        View cell = view.getLayoutManager().findViewByPosition(position);
        cell.performClick();
    }

    @Test
    public void pickStoresByKindAndBroadcasts() {
        Context context = RuntimeEnvironment.getApplication();
        LiveEffectContainerView view = (LiveEffectContainerView) LayoutInflater.from(context)
                .inflate(R.layout.live_effect_container_view, null);
        view.setEffects(1, LiveEffects.getPrimaryEffects());
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);

        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
        pick(view, 1); // weathers
        assertEquals("weathers", prefs.getString("pref_live_effect_name", null));
        pick(view, 5); // the neon light is a border effect
        assertEquals("neon_light", prefs.getString("pref_edge_effect_name", null));
        assertEquals("weathers", prefs.getString("pref_live_effect_name", null));

        List<Intent> sent = shadowOf((Application) context).getBroadcastIntents();
        assertEquals(2, sent.size());
        assertEquals("action_change_live_effect_item", sent.get(1).getAction());
        assertEquals(1, sent.get(1).getIntExtra("extra_tab", -1));
    }
}
