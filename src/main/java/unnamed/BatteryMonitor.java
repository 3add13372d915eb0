/*
 * Keeps a single battery reading for the process. getInstance builds the shared instance once,
 * registers a BroadcastDispatcher for battery-changed broadcasts, and fills level and status from
 * the intent that registration returns. toSnapshot copies those fields into a BatterySnapshot.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.io.Serializable;
import java.util.ArrayList;

public final class BatteryMonitor {
    public int level;
    public int status;
    public Serializable value;
    public static BatteryMonitor instance;

    public BatteryMonitor() {
        this.value = new BatteryMonitor[256];
        this.level = 0;
        this.status = 0;
    }

    // Leaves every field at its default value.
    public BatteryMonitor(int i) {
    }

    public static BatteryMonitor getInstance(Context context) {
        if(instance==null){
            ArrayList arr = new ArrayList<>();
            BatteryMonitor ins = new BatteryMonitor(0);
            ins.value = arr;
            BroadcastDispatcher br = new BroadcastDispatcher(ins, 5);
            Context applicationContext = context.getApplicationContext();
            Intent intent;
            try {
                // Battery-changed is a sticky broadcast, so registering returns the last one sent.
                // If that is null, both fields stay at 0.
                intent=ReceiverCompat.registerReceiver(applicationContext, br, new IntentFilter("android.intent.action.BATTERY_CHANGED"), 4);

                if(intent!=null){
                    ins.level = intent.getIntExtra("level", 0);
                    ins.status = intent.getIntExtra("status", 0);
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
            // The instance is stored even if registration throws, so later calls never retry.
            instance = ins;
        }
        return instance;
    }


    public BatterySnapshot toSnapshot() {
        BatterySnapshot result = new BatterySnapshot();
        result.level = level;
        result.status = status;
        // text is set only when value holds a String. The list or array that the constructors put
        // there gives null.
        result.text = value instanceof String ? (String) value : null;
        return result;
    }

}
