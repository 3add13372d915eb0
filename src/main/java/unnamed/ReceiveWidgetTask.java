package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.concurrent.Callable;

/**
 * Handles a broadcast of one of the sized widget-box providers off the main thread (mode names the
 * provider: 0 4x4, 1 4x3, 2 4x2, 3 4x1, 4 4x6, 5 2x2, as in WidgetUpdateTask3). As in BillingTask's
 * widget branch, on Xiaomi and Redmi devices an options update of a real widget id asks this app to
 * pin the widget. The PendingResult is finished on every path.
 */
public final class ReceiveWidgetTask implements Callable {
    public final Context context;
    public final Intent intent;
    public final BroadcastReceiver.PendingResult pendingResult;
    public final int mode;

    public ReceiveWidgetTask(Context context, Intent intent, BroadcastReceiver.PendingResult pendingResult, int mode) {
        this.context = context;
        this.intent = intent;
        this.pendingResult = pendingResult;
        this.mode = mode;
    }

    public ReceiveWidgetTask(Intent intent, Context context, BroadcastReceiver.PendingResult pendingResult, int mode) {
        this(context, intent, pendingResult, mode);
    }

    @Override
    public final Object call() {
        try {
            int appWidgetId = intent.getIntExtra("appWidgetId", -1);
            String brand = Build.BRAND;
            if (("Redmi".equals(brand) || "Xiaomi".equals(brand)) && appWidgetId > 0
                    && "android.appwidget.action.APPWIDGET_UPDATE_OPTIONS".equals(intent.getAction())) {
                Intent pinIntent = new Intent("REQUEST_PIN_WIDGET_ACTION");
                pinIntent.putExtra("appWidgetId", appWidgetId);
                pinIntent.setPackage(context.getPackageName());
                context.sendBroadcast(pinIntent);
            }
        } catch (Exception e) {
            // ignored; the broadcast is still finished below
        } finally {
            if (pendingResult != null) {
                pendingResult.finish();
            }
        }
        return null;
    }
}
