package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of one lib_widget_ios_calendar_schedule_item row: the event's title, duration and colour bar. */
public final class ScheduleViewHolder {
    public View itemView;
    public TextView titleView;
    public TextView durationView;
    public ImageView colorView;
}
