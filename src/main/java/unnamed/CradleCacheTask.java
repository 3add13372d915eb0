package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Copies the bundled cradle pictures the view shows into the cache folder under
 * NewtonCradleView.cradleImageNames, so the next start finds them there. Runs off the UI thread.
 */
public final class CradleCacheTask implements Runnable {
    public final int kind;
    public final NewtonCradleView view;
    public final File cacheDir;
    /**
     * The other kinds' owner and argument (kind 17: the context and the battery broadcast; kind 18: the
     * activity and its blurred background).
     */
    public Object owner;
    public Object arg;

    public CradleCacheTask(int kind, NewtonCradleView view, File cacheDir) {
        this.kind = kind;
        this.view = view;
        this.cacheDir = cacheDir;
    }

    public CradleCacheTask(int kind, Object owner, Object arg) {
        this(kind, (NewtonCradleView) null, (File) null);
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 17) {
            // The launcher's battery receiver (ConfigChangeReceiver type 1) with the battery broadcast: a
            // widget provider in the manifest never gets it. The providers with a battery handler get it
            // here; the others redraw their placed widgets as on the host's update, from the battery
            // state the broadcast left.
            android.content.Context context = (android.content.Context) owner;
            android.appwidget.AppWidgetManager manager = android.appwidget.AppWidgetManager.getInstance(context);
            android.content.BroadcastReceiver[] handlers = {new com.dalnorio.lib.battery.CatBatteryWidget(),
                    new com.dalnorio.lib.battery.HeartBatteryWidget(), new com.dalnorio.lib.battery.RainbowBatteryWidget(),
                    new com.dalnorio.lib.battery.WeekBatteryWidget()};
            for (android.content.BroadcastReceiver provider : handlers) {
                provider.onReceive(context, (android.content.Intent) arg);
            }
            android.appwidget.AppWidgetProvider[] others = {new com.dalnorio.lib.battery.BlackYellowBatteryWidget(),
                    new com.dalnorio.lib.battery.CapsuleBatteryWidget(), new com.dalnorio.lib.battery.Capsule1BatteryWidget(),
                    new com.dalnorio.lib.battery.Capsule2BatteryWidget(), new com.dalnorio.lib.battery.Capsule3BatteryWidget(),
                    new com.dalnorio.lib.battery.CellBatteryWidget(), new com.dalnorio.lib.battery.Cell1BatteryWidget(),
                    new com.dalnorio.lib.battery.HorseBatteryWidget(), new com.dalnorio.lib.battery.RingBatteryWidget()};
            for (android.appwidget.AppWidgetProvider provider : others) {
                provider.onUpdate(context, manager, manager.getAppWidgetIds(new android.content.ComponentName(context, provider.getClass())));
            }
            return;
        }
        if (kind == 18) {
            // On the UI thread: the blurred picture becomes the activity's window background.
            android.app.Activity activity = (android.app.Activity) owner;
            activity.getWindow().setBackgroundDrawable(
                    new android.graphics.drawable.BitmapDrawable(activity.getResources(), (Bitmap) arg));
            return;
        }
        // Without external storage there is nowhere to cache; the bundled pictures stay in use.
        if (cacheDir == null) {
            return;
        }
        java.util.ArrayList bitmaps = view.ballBitmaps;
        if (bitmaps == null) {
            return;
        }
        int count = Math.min(bitmaps.size(), NewtonCradleView.cradleImageNames.length);
        for (int i = 0; i < count; i++) {
            Bitmap bitmap = (Bitmap) bitmaps.get(i);
            File file = new File(cacheDir, NewtonCradleView.cradleImageNames[i]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                return;
            }
        }
        view.imagesLoaded = true;
    }
}
