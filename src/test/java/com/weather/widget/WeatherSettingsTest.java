/*
 * Weather settings tests that run against a local stub HTTP server. The server is started before
 * each test on a port picked by the system and stopped after it. The static
 * WeatherUrlBuilder.server is pointed at that server. The first test searches for a place in the
 * settings activity and picks it. It then reads the stored weather back through loadWeatherInfo
 * and the weather clock's text. The second test checks, without the network, what loadWeatherInfo
 * and toCelsius do with a missing or unparsable stored answer.
 */
package com.weather.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.r.kkwidget.LauncherRWeatherClockView;
import com.r.launcher.Launcher;
import com.sun.net.httpserver.HttpServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ThemeStubServer;

/** The weather settings screen finds a place on the weather server, stores its weather, and the weather clock shows it. */
@RunWith(RobolectricTestRunner.class)

public class WeatherSettingsTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 asks the system for any free port, which is read back from getAddress.
        server = ThemeStubServer.start(0);
        // A static field, so it must be set before any activity builds a weather URL.
        WeatherUrlBuilder.server = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * Polls up to 1000 times at 20 ms, about 20 s. It sleeps so background fetches can finish,
     * then idles the main looper so their posted results land. On timeout it returns quietly and
     * the next assertion reports the failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void pickedPlaceIsFetchedStoredAndShownByTheWeatherClock() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        LauncherRWeatherClockView clock = new LauncherRWeatherClockView(launcher, null);
        launcher.getDragLayer().addView(clock, new FrameLayout.LayoutParams(400, 300));
        shadowOf(Looper.getMainLooper()).idle();
        // Before any weather is stored, the clock's temperature is empty.
        assertEquals("", clock.temperatureTv.getText().toString());

        LiuDigtalClock.onWeatherClick(clock, clock.temperatureTv);
        WidgetWeatherActivity screen = Robolectric.buildActivity(WidgetWeatherActivity.class).setup().get();
        screen.holder.unitCheck.performClick(); // Celsius
        screen.holder.searchInput.setText("spring");
        screen.findViewById(com.r.launcher.cool.R.id.weather_search_button).performClick();
        await(() -> !screen.holder.searchResults.isEmpty());
        // Two matches for "spring"; position 1 is listed as "City,Region".
        assertEquals(2, screen.holder.resultList.getAdapter().getCount());
        assertEquals("Springfield,Missouri", screen.holder.resultList.getAdapter().getItem(1));

        // Clicks position 1 (id 1) with no row view, as the list would on a tap.
        screen.holder.resultList.performItemClick(null, 1, 1);
        // A non-null temperature shows the chosen place's weather was fetched and parsed.
        await(() -> screen.weatherInfo.temperature != null);
        screen.finish();

        // 72F now, 80/61F today, shown in Celsius.
        SharedPreferences prefs = WidgetWeatherActivity.getWeatherPreferences(launcher);
        WeatherInfo info = WidgetWeatherActivity.loadWeatherInfo(prefs, null);
        assertEquals("Missouri", info.region);
        // Converted from Fahrenheit and rounded: (72−32)×5/9 = 22.2 gives 22, 80 gives 26.7 and
        // rounds to 27, and 61 gives 16.1 and rounds to 16.
        assertEquals("22°C", info.temperature);
        assertEquals("27°C", info.high);
        assertEquals("16°C", info.low);
        assertEquals(5, info.getForecasts().size());
        assertEquals(30, info.getConditionCode());
        assertEquals("22°C", clock.temperatureTv.getText().toString());
        // The clock shows only the city part before the comma.
        assertEquals("Springfield", clock.locationTv.getText().toString());
    }

    @Test
    public void storedAnswerThatDoesNotParseLeavesThePlaceWithoutWeather() {
        SharedPreferences prefs = WidgetWeatherActivity.getWeatherPreferences(RuntimeEnvironment.getApplication());
        WeatherInfo fallback = new WeatherInfo();
        // With nothing stored, the fallback object itself comes back.
        assertSame(fallback, WidgetWeatherActivity.loadWeatherInfo(prefs, fallback));

        prefs.edit().putString("city", "Oslo").commit();
        // The unparsable answer is still saved to the preferences.
        WidgetWeatherActivity.saveWeatherResponse("<html>502</html>", prefs.edit());
        WeatherInfo info = WidgetWeatherActivity.loadWeatherInfo(prefs, fallback);
        assertEquals("Oslo", info.city);
        // Unparsed weather leaves the condition code at -1 and the temperature null, while the
        // separately stored city survives.
        assertEquals(-1, info.getConditionCode());
        assertNull(info.temperature);
        // (0−32)×5/9 = −17.8 rounds to −18; text that is not a number, such as "n/a", is returned
        // unchanged.
        assertEquals("-18", WidgetWeatherActivity.toCelsius("0"));
        assertEquals("n/a", WidgetWeatherActivity.toCelsius("n/a"));
    }
}
