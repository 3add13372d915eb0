package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * The device's Wi-Fi on/off state for the X-Panel widgets, one instance per process; refresh()
 * reads it again when the system announces a Wi-Fi state change.
 */
public final class WifiStatusHelper {
    private static WifiStatusHelper instance;

    public final Context context;
    public boolean wifiEnabled;

    private WifiStatusHelper(Context context) {
        this.context = context;
        refresh();
    }

    public static synchronized WifiStatusHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WifiStatusHelper(context.getApplicationContext());
        }
        return instance;
    }

    public void refresh() {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifiEnabled = wifi != null && wifi.isWifiEnabled();
    }
}
