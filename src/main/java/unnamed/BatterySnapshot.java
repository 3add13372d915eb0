package unnamed;

/** A copy of BatteryMonitor's last reading: the level, the status and its text. */
public final class BatterySnapshot {
    public int level;
    public int status;
    public String text;
}
