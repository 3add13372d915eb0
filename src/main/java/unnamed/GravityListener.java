package unnamed;

/**
 * Told each reading of the gravity sensor by GravitySensorListener: x, y and z in m/s². The array
 * is reused for every event, so a listener copies the values it keeps.
 */
public interface GravityListener {
    void onGravityChanged(float[] gravity);
}
