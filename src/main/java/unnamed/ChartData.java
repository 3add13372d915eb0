package unnamed;

import java.util.ArrayList;

/**
 * The hourly temperature curve of the weather widget (WeatherWidget.buildChartData fills it,
 * drawChartBitmap draws it): one label, temperature, icon and pixel position per hour, the chart's
 * size and its temperature range.
 */
public final class ChartData {
    public ArrayList<String> timeLabels;
    public ArrayList<Float> temperatures;
    public ArrayList<Integer> iconIds;
    public int[] xPositions;
    public int[] yPositions;
    public int width;
    public int height;
    public float maxTemp;
    public float minTemp;
}
