/*
 * Builds and pushes the home-screen view for one of ten weather widget styles. The constructor
 * picks a layout, background and text color from the style number and the stored theme. A stored
 * user background can replace the default, and a palette color can replace the text color. It then
 * fills the texts through updateViews, pushes the views, and asks for fresh weather when the
 * cached data is over two hours old. In updateViews, style 5 passes a four-day forecast to a
 * remote list adapter, and styles 6 and 7 render an hourly chart through buildChartData and then
 * drawChartBitmap, both of which read the fontColor settled earlier in the constructor.
 */
package com.collection.widgetbox.widgets;

import unnamed.StringUtils2;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.collection.widgetbox.edit.EditActivity;
import com.r.launcher.cool.R;
import com.weather.widget.WeatherData;
import com.weather.widget.WeatherInfo;
import com.weather.widget.WidgetWeatherActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.ActivityUtil;
import unnamed.BitmapScaler;
import unnamed.ChartData;
import unnamed.ErrorLogger;
import unnamed.IntentUtils;
import unnamed.TemperatureUtils;
import unnamed.WeatherRequestCallback;
import unnamed.WeatherWidgetView3;
import unnamed.WidgetUtils;

public class WeatherWidget extends BaseWidgets {
    /**
     * Kept for resource and dimension lookups in the chart and shape helpers, which run after
     * construction.
     */
    public final Context context;
    /**
     * Overwritten in the constructor; also used in the list adapter's intent action and bundle.
     */
    public int widgetId = -1;
    /**
     * Style number 1 to 10 taken from the widget name; it picks the layout, the background branch
     * and the extra views filled in updateViews.
     */
    public final int styleIndex;
    /**
     * Holds -1 (opaque white as an ARGB int) until the constructor sets a per-style color. That
     * final value is what the chart paints and the style 5 bundle use.
     */
    public int fontColor = -1;
    /**
     * Raw list filled by updateViews; its elements are cast to WeatherData.Forecast when read.
     */
    public ArrayList forecasts;

    public WeatherWidget(int widgetId, AppWidgetManager appWidgetManager, Context context, String name) {
        // The digits after "Weather" give the style, e.g. "Weather7" gives 7. A non-numeric rest
        // throws NumberFormatException, and a value outside 1 to 10 fails the layout array index
        // below.
        int id = Integer.parseInt(name.replace("Weather",""));
        this.context = context;
        this.widgetId = widgetId;
        this.styleIndex = id;
        // The layout array is zero-based, so style n uses weather_widget_layout_n.
        RemoteViews views = new RemoteViews(context.getPackageName(),
                ( new int[] {
                        R.layout.weather_widget_layout_1,
                        R.layout.weather_widget_layout_2,
                        R.layout.weather_widget_layout_3,
                        R.layout.weather_widget_layout_4,
                        R.layout.weather_widget_layout_5,
                        R.layout.weather_widget_layout_6,
                        R.layout.weather_widget_layout_7,
                        R.layout.weather_widget_layout_8,
                        R.layout.weather_widget_layout_9,
                        R.layout.weather_widget_layout_10
                        } )[ id - 1 ]);
        // Per-widget settings: background name, theme, font color, size and type.
        SharedPreferences sp = StringUtils2.getWidgetPreferences(context, widgetId, 0, "widget_data_");
        // Only a starting value; every style branch that reads defBg assigns it first.
        String defBg = sp.getString("background", "bg_def");
        // Clamped at 0 from below only. Styles 4 and 5 index three-entry arrays with it, so they
        // expect 0 to 2.
        int themeIndex = Math.max( 0, sp.getInt("theme", 0));
        // Read separately from defBg because defBg is overwritten per style. This value decides
        // the override after the switch.
        String bg = sp.getString("background", "bg_def");
        // -1 when the user never chose a color; getPaletteColor's result decides below whether it
        // replaces the style color.
        int color = sp.getInt("font_color", -1);
        Intent it = new Intent(context, EditActivity.class);
        IntentUtils.putIndexedExtra("Update_action_", widgetId, it, "need_update_widget_id", widgetId);
        it.putExtra("widget_name", "Weather");
        it.putExtra("widget_size", sp.getString("widget_size", ""));
        it.putExtra("CATEGORY", sp.getString("type",""));
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so a
        // rebuild refreshes size and category. FLAG_IMMUTABLE stops receivers from changing the
        // intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Tapping either the background or the date grid opens the editor with the same intent.
        views.setOnClickPendingIntent(R.id.rl_bg, pendingIntent);
        views.setOnClickPendingIntent(R.id.grid_date, pendingIntent);

        Drawable darkDrawable;
        // Each style sets its default background and text color. Styles 1 to 3 switch on theme 0
        // versus any other theme, 4 and 5 pick one of three images, and 6 to 10 ignore the theme.
        switch (id) {
            case 1: {
                // Style 1 keeps white text on both backgrounds.
                defBg = themeIndex == 0 ? "bg_def" : "bg_1";
                fontColor = Color.WHITE;
                views.setImageViewBitmap(R.id.iv_bg, loadDrawableBitmap(context, defBg));
            }
            break;
            case 2: {
                if (themeIndex == 0) {
                    defBg = "bg_2";
                    darkDrawable = loadDrawable(context, defBg);
                    fontColor = Color.BLACK;
                } else {
                    defBg = "bg_1";
                    darkDrawable = loadDrawable(context, defBg);
                    fontColor = Color.WHITE;
                }
                // The background is cut to the vector shape at dp_144 square, the same shape used
                // by style 9 and by user backgrounds on styles 2 and 9.
                views.setImageViewBitmap(R.id.iv_bg, clipToShape(darkDrawable,
                        context.getResources().getDimensionPixelSize(R.dimen.dp_144),
                        context.getResources().getDimensionPixelSize(R.dimen.dp_144)));
            }
            break;
            case 3: {
                if (themeIndex == 0) {
                    defBg = "bg_2";
                    fontColor = Color.BLACK;
                } else {
                    defBg = "bg_1";
                    fontColor = Color.WHITE;
                }
                // getIdentifier gives 0 for an unknown name, and getDrawable then throws
                // Resources.NotFoundException. The cast assumes a bitmap resource.
                BitmapDrawable bd = (BitmapDrawable) context.getResources().getDrawable(context.getResources().getIdentifier(defBg,"drawable",context.getPackageName()), null);
                Bitmap bitmap = bd.getBitmap();
                views.setImageViewBitmap(R.id.iv_bg, roundCorners(R.dimen.dp_16, context, bitmap));
            }
            break;
            case 4: {
                int[] bgIds = {R.drawable.bg_weather_4_1, R.drawable.bg_weather_4_2, R.drawable.bg_weather_4_3};
                fontColor = Color.WHITE;
                // The theme index directly selects one of three background images: 0, 1 or 2.
                views.setImageViewResource(R.id.iv_bg, bgIds[themeIndex]);
            }
            break;
            case 5: {
                int[] bgIds = {R.drawable.bg_weather_5_1, R.drawable.bg_weather_5_2, R.drawable.bg_weather_5_3};
                fontColor = Color.WHITE;
                Bitmap photo = BitmapFactory.decodeResource(context.getResources(), bgIds[themeIndex]);
                Matrix m = new Matrix();
                int widgetWidth = context.getResources().getDimensionPixelOffset(R.dimen.dp_300);
                int widgetHeight = context.getResources().getDimensionPixelOffset(R.dimen.dp_150);
                // Width and height scale separately, so aspect ratio is not kept. For example, if
                // dp_300 is 600 px and dp_150 is 300 px, a 1200x400 image gets factors 0.5 and
                // 0.75.
                m.postScale(widgetWidth / (float) photo.getWidth(), widgetHeight / (float) photo.getHeight());
                // Creating the bitmap with the matrix yields the scaled copy that is then given
                // rounded corners.
                photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), m, true);

                views.setImageViewBitmap(R.id.iv_bg, BitmapScaler.roundCorners(R.dimen.dp_20, context, photo));
            }
            break;
            case 6: {
                // Styles 6 to 8 use generated backgrounds, so the stored theme has no effect on
                // them.
                views.setImageViewBitmap(R.id.iv_bg, WeatherWidgetView3.createDarkBackground(context));
                fontColor = Color.WHITE;
            }
            break;
            case 7: {
                views.setImageViewBitmap(R.id.iv_bg, WeatherWidgetView3.createGradientBackground(context));
                fontColor = Color.BLACK;
            }
            break;
            case 8: {
                fontColor = Color.WHITE;
                views.setImageViewBitmap(R.id.iv_bg, WeatherWidgetView3.createSquareGradientBackground(context));
            }
            break;
            case 9: {
                // Style 9 always starts from bg_34 with black text, whatever the theme.
                defBg = "bg_34";
                Drawable wDrawable  = loadDrawable(context, defBg);
                Bitmap circleBitmap = clipToShape(wDrawable,
                        context.getResources().getDimensionPixelSize(R.dimen.dp_144),
                        context.getResources().getDimensionPixelSize(R.dimen.dp_144));
                fontColor = Color.BLACK;
                views.setImageViewBitmap(R.id.iv_bg, circleBitmap);
            }
            break;
            case 10: {
                // Style 10 always starts from bg_39 with black text, rounded like style 3.
                defBg = "bg_39";
                fontColor = Color.BLACK;
                BitmapDrawable bd = (BitmapDrawable) context.getResources().getDrawable(context.getResources().getIdentifier(defBg,"drawable",context.getPackageName()), null);
                Bitmap bitmap = bd.getBitmap();
                views.setImageViewBitmap(R.id.iv_bg, roundCorners(R.dimen.dp_16, context, bitmap));
            }
            break;
        }
        // A user-chosen background replaces the style's default one
        if (!"bg_gif".equals(bg) && !"bg_def".equals(bg)) {
            Bitmap bitmap = BaseWidgets.loadDrawableBitmap(context, bg);
            // The replacement follows each style's shape: styles 1, 3, 4, 8 and 10 use the plain
            // bitmap, 2 and 9 are clipped to the shape, and 5 to 7 are scaled to dp_300 by dp_150
            // and rounded. Text colors stay as chosen by the style.
            switch (id) {
                case 1:
                case 3:
                case 4:
                case 8:
                case 10:
                    views.setImageViewBitmap(R.id.iv_bg, bitmap);
                    break;
                case 2:
                case 9:
                    Bitmap circleBitmap = clipToShape(BaseWidgets.loadDrawable(context, bg),
                            context.getResources().getDimensionPixelSize(R.dimen.dp_144),
                            context.getResources().getDimensionPixelSize(R.dimen.dp_144));
                    views.setImageViewBitmap(R.id.iv_bg, circleBitmap);
                    break;
                case 5:
                case 6:
                case 7:
                    int BgResId = context.getResources().getIdentifier(bg, "drawable", context.getPackageName());
                    // An unknown name gives identifier 0, so bg_def is decoded instead.
                    if(BgResId <= 0){
                        BgResId = R.drawable.bg_def;
                    }
                    Bitmap tempBitmap = BitmapFactory.decodeResource(context.getResources(), BgResId);
                    Matrix m = new Matrix();
                    int widgetWidth = context.getResources().getDimensionPixelOffset(R.dimen.dp_300);
                    int widgetHeight = context.getResources().getDimensionPixelOffset(R.dimen.dp_150);
                    m.postScale(widgetWidth / (float) tempBitmap.getWidth(), widgetHeight / (float) tempBitmap.getHeight());
                    tempBitmap = Bitmap.createBitmap(tempBitmap, 0, 0, tempBitmap.getWidth(), tempBitmap.getHeight(), m, true);
                    views.setImageViewBitmap(R.id.iv_bg, BitmapScaler.roundCorners(R.dimen.dp_20, context, tempBitmap));
                    break;
                default:
                    break;
            }
        }
        // A palette color other than -1 wins over the style color for all four texts and for the
        // chart and list drawn later.
        int fontThemeId = getPaletteColor(color);
        fontColor = fontThemeId == -1 ? fontColor : fontThemeId;
        // fontColor must be final before updateViews, because the chart bitmap and the list bundle
        // read it there.
        views.setTextColor(R.id.degree_tv, fontColor);
        views.setTextColor(R.id.city_tv, fontColor);
        views.setTextColor(R.id.high_low_tv, fontColor);
        views.setTextColor(R.id.description_tv, fontColor);
        try {
            // A ParseException from updateViews is handed to ErrorLogger.rethrow, and the widget
            // is not updated on this path.
            updateViews(views);
        } catch (ParseException e) {
            ErrorLogger.rethrow(e);
            throw null;
        }
        // All background, text and click changes reach the home screen in this single update.
        appWidgetManager.updateAppWidget(widgetId, views);
        // Request fresh weather data when the cached data is older than two hours
        SharedPreferences spWeather = context.getSharedPreferences("widget_weather_preference", Context.MODE_PRIVATE);
        // With no stored time the default is -1, so the age test below passes and a request is
        // made.
        long updateV = WidgetWeatherActivity.getLastUpdateTime(spWeather, -1L);
        // The threshold is 2 × 60 × 60 × 1000 = 7,200,000 ms. The 60L keeps the product in long
        // arithmetic.
        if (System.currentTimeMillis() - updateV > 2 * 60L * 60 * 1000) {
            WeatherRequestCallback callback = new WeatherRequestCallback(context, widgetId, 0);
            WeatherWidgetView3.requestWeather(context, callback);
        }

    }

    /**
     * Draws the hourly chart from positions that buildChartData has already computed. It draws a
     * curve through the points, a divider from each point down to a shared baseline, temperature
     * labels, icons on the baseline and time labels under them. The first and last points get only
     * the curve, divider and icon, with no text. Control points are random, so each redraw bends
     * differently.
     */
    public final Bitmap drawChartBitmap(ChartData chartData, String unit) {
        int width = chartData.width;
        int height = chartData.height;
        ArrayList<Float> temperatures = chartData.temperatures;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(bitmap);

        int[] xPositions = chartData.xPositions;
        int[] yPositions = chartData.yPositions;

        // At least two points are needed to draw a segment. With one point, only the divider, icon
        // and no labels appear.
        if (xPositions.length >= 2) {
            Path curvePath = new Path();
            Paint curvePaint = new Paint();
            curvePaint.setColor(Color.WHITE);
            curvePaint.setStyle(Paint.Style.STROKE);
            curvePaint.setAntiAlias(true);
            curvePaint.setStrokeWidth(2);
            int xSpacing = context.getResources().getDimensionPixelOffset(R.dimen.dp_56);

            // The path starts at the first point, and each loop step adds a quadratic segment
            // ending at point i.
            curvePath.moveTo(xPositions[0], yPositions[0]);

            for (int i = 1; i < xPositions.length; i++) {
                int offsetAbove;

                // The lowest point always bends upwards, the others in a random direction
                if (Math.abs(temperatures.get(i) - chartData.minTemp) < 0.1f) {
                    offsetAbove = -WeatherWidgetView3.randomBetween(5, 15);
                } else {
                    // A direction of 0 puts the control point below the segment's end; any other
                    // value puts it above.
                    int direction = WeatherWidgetView3.randomBetween(0, 1);
                    if (direction == 0) {
                        offsetAbove = WeatherWidgetView3.randomBetween(5, 15);
                    } else {
                        offsetAbove = -WeatherWidgetView3.randomBetween(5, 15);
                    }
                }

                // The control x sits half a spacing past the previous point. For example, with the
                // previous x at 100 and a spacing of 56 px, it is 128, the midpoint of two evenly
                // spaced points.
                int controlX = xPositions[i - 1] + xSpacing / 2;
                // The control height comes from the current point, not the previous one, so each
                // segment eases into its end point.
                int controlY = yPositions[i] + offsetAbove;
                curvePath.quadTo(controlX, controlY, xPositions[i], yPositions[i]);
            }
            tempCanvas.drawPath(curvePath, curvePaint);
        }

        Paint dividerPaint = new Paint();
        dividerPaint.setColor(0xFFD9D9D9);
        dividerPaint.setStrokeWidth(1);
        dividerPaint.setAntiAlias(true);

        int space4 = context.getResources().getDimensionPixelOffset(R.dimen.dp_28);
        int space5 = context.getResources().getDimensionPixelOffset(R.dimen.dp_52);
        int space6 = context.getResources().getDimensionPixelOffset(R.dimen.dp_20);
        // dp_52 + dp_20 + dp_28 equals buildChartData's baseY, the y of the minimum temperature.
        // Dividers run from there up to each point, and a point at the minimum gets a zero-length
        // line.
        int lineBaseY = space5 + space6 + space4;
        for (int i = 0; i < xPositions.length; i++) {
            float x = xPositions[i];
            tempCanvas.drawLine(x, lineBaseY, x, yPositions[i], dividerPaint);
        }

        Paint textPaint = new Paint();
        textPaint.setColor(fontColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.sp_10));
        textPaint.setAntiAlias(true);

        int temperatureOffsetX = context.getResources().getDimensionPixelOffset(R.dimen.dp_5);
        int temperatureOffsetY = context.getResources().getDimensionPixelOffset(R.dimen.dp_4);

        String unitSuffix = "F".equals(unit) ? "\u00B0F" : "\u00B0C";
        // Only interior points get labels; with 7 hours, indices 1 to 5 are labeled.
        for (int i = 1; i < xPositions.length - 1; i++) {
            // %.0f rounds to whole degrees, e.g. 71.6 with unit F becomes "72°F". Locale.US keeps
            // Western digits.
            String tempText = String.format(Locale.US, "%.0f%s",
                    temperatures.get(i), unitSuffix);
            // The text is shifted dp_5 left and dp_4 above the point so it sits over the curve.
            tempCanvas.drawText(tempText,
                    xPositions[i] - temperatureOffsetX,
                    yPositions[i] - temperatureOffsetY,
                    textPaint);
        }

        int iconWidth = context.getResources().getDimensionPixelOffset(R.dimen.dp_24);
        int iconHeight = context.getResources().getDimensionPixelOffset(R.dimen.dp_16);
        int iconSpace4 = context.getResources().getDimensionPixelOffset(R.dimen.dp_28);
        int iconSpace5 = context.getResources().getDimensionPixelOffset(R.dimen.dp_52);
        int iconSpace6 = context.getResources().getDimensionPixelOffset(R.dimen.dp_20);
        // Icons hang with their top edge on the same baseline as the dividers, below every curve
        // point.
        int baseIconY = iconSpace5 + iconSpace6 + iconSpace4;

        Paint iconPaint = new Paint();
        iconPaint.setAntiAlias(true);
        for (int i = 0; i < xPositions.length; i++) {
            try {
                // iconIds is index-aligned with the positions. Any failure here, including a bad
                // resource, skips only this icon.
                int iconRes = chartData.iconIds.get(i);
                if (iconRes > 0) {
                    Bitmap originalIcon = BitmapFactory.decodeResource(context.getResources(), iconRes);
                    if (originalIcon != null) {
                        Bitmap adjustedIcon = Bitmap.createScaledBitmap(originalIcon, iconWidth, iconHeight, true);
                        // Centers the icon on the point's x, nudged 2 px to the right.
                        float iconX = xPositions[i] - (float) iconWidth / 2f + 2;
                        tempCanvas.drawBitmap(adjustedIcon, iconX, baseIconY, iconPaint);
                        // createScaledBitmap can return the source itself when the size already
                        // matches, so recycling both without this check would recycle one bitmap
                        // twice.
                        if (adjustedIcon != originalIcon) {
                            adjustedIcon.recycle();
                        }
                        originalIcon.recycle();
                    }
                }
            } catch (Exception ignored) {
            }
        }

        Paint timePaint = new Paint();
        timePaint.setColor(fontColor);
        timePaint.setStyle(Paint.Style.FILL);

        timePaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.sp_10));
        timePaint.setAntiAlias(true);

        int timeOffsetY = context.getResources().getDimensionPixelOffset(R.dimen.dp_16);
        int timeOffsetYAdditional = context.getResources().getDimensionPixelOffset(R.dimen.dp_8);

        int timeSpace4 = context.getResources().getDimensionPixelOffset(R.dimen.dp_28);
        int timeSpace5 = context.getResources().getDimensionPixelOffset(R.dimen.dp_52);
        int timeSpace6 = context.getResources().getDimensionPixelOffset(R.dimen.dp_20);
        int baseTimeY = timeSpace5 + timeSpace6 + timeSpace4;

        // Time labels follow the same interior-only rule as the temperatures, centered on each
        // point using the measured text width.
        for (int i = 1; i < xPositions.length - 1; i++) {
            String timeText = chartData.timeLabels.get(i);
            float textWidth = timePaint.measureText(timeText);
            Rect textBounds = new Rect();
            timePaint.getTextBounds(timeText, 0, timeText.length(), textBounds);
            int textHeight = textBounds.height();
            float timeX = xPositions[i] - textWidth / 2;
            // y = baseline + dp_16 (icon height) + text height + dp_8, so each time sits under its
            // icon with a gap.
            tempCanvas.drawText(timeText, timeX, baseTimeY + timeOffsetY + textHeight + timeOffsetYAdditional, timePaint);
        }
        return bitmap;
    }

    /**
     * Paints the drawable stretched to w by h, renders the raw SVG shape into a mask of the same
     * size, then blends the mask onto the drawing. The drawing stays visible only where the shape
     * has alpha, so the result takes the shape's outline.
     */
    public final Bitmap clipToShape(Drawable drawable, int w, int h) {
        Bitmap bitmap1 = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap1);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas1);

        Bitmap mask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(mask);
        Paint paint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint4.setColor(Color.BLACK);
        canvas2.drawPicture(ActivityUtil.loadSvg(context.getResources().openRawResource(R.raw.shape_1), w, h));

        // Keep only the parts of the drawable covered by the shape mask
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        Paint paint5 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint5.reset();
        paint5.setFilterBitmap(false);
        paint5.setXfermode(xfermode);
        // With DST_IN, each pixel keeps its color and is multiplied by the mask's alpha, so areas
        // outside the shape become transparent.
        canvas1.drawBitmap(mask,0,0,paint5);
        return bitmap1;
    }

    /**
     * Turns hourly forecasts into one entry per hour: an HH:mm label, a temperature in the chosen
     * unit, an icon id and an x and y position. The vertical scale spans the day's high and low,
     * widened by any hourly value outside them.
     */
    public final ChartData buildChartData(List<WeatherData.HourData> hourlyForecast, WeatherInfo weatherInfo, String unit) {
        int width = context.getResources().getDimensionPixelOffset(R.dimen.dp_300);
        int height = context.getResources().getDimensionPixelOffset(R.dimen.dp_150);
        int dataCount = hourlyForecast.size();

        ChartData curveData = new ChartData();
        curveData.timeLabels = new ArrayList<>(dataCount);
        curveData.temperatures = new ArrayList<>(dataCount);
        curveData.iconIds = new ArrayList<>(dataCount);
        curveData.xPositions = new int[dataCount];
        curveData.yPositions = new int[dataCount];

        curveData.width = width;
        curveData.height = height;

        // Seeding with the daily high and low keeps the scale at the full day's range even when
        // the listed hours cover less.
        curveData.maxTemp = TemperatureUtils.parseTemperature(weatherInfo.high);
        curveData.minTemp = TemperatureUtils.parseTemperature(weatherInfo.low);

        for (WeatherData.HourData hour : hourlyForecast) {
            // Used as the label whenever the time cannot be parsed or formatted.
            String formattedTime = "08:00";
            try {
                Date date;
                // A non-empty date string goes through the Date(String) parser, whose
                // IllegalArgumentException on bad text is caught. Otherwise dateTimes is treated
                // as epoch seconds and multiplied by 1000.
                if (!TextUtils.isEmpty(hour.getDateTimes())) {
                    date = new Date(hour.getDateTimes());
                } else {
                    date = new Date(hour.dateTimes * 1000L);
                }
                // SimpleDateFormat uses the device's default time zone, so labels show local
                // hours.
                formattedTime = new SimpleDateFormat("HH:mm", Locale.US).format(date);
            } catch (Exception ignored) {
            }
            curveData.timeLabels.add(formattedTime);

            String tempStr = hour.getTemp();
            // An unparsable temperature stays 0 and still joins the list and the min and max. One
            // bad value therefore pulls minTemp to 0.
            float tempValue = 0;
            try {
                // With unit F the stored text is parsed as is; any other unit first goes through
                // toCelsius.
                if ("F".equals(unit)) {
                    tempValue = Float.parseFloat(tempStr);
                } else {
                    String celsiusStr = WidgetWeatherActivity.toCelsius(tempStr);
                    tempValue = Float.parseFloat(celsiusStr);
                }
            } catch (NumberFormatException e) {
                Log.e("BaseWidgets", "Failed to process temperature: " + tempStr, e);
            }
            curveData.temperatures.add(tempValue);
            curveData.maxTemp = Math.max(curveData.maxTemp, tempValue);
            curveData.minTemp = Math.min(curveData.minTemp, tempValue);

            int icon = hour.getIcon();
            curveData.iconIds.add(icon);
        }

        int xSpacing = context.getResources().getDimensionPixelOffset(R.dimen.dp_56);
        int ySpacing = context.getResources().getDimensionPixelOffset(R.dimen.dp_28);
        int space5 = context.getResources().getDimensionPixelOffset(R.dimen.dp_52);
        int space6 = context.getResources().getDimensionPixelOffset(R.dimen.dp_20);

        float tempRange = curveData.maxTemp - curveData.minTemp;
        // Pixels per degree; a zero range uses 1 to avoid dividing by zero. For example, with a
        // high of 80, a low of 60 and dp_28 at 56 px, the scale is 2.8 px per degree, and 70° sits
        // 28 px above baseY.
        float yScale = ySpacing / (tempRange == 0 ? 1 : tempRange);
        // baseY is where minTemp lands; maxTemp sits exactly dp_28 higher, since y grows downward.
        int baseY = space5 + space6 + ySpacing;
        float baseTemp = curveData.minTemp;
        ArrayList<Float> temps = curveData.temperatures;

        int[] xPositions = curveData.xPositions;
        int[] yPositions = curveData.yPositions;

        // The fourth point (or the last one, if fewer) sits in the horizontal center
        int midIndex = Math.min(3, xPositions.length - 1);
        // With 8 hours, index 3 is centered. With a single hour, index 0 is centered.
        xPositions[midIndex] = curveData.width / 2 ;

        yPositions[midIndex] = (int) (baseY - ((temps.get(midIndex) - baseTemp) * yScale));

        for (int i = 0; i < xPositions.length; i++) {
            if (i < midIndex) {
                // Left points step back one spacing each. With midIndex 3, index 0 lands at dp_150
                // − dp_168, just left of the bitmap's edge.
                xPositions[i] = xPositions[midIndex] - (midIndex - i) * xSpacing;
            } else if (i > midIndex) {
                // Right-side x values come from WidgetUtils.offsetPosition, given the index, the
                // center index, the spacing and the center x.
                xPositions[i] = WidgetUtils.offsetPosition(i, midIndex, xSpacing, xPositions[midIndex]);
            }
            // Every y, the center's included, uses the same formula, measured from baseY by the
            // temperature's distance from the minimum.
            yPositions[i] = (int) (baseY - ((temps.get(i) - baseTemp) * yScale));
        }

        return curveData;
    }

    /**
     * Fills texts and style-specific views from the cached WeatherInfo. If nothing is cached, the
     * views are left as the constructor set them.
     */
    public final void updateViews(RemoteViews views) throws ParseException {
        int id = styleIndex;
        Context context = this.context;
        WeatherInfo weatherInfo = WidgetWeatherActivity.loadWeatherInfo(WidgetWeatherActivity.getWeatherPreferences(context), null);
        int rsId;
        if (weatherInfo != null) {
            views.setTextViewText(R.id.city_tv, weatherInfo.city);
            String degree = weatherInfo.temperature;
            // The last character of the stored temperature is dropped before display; the high and
            // low strings below are trimmed the same way.
            String newDegree = degree.substring(0, degree.length() - 1);
            views.setTextViewText(R.id.degree_tv, newDegree);
            rsId = weatherInfo.iconIndex;
            // The icon index is range-checked against the image table, so an out-of-range code
            // leaves the default image.
            if (rsId >= 0 && rsId < WeatherData.getImageForForecast().length) {
                views.setImageViewResource(R.id.weather_iv, WeatherData.getImageForForecast()[rsId]);
            }
            // Failures in these texts are swallowed so the forecast list and chart below still get
            // built.
            try {
                String high = weatherInfo.high;
                String newHigh = high.substring(0,high.length() - 1);
                String low = weatherInfo.low;
                String newLow = low.substring(0, low.length() - 1);
                // For example, trimmed values 75 and 60 give "H:75  L:60", with two spaces
                // between.
                views.setTextViewText(R.id.high_low_tv , "H:" + newHigh + "  L:" + newLow);
                if(id == 5){
                    views.setTextViewText(R.id.description_tv , weatherInfo.description);
                }else if(id == 4){
                    String degreeV = weatherInfo.temperature;
                    String newDegreeV = degreeV.substring(0, degreeV.length() - 1);
                    views.setTextViewText(R.id.description_tv , weatherInfo.description + " " + newDegreeV);
                }
            } catch (Exception e) {}

            forecasts = weatherInfo.getForecasts();
            if(id == 5){
                ArrayList<String> days = new ArrayList<>();
                ArrayList<String> highs = new ArrayList<>();
                ArrayList<String> lows = new ArrayList<>();
                ArrayList<Integer> codes = new ArrayList<>();
                SharedPreferences spWeather = context.getSharedPreferences("widget_weather_preference", Context.MODE_PRIVATE);
                String unit = spWeather.getString("unit", "F");
                if (forecasts != null){
                    // Up to four days, starting with tomorrow
                    for (int i = 0; i < 4; i++) {
                        // Entry 0 of the forecasts is skipped, so day i of the list reads forecast
                        // i+1. With 3 forecasts, only two days appear.
                        int forcastIndex = i + 1;
                        if(forcastIndex >= forecasts.size()){
                            break;
                        }
                        if(i == 0){
                            days.add("Tmr");
                        }else {
                            days.add(((WeatherData.Forecast) forecasts.get(forcastIndex)).day);
                        }
                        if(unit.equals("F")){
                            highs.add(((WeatherData.Forecast) forecasts.get(forcastIndex)).high);
                        }else{
                            highs.add(WidgetWeatherActivity.toCelsius(((WeatherData.Forecast) forecasts.get(forcastIndex)).high));
                        }
                        if(unit.equals("F")){
                            lows.add(((WeatherData.Forecast) forecasts.get(forcastIndex)).low);
                        }else{
                            lows.add(WidgetWeatherActivity.toCelsius(((WeatherData.Forecast) forecasts.get(forcastIndex)).low));
                        }
                        // Missing codes become 0, and parsed codes are capped at 48.
                        codes.add(Math.min(48, TextUtils.isEmpty(((WeatherData.Forecast) forecasts.get(forcastIndex)).code) ? 0 : Integer.parseInt(((WeatherData.Forecast) forecasts.get(forcastIndex)).code)));
                    }
                }
                Intent serviceIntent = new Intent(context, WeatherRemoteViewsService.class);
                // Intents that differ only in extras compare equal, so the per-widget action keeps
                // each widget's list intent distinct.
                serviceIntent.setAction("weather_list_view_" + widgetId);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("days", days);
                bundle.putStringArrayList("highs", highs);
                bundle.putStringArrayList("lows", lows);
                bundle.putIntegerArrayList("codes", codes);
                bundle.putInt("widgetId", widgetId);
                // The list rows receive the final text color, already settled in the constructor
                // before this call.
                bundle.putInt("fontColor", fontColor);
                serviceIntent.putExtras(bundle);
                views.setRemoteAdapter(R.id.list_view_forcast, serviceIntent);
            }
            if(id == 6 || id == 7){
                SharedPreferences spWeather = context.getSharedPreferences("widget_weather_preference", Context.MODE_PRIVATE);
                String unit = spWeather.getString("unit", "F");
                List<WeatherData.HourData> hourly = weatherInfo.getHourlyData();
                Bitmap chartBitmap = null;
                // The chart is built only when hourly data exists; a failure is logged and leaves
                // chartBitmap null.
                if (hourly != null && !hourly.isEmpty()) {
                    try {
                        ChartData chartData = buildChartData(hourly, weatherInfo, unit);
                        chartBitmap = drawChartBitmap(chartData, unit);
                    } catch (Exception e) {
                        Log.e("BaseWidgets", "Error creating chart bitmap", e);
                    }
                }
                // Passing null clears the curve image when no chart could be made.
                views.setImageViewBitmap(R.id.iv_curve, chartBitmap);
            }
        }
    }
}
