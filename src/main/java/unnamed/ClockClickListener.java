/*
 * Routes a click on one of LiuDigtalClock's areas to that clock's handler, picked by the type
 * given at construction: 0 goes to onTimeClick, 1 to onDateClick, and any other value to
 * onWeatherClick.
 */
package unnamed;

import android.view.View;

import com.weather.widget.LiuDigtalClock;

public final class ClockClickListener implements View.OnClickListener {
    public final int type;
    public final LiuDigtalClock clock;

    public ClockClickListener(LiuDigtalClock liuDigtalClock, int type) {
        this.type = type;
        this.clock = liuDigtalClock;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        LiuDigtalClock liuDigtalClock = this.clock;
        // Case 0 has no body, so it falls out of the switch to the onTimeClick call below.
        switch (type) {
            default: {
                LiuDigtalClock.onWeatherClick(liuDigtalClock, view);
                return;
            }
            case 1: {
                LiuDigtalClock.onDateClick(liuDigtalClock, view);
                return;
            }
            case 0: 
        }
        LiuDigtalClock.onTimeClick(liuDigtalClock, view);
    }
}
