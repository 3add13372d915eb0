package unnamed;

import java.util.Calendar;

/**
 * Turns a ClockView2's hands to the current time. Mode 1 (posted on every time change) sets the
 * hour, 24-hour and minute hands; mode 0 sets the second hand and runs again a second later, until
 * the view removes it. Hands a clock type lacks are null and skipped; the text views are
 * TextClocks and keep their own time.
 */
public final class ClockTicker implements Runnable {
    public final ClockView2 view;
    public final int mode;

    public ClockTicker(ClockView2 view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void run() {
        Calendar now = Calendar.getInstance();
        int hour24 = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);
        int second = now.get(Calendar.SECOND);
        if (mode == 0) {
            if (view.secondHand != null) {
                view.secondHand.setRotation(second * 6.0f);
                view.postDelayed(this, 1000L);
            }
            return;
        }
        // 30 degrees an hour plus half a degree a minute: 03:30 gives 105 degrees.
        if (view.hourHand != null) {
            view.hourHand.setRotation((hour24 % 12) * 30.0f + minute * 0.5f);
        }
        if (view.hour24Hand != null) {
            view.hour24Hand.setRotation(hour24 * 15.0f + minute * 0.25f);
        }
        if (view.minuteHand != null) {
            view.minuteHand.setRotation(minute * 6.0f + second * 0.1f);
        }
    }
}
