/*
 * Builds one of ten weather widget layouts, chosen by a "WeatherN" style string, and fills it from
 * weather info saved in the "widget_weather_preference" shared preferences. reloadWeather loads
 * that info and switches between the weather views and a set-location prompt. It can also start a
 * network fetch through requestWeather, whose response comes back through asyncRequestSuccess
 * tagged with request code 102. setTheme, setBgItem and setFontColor restyle the inflated views by
 * style number. For styles 6 and 7 they also redraw the hourly chart bitmap from
 * createTemperatureChart, which reads weatherData and fontColor. The style number decides which
 * optional view fields are non-null, so each style branch touches only views its layout supplies.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.meg7.widget.SvgImageView;
import com.r.launcher.cool.R;
import com.weather.widget.WeatherData;
import com.weather.widget.WeatherFetchTask;
import com.weather.widget.WeatherInfo;
import com.weather.widget.WeatherUrlBuilder;
import com.weather.widget.WidgetWeatherActivity;

import java.util.Objects;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class WeatherWidgetView3 extends FrameLayout implements AsyncRequestCallback {
    /**
     * Null until reloadWeather loads saved info; refreshViews dereferences it without a check, so
     * it must be loaded first.
     */
    public WeatherInfo weatherData;
    /**
     * Drawable resource last chosen by setTheme for styles 1 and 2.
     */
    public int bgResId;
    /**
     * Rounded background kept by setBgItem and setTheme for styles 3, 5, 6, 7 and 10.
     */
    public ClippedBitmapDrawable bgDrawable;
    /**
     * Color for the chart's text and icons in createTemperatureChart; set by setTheme for styles 4
     * to 7 and by setFontColor for styles 5 to 7.
     */
    public int fontColor;
    /**
     * Filled from weatherData in reloadWeather, only when saved info exists.
     */
    public ArrayList forecastList;

    public final Context context;
    /**
     * Style number, expected 1 to 10; it picks the layout and every style branch below.
     */
    public final int style;
    public final TextView cityTextView;
    public final TextView degreeTextView;
    public final ImageView weatherIcon;
    /**
     * Only one of bgImageView and bgSvgView is set, since both are looked up by iv_bg: the SVG
     * view for styles 2 and 9, the image view otherwise.
     */
    public ImageView bgImageView;
    public SvgImageView bgSvgView;
    /**
     * Set only for styles 4 and 5, otherwise null.
     */
    public TextView highLowTextView;
    public ListView forecastListView;
    public WeatherForecastAdapter forecastAdapter;
    public TextView descriptionTextView;
    public ImageView curveImageView;

    /**
     * Strips "Weather" and parses the rest, so "Weather5" gives 5 and inflates layoutRes[4]; a
     * non-numeric rest throws NumberFormatException and a number outside 1 to 10 fails on the
     * array index.
     */
    public WeatherWidgetView3(Context context, String style) {
        super(context);
        this.context = context;
        this.style = Integer.parseInt(style.replace("Weather", ""));
        int[] layoutRes = {
                R.layout.weather_widget_layout_1_preview,
                R.layout.weather_widget_layout_2_preview,
                R.layout.weather_widget_layout_3_preview,
                R.layout.weather_widget_layout_4,
                R.layout.weather_widget_layout_5,
                R.layout.weather_widget_layout_6,
                R.layout.weather_widget_layout_7,
                R.layout.weather_widget_layout_8_preview,
                R.layout.weather_widget_layout_9_preview,
                R.layout.weather_widget_layout_10_preview
        };
        LayoutInflater.from(context).inflate(layoutRes[this.style - 1], this, true);
        cityTextView = findViewById(R.id.city_tv);
        degreeTextView = findViewById(R.id.degree_tv);
        weatherIcon = findViewById(R.id.weather_iv);
        // Each branch fetches only the views that the chosen layout provides; every other optional
        // field stays null.
        if (this.style == 2 || this.style == 9) {
            bgSvgView = findViewById(R.id.iv_bg);
        } else {
            bgImageView = findViewById(R.id.iv_bg);
        }
        if (this.style == 4) {
            highLowTextView = findViewById(R.id.high_low_tv);
        }
        if (this.style == 5) {
            forecastListView = findViewById(R.id.list_view_forcast);
            // The adapter is built with this view, so it can read this view's state such as
            // forecastList and fontColor.
            forecastAdapter = new WeatherForecastAdapter(this);
            forecastListView.setAdapter(forecastAdapter);
            descriptionTextView = findViewById(R.id.description_tv);
            highLowTextView = findViewById(R.id.high_low_tv);
        }
        if (this.style == 6 || this.style == 7) {
            curveImageView = findViewById(R.id.iv_curve);
            descriptionTextView = findViewById(R.id.description_tv);
        }
    }

    /**
     * Fetches only when an active network is available and saved weather info exists, because the
     * URL is built from that info; otherwise it does nothing. Request code 102 is the value
     * asyncRequestSuccess checks before handling the response.
     */
    public static void requestWeather(Context context, AsyncRequestCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences("widget_weather_preference", Context.MODE_PRIVATE);
        String unit = prefs.getString("unit", "F");
        WeatherInfo weatherData = WidgetWeatherActivity.loadWeatherInfo(prefs, null);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable() && weatherData != null) {
            String url = WeatherUrlBuilder.buildUrl(weatherData);
            WeatherFetchTask task = new WeatherFetchTask();
            task.setCallback(callback);
            task.requestCode = 102;
            task.execute(new String[]{url});
        }
    }

    /**
     * Makes a dp_300 by dp_150 bitmap, fills it with one solid color, and rounds its corners
     * through BitmapUtils4.roundCorners using the dp_20 resource; used as the style 6 background.
     */
    public static Bitmap createDarkBackground(Context context) {
        Bitmap bitmap = Bitmap.createBitmap(context.getResources().getDimensionPixelOffset(R.dimen.dp_300),
                context.getResources().getDimensionPixelOffset(R.dimen.dp_150), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(-14970126);
        return BitmapUtils4.roundCorners(R.dimen.dp_20, context, bitmap);
    }

    /**
     * Draws a vertical two-color gradient, first color at the top and second at the bottom, inside
     * a round rectangle of radius dp_20. Pixels outside the corners stay transparent, because a
     * new ARGB_8888 bitmap starts fully transparent. Used as the style 7 background.
     */
    public static Bitmap createGradientBackground(Context context) {
        Bitmap bitmap = Bitmap.createBitmap(context.getResources().getDimensionPixelOffset(R.dimen.dp_300),
                context.getResources().getDimensionPixelOffset(R.dimen.dp_150), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int[] colors = {-4395267, -9253};
        LinearGradient gradient = new LinearGradient(0.0f, 0.0f, 0.0f,
                bitmap.getHeight(), colors, null, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setShader(gradient);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        RectF rectF = new RectF(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight());
        float radius = context.getResources().getDimensionPixelOffset(R.dimen.dp_20);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }

    /**
     * Same gradient and corner radius as createGradientBackground, but on a dp_150 square; used
     * for style 8.
     */
    public static Bitmap createSquareGradientBackground(Context context) {
        Bitmap bitmap = Bitmap.createBitmap(context.getResources().getDimensionPixelOffset(R.dimen.dp_150),
                context.getResources().getDimensionPixelOffset(R.dimen.dp_150), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int[] colors = {-4395267, -9253};
        LinearGradient gradient = new LinearGradient(0.0f, 0.0f, 0.0f,
                bitmap.getHeight(), colors, null, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setShader(gradient);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        RectF rectF = new RectF(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight());
        float radius = context.getResources().getDimensionPixelOffset(R.dimen.dp_20);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }

    /**
     * Rounds a uniform double from [min, max) to the nearest int, so both ends can occur:
     * randomBetween(0, 1) yields 0 or 1, and randomBetween(5, 25) yields 5 through 25.
     */
    public static int randomBetween(int min, int max) {
        return (int)Math.round(Math.random() * (max - min) + min);
    }

    /**
     * Reads the unit preference, defaulting to "F", and builds the current temperature text,
     * converting it through toCelsius when the unit is "C". With null data nothing happens, and in
     * Celsius mode a null current temperature returns early.
     */
    public static void formatWeatherData(WeatherData data, Context context) {
        SharedPreferences prefs = context.getSharedPreferences("widget_weather_preference", Context.MODE_PRIVATE);
        String unit = prefs.getString("unit", "F");
        if (data != null) {
            StringBuilder current = new StringBuilder();
            if (unit.equals("C")) {
                if (data.getCondition().temp == null) {
                    return;
                }
                current.append(WidgetWeatherActivity.toCelsius(data.getCondition().temp));
                current.append("°C");
            } else {
                current.append(data.getCondition().temp);
                current.append("°F");
            }
            int[] images = WeatherData.getImageForForecast();
            int[] s8Images = WeatherData.getS8ImageForForecast();
            // Caps the parsed condition code at 48 before it indexes both icon tables, so a code
            // of 52 uses entry 48; a non-numeric code throws NumberFormatException.
            int condition = Math.min(48, Integer.parseInt(data.getCondition().code));
            long timestamp = StringUtils.currentTimeMillis();
            SharedPreferences.Editor editor = prefs.edit();
            // The current time is recorded through the preference editor as the update time.
            WidgetWeatherActivity.saveUpdateTime(timestamp, editor);
            int image = images[condition];
            int s8Image = s8Images[condition];
            data.getForecastList();
            data.getHourData();

            String high;
            String low;
            List forecastList = data.getForecastList();
            // Today's high and low come from the first forecast entry and are converted to Celsius
            // for unit "C"; an empty list skips this step.
            if (forecastList.size() > 0) {
                low = ((WeatherData.Forecast)forecastList.get(0)).low;
                high = ((WeatherData.Forecast)forecastList.get(0)).high;
                if (unit.equals("C")) {
                    low = WidgetWeatherActivity.toCelsius(low);
                    new StringBuilder().append(low).append("°C");
                    high = WidgetWeatherActivity.toCelsius(high);
                    new StringBuilder().append(high).append("°C");
                } else {
                    new StringBuilder().append(low).append("°F");
                    new StringBuilder().append(high).append("°F");
                }
            }

            String des = data.getCondition().des;
        }
    }

    /**
     * Fetch failures are ignored, which leaves the saved info and the current views as they were.
     */
    @Override
    public final void asyncRequestError(Exception exception) {
    }

    @Override
    public final void asyncRequestSuccess(String s, int taskId) {
        // Only responses tagged 102 by requestWeather are handled here.
        if (taskId == 102) {
            SharedPreferences prefs = context.getSharedPreferences("widget_weather_preference", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // The raw response string goes to the preferences through the editor before the async
            // step starts.
            WidgetWeatherActivity.saveWeatherResponse(s, editor);
            // The same one-element array is given to both the task and the follow-up holder, so
            // whatever one of them stores in slot 0 is visible to the other.
            final WeatherData[] dataHolder = new WeatherData[1];
            AnimatedView.runAsync(new TaskRunnable(this, dataHolder, s, 26),
                    new TaggedHolder(this, 24, dataHolder, false));
        }
    }

    // Draws the hourly temperature curve with icons and time labels; returns null on any failure.
    public final Bitmap createTemperatureChart() {
        Context context = this.context;
        int maxTemp, minTemp;
        int temp;
        Bitmap bitmap;
        if (weatherData != null) {
            try {
                List hourData = weatherData.getHourDataList();
                // Missing or empty hourly data gives no chart.
                if (LauncherUtils3.isNullOrEmpty(hourData)) {
                    return null;
                }
                
                ArrayList timeList = new ArrayList();
                // Unit suffixes are stripped and the numbers truncated, so "25.6°C" gives 25;
                // these values seed the range that the hourly loop then widens.
                String maxText = weatherData.high.replace("°C", "").replace("°F", "");
                String minText = weatherData.low.replace("°C", "").replace("°F", "");
                maxTemp = (int) Float.parseFloat(maxText);
                minTemp = (int) Float.parseFloat(minText);
                ArrayList tempList = new ArrayList();
                SharedPreferences prefs = context.getSharedPreferences("widget_weather_preference", Context.MODE_PRIVATE);
                String unit = prefs.getString("unit", "F");
                
                for (Object dataObj : hourData) {
                    WeatherData.HourData hourData1 = (WeatherData.HourData) dataObj;
                    hourData1.getTemp();
                    String dateTimeStr = hourData1.getDateTimes();
                    Locale locale = Locale.US;
                    // Parses the Date.toString-style pattern in the US locale; an unparsable
                    // string throws ParseException, which the outer catch turns into a null
                    // result.
                    Date date = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", locale).parse(dateTimeStr);
                    Objects.toString(date);
                    DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", locale);
                    // Fallback label if formatting fails; labels are later cut to five characters,
                    // so "14:00:00" shows as "14:00".
                    String time = "08:00";
                    try {
                        time = timeFormat.format(date);
                    } catch (Exception e) {
                    }
                    timeList.add(time);
                    
                    // Any unit other than "F" is converted to Celsius. tempList holds one Float
                    // per hourly entry, in order, so index j lines up with xValues and yValues.
                    if (unit.equals("F")) {
                        hourData1.getTemp();
                        tempList.add(Float.valueOf(hourData1.getTemp()));
                    } else {
                        tempList.add(Float.valueOf(WidgetWeatherActivity.toCelsius(hourData1.getTemp())));
                    }
                    
                    // Each hourly value widens the range, and the int cast truncates it: a max of
                    // 25 with an hourly 26.7 becomes 26.
                    maxTemp = (int) Math.max(maxTemp, ((Float)tempList.get(tempList.size() - 1)).floatValue());
                    minTemp = (int) Math.min(minTemp, ((Float)tempList.get(tempList.size() - 1)).floatValue());
                }
                
                int spacing = getResources().getDimensionPixelOffset(R.dimen.dp_56);
                int chartHeight = getResources().getDimensionPixelOffset(R.dimen.dp_28);
                int top = getResources().getDimensionPixelOffset(R.dimen.dp_52);
                int bottom = getResources().getDimensionPixelOffset(R.dimen.dp_20);
                // Integer division gives whole pixels per degree. Equal max and min throw
                // ArithmeticException, which returns null, and a range wider than chartHeight
                // pixels gives a scale of 0 that puts every point on the baseline.
                int scale = chartHeight / (maxTemp - minTemp);
                // Despite its name, this is the baseline y, bottom + top + chartHeight pixels from
                // the top; the minimum temperature sits on it and warmer points rise by (temp -
                // min) * scale pixels.
                int hourDataSize = bottom + top + chartHeight;
                int[] yValues = new int[hourData.size()];
                int[] xValues = new int[hourData.size()];
                Path path = new Path();
                int bitmapWidth = context.getResources().getDimensionPixelOffset(R.dimen.dp_300);
                int bitmapHeight = context.getResources().getDimensionPixelOffset(R.dimen.dp_150);
                bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                
                int centerX = bitmap.getWidth() / 2;
                // Entry 3 is pinned to the horizontal center, so at least four hourly entries are
                // needed; fewer throw an index exception, which returns null. With spacing s,
                // entry 0 lands at center - 3s and entry 5 at center + 2s.
                xValues[3] = centerX;
                yValues[3] = (int) (hourDataSize - (maxTemp - (Float) tempList.get(3)) * scale);
                
                for (int j = 0; j < hourData.size(); j++) {
                    if (j < 3) {
                        // Earlier entries step left one spacing each.
                        xValues[j] = centerX - (3 - j) * spacing;
                    }
                    if (j > 3) {
                        // Later entries step right one spacing each, mirroring the left side.
                        xValues[j] = centerX + (j - 3) * spacing;
                    }
                    // Worked example: min 18, scale 2 and temp 21 give a y 6 pixels above the
                    // baseline.
                    yValues[j] = (int) (hourDataSize - ((Float) tempList.get(j) - minTemp) * scale);
                }
                
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setStyle(Paint.Style.STROKE);
                paint.setAntiAlias(true);
                paint.setStrokeWidth(2.0f);
                // The curve starts at entry 0 and then joins each following point in order.
                path.moveTo((float)xValues[0], (float)yValues[0]);
                
                for (int j = 1; j < hourData.size(); j++) {
                    // Each segment is a quadratic curve whose control point sits half a spacing
                    // right of the previous x, shifted 5 to 25 px off the current y. Segments
                    // ending at the minimum always bow upward; the others bow up or down on a coin
                    // flip, so every redraw has a different shape.
                    if (((Float)tempList.get(j)).floatValue() == minTemp) {
                        path.quadTo((float)(xValues[j - 1] + spacing / 2), (float)(yValues[j] - randomBetween(5, 25)), 
                                (float)xValues[j], (float)yValues[j]);
                    } else if (randomBetween(0, 1) == 0) {
                        path.quadTo((float)(xValues[j - 1] + spacing / 2), (float)(yValues[j] + randomBetween(5, 25)), 
                                (float)xValues[j], (float)yValues[j]);
                    } else {
                        path.quadTo((float)(xValues[j - 1] + spacing / 2), (float)(yValues[j] - randomBetween(5, 25)), 
                                (float)xValues[j], (float)yValues[j]);
                    }
                }
                
                canvas.drawPath(path, paint);
                paint.setColor(-2500135);
                paint.setStrokeWidth(1.0f);
                
                // Draws a thin line from the baseline up to each point; the path is reset each
                // time, so each draw holds one segment.
                for (int j = 0; j < hourData.size(); j++) {
                    path.reset();
                    path.moveTo((float)xValues[j], (float)hourDataSize);
                    path.lineTo((float)xValues[j], (float)yValues[j]);
                    canvas.drawPath(path, paint);
                }
                
                // reset clears the stroke style and width before the text and icons are drawn in
                // fontColor.
                paint.reset();
                paint.setColor(fontColor);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp_10));
                
                int k;
                // Temperature labels skip the first and last entries and sit a little left of and
                // above their point.
                for (k = 1; k < hourData.size() - 1; k++) {
                    String tempText = tempList.get(k) + "°";
                    int offsetX = getResources().getDimensionPixelOffset(R.dimen.dp_5);
                    int offsetY = getResources().getDimensionPixelOffset(R.dimen.dp_4);
                    canvas.drawText(tempText, (float)(xValues[k] - offsetX), (float)(yValues[k] - offsetY), paint);
                }
                
                WeatherData.getImageForForecast();
                temp = getResources().getDimensionPixelOffset(R.dimen.dp_24);
                int iconHeight = getResources().getDimensionPixelOffset(R.dimen.dp_16);
                
                // Each entry's icon resource is scaled to dp_24 by dp_16 and drawn centered on its
                // x with its top 10 px above the baseline. A drawable that is not a BitmapDrawable
                // fails the cast, and the whole chart becomes null.
                for (int j = 0; j < hourData.size(); j++) {
                    WeatherData.HourData hourData1 = (WeatherData.HourData) hourData.get(j);
                    k = hourData1.getIcon();
                    Drawable drawable = getResources().getDrawable(k, null);
                    Bitmap iconBitmap = ((BitmapDrawable) drawable.mutate()).getBitmap();
                    Bitmap scaledIcon = Bitmap.createScaledBitmap(iconBitmap, temp, iconHeight, true);
                    canvas.drawBitmap(scaledIcon, (float)(xValues[j] - temp / 2), (float)(hourDataSize - 10), paint);
                }
                
                int padding = getResources().getDimensionPixelOffset(R.dimen.dp_8);
                
                // Time labels also skip the first and last entries. Each is centered on its x
                // using the measured text width and placed below the icons by icon height, text
                // height and dp_8 padding.
                for (int j = 1; j < hourData.size() - 1; j++) {
                    String timeText = ((String) timeList.get(j)).substring(0, 5);
                    float textWidth = paint.measureText(timeText);
                    Rect bounds = new Rect();
                    paint.getTextBounds(timeText, 0, timeText.length(), bounds);
                    int textHeight = bounds.height();
                    timeText = ((String) timeList.get(j)).substring(0, 5);
                    canvas.drawText(timeText, (float)xValues[j] - textWidth / 2.0f, 
                            (float)(hourDataSize + iconHeight + textHeight + padding), paint);
                }
                
                return bitmap;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Needs weatherData loaded; each optional view is updated only when its layout provides it.
     */
    public final void refreshViews() {
        if (cityTextView != null) {
            cityTextView.setText(weatherData.city);
        }
        if (degreeTextView != null) {
            String formattedTemp = weatherData.temperature;
            // Drops the final character of the stored temperature, so "21°" becomes "21"; an empty
            // string would throw.
            String trimmedTemp = formattedTemp.substring(0, formattedTemp.length() - 1);
            degreeTextView.setText(trimmedTemp);
        }
        if (weatherIcon != null) {
            int[] images = WeatherData.getImageForForecast();
            int iconIndex = weatherData.conditionIndex;
            // An out-of-range condition index leaves the previous icon in place.
            if (iconIndex >= 0 && iconIndex < images.length) {
                weatherIcon.setImageResource(images[iconIndex]);
            }
        }
        // Both values lose their final character and are joined, so "25°" and "18°" become "H: 25
        // L: 18".
        if (style == 4) {
            String high = weatherData.high;
            String low = weatherData.low;
            StringBuilder formattedLow = new StringBuilder();
            high = high.substring(0, high.length() - 1);
            formattedLow.append("H: ").append(high);
            low = low.substring(0, low.length() - 1);
            formattedLow.append(" L: ").append(low);
            high = formattedLow.toString();
            highLowTextView.setText(high);
        }
        if (descriptionTextView != null) {
            if (style == 5) {
                descriptionTextView.setText(weatherData.description);
            } else if (style == 6 || style == 7) {
                String description = weatherData.description;
                // Removes every "C" and joins with a comma, so "Sunny" and "21°C" become
                // "Sunny,21°".
                String degree = weatherData.temperature.replace("C", "");
                descriptionTextView.setText(description + "," + degree);
            }
        }
        if (forecastListView != null) {
            new LinearLayoutManager(getContext());
            // A fresh adapter replaces the old one on each refresh, so the list reads the current
            // forecast data.
            forecastAdapter = new WeatherForecastAdapter(this);
            forecastListView.setAdapter(forecastAdapter);
        }
        if (style == 6 || style == 7) {
            // A null chart from a failure clears the curve view.
            curveImageView.setImageBitmap(createTemperatureChart());
        }
    }

    /**
     * Reloads saved info on each call; with data present it shows the weather views and hides the
     * prompt, and without data it does the reverse.
     */
    public final void reloadWeather(boolean needUpdate) {
        Context context = this.context;
        SharedPreferences prefs = WidgetWeatherActivity.getWeatherPreferences(context);
        weatherData = WidgetWeatherActivity.loadWeatherInfo(prefs, null);
        // Any of these views may be absent from a given layout, hence the null checks.
        View leftContainer = findViewById(R.id.left_rl);
        View forecastList = findViewById(R.id.list_view_forcast);
        View setLocationText = findViewById(R.id.set_location_tv);
        View leftContainer1 = findViewById(R.id.left_top_ll);
        View curveImage = findViewById(R.id.iv_curve);
        
        if (weatherData != null) {
            if (forecastList != null) {
                forecastList.setVisibility(View.VISIBLE);
            }
            if (leftContainer1 != null) {
                leftContainer1.setVisibility(View.VISIBLE);
            }
            if (curveImage != null) {
                curveImage.setVisibility(View.VISIBLE);
            }
            if (leftContainer != null) {
                leftContainer.setVisibility(View.VISIBLE);
            }
            if (setLocationText != null) {
                setLocationText.setVisibility(View.GONE);
            }
            // The network fetch runs only on request; the posted task goes onto the UI thread
            // queue either way.
            if (needUpdate) {
                requestWeather(context, this);
            }
            this.forecastList = weatherData.getForecastList();
            ActionRunnable2 refreshTask = new ActionRunnable2(this, 20);
            post(refreshTask);
        } else {
            if (forecastList != null) {
                forecastList.setVisibility(View.GONE);
            }
            if (leftContainer != null) {
                leftContainer.setVisibility(View.GONE);
            }
            if (leftContainer1 != null) {
                leftContainer1.setVisibility(View.GONE);
            }
            if (curveImage != null) {
                curveImage.setVisibility(View.GONE);
            }
            if (setLocationText != null) {
                setLocationText.setVisibility(View.VISIBLE);
                // The prompt gets its click listener only when no saved info exists.
                setLocationText.setOnClickListener(new SwitchClickListener(this, 21));
            }
        }
    }

    /**
     * Wraps the bitmap by style. Styles 2 and 9 use the SVG view, because bgImageView is null for
     * them. Copying bg early has no effect there, since it is only a local reference. A style
     * outside 1 to 10 reaches ApiCompat2.throwIllegalState.
     */
    public void setBgItem(Bitmap bitmap) {
        ImageView bg = bgImageView;
        switch(style) {
            case 1:
                bg.setImageDrawable(BitmapUtils4.createRoundedDrawable(R.dimen.dp_20, context, bitmap));
                return;
            case 2:
            case 9:
                SvgImageView svg = bgSvgView;
                svg.setImageBitmap(bitmap);
                svg.getDrawBitmap();
                return;
            case 3:
            case 10:
                // Styles 3 and 10 use the smaller dp_16 radius and keep the drawable in
                // bgDrawable.
                bgDrawable = BitmapUtils4.createRoundedDrawable(R.dimen.dp_16, context, bitmap);
                bg.setImageDrawable(bgDrawable);
                return;
            case 4:
            case 8:
                bg.setImageDrawable(BitmapUtils4.createRoundedDrawable(R.dimen.dp_20, context, bitmap));
                return;
            case 5:
            case 6:
            case 7:
                bgDrawable = BitmapUtils4.createRoundedDrawable(R.dimen.dp_20, context, bitmap);
                bg.setImageDrawable(bgDrawable);
                return;
            default:
                ApiCompat2.throwIllegalState("Unexpected value: " + style);
                break;
        }
    }

    /**
     * Applies one color across the style's text views. The degree text is left unchanged for
     * styles 6 and 7, and highLowTextView must exist for styles 4 and 5.
     */
    public void setFontColor(int color) {
        cityTextView.setTextColor(color);
        if (style != 6 && style != 7) {
            degreeTextView.setTextColor(color);
        }
        TextView highLow = highLowTextView;
        if (style == 4) {
            highLow.setTextColor(color);
        }
        TextView description = descriptionTextView;
        if (style == 5) {
            // fontColor is stored before the adapter is told to redraw, since the adapter is built
            // with this view.
            fontColor = color;
            description.setTextColor(color);
            highLow.setTextColor(color);
            forecastAdapter.notifyDataSetChanged();
        }
        if (style == 6 || style == 7) {
            fontColor = color;
            description.setTextColor(color);
            // The color is baked into the chart bitmap, so it must be redrawn; the random curve
            // offsets also change its shape.
            try {
                Bitmap chart = createTemperatureChart();
                curveImageView.setImageBitmap(chart);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
    }

    public void setItemStr(String itemStr) {
    }

    /**
     * themeIndex picks a background and text colors per style. Styles 1 to 3 treat 0 as one theme
     * and any other value as a second one.
     */
    public void setTheme(int themeIndex) {
        ImageView bg = bgImageView;
        switch(style) {
            case 1:
                if (themeIndex == 0) {
                    bgResId = R.drawable.bg_def;
                } else {
                    bgResId = R.drawable.bg_1;
                }
                bg.setImageDrawable(BitmapUtils4.createRoundedDrawable(R.dimen.dp_20, context, 
                        ((BitmapDrawable)getResources().getDrawable(bgResId, null)).getBitmap()));
                degreeTextView.setTextColor(Color.WHITE);
                cityTextView.setTextColor(Color.WHITE);
                return;
                
            case 2:
                if (themeIndex == 0) {
                    bgResId = R.drawable.bg_2;
                    degreeTextView.setTextColor(Color.BLACK);
                } else {
                    bgResId = R.drawable.bg_1;
                    degreeTextView.setTextColor(Color.WHITE);
                }
                bgSvgView.setImageBitmap(((BitmapDrawable)getResources().getDrawable(bgResId, null)).getBitmap());
                return;
                
            case 3:
                if (themeIndex == 0) {
                    bgDrawable = BitmapUtils4.createRoundedDrawable(R.dimen.dp_16, context, 
                            ((BitmapDrawable)getResources().getDrawable(R.drawable.bg_2, null)).getBitmap());
                    degreeTextView.setTextColor(Color.BLACK);
                    cityTextView.setTextColor(Color.BLACK);
                } else {
                    bgDrawable = BitmapUtils4.createRoundedDrawable(R.dimen.dp_16, context, 
                            ((BitmapDrawable)getResources().getDrawable(R.drawable.bg_1, null)).getBitmap());
                    degreeTextView.setTextColor(Color.WHITE);
                    cityTextView.setTextColor(Color.WHITE);
                }
                bg.setImageDrawable(bgDrawable);
                return;
                
            case 4:
                // Styles 4 and 5 index three-entry arrays, so themeIndex must be 0, 1 or 2.
                fontColor = -1;
                int[] bgResources = {R.drawable.bg_weather_4_1, R.drawable.bg_weather_4_2, R.drawable.bg_weather_4_3};
                bg.setImageResource(bgResources[themeIndex]);
                return;
                
            case 5:
                fontColor = -1;
                int[] bgResources5 = {R.drawable.bg_weather_5_1, R.drawable.bg_weather_5_2, R.drawable.bg_weather_5_3};
                bg.setImageDrawable(BitmapUtils4.createRoundedDrawable(R.dimen.dp_20, context, 
                        ((BitmapDrawable)getResources().getDrawable(bgResources5[themeIndex], null)).getBitmap()));
                cityTextView.setTextColor(fontColor);
                degreeTextView.setTextColor(fontColor);
                descriptionTextView.setTextColor(fontColor);
                highLowTextView.setTextColor(fontColor);
                forecastAdapter.notifyDataSetChanged();
                return;
                
            case 6:
                // Styles 6 and 7 ignore themeIndex; fontColor is set before the chart is drawn
                // because the chart's text uses it.
                fontColor = -1;
                descriptionTextView.setTextColor(Color.WHITE);
                cityTextView.setTextColor(fontColor);
                bg.setImageBitmap(createDarkBackground(context));
                try {
                    Bitmap chart = createTemperatureChart();
                    curveImageView.setImageBitmap(chart);
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
                return;
                
            case 7:
                fontColor = -16777216;
                descriptionTextView.setTextColor(Color.BLACK);
                cityTextView.setTextColor(fontColor);
                bg.setImageBitmap(createGradientBackground(context));
                try {
                    Bitmap chart = createTemperatureChart();
                    curveImageView.setImageBitmap(chart);
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
                return;
                
            case 8:
                // Styles 8 to 10 ignore themeIndex, and a style without a case leaves the views
                // unchanged.
                bg.setImageBitmap(createSquareGradientBackground(context));
                degreeTextView.setTextColor(Color.WHITE);
                cityTextView.setTextColor(Color.WHITE);
                return;
                
            case 9:
                degreeTextView.setTextColor(Color.BLACK);
                bgSvgView.setImageBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.bg_34, null)).getBitmap());
                return;
                
            case 10:
                bgDrawable = BitmapUtils4.createRoundedDrawable(R.dimen.dp_16, context, 
                        ((BitmapDrawable)getResources().getDrawable(R.drawable.bg_39, null)).getBitmap());
                degreeTextView.setTextColor(Color.BLACK);
                cityTextView.setTextColor(Color.BLACK);
                bg.setImageDrawable(bgDrawable);
                return;
        }
    }
}
