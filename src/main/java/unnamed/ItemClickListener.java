/*
 * Maps a shortcut's action code to an intent and starts it from the widget view's context,
 * ignoring any failure to start. Code 11, and any code outside 0 to 11, falls to the default
 * branch, which opens messaging by its mms-sms type.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.weather.widget.LiuDigtalClock;

/**
 * Opens the app behind one shortcut of a widget-set preview. The action codes are those of
 * WidgetSetPreview: browser 0, camera 1, photo 2, music 3, clock 4, settings 5, power 6,
 * calendar 7, map 8, phone 9, contacts 10, message 11; each opens the intent that
 * WidgetSetBuilder binds to the same control on the home-screen widget.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final WeatherWidgetView view;
    public final int action;

    public ItemClickListener(WeatherWidgetView view, int action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // The view's context both builds the clock intent and starts every activity.
        Context context = view.getContext();
        Intent intent;
        switch (action) {
            case 0:
                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.baidu.com"));
                break;
            case 1:
                // Opens the camera with no output target and no result handling.
                intent = new Intent("android.media.action.IMAGE_CAPTURE");
                break;
            case 2:
                intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.APP_GALLERY");
                break;
            case 3:
                intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse("content://media/external/audio/media"), "audio/*");
                break;
            case 4:
                // The only intent built outside this switch; the null check below covers it, since
                // every other branch creates a new Intent.
                intent = LiuDigtalClock.getClockIntent(context);
                break;
            case 5:
                intent = new Intent("android.settings.SETTINGS");
                break;
            case 6:
                intent = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
                break;
            case 7:
                intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.APP_CALENDAR");
                break;
            case 8:
                // The geo URI carries fixed text, not coordinates taken from any field.
                intent = new Intent("android.intent.action.VIEW", Uri.parse("geo:0,0?q=latitude,longitude(label)"));
                break;
            case 9:
                intent = new Intent("android.intent.action.DIAL");
                break;
            case 10:
                intent = new Intent("android.intent.action.VIEW", Uri.parse("content://contacts/people/"));
                break;
            // Catches code 11 and every value outside 0 to 10.
            default:
                intent = new Intent("android.intent.action.MAIN");
                intent.setType("vnd.android-dir/mms-sms");
                break;
        }
        if (intent == null) {
            return;
        }
        // ActivityNotFoundException and any other exception from starting are swallowed, so a
        // shortcut with no app to handle it does nothing.
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
            // No app handles this shortcut
        }
    }
}
