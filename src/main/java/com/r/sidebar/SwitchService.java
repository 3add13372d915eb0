/*
 * A deprecated sticky service that runs a sidebar: an edge drag handle plus an overlay panel, both
 * laid out through WindowManager. onCreate builds a MultiRoleHandler whose holder is a HolderState
 * for the overlay and whose target is a SidebarSwitchHandle for the handle. It then registers
 * RecentsReceiver for overlay, handle and screen-off broadcasts, and registers a preference
 * listener. Broadcasts show, hide or toggle the overlay, and configuration changes either re-lay
 * out both windows or restart the service. onDestroy undoes the registrations, and the static
 * running flag is true only between the end of onCreate and onDestroy.
 */
package com.r.sidebar;

import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.r.launcher.cool.R;

import java.util.List;

import unnamed.GestureTouchListener;
import unnamed.HolderState;
import unnamed.MultiRoleHandler;
import unnamed.PrefsChangeListener;
import unnamed.ReceiverCompat;
import unnamed.SettingsStore;
import unnamed.ShowcaseTask;
import unnamed.SidebarSwitchHandle;
import unnamed.SwitchClickListener;

@Deprecated
public class SwitchService extends Service {

    /**
     * Set at the very end of onCreate and cleared in onDestroy; onConfigurationChanged checks it
     * before doing any work.
     */
    public static boolean running = false;

    public SettingsStore settings;
    public RecentsReceiver recentsReceiver;
    public PrefsChangeListener prefsListener;
    public SharedPreferences preferences;
    public MultiRoleHandler controller;
    /**
     * Set by the handle-show broadcast and cleared by the handle-hide broadcast; while true, a
     * configuration change stops and restarts the service.
     */
    public boolean handleShown;

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding yields no interface; the service is only started.
        return null;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Any exception thrown while hiding the overlay is ignored, so the rest of this method
        // still runs.
        try {
            if (((HolderState) controller.holder).shown) {
                recentsReceiver.hideOverlay();
            }
        }
        catch (Exception ex) {
            // ignored
        }

        if (running) {
            // The hide action is sent only within the app's own package, so RecentsReceiver hides
            // the overlay through its usual broadcast path.
            sendBroadcast(new Intent("com.r.launcher.toucher.ACTION_HIDE_OVERLAY").setPackage("com.r.launcher.cool"));
            // The service stops itself and starts again, which runs onDestroy and then onCreate,
            // rebuilding the handle and overlay for the new configuration.
            if (handleShown) {
                final Intent intent3 = new Intent(this, SwitchService.class);

                intent3.setPackage("com.r.launcher.cool");
                if (SwitchService.running) {
                    stopService(intent3);
                }
                // from Android O on, only restart while the app process is in the foreground
                boolean foregroundService = true;
                if (Build.VERSION.SDK_INT >= 26) {
                    final ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
                    foregroundService = false;
                    if (activityManager != null) {
                        final List runningAppProcesses = activityManager.getRunningAppProcesses();
                        if (runningAppProcesses != null) {
                            // Only a process named after the app package counts. The first such
                            // entry with either importance value sets the flag and ends the loop;
                            // if none matches, the restart is skipped.
                            for (int i = 0; i < runningAppProcesses.size(); ++i) {
                                final ActivityManager.RunningAppProcessInfo processInfo = (ActivityManager.RunningAppProcessInfo) runningAppProcesses.get(i);
                                if (!"com.r.launcher.cool".equals(processInfo.processName)) {
                                    continue;
                                }
                                if (processInfo.importance == 100 || processInfo.importance == 125) {
                                    foregroundService = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                if (foregroundService) {
                    startService(intent3);
                }
            }
            // Whether or not a restart happened, a shown overlay gets freshly computed layout
            // params, and a failed update is ignored.
            HolderState holder = (HolderState) controller.holder;
            if (holder.shown) {
                try {
                    ((WindowManager) holder.windowManager).updateViewLayout((FrameLayout) holder.overlayView, holder.getOverlayParams());
                } catch (Exception e) {
                    // ignored
                }
            }
            // The handle container is re-laid out only while attached, because updateViewLayout
            // needs a view that has already been added to the WindowManager.
            SidebarSwitchHandle handle = (SidebarSwitchHandle) controller.target;
            if (handle.attached) {
                handle.windowManager.updateViewLayout(handle.container, handle.createLayoutParams());
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        settings = SettingsStore.getInstance(this);
        MultiRoleHandler switchController = new MultiRoleHandler(18, false);
        SettingsStore.getInstance(this);
        // HolderState is the overlay side. It gets a context, window manager, settings and
        // inflater, and keeps a back reference to the controller.
        HolderState holder = new HolderState();
        new Handler();
        holder.context = this;
        holder.windowManager = (WindowManager) getSystemService("window");
        holder.settings = SettingsStore.getInstance(this);
        holder.inflater = (LayoutInflater) getSystemService("layout_inflater");
        switchController.holder = holder;
        holder.controller = switchController;

        // The handle starts with touch enabled, two-value down and last points, four-value
        // handleBounds and activePointerId at -1.
        SidebarSwitchHandle handle = new SidebarSwitchHandle();
        handle.downPoint = new float[2];
        handle.lastPoint = new float[2];
        handle.touchEnabled = true;
        handle.hideRunnable = new ShowcaseTask(handle, 0);
        handle.interpolator = new LinearInterpolator();
        handle.showRunnable = new ShowcaseTask(handle, 1);
        handle.handleBounds = new int[4];
        handle.activePointerId = -1;
        // Three horizontal scroll views are built, each with its scroll bar hidden and wrapping
        // one horizontal LinearLayout row, and are stored in the handle's array.
        HorizontalScrollView[] scrollViews = new HorizontalScrollView[3];
        handle.scrollViews = scrollViews;
        handle.service = this;
        handle.windowManager = (WindowManager) getSystemService("window");
        handle.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SettingsStore handleConfig = SettingsStore.getInstance(this);
        handle.config = handleConfig;
        handle.handler = new Handler();
        HorizontalScrollView scrollView = new HorizontalScrollView(this);
        scrollView.setHorizontalScrollBarEnabled(false);
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        scrollView.addView(row);
        scrollViews[0] = scrollView;
        HorizontalScrollView scrollView1 = new HorizontalScrollView(this);
        scrollView1.setHorizontalScrollBarEnabled(false);
        LinearLayout row1 = new LinearLayout(this);
        row1.setOrientation(LinearLayout.HORIZONTAL);
        scrollView1.addView(row1);
        scrollViews[1] = scrollView1;
        HorizontalScrollView scrollView2 = new HorizontalScrollView(this);
        scrollView2.setHorizontalScrollBarEnabled(false);
        LinearLayout row2 = new LinearLayout(this);
        row2.setOrientation(LinearLayout.HORIZONTAL);
        scrollView2.addView(row2);
        scrollViews[2] = scrollView2;
        // The handle starts enabled unless the settings mark it disabled, and both drawables and
        // the platform touch slop are cached on it.
        handle.handleEnabled = !handleConfig.handleDisabled;
        handle.primaryDrawable = getResources().getDrawable(R.drawable.drag_handle);
        handle.secondaryDrawable = getResources().getDrawable(R.drawable.drag_handle_overlay);
        handle.touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        // The gesture view is inflated without a parent so it can be added as a window of its own.
        // The container gets touch and click listeners, and the image inside it gets a separate
        // touch listener.
        FrameLayout gestureView = (FrameLayout) ((LayoutInflater) getSystemService("layout_inflater"))
                .inflate(R.layout.gesture_view, null, false);
        handle.container = gestureView;
        gestureView.setOnTouchListener(new GestureTouchListener(handle, 0));
        gestureView.setOnClickListener(new SwitchClickListener(handle, 18));
        ImageView handleImage = new ImageView(this);
        handle.icon = handleImage;
        handleImage.setScaleType(ImageView.ScaleType.FIT_XY);
        handleImage.setOnTouchListener(new GestureTouchListener(handle, 1));
        // The handle image is centred in the container at the configured handle width and height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(handleConfig.handleWidth, handleConfig.handleHeight);
        params.gravity = Gravity.CENTER;
        gestureView.addView(handleImage, params);
        // A locked handle gets updateIcon(false); an unlocked one gets updateIcon(true) and has
        // pendingHide cleared.
        if (handleConfig.handleLocked) {
            handle.updateIcon(false);
        } else {
            handle.updateIcon(true);
            handle.pendingHide = false;
        }
        switchController.target = handle;
        // controller is assigned only after the holder and handle are fully wired. This must
        // happen before the receiver below is registered, since onReceive reads controller for the
        // overlay and handle actions.
        controller = switchController;

        recentsReceiver = new RecentsReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.r.launcher.toucher.ACTION_SHOW_OVERLAY");
        filter.addAction("com.r.launcher.toucher.ACTION_HIDE_OVERLAY");
        filter.addAction("com.r.launcher.toucher.ACTION_HANDLE_HIDE");
        filter.addAction("com.r.launcher.toucher.ACTION_HANDLE_SHOW");
        filter.addAction("com.r.launcher.toucher.ACTION_TOGGLE_OVERLAY");
        filter.addAction("android.intent.action.SCREEN_OFF");
        filter.addAction("android.intent.action.ACTION_SHUTDOWN");
        ReceiverCompat.registerReceiver(this, (BroadcastReceiver) recentsReceiver, filter, 4);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        settings.bindPreferences(this, preferences);

        // After settings are bound to the preferences, the handle's icon is applied again.
        // autoShow then decides whether the handle starts shown or hidden.
        SidebarSwitchHandle switchHandle = (SidebarSwitchHandle) controller.target;
        if (switchHandle.config.handleLocked) {
            switchHandle.updateIcon(false);
        } else {
            switchHandle.updateIcon(true);
            switchHandle.pendingHide = false;
        }
        if (switchHandle.config.autoShow) {
            switchHandle.show();
        } else {
            switchHandle.hide();
        }
        prefsListener = new PrefsChangeListener(this);
        preferences.registerOnSharedPreferenceChangeListener(prefsListener);
        // running becomes true only here, after the receiver and preference listener are in place.
        running = true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The overlay is hidden while the receiver that owns hideOverlay is still registered. The
        // handle is then hidden, the listener removed, and running cleared last.
        if (((HolderState) controller.holder).shown) {
            recentsReceiver.hideOverlay();
        }
        unregisterReceiver((BroadcastReceiver) recentsReceiver);
        ((SidebarSwitchHandle) controller.target).hide();
        preferences.unregisterOnSharedPreferenceChangeListener(prefsListener);
        running = false;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_STICKY asks the system to recreate the service after it is killed, passing a null
        // intent.
        return START_STICKY;
    }

    /**
     * Handles the overlay and handle broadcasts, and also exposes hideOverlay and showOverlay,
     * which the service calls directly.
     */
    public class RecentsReceiver extends BroadcastReceiver {

        public static final int defaultFlag = 0;

        public final void hideOverlay() {
            // shown is checked once without the lock as a quick exit, then again inside
            // synchronized(holder), so two concurrent callers cannot both hide. The flag is
            // cleared before the animated or immediate hide starts.
            MultiRoleHandler switchController = SwitchService.this.controller;
            if (((HolderState) switchController.holder).shown) {
                HolderState holder = (HolderState) switchController.holder;
                synchronized (holder) {
                    if (holder.shown) {
                        holder.shown = false;
                        if (((SettingsStore) holder.settings).animate) {
                            holder.animateOverlay(false);
                        } else {
                            holder.hideOverlayView();
                        }
                    }
                }
            }
        }

        public final void showOverlay() {
            MultiRoleHandler switchController = SwitchService.this.controller;
            // This uses the same double check as hideOverlay. The overlay view is created on the
            // first show only, and is prepared before every add.
            if (!((HolderState) switchController.holder).shown) {
                HolderState holder = (HolderState) switchController.holder;
                synchronized (holder) {
                    if (!holder.shown) {
                        if ((FrameLayout) holder.overlayView == null) {
                            holder.createOverlayView();
                        }
                        holder.prepareOverlay();
                        System.currentTimeMillis();
                        // If the retry add below also throws, that exception is not caught here.
                        try {
                            ((WindowManager) holder.windowManager).addView((FrameLayout) holder.overlayView, holder.getOverlayParams());
                        } catch (Exception e) {
                            // the view may still be attached; re-add it
                            if (((FrameLayout) holder.overlayView).getParent() != null) {
                                ((WindowManager) holder.windowManager).removeView((FrameLayout) holder.overlayView);
                            }
                            ((WindowManager) holder.windowManager).addView((FrameLayout) holder.overlayView, holder.getOverlayParams());
                        }
                        // The settings' animate flag picks an animated reveal over an immediate
                        // one, matching hideOverlay.
                        if (((SettingsStore) holder.settings).animate) {
                            holder.animateOverlay(true);
                        } else {
                            holder.showOverlayView();
                        }
                    }
                }
            }
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Each branch checks shown before calling, and the called method checks it again under
            // the lock.
            if ("com.r.launcher.toucher.ACTION_SHOW_OVERLAY".equals(action)) {
                if (!((HolderState) controller.holder).shown) {
                    System.currentTimeMillis();
                    showOverlay();
                }
            } else if ("com.r.launcher.toucher.ACTION_HIDE_OVERLAY".equals(action)) {
                if (((HolderState) controller.holder).shown) {
                    hideOverlay();
                }
            } else if ("com.r.launcher.toucher.ACTION_HANDLE_SHOW".equals(action)) {
                // The handle is recorded as shown even when autoShow is off and the handle stays
                // hidden. The next configuration change will still restart the service.
                handleShown = true;
                if (settings.autoShow) {
                    ((SidebarSwitchHandle) controller.target).show();
                }
            } else if ("com.r.launcher.toucher.ACTION_HANDLE_HIDE".equals(action)) {
                handleShown = false;
                ((SidebarSwitchHandle) controller.target).hide();
            } else if ("com.r.launcher.toucher.ACTION_TOGGLE_OVERLAY".equals(action)) {
                // shown is read here without the lock; showOverlay and hideOverlay recheck it
                // under the lock, so racing toggles cannot apply the same change twice.
                if (((HolderState) controller.holder).shown) {
                    hideOverlay();
                } else {
                    showOverlay();
                }
            } else if (Intent.ACTION_SHUTDOWN.equals(action)) {
                // nothing to do on shutdown
            }
            // hide the overlay when the screen turns off
            else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                // Instead of calling hideOverlay directly, this re-sends the hide action within
                // the app package, and this receiver then handles it in the branch above.
                sendBroadcast(new Intent("com.r.launcher.toucher.ACTION_HIDE_OVERLAY").setPackage("com.r.launcher.cool"));
            }
        }
    }
}
