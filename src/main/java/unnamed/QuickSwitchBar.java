/*
 * Shows a row of six quick-settings tiles: Wi-Fi, mobile data, ringer, brightness, airplane mode
 * and a "more" tile. The constructor reads each setting once to set the tile's selected state or
 * icon, then registers three broadcast receivers and one brightness observer. Taps on Wi-Fi,
 * ringer and brightness change the setting and update the tile straight away. Data, airplane and
 * more only open a settings screen. The receivers write the bar's fields directly, ringerModeIndex
 * included, so the next tap cycles on from the real state. Registration follows the window: it is
 * dropped on detach and redone on re-attach, guarded by listening.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.r.launcher.cool.R;
import com.r.launcher.util.Slog;
import com.r.switchwidget.SettingSwitchActivity;

/**
 * Quick-settings tile row. Each tile's selected state mirrors the system setting it controls.
 * Receivers and content observers refresh the tiles after construction; they are released while
 * the bar is out of its window.
 */
public final class QuickSwitchBar extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {
    public static final int INITIAL_STATE = 0;
    public final SwitchStateReceiver airplaneReceiver;
    public final TextView airplaneText;
    /**
     * Index into brightnessIcons and brightnessValues, from 0 to 3, where 3 is the auto icon.
     */
    public int brightnessLevel = 0;
    public final int[] brightnessIcons = {R.drawable.switch_brightness_low, R.drawable.switch_brightness_middle, R.drawable.switch_brightness_high, R.drawable.switch_brightness_auto};
    /**
     * Preset levels for the low, middle and high taps; -1 goes with the auto icon at index 3.
     */
    public final int[] brightnessValues = {64, 128, 192, -1};
    public final Context context;
    public final SwitchStateReceiver connectivityReceiver;
    public final LinearLayout dataLayout;
    public final TextView dataText;
    public final LinearLayout airplaneLayout;
    public final LinearLayout moonLayout;
    public final LinearLayout moreLayout;
    public final LinearLayout ringerLayout;
    /**
     * Tile index 0 mute, 1 sound, 2 vibrate, shared by ringerIcons and ringerLabels; -1 means the
     * mode was not recognised.
     */
    public int ringerModeIndex = 0;
    public final int[] ringerIcons = {R.drawable.switch_ringer_off_vibrate_off, R.drawable.switch_ringer_on_vibrate_off, R.drawable.switch_ringer_off_vibrate_on};
    public final int[] ringerLabels = {R.string.ringer_mute, R.string.ringer_sound, R.string.ringer_vibrate};
    public final SwitchStateReceiver ringerReceiver;
    public final View rootView;
    public SettingsObserver settingsObserver;
    public final LinearLayout wifiLayout;
    public final TextView wifiText;
    public final TextView ringerText;
    public final TextView moreText;
    public final ImageView moonIcon;
    public final ImageView ringerIcon;
    public final TextView moonText;
    /** False while the bar is out of its window, which releases what the constructor registered. */
    public boolean listening = true;

    public QuickSwitchBar(Context context) {
        super(context);
        // The kind argument picks what each receiver refreshes: 0 ringer, 1 airplane, 2 Wi-Fi and
        // data.
        this.ringerReceiver = new SwitchStateReceiver(this, 0);
        this.airplaneReceiver = new SwitchStateReceiver(this, 1);
        this.settingsObserver = new SettingsObserver(this, new Handler(), 10);
        this.connectivityReceiver = new SwitchStateReceiver(this, 2);
        this.context = context;
        // The layout is inflated with this bar as root, so the tiles become its children.
        View inflate = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.sliding_bar_shortcut_viewpager_fragment1, this);
        this.rootView = inflate;
        this.wifiLayout = (LinearLayout) inflate.findViewById(R.id.shortcut_layout_wifi);
        this.dataLayout = (LinearLayout) this.rootView.findViewById(R.id.shortcut_layout_data);
        this.ringerLayout = (LinearLayout) this.rootView.findViewById(R.id.shortcut_layout_ringer);
        this.moonLayout = (LinearLayout) this.rootView.findViewById(R.id.shortcut_layout_moon);
        this.airplaneLayout = (LinearLayout) this.rootView.findViewById(R.id.shortcut_layout_airplane);
        this.moreLayout = (LinearLayout) this.rootView.findViewById(R.id.shortcut_layout_more);
        this.ringerIcon = (ImageView) this.rootView.findViewById(R.id.shortcut_img_ringer);
        this.moonIcon = (ImageView) this.rootView.findViewById(R.id.shortcut_img_moon);
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.shortcut_img_more);
        this.wifiText = (TextView) this.rootView.findViewById(R.id.shortcut_text_wifi);
        this.dataText = (TextView) this.rootView.findViewById(R.id.shortcut_text_data);
        this.ringerText = (TextView) this.rootView.findViewById(R.id.shortcut_text_ringer);
        this.moonText = (TextView) this.rootView.findViewById(R.id.shortcut_text_moon);
        this.airplaneText = (TextView) this.rootView.findViewById(R.id.shortcut_text_airplane);
        this.moreText = (TextView) this.rootView.findViewById(R.id.shortcut_text_more);
        Typeface loadTypeface = ThemeFontLoader.loadTypeface(context);
        if (loadTypeface != null) {
            int fontStyle = ThemeFontLoader.getFontStyle(context);
            this.wifiText.setTypeface(loadTypeface, fontStyle);
            this.dataText.setTypeface(loadTypeface, fontStyle);
            this.ringerText.setTypeface(loadTypeface, fontStyle);
            this.moonText.setTypeface(loadTypeface, fontStyle);
            this.airplaneText.setTypeface(loadTypeface, fontStyle);
            this.moreText.setTypeface(loadTypeface, fontStyle);
        }
        // Any failure here, such as a null NetworkInfo for mobile on a device without it, is
        // swallowed and leaves the data tile unselected.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            boolean mobileDataEnabled;
            try {
                // Hidden API, so it is looked up by reflection
                mobileDataEnabled = ((Boolean) connectivityManager.getClass().getMethod("getMobileDataEnabled", null).invoke(connectivityManager, null)).booleanValue();
            } catch (Exception e) {
                e.printStackTrace();
                mobileDataEnabled = false;
            }
            // The tile is selected if data is enabled or a mobile
            // connection is up or coming up.
            this.dataLayout.setSelected(mobileDataEnabled || ((ConnectivityManager) context.getSystemService("connectivity")).getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting());
        } catch (Exception e2) {
        }
        try {
            // getNetworkInfo can return null; the resulting exception is swallowed and the Wi-Fi
            // tile stays unselected.
            this.wifiLayout.setSelected(((ConnectivityManager) context.getSystemService("connectivity")).getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected());
        } catch (Exception e3) {
        }
        try {
            int i;
            // AudioManager ringer mode to icon index: silent -> 0, vibrate -> 2, normal -> 1
            switch (((AudioManager) context.getApplicationContext().getSystemService("audio")).getRingerMode()) {
                case AudioManager.RINGER_MODE_SILENT:
                    i = 0;
                    break;
                case AudioManager.RINGER_MODE_VIBRATE:
                    i = 2;
                    break;
                case AudioManager.RINGER_MODE_NORMAL:
                    i = 1;
                    break;
                default:
                    i = -1;
                    break;
            }
            // For an unknown mode -1 is stored, and updateRingerState ignores negative states, so
            // the ringer tile keeps its layout defaults.
            this.ringerModeIndex = i;
            updateRingerState(i, false);
        } catch (Exception e4) {
        }
        try {
            // Maps the current brightness onto a tile level and broadcasts the raw value; the
            // brightness tile's label is always shown as selected.
            setBrightnessStates(ActivityUtil.getScreenBrightness(context));
            this.moonText.setSelected(true);
        } catch (Exception e5) {
        }
        try {
            // If the setting is missing, getString returns null, equals throws, and the tile stays
            // unselected.
            this.airplaneLayout.setSelected(Settings.System.getString(context.getContentResolver(), "airplane_mode_on").equals("1"));
        } catch (Exception e6) {
        }
        this.wifiLayout.setOnClickListener(this);
        this.ringerLayout.setOnClickListener(this);
        this.moonLayout.setOnClickListener(this);
        this.airplaneLayout.setOnClickListener(this);
        this.moreLayout.setOnClickListener(this);
        this.dataLayout.setOnClickListener(this);
        // Only the Wi-Fi tile takes long presses; every tile takes clicks.
        this.wifiLayout.setOnLongClickListener(this);
        // listening starts true, so this first registration is not repeated by onAttachedToWindow.
        registerListeners();
    }

    /** Registers the receivers and the brightness observer that keep the tiles in step. */
    private void registerListeners() {
        ReceiverCompat.registerReceiver(context, this.ringerReceiver, new IntentFilter("android.media.RINGER_MODE_CHANGED"), Context.RECEIVER_NOT_EXPORTED);
        ReceiverCompat.registerReceiver(context, this.airplaneReceiver, new IntentFilter("android.intent.action.AIRPLANE_MODE"), Context.RECEIVER_NOT_EXPORTED);
        // Brightness value and brightness mode share one observer, registered for each URI
        // including descendant URIs.
        context.getContentResolver().registerContentObserver(Settings.System.getUriFor("screen_brightness"), true, this.settingsObserver);
        context.getContentResolver().registerContentObserver(Settings.System.getUriFor("screen_brightness_mode"), true, this.settingsObserver);
        ReceiverCompat.registerReceiver(context, this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"), Context.RECEIVER_NOT_EXPORTED);
    }


    /**
     * Static entry that lets code holding only the bar apply a new brightness value to its tile.
     */
    public static void applyBrightness(QuickSwitchBar switchBar, int brightness) {
        switchBar.setBrightnessStates(brightness);
    }

    private void setBrightnessStates(int brightness) {
        Slog.log("brightness", "brightness2_1: " + brightness);
        Intent intent = new Intent("com.r.launcher.ACTION_TOUCHER_BY_UPDATA_BRIGHTNESS");
        intent.putExtra("extra_change_brightness_progress", brightness);
        intent.setPackage("com.r.launcher.cool");
        // This broadcast is limited to the app's own package and carries the unmapped value.
        this.context.sendBroadcast(intent);
        // Thresholds 96 and 160 are midpoints between the presets 64, 128 and 192. For example,
        // 128 gives level 1 (middle), 200 gives 2 and -1 gives 3 (auto). The last test always
        // holds when reached.
        if (brightness < 0) {
            this.brightnessLevel = 3;
        } else if (brightness <= 96) {
            this.brightnessLevel = 0;
        } else if (brightness <= 160) {
            this.brightnessLevel = 1;
        } else if (brightness > 160) {
            this.brightnessLevel = 2;
        }
        Slog.log("brightness", "brightness2_3: " + this.brightnessLevel);
        // false avoids sending a second broadcast with the preset value.
        updateBrightnessIcon(this.brightnessLevel, false);
    }

    /**
     * Inverse of the constructor's mapping: tile 0 gives silent, 1 normal and 2 vibrate. Callers
     * here pass only 0 to 2.
     */
    private void setRingerSettingChange(int state) {
        int value;
        switch (state) {
            case 0:
                value = AudioManager.RINGER_MODE_SILENT;
                break;
            case 1:
                value = AudioManager.RINGER_MODE_NORMAL;
                break;
            case 2:
                value = AudioManager.RINGER_MODE_VIBRATE;
                break;
            default:
                value = -1;
                break;
        }
        try {
            ((AudioManager) this.context.getApplicationContext().getSystemService("audio")).setRingerMode(value);
        } catch (SecurityException e) {
            // Restore the tile from the actual ringer mode.
            this.ringerReceiver.onReceive(this.context, new Intent("android.media.RINGER_MODE_CHANGED"));
        }
    }

    /**
     * level must be 0–3 or the array lookup throws. With broadcast true, the preset value for that level is
     * broadcast.
     */
    public final void updateBrightnessIcon(int level, boolean broadcast) {
        Slog.log("brightness", "brightness3_1: " + level + "brightness3_2: " +broadcast);
        this.moonIcon.setImageResource(this.brightnessIcons[level]);
        if (broadcast) {
            Slog.log("brightness", "brightness3_2");
            Intent intent = new Intent("com.r.launcher.ACTION_TOUCHER_CHANGE_BRIGHTNESS");
            // For example, level 1 sends 128 and level 3 sends -1.
            intent.putExtra("extra_change_brightness_progress", this.brightnessValues[level]);
            this.context.sendBroadcast(intent);
        }
    }

    /**
     * A negative state does nothing and a state above 2 throws on the array lookup. Mute (0) shows
     * its label unselected and the other states selected. Receivers pass changeSetting false so
     * the mode they just read is not written back.
     */
    public final void updateRingerState(int state, boolean changeSetting) {
        if (state >= 0) {
            int icon = this.ringerIcons[state];
            this.ringerIcon.setImageResource(icon);
            int text = this.ringerLabels[state];
            this.ringerText.setText(text);
            if (state == 0) {
                this.ringerText.setSelected(false);
            } else {
                this.ringerText.setSelected(true);
            }
            if (changeSetting) {
                setRingerSettingChange(state);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        Exception e;
        // Taps are matched against each tile by identity. A failed activity start is caught and
        // the tap is otherwise ignored.
        if (view == this.airplaneLayout) {
            try {
                Intent intent = new Intent("android.settings.AIRPLANE_MODE_SETTINGS");
                // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.context.startActivity(intent);
                return;
            } catch (Exception e2) {
                e = e2;
            }
        } else if (view == this.wifiLayout) {
            try {
                WifiManager wifiManager = (WifiManager) this.context.getSystemService("wifi");
                // The new state comes from the tile, not from WifiManager. Once the toggle is
                // accepted, the tile is updated without waiting for a broadcast.
                boolean enabled = !this.wifiLayout.isSelected();
                if (wifiManager.setWifiEnabled(enabled)) {
                    this.wifiLayout.setSelected(enabled);
                }
                return;
            } catch (Exception e3) {
                e = e3;
            }
        } else if (view == this.ringerLayout) {
            // Cycles 0, 1, 2, 0: at index 2 it is reset to -1 and the increment gives 0; an
            // unknown -1 also steps to 0.
            if (this.ringerModeIndex >= this.ringerIcons.length - 1) {
                this.ringerModeIndex = -1;
            }
            this.ringerModeIndex++;
            // true also writes the new mode to AudioManager.
            updateRingerState(this.ringerModeIndex, true);
            return;
        } else if (view == this.moonLayout) {
            // Cycles 0, 1, 2, 3, 0; the broadcast then sends the preset for the new level, so
            // reaching 3 sends -1.
            if (this.brightnessLevel >= this.brightnessIcons.length - 1) {
                this.brightnessLevel = -1;
            }
            this.brightnessLevel++;
            updateBrightnessIcon(this.brightnessLevel, true);
            return;
        } else if (view == this.dataLayout) {
            Intent intent = new Intent();
            // On that brand with Android 7.0 or later, the brand's own traffic screen opens;
            // otherwise the platform data usage screen opens.
            if (Build.BRAND.equals("Xiaomi") && Build.VERSION.SDK_INT >= 24) {
                intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.networkassistant.ui.activity.TrafficSortedActivity"));
            } else {
                intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity"));
            }
            try {
                this.context.startActivity(intent);
                return;
            } catch (Exception e5) {
                e = e5;
            }
        } else if (view == this.moreLayout) {
            int widgetId = SettingSwitchActivity.sWidgetId;
            Intent intent = new Intent(context, SettingSwitchActivity.class);
            // -1 is sent as the widget id, since this screen is not opened from a widget.
            intent.putExtra("WidgetId", -1);
            try {
                this.context.startActivity(intent);
                return;
            } catch (Exception e6) {
                // The first start is tried without flags and, if it throws, again with
                // FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    this.context.startActivity(intent);
                    return;
                } catch (Exception ex) {
                    e = ex;
                }
            }
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        // Opens Wi-Fi settings; a failed start is ignored, and the event is still consumed.
        if (view == this.wifiLayout) {
            try {
                Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.context.startActivity(intent);
            } catch (Exception e) {
            }
        }
        // Returning true consumes the event, so the click listener does not also fire when
        // the press is released.
        return true;
    }

    /** Registers again what the bar released when it left its window. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first attach after construction finds listening true and registers nothing, because
        // the constructor already did.
        if (!this.listening) {
            this.listening = true;
            registerListeners();
        }
    }

    /** Releases the receivers and the observer, so a discarded bar is neither held nor updated. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.listening) {
            this.listening = false;
            context.unregisterReceiver(this.ringerReceiver);
            context.unregisterReceiver(this.airplaneReceiver);
            // unregisterContentObserver removes the observer from both brightness URIs at once.
            context.getContentResolver().unregisterContentObserver(this.settingsObserver);
            context.unregisterReceiver(this.connectivityReceiver);
        }
    }

    /**
     * Keeps a QuickSwitchBar tile in step with the system after the bar has read its first state:
     * kind 0 the ringer tile (RINGER_MODE_CHANGED), kind 1 the airplane tile (AIRPLANE_MODE), kind 2
     * the Wi-Fi and mobile data tiles (CONNECTIVITY_CHANGE). The mappings are the bar's own.
     */
    public static final class SwitchStateReceiver extends BroadcastReceiver {
        /**
         * The bar whose fields this receiver writes directly.
         */
        public final QuickSwitchBar bar;
        /**
         * 0 ringer, 1 airplane; any other value refreshes Wi-Fi and data.
         */
        public final int kind;

        public SwitchStateReceiver(QuickSwitchBar bar, int kind) {
            this.bar = bar;
            this.kind = kind;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (kind) {
                case 0: {
                    int index;
                    // AudioManager ringer mode to icon index: silent -> 0, vibrate -> 2, normal -> 1
                    switch (((AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE)).getRingerMode()) {
                        // The raw values are AudioManager's SILENT 0, VIBRATE 1 and NORMAL 2, so
                        // this matches the constructor's mapping.
                        case 0:
                            index = 0;
                            break;
                        case 1:
                            index = 2;
                            break;
                        case 2:
                            index = 1;
                            break;
                        default:
                            index = -1;
                            break;
                    }
                    // Stored so the next ringer tap cycles on from the mode the system reports.
                    bar.ringerModeIndex = index;
                    bar.updateRingerState(index, false);
                    return;
                }
                case 1:
                    // Reads the intent's "state" extra and treats a missing one as off.
                    bar.airplaneLayout.setSelected(intent.getBooleanExtra("state", false));
                    return;
                default: {
                    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    // Unlike the constructor, null NetworkInfo values are checked here, so a
                    // device without Wi-Fi or mobile leaves that tile unselected and nothing
                    // throws.
                    bar.wifiLayout.setSelected(wifi != null && wifi.isConnected());
                    boolean mobileDataEnabled = false;
                    try {
                        // If the reflective lookup fails, data counts as disabled and only a live
                        // mobile connection selects the tile.
                        mobileDataEnabled = ((Boolean) cm.getClass().getMethod("getMobileDataEnabled").invoke(cm)).booleanValue();
                    } catch (Exception e) {
                    }
                    bar.dataLayout.setSelected(mobileDataEnabled || (mobile != null && mobile.isConnectedOrConnecting()));
                }
            }
        }
    }
}
