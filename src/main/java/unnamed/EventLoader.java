package unnamed;

import com.dalnorio.lib.calendar.CalendarWidget4x2View;

/**
 * Background work of the calendar widgets, picked by kind. 0: reads the events of the day that
 * starts at time into the 4x2 calendar widget (target).
 */
public final class EventLoader implements Runnable {
    public final Object target;
    public final long time;
    public final int kind;

    public EventLoader(Object target, long time, int kind) {
        this.target = target;
        this.time = time;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            CalendarWidget4x2View.loadEvents((CalendarWidget4x2View) target, time);
        }
    }
}
