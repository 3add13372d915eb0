package unnamed;

import java.util.ArrayList;

/**
 * Holds a start time, a running total duration and an item list alongside a fixed capacity of 5,
 * and the constructor sets both times to 0.
 */
public final class Accumulator {
    public long startTime;
    public long totalDuration;
    public final ArrayList items;
    public final int capacity = 5;

    public Accumulator() {
        super();
        this.items = new ArrayList();
        this.startTime = 0;
        this.totalDuration = 0;
    }
}
