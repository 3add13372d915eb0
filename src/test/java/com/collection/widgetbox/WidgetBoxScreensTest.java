package com.collection.widgetbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.collection.widgetbox.edit.EditActivity;
import com.collection.widgetbox.widgets.SmallWidget;
import com.dalnorio.lib.base.bean.WidgetCfgBean;
import com.r.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import com.collection.widgetbox.guide.GuideActivity;

import unnamed.MineFragment;
import unnamed.WidgetTabFragment;

/**
 * The widget box's screens: its main screen opens the guide on a first start and switches tabs; a new 2x2 widget
 * shows the placeholder, whose tap lists the 2x2 widgets, and the picked one opens the editor for that widget.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetBoxScreensTest {

    @Test
    public void placeholderTapListsAndPicks() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int id = widgets.createWidget(SmallWidget.class, R.layout.widget_default_small);
        // The placeholder is drawn off the main thread.
        for (int i = 0; i < 100 && !widgets.getViewFor(id).findViewById(R.id.widget_container).hasOnClickListeners(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        widgets.getViewFor(id).findViewById(R.id.widget_container).performClick();
        Intent select = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SelectWidgetActivity.class.getName(), select.getComponent().getClassName());
        assertEquals("2x2", select.getStringExtra("widget_size"));

        WidgetCfgBean coin = new WidgetCfgBean();
        coin.setType("CoinToss1");
        coin.setName("Coin toss");
        coin.setPreview("coin_toss.png");
        WidgetCfgBean large = new WidgetCfgBean();
        large.setType("Large9");
        large.setSpan("4x2");
        WidgetTabFragment.pendingWidgets.clear();
        WidgetTabFragment.pendingWidgets.add(coin);
        WidgetTabFragment.pendingWidgets.add(large);
        SelectWidgetActivity activity = Robolectric.buildActivity(SelectWidgetActivity.class, select).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("CoinToss1", edit.getStringExtra("CATEGORY"));
        assertEquals(id, edit.getIntExtra("widget_id", -1));
        WidgetTabFragment.pendingWidgets.clear();
    }

    @Test
    public void mainScreenOpensGuideAndSwitchesTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(GuideActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.mineTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MineFragment);
        activity.homeTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof WidgetTabFragment);
    }
}
