package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.CalendarContract;
import android.util.Log;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Intent helpers (the calendar app, safe starts, per-widget actions) and the app context with the
 * background thread that start-up tasks run on.
 */
public final class IntentUtils {
    public static Context appContext;
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private IntentUtils() {
    }

    /** Keeps the application context for the helpers that need one. */
    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Runs task on the background thread, after the tasks handed in before it. */
    public static void execute(Runnable task) {
        executor.execute(task);
    }

    /** The calendar app's main screen, or the calendar's current time when no app claims it. */
    public static Intent createCalendarIntent(PackageManager pm) {
        Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALENDAR);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (pm.resolveActivity(intent, 0) != null) {
            return intent;
        }
        Intent view = new Intent(Intent.ACTION_VIEW,
                CalendarContract.CONTENT_URI.buildUpon().appendPath("time").build());
        view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return view;
    }

    /** Starts intent; false when no activity takes it or the start is refused. */
    public static boolean startActivitySafely(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.w("IntentUtils", "cannot start " + intent, e);
            return false;
        }
    }

    /**
     * Opens the clock style screen (ClockSettingActivity) with its start type (101: a clock dropped
     * from the edit-mode panel, whose picked style is broadcast back), the drop flag and the item id.
     */
    public static void startClockSettings(Context context, int startType, boolean isDropWidget, int itemId) {
        Intent intent = new Intent(context, com.r.kkwidget.clock.ClockSettingActivity.class);
        intent.putExtra("extra_start_type", startType);
        intent.putExtra("extra_is_drop_widget", isDropWidget);
        intent.putExtra("extra_item_id", itemId);
        context.startActivity(intent);
    }

    /** Gives intent the action prefix + id, so each widget has its own, and puts key = value. */
    public static void putIndexedExtra(String prefix, int id, Intent intent, String key, int value) {
        intent.setAction(prefix + id);
        intent.putExtra(key, value);
    }

    public static String getCountryCode() {
        return Locale.getDefault().getCountry();
    }

    public static Painter loadPainter(int id, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, 0);
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /**
     * A built-in clock entry of the theme widget tab (WidgetViewModel's fallback list): the key is
     * both type and name, spanX the given width, two rows high.
     */
    public static com.welrovan.lib.theme.widget.model.WidgetEntry createClockWidgetEntry(int spanX, String key) {
        return new com.welrovan.lib.theme.widget.model.WidgetEntry(key, key, null, null, null, spanX, 2,
                null, null, null, null, null, null, false);
    }
}
