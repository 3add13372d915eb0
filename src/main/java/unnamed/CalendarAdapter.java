package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnorio.lib.calendar.CalendarWidget4x2View;
import com.r.launcher.cool.R;

import java.util.ArrayList;

/**
 * The calendar grids and lists of the calendar widgets.
 * <ul>
 * <li>For a {@link CalendarWidget4x2View}, kind 0 is its month grid (weekdayCells: seven weekday
 * letters, then blank or day-number cells; a day cell selects that day and shows its events) and
 * kind 1 its event list (eventItems, ParsedEntry rows: title, time text and calendar colour).</li>
 * <li>For a widget-set view (context and widget type), the current month: blank cells up to the
 * first day's weekday, then the days, each the cell the saved widget's grid shows (CalendarWidgetFactory,
 * today marked); a tap opens the calendar app.</li>
 * </ul>
 */
public final class CalendarAdapter extends BaseAdapter {
    public final CalendarWidget4x2View calendarView;
    public final int kind;
    public final Context context;
    /** The view the month grid is shown in; its context starts the calendar app. */
    public View rootView;
    /** The widget set's day cells, as the widget host draws them on the saved widget. */
    private final CalendarWidgetFactory days = new CalendarWidgetFactory();

    public CalendarAdapter(CalendarWidget4x2View calendarView, int kind) {
        this.calendarView = calendarView;
        this.kind = kind;
        this.context = calendarView.getContext();
    }

    public CalendarAdapter(Context context, int widgetType) {
        this.calendarView = null;
        this.kind = widgetType;
        this.context = context;
        days.context = context;
        days.firstDayOffset = widgetType;
        days.onCreate();
    }

    private ArrayList<?> items() {
        return kind == 0 ? calendarView.weekdayCells : calendarView.eventItems;
    }

    @Override
    public int getCount() {
        return calendarView == null ? days.getCount() : items().size();
    }

    /** A widget set's cell is its position in the month grid (blanks first). */
    @Override
    public Object getItem(int position) {
        return calendarView == null ? position : items().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (calendarView != null && kind == 1) {
            return getEventView(position, convertView, parent);
        }
        if (calendarView == null) {
            rootView = parent;
            View day = days.getViewAt(position).apply(context, parent);
            day.setOnClickListener(new ClickDispatcher3(this, 2));
            return day;
        }
        TextView cell = convertView instanceof TextView ? (TextView) convertView
                : (TextView) LayoutInflater.from(context).inflate(R.layout.lib_calendar_cell, parent, false);
        cell.setGravity(Gravity.CENTER);
        String text = (String) getItem(position);
        cell.setText(text);
        if (calendarView.cellHeight > 0) {
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, calendarView.cellHeight));
        }
        // The first seven cells are the weekday letters; the selected day is drawn bold.
        boolean selected = position >= 7 && TextUtils.equals(text, String.valueOf(calendarView.selectedDay));
        cell.setTypeface(position < 7 || selected ? calendarView.boldTypeface : Typeface.DEFAULT);
        cell.setSelected(selected);
        cell.setOnClickListener(position < 7 ? null : new CalendarDayClickListener(this, position));
        return cell;
    }

    private View getEventView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.lib_widget_ios_calendar_schedule_item, parent, false);
            ScheduleViewHolder holder = new ScheduleViewHolder();
            holder.itemView = row;
            holder.titleView = row.findViewById(R.id.schedule_title);
            holder.durationView = row.findViewById(R.id.schedule_duration);
            holder.colorView = row.findViewById(R.id.schedule_color);
            row.setTag(holder);
        }
        ScheduleViewHolder holder = (ScheduleViewHolder) row.getTag();
        if (calendarView.eventRowHeight > 0) {
            ViewGroup.LayoutParams params = row.getLayoutParams();
            params.height = calendarView.eventRowHeight;
            row.setLayoutParams(params);
        }
        ParsedEntry entry = (ParsedEntry) getItem(position);
        holder.titleView.setText(entry.name);
        holder.titleView.setTypeface(calendarView.boldTypeface);
        if (TextUtils.isEmpty(entry.value)) {
            holder.durationView.setVisibility(View.GONE);
        } else {
            holder.durationView.setVisibility(View.VISIBLE);
            holder.durationView.setText(entry.value);
        }
        holder.colorView.setColorFilter(entry.code);
        return row;
    }
}
