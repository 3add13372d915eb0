/*
 * Each mode reads its setting into a state index, shows levels[index] in the bound image view, and
 * listens for outside changes through receiver. A tap advances the index and writes the new value
 * back to the system. Per-mode behaviour sits in switch statements over the final mode, and all
 * modes share the inherited context, title and savedState. receiver and levels are public and must
 * be set before bindView, which casts receiver to BroadcastDispatcher in modes 0 and 1 and to
 * SettingsObserver otherwise, and indexes levels with the state it reads. savedState records the
 * last state written, and mode 2 reports it when its settings cannot be read.
 */
package unnamed;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;

import com.r.switchwidget.SwitchViewImageView;

/**
 * A switch widget item that shows and changes one system setting.
 * Mode 0: airplane mode, 1: bluetooth, 2: screen brightness, 3: screen timeout, any other: auto-rotation.
 */
public final class SystemSettingToggle extends SwitchItem {

    /**
     * Modes 0 to 3 have their own branches and every other value takes the auto-rotation path.
     * getCurrentState and applyState have no bluetooth branch, because mode 1 reads and switches
     * the adapter itself.
     */
    public final int mode;
    public Object receiver; // Holds different types of observers or dispatchers
    /**
     * Image resources indexed by state; in mode 3 the array's length also sets how many steps
     * toggle cycles through.
     */
    public int[] levels;
    public SwitchViewImageView imageView;

    public SystemSettingToggle(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
    }

    @Override
    public String getTitle() {
        // Every mode returns the same inherited title.
        switch (mode) {
            case 0:
                return title;
            case 1:
                return title;
            case 2:
                return title;
            case 3:
                return title;
            default:
                return title;
        }
    }

    @Override
    public void bindView(SwitchViewImageView imageView) {
        this.imageView = imageView;
        Context context = this.context;

        switch (mode) {
            case 0: // airplane mode
                int currentAirplaneState = getCurrentState();
                // The stored airplane_mode_on value is used directly as the index into levels, so
                // levels needs an entry for each value the setting holds.
                this.imageView.setImageResource(levels[currentAirplaneState]);

                IntentFilter airplaneFilter = new IntentFilter();
                airplaneFilter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
                BroadcastDispatcher airplaneReceiver = (BroadcastDispatcher) receiver;
                // The receiver registered here is removed only by unregister, so each bindView
                // must be paired with one unregister call.
                ReceiverCompat.registerReceiver(context, airplaneReceiver, airplaneFilter, Context.RECEIVER_NOT_EXPORTED);
                break;

            case 1: // bluetooth
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                int initialBtState = 0;

                // A device without an adapter, or with the adapter off, shows state 0.
                if (bluetoothAdapter != null) {
                    if (bluetoothAdapter.isEnabled()) {
                        initialBtState = 1;
                    }
                }

                this.imageView.setImageResource(levels[initialBtState]);

                IntentFilter btFilter = new IntentFilter();
                btFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
                BroadcastDispatcher btReceiver = (BroadcastDispatcher) receiver;
                ReceiverCompat.registerReceiver(context, btReceiver, btFilter, Context.RECEIVER_NOT_EXPORTED);
                break;

            case 2: // brightness
                int currentBrightnessState = getCurrentState();
                this.imageView.setImageResource(levels[currentBrightnessState]);

                ContentResolver resolverBri = context.getContentResolver();
                Uri briUri = Settings.System.getUriFor("screen_brightness");
                SettingsObserver briObserver = (SettingsObserver) receiver;

                // One observer watches both the brightness value and the brightness mode, so a
                // switch to automatic reaches it as well. A single unregisterContentObserver call
                // later removes both registrations.
                resolverBri.registerContentObserver(briUri, true, briObserver);

                Uri modeUri = Settings.System.getUriFor("screen_brightness_mode");

                context.getContentResolver().registerContentObserver(modeUri, true, briObserver);
                break;

            case 3: // screen timeout
                int currentTimeoutState = getCurrentState();
                // In mode 3 getCurrentState returns 5 when the stored timeout is -1000 ms or
                // lower or Integer.MAX_VALUE, so levels then needs a sixth entry.
                this.imageView.setImageResource(levels[currentTimeoutState]);

                // Only this registration is guarded: if it fails, the icon still shows the current
                // state but gets no updates.
                try {
                    ContentResolver resolverTo = context.getContentResolver();
                    Uri timeoutUri = Settings.System.getUriFor("screen_off_timeout");
                    SettingsObserver timeoutObserver = (SettingsObserver) receiver;
                    resolverTo.registerContentObserver(timeoutUri, true, timeoutObserver);
                } catch (Exception e) {
                    // Ignore exception if settings observer cannot be attached
                }
                break;

            default: // auto-rotation
                int currentRotationState = getCurrentState();
                this.imageView.setImageResource(levels[currentRotationState]);

                ContentResolver resolverRot = context.getContentResolver();
                Uri rotUri = Settings.System.getUriFor("accelerometer_rotation");
                SettingsObserver rotObserver = (SettingsObserver) receiver;

                resolverRot.registerContentObserver(rotUri, true, rotObserver);
                break;
        }
    }

    @Override
    public void unregister() {
        Context context = this.context;

        switch (mode) {
            case 0:
                BroadcastDispatcher airplaneReceiver = (BroadcastDispatcher) receiver;
                // Modes 0 and 1 keep receiver after unregistering. Calling unregister without a
                // matching registration makes unregisterReceiver throw IllegalArgumentException.
                context.unregisterReceiver(airplaneReceiver);
                break;

            case 1:
                BroadcastDispatcher btReceiver = (BroadcastDispatcher) receiver;
                context.unregisterReceiver(btReceiver);
                break;

            case 2:
                Context ctx2 = context;
                SettingsObserver observer2 = (SettingsObserver) receiver;
                // Mode 2 keeps receiver so that the next bindView can register it again. Modes 3
                // and auto-rotation clear it, so bindView there needs a new observer assigned
                // first.
                ctx2.getContentResolver().unregisterContentObserver(observer2);
                break;

            case 3:
                if ((SettingsObserver) receiver != null) {
                    try {
                        Context ctxTo = context;
                        SettingsObserver obsTo = (SettingsObserver) receiver;
                        ctxTo.getContentResolver().unregisterContentObserver(obsTo);
                        receiver = null;
                    } catch (Exception e) {
                        // Ignore exception on unregister
                    }
                }
                break;

            default:
                if ((SettingsObserver) receiver != null) {
                    Context ctxRot = context;
                    SettingsObserver obsRot = (SettingsObserver) receiver;
                    ctxRot.getContentResolver().unregisterContentObserver(obsRot);
                    receiver = null;
                }
                break;
        }
    }

    @Override
    public void toggle() {
        Context context = this.context;

        switch (mode) {
            case 0: {
                int currentAirplaneState = getCurrentState();
                // Airplane mode flips 0 to 1 and 1 to 0; any other stored value is left unchanged.
                if (currentAirplaneState != 0) {
                    if (currentAirplaneState == 1) {
                        applyState(0);
                    }
                } else {
                    applyState(1);
                }
                break;
            }

            case 1: {
                BluetoothAdapter btAdapter1 = BluetoothAdapter.getDefaultAdapter();
                // The target is the opposite of the current state: 0 when the adapter is on, 1
                // when it is off or missing.
                int newBtState = (btAdapter1 != null) && btAdapter1.isEnabled() ? 0 : 1;

                BluetoothAdapter btAdapter2 = BluetoothAdapter.getDefaultAdapter();
                if (btAdapter2 != null) {
                    // The adapter is switched only when Utilities.isAndroid12OrLater is false, yet
                    // savedState records the target either way; no icon is set here.
                    if (!Utilities.isAndroid12OrLater) {
                        if (newBtState == 1) {
                            btAdapter2.enable();
                        } else {
                            btAdapter2.disable();
                        }
                    }
                    savedState = newBtState;
                }
                break;
            }

            case 2: {
                // Nothing changes unless canWriteSettings returns true.
                if (canWriteSettings()) {
                    int currentBriStateBri = getCurrentState();
                    // The brightness cycle goes 0 to 1 to 2 to 3 and back to 0. These are the low,
                    // medium and high levels applyState writes, then automatic mode.
                    if (currentBriStateBri != 0) {
                        if (currentBriStateBri != 1) {
                            if (currentBriStateBri != 2) {
                                if (currentBriStateBri == 3) {
                                    applyState(0);
                                }
                            } else {
                                applyState(3);
                            }
                        } else {
                            applyState(2);
                        }
                    } else {
                        applyState(1);
                    }
                }
                break;
            }

            case 3: {
                int[] durationValues = levels;
                if (canWriteSettings()) {
                    int currentTimeoutState = getCurrentState();
                    // levels must not be empty, or the modulo divides by zero. With six levels,
                    // state 4 moves to 5, which has no duration below, and state 5 wraps to 0,
                    // which is written as 10000 ms.
                    int nextStateTo = (currentTimeoutState + 1) % durationValues.length;
                    int durationSeconds = -1;

                    switch (nextStateTo) {
                        case 0:
                            durationSeconds = 10;
                            break;
                        case 1:
                            durationSeconds = 30;
                            break;
                        case 2:
                            durationSeconds = 60;
                            break;
                        case 3:
                            durationSeconds = 300;
                            break;
                        case 4:
                            durationSeconds = 600;
                            break;
                        default:
                            break;
                    }

                    Context ctxTo = context;
                    // No duration for this index, which means never. API 23 and later write
                    // Integer.MAX_VALUE, and older versions write -1 * 1000 = -1000.
                    if (durationSeconds < 0) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            Settings.System.putInt(ctxTo.getContentResolver(), "screen_off_timeout", Integer.MAX_VALUE);
                        } else {
                            Settings.System.putInt(ctxTo.getContentResolver(), "screen_off_timeout", durationSeconds * 1000);
                        }
                    } else {
                        // For example index 3 writes 300 * 1000 = 300000 ms, which getCurrentState
                        // reads back as 300 s and state 3.
                        Settings.System.putInt(ctxTo.getContentResolver(), "screen_off_timeout", durationSeconds * 1000);
                    }

                    // The modulo already keeps the index inside levels, so this check passes
                    // whenever it is reached.
                    if (nextStateTo >= 0 && nextStateTo < durationValues.length) {
                        imageView.setImageResource(durationValues[nextStateTo]);
                    }

                    savedState = nextStateTo;
                }
                break;
            }

            default: {
                if (canWriteSettings()) {
                    int currentRotState = getCurrentState();
                    // Rotation flips 0 to 1 and 1 to 0; other values are left as they are.
                    if (currentRotState != 0) {
                        if (currentRotState == 1) {
                            applyState(0);
                        }
                    } else {
                        applyState(1);
                    }
                }
                break;
            }
        }
    }

    public int getCurrentState() {
        Context context = this.context;

        switch (mode) {
            case 0:
                int airplaneValue = 0;
                try {
                    // getString returns null for an absent setting, and parsing null throws
                    // NumberFormatException, so a missing setting reads as 0.
                    String valueStr = Settings.System.getString(context.getContentResolver(), "airplane_mode_on");
                    airplaneValue = Integer.parseInt(valueStr);
                } catch (NumberFormatException e) {
                    // Default to 0 on parse error
                }
                return airplaneValue;

            case 2:
                int brightnessValue = -1;
                try {
                    int mode = Settings.System.getInt(context.getContentResolver(), "screen_brightness_mode");
                    // Automatic mode (1) forces the value to -1, which maps to state 3 below.
                    if (mode == 1) {
                        brightnessValue = -1;
                    } else {
                        brightnessValue = Settings.System.getInt(context.getContentResolver(), "screen_brightness");
                    }

                    if (brightnessValue <= 0) {
                        return 3;
                    }

                    // Manual levels map 1 to 96 to state 0, 97 to 160 to state 1 and anything
                    // above 160 to state 2. So the 64, 128 and 192 that applyState writes read
                    // back as states 0, 1 and 2.
                    if (brightnessValue <= 96) {
                        return 0;
                    }

                    if (brightnessValue <= 160) {
                        return 1;
                    }

                    // This test always holds when reached, so the fallback to savedState below
                    // runs only after SettingNotFoundException.
                    if (brightnessValue > 160) {
                        return 2;
                    }
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }
                return savedState;

            case 3:
                int timeoutValue = -1;
                try {
                    timeoutValue = Settings.System.getInt(context.getContentResolver(), "screen_off_timeout");
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }

                // Integer division truncates: 15000 ms gives 15 s and state 1, and 10999 ms gives
                // 10 s and state 0. A missing setting leaves -1, and -1 / 1000 is 0, so it also
                // reads as state 0. Up to 10 s is 0, up to 30 is 1, up to 60 is 2, up to 300 is 3,
                // above 300 is 4, negative or Integer.MAX_VALUE (never) is 5.
                int seconds = timeoutValue / 1000;
                int stateIdx = 5;

                if (seconds < 0 || timeoutValue == Integer.MAX_VALUE) {
                    stateIdx = 5;
                } else if (seconds <= 10) {
                    stateIdx = 0;
                } else if (seconds <= 30) {
                    stateIdx = 1;
                } else if (seconds <= 60) {
                    stateIdx = 2;
                } else if (seconds > 300) {
                    stateIdx = 4;
                } else {
                    stateIdx = 3;
                }
                return stateIdx;

            default:
                // A missing setting counts as rotation on. Any other stored value is returned as
                // it is and used by bindView as a levels index.
                int rotationValue = 1;
                try {
                    rotationValue = Settings.System.getInt(context.getContentResolver(), "accelerometer_rotation");
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }
                return rotationValue;
        }
    }

    public void applyState(int targetState) {
        Activity context = this.context;
        // Starts at 1, so state 3 and any unknown target write a brightness of 1.
        int brightnessValue = 1;
        boolean airplaneStateBool = false;

        switch (mode) {
            case 0:
                // savedState is set before the write, so it holds the target even if the broadcast
                // below fails.
                savedState = targetState;
                Settings.System.putInt(context.getContentResolver(), "airplane_mode_on", targetState);

                Intent intentAir = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
                if (targetState == 1) {
                    airplaneStateBool = true;
                }
                intentAir.putExtra("state", airplaneStateBool);
                // If sending the broadcast throws, the wireless settings screen opens instead,
                // first through Utilities.startActivitySafely and, if that returns false, through
                // a direct startActivity call.
                try {
                    context.sendBroadcast(intentAir);
                } catch (Exception e) {
                    if (!Utilities.startActivitySafely(context, new Intent(Settings.ACTION_WIRELESS_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))) {
                        Intent settingsIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(settingsIntent);
                    }
                }
                break;

            case 2:
                switch (targetState) {
                    case 0:
                        // Only states 0 and 3 write screen_brightness_mode, so the cycle leaves
                        // automatic mode only by way of state 0; states 1 and 2 change the level
                        // alone.
                        Settings.System.putInt(context.getContentResolver(), "screen_brightness_mode", 0);
                        brightnessValue = 64;
                        break;
                    case 1:
                        brightnessValue = 128;
                        break;
                    case 2:
                        brightnessValue = 192;
                        break;
                    case 3:
                        Settings.System.putInt(context.getContentResolver(), "screen_brightness_mode", 1);
                        break;
                    default:
                        break;
                }

                Settings.System.putInt(context.getContentResolver(), "screen_brightness", brightnessValue);

                Uri briUri = Settings.System.getUriFor("screen_brightness");
                // notifyChange reaches the content observers of this URI, including the one mode 2
                // registers in bindView.
                context.getContentResolver().notifyChange(briUri, null);

                String brand = Build.BRAND;
                // The window override is skipped only when Build.BRAND equals "samsung" exactly.
                // Level 128 gives 128 / 255 ≈ 0.502, and state 3 clears the window override.
                if (!TextUtils.equals(brand, "samsung")) {
                    android.view.WindowManager.LayoutParams wmAttr = context.getWindow().getAttributes();
                    float briFloat = brightnessValue / 255.0f;
                    wmAttr.screenBrightness = targetState == 3 ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE : briFloat;
                    context.getWindow().setAttributes(wmAttr);
                }

                savedState = targetState;
                break;

            default:
                if (targetState == 1) {
                    // Before auto-rotation is turned on, the display's current rotation is written
                    // to user_rotation.
                    Object windowManager = context.getSystemService("window");
                    android.view.Display display = ((android.view.WindowManager) windowManager).getDefaultDisplay();
                    int rot = display.getRotation();
                    Settings.System.putInt(context.getContentResolver(), "user_rotation", rot);
                }

                if (targetState == 1) {
                    // Any target other than 1 turns auto-rotation off.
                    Settings.System.putInt(context.getContentResolver(), "accelerometer_rotation", 1);
                } else {
                    Settings.System.putInt(context.getContentResolver(), "accelerometer_rotation", 0);
                }

                savedState = targetState;
                break;
        }
    }
}
