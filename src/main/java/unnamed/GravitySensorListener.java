/*
 * Passes gravity sensor readings to a GravityListener. The constructor looks up the default
 * gravity sensor and shows a toast when the device has none. onSensorChanged copies the three
 * values of each gravity event into one shared array and hands that array to the listener. The
 * class keeps sensor and sensorManager, but its shown methods do not register or unregister itself
 * with them.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.Toast;

public final class GravitySensorListener implements SensorEventListener {
    public final Sensor sensor;
    public final GravityListener listener;
    /**
     * A single three-element array is reused for every event. A listener that keeps the reference
     * will see its values overwritten by the next reading.
     */
    public final float[] gravity = new float[3];
    public final SensorManager sensorManager;
    public boolean active = false;

    public GravitySensorListener(Context context, GravityListener gravityListener) {
        this.listener = gravityListener;
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.sensorManager = sensorManager;
        // 9 is Sensor.TYPE_GRAVITY
        Sensor defaultSensor = sensorManager.getDefaultSensor(9);
        this.sensor = defaultSensor;
        // Without a gravity sensor, sensor stays null and the user is only told through a long
        // toast.
        if (defaultSensor == null) {
            Toast.makeText(context, "Sorry! This device does not support gravity Sensor.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        // Events whose sensor type is not gravity are ignored, so listener is called only with
        // gravity data.
        if (sensorEvent.sensor.getType() == 9) {
            float[] fArr = sensorEvent.values;
            float f2 = fArr[0];
            float[] fArr2 = this.gravity;
            fArr2[0] = f2;
            fArr2[1] = fArr[1];
            fArr2[2] = fArr[2];
            this.listener.onGravityChanged(fArr2);
        }
    }
}
