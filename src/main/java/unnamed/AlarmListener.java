package unnamed;

/**
 * Told when a DelayedAlarm goes off.
 */
public interface AlarmListener {
    void onAlarm();
}
