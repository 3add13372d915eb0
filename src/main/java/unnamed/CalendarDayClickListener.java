/*
 * Click handler for one calendar cell. Once the read-calendar permission is granted, a cell whose
 * text is all digits becomes the view's selected day, the adapter redraws and events are reloaded
 * for that day. Any other cell passes the click on to the calendar view itself.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.dalnorio.lib.calendar.CalendarWidget4x2View;

import java.util.Date;

/**
 * Handles clicks on one calendar cell. position indexes calendarView.weekdayCells.
 */
public final class CalendarDayClickListener implements View.OnClickListener {
    public final CalendarAdapter holder;
    public final int position;

    public CalendarDayClickListener(CalendarAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CalendarAdapter holder = this.holder;
        CalendarWidget4x2View calendarView = holder.calendarView;
        // On Android 6 and up without the permission (0 is the granted code), the click only
        // requests it with request code 3002, selects nothing and returns.
        if (UiUtils.isAndroid6 && calendarView.getContext().checkSelfPermission("android.permission.READ_CALENDAR") != 0) {
            ((Activity) calendarView.getContext()).requestPermissions(new String[]{"android.permission.READ_CALENDAR"}, 3002);
            return;
        }
        String day = (String) calendarView.weekdayCells.get(position);
        if (!TextUtils.isEmpty(day) && TextUtils.isDigitsOnly(day)) {
            calendarView.selectedDay = Integer.parseInt(day);
            // This is midnight of the chosen day of the current month.
            Date date = new Date();
            date.setDate(calendarView.selectedDay);
            date.setHours(0);
            date.setMinutes(0);
            date.setSeconds(0);
            // The adapter redraws first so the new selection shows before the events for it are
            // loaded.
            holder.notifyDataSetChanged();
            // Dividing and multiplying by 1000 drops the milliseconds that setSeconds leaves, e.g.
            // 1234567890123 becomes 1234567890000.
            calendarView.refreshEvents(date.getTime() / 1000L * 1000L);
            return;
        }
        // Blank or non-numeric cells are handled by the calendar view's own click logic.
        calendarView.onClick(view);
    }
}
