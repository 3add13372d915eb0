/*
 * Runnable that triggers one kind of refresh on a LiuDigtalClock, chosen at construction.
 */
package unnamed;

import com.weather.widget.LiuDigtalClock;

public final class ClockRefreshRunnable implements Runnable {

    public final int kind;
    public final LiuDigtalClock clock;

    public ClockRefreshRunnable(LiuDigtalClock liuDigtalClock, int index) {
        this.kind = index;
        this.clock = liuDigtalClock;
    }

    @Override
    public final void run() {
        int i = kind;
        LiuDigtalClock liuDigtalClock = this.clock;
        // Kind 0 refreshes the time, 1 the date, and any other value the weather, each through a
        // static method of the clock class.
        switch (i) {
            case 0:
                LiuDigtalClock.refreshTime(liuDigtalClock);
                break;
            case 1:
                LiuDigtalClock.refreshDate(liuDigtalClock);
                break;
            default:
                LiuDigtalClock.refreshWeather(liuDigtalClock);
                break;
        }
    }
}
