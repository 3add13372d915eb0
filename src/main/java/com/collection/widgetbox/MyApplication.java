/*
 * Sets up process-wide start-up for the widget box through the static setUp. It caches the premium
 * flag, schedules a delayed task, hooks date changes and battery broadcasts, starts theme work,
 * and registers content observers for screen brightness and music volume. The observers hang off
 * two singletons, Dispatcher2 and SharedStateHolder, whose handler objects are assigned anew on
 * each call.
 */
package com.collection.widgetbox;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.collection.widgetbox.receiver.DateChangeBroadcastReceiver;

import unnamed.ArraySetUtils;
import unnamed.BroadcastDispatcher;
import unnamed.ControllerAdapter;
import unnamed.Dispatcher2;
import unnamed.IntentUtils;
import unnamed.MultiTypeHolder2;
import unnamed.ReceiverCompat;
import unnamed.SettingsObserver;
import unnamed.SharedStateHolder;
import unnamed.TaskRunnable3;
import unnamed.ThemeTask;

public class MyApplication extends Application {
    public static final int defaultFlag = 0;

    @Override
    public final void onCreate() {
        super.onCreate();
        setUp(this);
    }

    /**
     * The widget box's start. The program has one application, LauncherApplication, whose onCreate
     * calls this; it holds what this application class set up when it stood alone.
     */
    public static void setUp(Application app) {
        MainActivity.hasPremium = ArraySetUtils.isPremium(app);

        int initDelay = 5000;
        (new Handler(Looper.getMainLooper())).postDelayed(new TaskRunnable3(app, 21), (long) initDelay);
        DateChangeBroadcastReceiver.register(app);
        DateChangeBroadcastReceiver.markWidgetsOfPastDay(app);

        int bindFlags = 4;
        ReceiverCompat.registerReceiver(
			app,
			new BroadcastDispatcher(app, 24),
			new IntentFilter("android.intent.action.BATTERY_CHANGED"),
			bindFlags
		);


        // IntentUtils gets the base context before its first execute call.
        IntentUtils.init(app.getBaseContext());
        IntentUtils.execute(new ThemeTask(app, 0));

        Dispatcher2 dispatcher;
        // The Dispatcher2 singleton is built and fully set up under its class lock before it is
        // published, so concurrent callers share one instance. Its primary handler is set outside
        // the lock and replaced on every call.
        synchronized (Dispatcher2.class) {
            if (Dispatcher2.instance == null) {
                Dispatcher2 created = new Dispatcher2();
                created.tertiary = new SettingsObserver(created, new Handler(), 1);
                created.secondary = app.getApplicationContext();
                Dispatcher2.instance = created;
            }
            dispatcher = Dispatcher2.instance;
        }
        dispatcher.primary = new MultiTypeHolder2(app, 11);

        Uri brightnessUri = Settings.System.getUriFor("screen_brightness");
        Context context = (Context) dispatcher.secondary;
        // Brightness changes, including changes on descendant URIs, go to the singleton's observer
        // through the context saved in it.
        context.getContentResolver().registerContentObserver(
			brightnessUri,
			true,
			(SettingsObserver) dispatcher.tertiary
		);

        SharedStateHolder sharedState = SharedStateHolder.getInstance(app);
        sharedState.data = new ControllerAdapter(app, 11);

        Uri volumeUri = Uri.parse("content://settings/system/volume_music");
        context = (Context) sharedState.context;
        // Music volume is watched the same way, through SharedStateHolder's context and its state
        // object.
        context.getContentResolver().registerContentObserver(
			volumeUri,
			true,
			(SettingsObserver) sharedState.state
		);
    }
}
