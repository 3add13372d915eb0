/*
 * Robolectric test that builds WeatherRemoteViewsService's factory from an intent carrying
 * parallel day, high, low and code lists, then checks the row count and the texts of one row.
 */
package com.collection.widgetbox;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.collection.widgetbox.widgets.WeatherRemoteViewsService;
import com.r.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** The weather widget's list service gives one forecast row a day, as WeatherWidget fills its intent. */
@RunWith(RobolectricTestRunner.class)

public class WeatherListServiceTest {

    @Test
    public void givesForecastRows() {
        WeatherRemoteViewsService service = Robolectric.setupService(WeatherRemoteViewsService.class);
        Intent intent = new Intent(service, WeatherRemoteViewsService.class).setAction("weather_list_view_3");
        // The lists are read by position: row 1 takes Wed, 22, 14 and code 99.
        intent.putStringArrayListExtra("days", new ArrayList<>(Arrays.asList("Tmr", "Wed")));
        intent.putStringArrayListExtra("highs", new ArrayList<>(Arrays.asList("20", "22")));
        intent.putStringArrayListExtra("lows", new ArrayList<>(Arrays.asList("12", "14")));
        intent.putIntegerArrayListExtra("codes", new ArrayList<>(Arrays.asList(30, 99)));
        intent.putExtra("fontColor", 0xff000000);
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(intent);
        // The factory is created before its count or rows are asked for.
        factory.onCreate();

        assertEquals(2, factory.getCount());
        // A code past the icon table (99) is capped rather than failing the row.
        RemoteViews row = factory.getViewAt(1);
        // RemoteViews hold no view until applied; applying inflates the row under a throwaway
        // FrameLayout parent.
        View view = row.apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals("Wed", ((TextView) view.findViewById(R.id.forecast_day)).getText().toString());
        // Low comes before high, two spaces apart, each followed by a degree sign: 14 and 22 give
        // 14°  22°.
        assertEquals("14\u00b0  22\u00b0", ((TextView) view.findViewById(R.id.forecast_temp)).getText().toString());
    }
}
