/*
 * Refreshes a digital clock view each time it runs. It formats the current time with the clock's
 * time format and writes it, and then the clock's calendar text, into the two text views. When the
 * UiUtils flag is set, views that are TextClock instances are skipped. If wallpaper-based coloring
 * is on and the build is not Go edition, it starts async color work. It then refreshes and
 * invalidates the clock.
 */
package unnamed;

import android.widget.TextClock;
import android.widget.TextView;

import androidx.palette.graphics.Palette;

import com.weather.widget.LiuDigtalClock;

import java.util.Date;

public final class ClockUpdateTask implements Runnable {
    public ClockUpdateTask(LiuDigtalClock liuDigtalClock) {
        this.clock = liuDigtalClock;
    }

    @Override
    public final void run() {
        LiuDigtalClock liuDigtalClock = this.clock;
        String format = LiuDigtalClock.getTimeFormat(liuDigtalClock).format(new Date());
        TextView clockTimeTv = liuDigtalClock.clockTimeTv;
        // A view may be null before inflation. When the flag is set, TextClock views are left
        // unchanged.
        if (clockTimeTv != null && (!UiUtils.alwaysTrueFlagN || !(clockTimeTv instanceof TextClock))) {
            clockTimeTv.setText(format);
        }
        TextView calendarTv = liuDigtalClock.calendarTv;
        if (calendarTv != null && (!UiUtils.alwaysTrueFlagN || !(calendarTv instanceof TextClock))) {
            calendarTv.setText(LiuDigtalClock.getCalendarText(liuDigtalClock));
        }
        if (!UiUtils.isGoEdition && LiuDigtalClock.needChangeColorByWallpaper) {
            // The task and the handler get the same one-slot holder, so they share one place for a
            // Palette.
            Palette[] holder = new Palette[1];
            AnimatedView.runAsync(new ClockColorTask(23, this, holder), new MultiRoleHandler(1, this, holder));
        }
        LiuDigtalClock.refreshViews(liuDigtalClock);
        liuDigtalClock.invalidate();
    }
    public final LiuDigtalClock clock;
}
