/*
 * Shows a weather panel whose background, border and photo depend on panelStyle, and keeps its
 * weather data current. refreshWeather loads saved weather, starts a network fetch when online and
 * posts a follow-up runnable. The fetch answers through asyncRequestSuccess, which saves the
 * response and hands it to a background task. The bitmap helpers turn drawables into bitmaps, and
 * the setters wrap those bitmaps in rounded drawables on the image views, each setter acting only
 * for the styles it lists.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.r.launcher.cool.R;
import com.weather.widget.WeatherData;
import com.weather.widget.WeatherFetchTask;
import com.weather.widget.WeatherInfo;
import com.weather.widget.WeatherUrlBuilder;
import com.weather.widget.WidgetWeatherActivity;

import java.util.Calendar;

public final class WeatherWidgetLayout extends FrameLayout implements AsyncRequestCallback {
    public TextView uvIndexText;
    public TextView pressureText;
    public TextView sunriseText;
    public TextView sunsetText;
    public TextView weekdayText;
    public TextView amText;
    public TextView pmText;
    public TextView hour1Text;
    public TextView hour2Text;
    public TextView hour3Text;
    public TextView hour4Text;
    public TextView hour5Text;
    public TextView hour6Text;
    public TextView timeText;
    /**
     * Selects the look from 1 to 8; setTheme, setBgItem and setBorder do nothing for other values,
     * and setPhotoPath acts only on 4.
     */
    public int panelStyle;
    public int widgetWidth;
    public int widgetHeight;
    public int padding;
    public int cornerRadius;
    public Calendar calendar;
    public String unit;
    /**
     * Stays null until refreshWeather finds saved weather; currentIconBitmap returns null while it
     * is null.
     */
    public WeatherInfo weatherData;
    /**
     * The methods below read this field instead of getContext(). The constructor does not set it,
     * so it must be assigned before they run.
     */
    public Context context;
    public ImageView borderImage;
    public ImageView backgroundImage;
    public ImageView sunIcon;
    public ImageView moonIcon;
    public ImageView photoImage;
    public ImageView backupicon1;
    public ImageView backupicon2;
    public ImageView backupicon3;
    public ImageView backupicon4;
    public ImageView backupicon5;
    public ImageView backupicon6;
    public ImageView backupicon7;
    public ImageView backupicon8;
    public ImageView conditionIcon;
    public ImageView windIcon;
    public ImageView humidityIcon;
    public TextView cityText;
    public TextView dateText;
    public TextView tempText;
    public TextView currentConditionText;
    public TextView highTempText;
    public TextView lowTempText;
    public TextView windText;
    public TextView humidityText;
    public TextView feellikeText;

    @Override
    public final void asyncRequestError(Exception exc) {
    }

    @Override
    public final void asyncRequestSuccess(String str, int i) {
        // 102 is the request code that refreshWeather puts on its fetch, so only that response is
        // saved and processed.
        if (i == 102) {
            // Saves the raw response through an editor of the same preferences file that
            // refreshWeather reads, before any background work starts.
            WidgetWeatherActivity.saveWeatherResponse(str, this.context.getSharedPreferences("widget_weather_preference", Context.MODE_PRIVATE).edit());
            // A one-slot array passed to both the background task and the completion holder, so
            // both refer to the same slot.
            WeatherData[] data = new WeatherData[1];
            AnimatedView.runAsync(new TaskRunnable(this, data, str, 26), new TaggedHolder(this, 28, data, false));
        }
    }

    /**
     * Width comes from the caller and the height is fixed at 150, so style 1 gets 150 by 150 and
     * style 2 gets 312 by 150; color -1 as an ARGB int is opaque white.
     */
    public static Bitmap createBlankBitmap(int i2) {
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(i2, 150, Bitmap.Config.ARGB_8888);
        new Canvas(bitmapCreateBitmap).drawColor(-1);
        return bitmapCreateBitmap;
    }

    public final Bitmap currentIconBitmap() {
        WeatherInfo weatherInfo = this.weatherData;
        if (weatherInfo != null) {
            // Uses the first hourly entry, so an empty hourly list throws, and the cast fails
            // unless the resource is a BitmapDrawable.
            WeatherData.HourData hourData = (WeatherData.HourData) weatherInfo.getHourlyList().get(0);
            Resources resources = getResources();
            return ((BitmapDrawable) resources.getDrawable(hourData.getIcon(), null).mutate()).getBitmap();
        }
        return null;
    }

    /**
     * Does nothing when no saved weather exists. Otherwise it reloads the info from
     * widget_weather_preference and fetches only when a network is available and that info exists.
     * It posts the runnable either way, so the runnable runs later on the view's message queue.
     */
    public final void refreshWeather() {
        Context context2 = this.context;
        this.weatherData = WidgetWeatherActivity.loadWeatherInfo(WidgetWeatherActivity.getWeatherPreferences(context2), null);
        if (this.weatherData != null) {
            SharedPreferences sharedPreferences = context2.getSharedPreferences("widget_weather_preference", Context.MODE_PRIVATE);
            sharedPreferences.getString("unit", "F");
            WeatherInfo myManager3 = WidgetWeatherActivity.loadWeatherInfo(sharedPreferences, null);
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context2.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable() && myManager3 != null) {
                String[] strArr = {WeatherUrlBuilder.buildUrl(myManager3)};
                WeatherFetchTask weatherFetchTask = new WeatherFetchTask();
                weatherFetchTask.setListener(this);
                // asyncRequestSuccess checks this code, so a change here must be made there too.
                weatherFetchTask.requestCode = 102;
                weatherFetchTask.execute(strArr);
            }
            post(new ActionRunnable2(this, 26));
        }
    }

    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Other drawables are drawn at their intrinsic size. One that reports no size, such as -1
        // for a plain color, makes createBitmap throw.
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        // Without these bounds the drawable keeps empty bounds and draws nothing onto the canvas.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmapCreateBitmap;
    }

    @SuppressLint({"ResourceAsColor"})
    public void setBgItem(Bitmap bitmap) {
        switch (this.panelStyle) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                int dimensionPixelSize = getContext().getResources().getDimensionPixelSize(R.dimen.dp_22);
                ShapeAppearanceModel.Builder builder = ShapeAppearanceModel.builder();
                builder.setAllCornerSizes(dimensionPixelSize);
                RoundedBitmapDrawable shapedBitmapDrawable = new RoundedBitmapDrawable(builder.build());
                shapedBitmapDrawable.bitmap = bitmap;
                this.backgroundImage.setImageDrawable(shapedBitmapDrawable);
                break;
        }
    }

    /**
     * For every style from 1 to 8, shows the bitmap on borderImage in a rounded drawable with
     * dp_22 corners; other styles leave the border unchanged.
     */
    public void setBorder(Bitmap bitmap) {
        Context context = this.context;
        switch (this.panelStyle) {
            case 1:
            case 3:
            case 5:
            case 8:
                int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.dp_22);
                ShapeAppearanceModel.Builder builder = ShapeAppearanceModel.builder();
                builder.setAllCornerSizes(dimensionPixelSize);
                RoundedBitmapDrawable shapedBitmapDrawable = new RoundedBitmapDrawable(builder.build());
                shapedBitmapDrawable.bitmap = bitmap;
                this.borderImage.setImageDrawable(shapedBitmapDrawable);
                break;
            case 2:
            case 4:
            case 6:
            case 7:
                int dimensionPixelSize2 = context.getResources().getDimensionPixelSize(R.dimen.dp_22);
                ShapeAppearanceModel.Builder builder2 = ShapeAppearanceModel.builder();
                builder2.setAllCornerSizes(dimensionPixelSize2);
                RoundedBitmapDrawable shapedBitmapDrawable2 = new RoundedBitmapDrawable(builder2.build());
                shapedBitmapDrawable2.bitmap = bitmap;
                this.borderImage.setImageDrawable(shapedBitmapDrawable2);
                break;
        }
    }

    /**
     * Only style 4 has a photo. photo_path_def selects the bundled default picture, and any other
     * value, including null, is loaded as a file with dp_10 rounded corners.
     */
    public void setPhotoPath(String str) {
        Context context = this.context;
        if (this.panelStyle == 4) {
            if (TextUtils.equals(str, "photo_path_def")) {
                this.photoImage.setImageBitmap(toBitmap(ReceiverCompat.getDrawable(context, R.drawable.xpanel_photo_def2)));
            } else {
                this.photoImage.setImageBitmap(BitmapUtils4.roundCorners(R.dimen.dp_10, context, CommonUtils2.loadBitmapFromFile(context, str)));
            }
        }
    }

    @SuppressLint({"ResourceAsColor"})
    public void setTheme(int i2) {
        Context context = this.context;
        int i3 = this.panelStyle;
        switch (i3) {
            case 1:
                setBgItem(createBlankBitmap(150));
                break;
            case 2:
                setBgItem(createBlankBitmap(312));
                break;
            case 3:
                setBgItem(toBitmap(ReceiverCompat.getDrawable(context, R.drawable.bg_xpanel_3)));
                break;
            case 4:
                setBgItem(toBitmap(ReceiverCompat.getDrawable(context, R.drawable.bg_xpanel_4)));
                break;
            case 5:
                setBgItem(toBitmap(ReceiverCompat.getDrawable(context, R.drawable.bg_xpanel_5)));
                break;
            case 6:
                setBgItem(toBitmap(ReceiverCompat.getDrawable(context, R.drawable.bg_xpanel_6)));
                break;
            case 7:
                setBgItem(toBitmap(ReceiverCompat.getDrawable(context, R.drawable.bg_xpanel_7)));
                break;
            case 8:
                setBgItem(toBitmap(ReceiverCompat.getDrawable(context, R.drawable.bg_xpanel_8)));
                break;
        }
    }

    /**
     * Only passes the context to FrameLayout; views, style and the context field keep their
     * defaults until set.
     */
    public WeatherWidgetLayout(Context context) {
        super(context);
    }
}
