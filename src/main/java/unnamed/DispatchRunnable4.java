/*
 * Runs one of several small background tasks chosen by type and reports back through the objects
 * it was given. Type 1 applies a cropped wallpaper and finishes the cropper activity. Type 2
 * rebuilds the local theme list and copies each theme's wallpaper to a file. Types 4 and 5 reload
 * the cached weather forecast and post it to a handler, and types 6 and 7 report a billing timeout
 * and a service disconnect. target holds the single object each task needs and is cast back inside
 * its case. Types with no case, such as 0 and 3, return without doing anything.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.compose.foundation.layout.Arrangement;


import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjs;
import com.welrovan.lib.theme.WallpaperCropperActivity;
import com.welrovan.lib.theme.WallpaperLocalView;
import com.welrovan.lib.theme.beans.ThemeDataBeans;
import com.r.launcher.cool.R;
import com.weather.widget.WeatherData;
import com.weather.widget.WeatherInfo;
import com.weather.widget.WeatherUrlBuilder;
import com.weather.widget.WidgetWeatherActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

// Runs one of several small background tasks, selected by type.
public final class DispatchRunnable4 implements Runnable {
    /**
     * Selects the case in run; 1, 2 and 4 to 7 have work, and any other value does nothing.
     */
    public final int type;
    /**
     * Holds the one object a case needs: a crop holder, a local theme view, a weather activity or
     * holder, a billing client, or a reconnect handler.
     */
    public final Object target;

    /**
     * Fixes type to 6, so running it logs a billing timeout failure for client.
     */
    public DispatchRunnable4(BillingClient client, Arrangement arrangement) {
        this.type = 6;
        this.target = client;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 1: {
                WallpaperCropperActivity wallpaperCropperActivity = ((WallpaperCropHolder) this.target).activity;
                // If the crop view returns no bitmap, cropped stays null and that null is what
                // setBitmap and the pool receive.
                Bitmap cropped = null;
                try {
                    Bitmap bitmap = wallpaperCropperActivity.cropImageView.getCroppedImage();
                    if (bitmap != null) {
                        // scale the crop so that its height matches the screen height
                        float f2 = bitmap.getHeight() * 1.0f / WallpaperUtils.screenHeight;
                        cropped = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / f2), (int) (bitmap.getHeight() / f2), false);
                    }
                    wallpaperCropperActivity.wallpaperManager.setBitmap(cropped);
                    // Handed to the pool (which may recycle it) only once it is set.
                    com.bumptech.glide.Glide.get(wallpaperCropperActivity).getBitmapPool().put(cropped);
                    // The checked wallpaper type sets the suggested width: screen width for
                    // static, 1.1 times it for static scroll, and twice it otherwise, so 1080
                    // becomes 1080, 1188 or 2160, always at screen height.
                    int checkedId = wallpaperCropperActivity.typeGroup.getCheckedRadioButtonId();
                    if (checkedId == R.id.static_type) {
                        wallpaperCropperActivity.wallpaperManager.suggestDesiredDimensions(WallpaperUtils.screenWidth, WallpaperUtils.screenHeight);
                    } else if (checkedId == R.id.static_scroll_type) {
                        wallpaperCropperActivity.wallpaperManager.suggestDesiredDimensions((int) (WallpaperUtils.screenWidth * 1.1f), WallpaperUtils.screenHeight);
                    } else {
                        wallpaperCropperActivity.wallpaperManager.suggestDesiredDimensions(WallpaperUtils.screenWidth * 2, WallpaperUtils.screenHeight);
                    }
                    Uri imageUri = wallpaperCropperActivity.imageUri;
                    if (imageUri != null) {
                        WallpaperCropperActivity.applyImageUri(wallpaperCropperActivity, imageUri);
                    }
                    if (wallpaperCropperActivity.wallpaperItem != null) {
                        // wallpaperItem is the online wallpaper's PhotoInfo: name holds the preview
                        // URL and path the full image's download URL.
                        java.util.concurrent.Future future = com.bumptech.glide.Glide.with(wallpaperCropperActivity).load(wallpaperCropperActivity.wallpaperItem.name).submit();
                        ((BitmapDrawable) future.get()).getBitmap();
                        java.util.concurrent.Future future2 = com.bumptech.glide.Glide.with(wallpaperCropperActivity).load(wallpaperCropperActivity.wallpaperItem.path).submit();
                        WallpaperCropperActivity.saveBitmap(((BitmapDrawable) future2.get()).getBitmap(), wallpaperCropperActivity.wallpaperItem);
                    }
                    // The result and finish are reached only when nothing above threw; -1 is the
                    // value of Activity.RESULT_OK, and the intent carries an order extra of
                    // finish.
                    Intent intent = new Intent();
                    intent.putExtra("order", "finish");
                    wallpaperCropperActivity.setResult(-1, intent);
                    wallpaperCropperActivity.finish();
                }
                catch (IOException iOException) {
                    // An IOException is logged and, like other failures, sends 1001 to the handler
                    // when one exists.
                    iOException.printStackTrace();
                    Handler handler = wallpaperCropperActivity.handler;
                    if (handler != null) {
                        handler.sendEmptyMessage(1001);
                    }
                }
                catch (Exception exception) {
                    // Any other failure, including a failed Glide load, sends the same 1001
                    // message but is not printed.
                    Handler handler = wallpaperCropperActivity.handler;
                    if (handler != null) {
                        handler.sendEmptyMessage(1001);
                    }
                }
                wallpaperCropperActivity.getApplicationContext();
                return;
            }
            case 2: {
                WallpaperLocalView localView = (WallpaperLocalView) this.target;
                Context context = localView.context;
                // The list is reused and cleared, or created when null, so each run rebuilds it
                // instead of adding to an older scan.
                ArrayList themeList = localView.themeList;
                if (themeList != null) {
                    themeList.clear();
                } else {
                    localView.themeList = new ArrayList<>();
                }
                try {
                    // Five intent queries run in a fixed order, each passing its matching
                    // activities to addThemes; an exception or OutOfMemoryError stops the
                    // remaining queries.
                    PackageManager packageManager = context.getPackageManager();
                    localView.addThemes(packageManager,
                            packageManager.queryIntentActivities(new Intent("com.gau.go.launcherex.theme"), 0));
                    localView.addThemes(packageManager,
                            packageManager.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0));
                    localView.addThemes(packageManager,
                            packageManager.queryIntentActivities(new Intent("com.kk.launcher.themes"), 0));
                    Intent intent = new Intent("android.intent.action.MAIN");
                    intent.addCategory("com.fede.launcher.THEME_ICONPACK");
                    localView.addThemes(packageManager, packageManager.queryIntentActivities(intent, 0));
                    Intent intent2 = new Intent("android.intent.action.MAIN");
                    intent2.addCategory("com.anddoes.launcher.THEME");
                    localView.addThemes(packageManager, packageManager.queryIntentActivities(intent2, 0));
                }
                catch (Exception | OutOfMemoryError e) {
                    // ignored: the themes found so far are still used
                }
                // copy each theme's wallpaper drawable into its local image file
                for (ThemeDataBeans beans : (ArrayList<ThemeDataBeans>) localView.themeList) {
                    InputStream input = null;
                    BufferedOutputStream output = null;
                    FileOutputStream fileOutput = null;
                    try {
                        // Any failure for one theme, such as a missing package, is printed and the
                        // loop goes on with the next theme.
                        Resources resources = context.createPackageContext(beans.mThemePackageName, 2).getResources();
                        // The wallpaper is found in two steps: the theme's theme_wallpaper string
                        // holds a drawable name, which is then resolved to a drawable id; a zero
                        // id skips the theme, and the finally block still runs on continue.
                        int identifier = resources.getIdentifier("theme_wallpaper", "string", beans.mThemePackageName);
                        if (identifier <= 0) {
                            continue;
                        }
                        int drawableId = resources.getIdentifier(resources.getString(identifier), "drawable", beans.mThemePackageName);
                        if (drawableId <= 0) {
                            continue;
                        }
                        input = resources.openRawResource(drawableId);
                        // The file at mImgFilePath is created or overwritten for each theme that
                        // has a wallpaper drawable.
                        fileOutput = new FileOutputStream(new File(beans.mImgFilePath));
                        output = new BufferedOutputStream(fileOutput);
                        // Both loops copy one byte per call; the first runs while at least 1024
                        // bytes are reported available and the second drains the rest until read
                        // returns -1, so every byte is written once and in order.
                        while (input.available() >= 1024) {
                            output.write(input.read());
                        }
                        int read;
                        while ((read = input.read()) != -1) {
                            output.write(read);
                        }
                    }
                    catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    finally {
                        // Closing in finally releases the streams on success, on failure and on
                        // continue alike.
                        IoHelper.closeQuietly(input);
                        IoHelper.closeQuietly(output);
                        IoHelper.closeQuietly(fileOutput);
                    }
                }
                return;
            }
            case 4: {
                WidgetWeatherActivity weatherActivity = (WidgetWeatherActivity) this.target;
                try {
                    SharedPreferences preferences = weatherActivity.preferences;
                    String forecast = null;
                    try {
                        // A value stored under this key with a non-String type throws
                        // ClassCastException; the key is then removed and forecast stays null.
                        forecast = preferences.getString("last_weather_forecast", null);
                    }
                    catch (ClassCastException classCastException) {
                        preferences.edit().remove("last_weather_forecast").commit();
                    }
                    WeatherData data = WeatherUrlBuilder.parseForecast(forecast);
                    // The saved city and country replace the parsed ones only when parsing gave
                    // data and the activity has a non-empty city.
                    if (data != null && !TextUtils.isEmpty(weatherActivity.weatherInfo.city)) {
                        WeatherInfo weatherInfo = weatherActivity.weatherInfo;
                        data.city = weatherInfo.city;
                        data.country = weatherInfo.country;
                    }
                    // The 105 message is sent even when data is null, so its handler receives
                    // whatever parseForecast returned; Message.obtain takes the message from the
                    // shared pool.
                    Message message = Message.obtain();
                    message.what = 105;
                    message.obj = data;
                    weatherActivity.handler.sendMessage(message);
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            case 5: {
                // The same reload as type 4, except that the activity is reached through a
                // WeatherHolder.
                WidgetWeatherActivity weatherActivity = ((WeatherHolder) this.target).weatherActivity;
                try {
                    SharedPreferences preferences = weatherActivity.preferences;
                    String forecast = null;
                    try {
                        forecast = preferences.getString("last_weather_forecast", null);
                    }
                    catch (ClassCastException classCastException) {
                        preferences.edit().remove("last_weather_forecast").commit();
                    }
                    WeatherData data = WeatherUrlBuilder.parseForecast(forecast);
                    if (data != null && !TextUtils.isEmpty(weatherActivity.weatherInfo.city)) {
                        WeatherInfo weatherInfo = weatherActivity.weatherInfo;
                        data.city = weatherInfo.city;
                        data.country = weatherInfo.country;
                    }
                    Message message = Message.obtain();
                    message.what = 105;
                    message.obj = data;
                    weatherActivity.handler.sendMessage(message);
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            case 6: {
                BillingClient client = (BillingClient) this.target;
                zzjs zzjs2 = zzjs.EXECUTE_ASYNC_TIMEOUT;
                // Reports failure code 3 with the service timeout constant and the async timeout
                // reason; this case has no try, so any exception leaves run.
                client.logBillingFailure(3, BillingConstants2.SERVICE_TIMEOUT, zzjs2);
                return;
            }
            case 7: {
                // Built by MultiRoleHandler.onReconnectFailed, whose target is the client.
                MultiRoleHandler reconnect = (MultiRoleHandler) this.target;
                // Errors from the listener are caught as Throwable and logged, so a failing
                // callback does not escape run.
                try {
                    ((BillingClient) reconnect.target).stateListener.onBillingServiceDisconnected();
                }
                catch (Throwable throwable) {
                    zzc.zzo("BillingClient", "Exception calling onBillingServiceDisconnected.", throwable);
                }
                return;
            }
        }
    }

    /**
     * type is not checked; a type without a case does nothing.
     */
    public DispatchRunnable4(Object object, int n) {
        this.type = n;
        this.target = object;
    }
}
