/*
 * Switch item that mirrors one system setting as an on or off icon, and on tap either opens that
 * setting or flips it. bindView stores the image view and shows iconResIds[1] when the setting is
 * on and iconResIds[0] otherwise. It then registers receiver as a broadcast receiver or as a
 * secure-setting observer. unregister detaches that same object, so it should only follow
 * bindView. The constructor sets neither manager nor receiver, so both must be assigned before the
 * first bind.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.r.switchwidget.SwitchViewImageView;

/**
 * One switch class for three settings chosen by type: 0 mobile data, 1 GPS location, anything else
 * Wi-Fi. manager and receiver must hold the types cast for that type, or bindView, unregister and toggle
 * throw.
 */
public final class SettingsToggleSwitch extends SwitchItem {
    public Object manager;
    public Object receiver;
    /**
     * Holds two entries: index 0 is the off icon and index 1 is the on icon.
     */
    public int[] iconResIds;
    /**
     * Holds the view passed to the most recent bindView call.
     */
    public SwitchViewImageView iconView;
    public final int type;

    public SettingsToggleSwitch(final Activity activity, final int type) {
        super(activity);
        this.type = type;
    }

    @Override
    public final String getTitle() {
        // Every type returns the same title field.
        switch (this.type) {
            case 0:
                return this.title;
            case 1:
                return this.title;
            default:
                return this.title;
        }
    }

    @Override
    public final void bindView(final SwitchViewImageView switchViewImageView) {
        final int type = this.type;
        final Context context = this.context;
        switch (type) {
            case 0: {
                this.iconView = switchViewImageView;
                int n = 0;
                boolean connected;
                try {
                    // getNetworkInfo returns
                    // null where that type is unsupported, and the catch turns the failure into
                    // the off icon.
                    connected = ((ConnectivityManager)this.manager).getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    connected = false;
                }
                // With mobile data connected, n becomes 1 and the on icon is shown. A failure
                // above leaves n at 0.
                if (connected) {
                    n = 1;
                }
                switchViewImageView.setImageResource(this.iconResIds[n]);
                final IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                ReceiverCompat.registerReceiver(context, (BroadcastDispatcher) this.receiver, filter, Context.RECEIVER_NOT_EXPORTED);
                return;
            }
            case 1: {
                this.iconView = switchViewImageView;
                boolean enabled;
                try {
                    // Any exception from the provider check counts as off instead of ending the
                    // bind.
                    enabled = ((LocationManager) this.manager).isProviderEnabled("gps");
                } catch (Exception ex) {
                    enabled = false;
                }
                switchViewImageView.setImageResource(this.iconResIds[enabled ? 1 : 0]);
                // Location is watched through the secure setting instead of a broadcast, so unregister
                // must unregister this same observer.
                context.getContentResolver().registerContentObserver(Settings.Secure.getUriFor("location_providers_allowed"), false, (SettingsObserver) this.receiver);
                return;
            }
            default: {
                this.iconView = switchViewImageView;
                final int wifiState = ((WifiManager) this.manager).getWifiState();
                // Enabling, disabling and unknown
                // states all show the off icon.
                switchViewImageView.setImageResource(this.iconResIds[((wifiState == WifiManager.WIFI_STATE_ENABLED) ? 1 : 0)]);
                final IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                // Wi-Fi is tracked through WIFI_STATE_CHANGED broadcasts, registered as not
                // exported.
                ReceiverCompat.registerReceiver(context, (ReceiverDispatcher) this.receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            }
        }
    }

    @Override
    public final void unregister() {
        final int type = this.type;
        final Context context = this.context;
        switch (type) {
            case 0:
                // Mobile data and Wi-Fi unregister their receiver directly, while location skips
                // the call when no observer is set.
                context.unregisterReceiver((BroadcastDispatcher) this.receiver);
                return;
            case 1:
                final SettingsObserver settingsObserver = (SettingsObserver) this.receiver;
                if (settingsObserver != null) {
                    context.getContentResolver().unregisterContentObserver(settingsObserver);
                }
                return;
            default:
                context.unregisterReceiver((ReceiverDispatcher) this.receiver);
        }
    }

    @Override
    public final void toggle() {
        final int type = this.type;
        final Context context = this.context;
        switch (type) {
            case 0: {
                // Falls back to the wireless settings screen when the data roaming screen cannot
                // be started.
                if (!Utilities.startActivitySafely(context, new Intent("android.settings.DATA_ROAMING_SETTINGS"))) {
                    // The fallback adds FLAG_ACTIVITY_NEW_TASK, and a failure to start it is not
                    // caught here.
                    context.startActivity(new Intent("android.settings.WIRELESS_SETTINGS").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return;
                }
                return;
            }
            // Location is also left to the user, through the location source settings screen.
            case 1: {
                final Intent intent = new Intent();
                intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }
            default: {
                final WifiManager wifiManager = (WifiManager) this.manager;
                // savedState records the requested value at once, before the Wi-Fi change has taken
                // effect.
                if (wifiManager.getWifiState() == 3) {
                    this.savedState = 0;
                    wifiManager.setWifiEnabled(false);
                } else {
                    this.savedState = 1;
                    wifiManager.setWifiEnabled(true);
                }
            }
        }
    }

}
