/*
 * TimeValue holding one long time, fixed at construction.
 */
package unnamed;

public final class TimeStamp extends TimeValue {
    public final long time;

    public TimeStamp(long time) {
        this.time = time;
    }
}
