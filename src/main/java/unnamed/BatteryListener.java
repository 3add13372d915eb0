package unnamed;

/**
 * A view told of each new battery level: BatteryMonitor keeps the listeners in its value list and
 * calls them, newest first, whenever the battery changes.
 */
public interface BatteryListener {
    void updateBatteryLevel(int percentage);
}
