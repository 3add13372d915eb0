package unnamed;

import com.weather.widget.WeatherData;
import com.weather.widget.WeatherInfo;
import com.weather.widget.WeatherUrlBuilder;

import java.util.concurrent.Callable;

/**
 * Parses a weather answer off the main thread into out[0] (the slot its result handler reads). kind
 * tells which caller started it (1 and 3 WeatherRequestCallback's modes, 2 WeatherUpdateCallback).
 */
public final class WeatherRequestTask implements Callable {
    public final WeatherData[] out;
    public final String response;
    public final WeatherInfo info;
    public final int kind;

    public WeatherRequestTask(WeatherData[] out, String response, WeatherInfo info, int kind) {
        this.out = out;
        this.response = response;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        out[0] = WeatherUrlBuilder.parseForecast(response);
        return out[0];
    }
}
