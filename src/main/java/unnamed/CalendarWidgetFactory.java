/*
 * Supplies the day cells of the current month to a RemoteViews collection widget. onCreate must
 * run first: it stores today's day number, the blank cells before day 1 and the month's length.
 * getCount sums the blanks and the days, and getViewAt uses them to number the cells. getViewAt
 * picks the layout and base text color from firstDayOffset, which is not assigned in this class,
 * and then marks today's cell.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.r.launcher.cool.R;

import java.util.Calendar;

public final class CalendarWidgetFactory implements RemoteViewsService.RemoteViewsFactory
{
	public Context context;
	public int firstDayOffset;
	public int today;
	public int leadingBlanks;
	public int daysInMonth;

	@Override
	public int getCount()
	{
		// A month starting on Wednesday gives 3 blanks, so 31 days make 34 cells.
		return this.daysInMonth + this.leadingBlanks;
	}

	@Override
	public long getItemId(int position)
	{
		return (long) position;
	}

	@Override
	public RemoteViews getLoadingView()
	{
		return null;
	}

	@Override
	public RemoteViews getViewAt(int position)
	{
		Context context = this.context;
		RemoteViews views;
		int i = this.firstDayOffset;
		// firstDayOffset 2, 3 and 4 select calendar_day4, calendar_day3 and calendar_day; any
		// other value, 6 included, gets calendar_day2.
		if (i != 2) {
			if (i != 3) {
				if (i != 4) {
					if (i != 6) {
						views = new RemoteViews(context.getPackageName(), R.layout.calendar_day2);
					} else {
						views = new RemoteViews(context.getPackageName(), R.layout.calendar_day2);
					}
				} else {
					views = new RemoteViews(context.getPackageName(), R.layout.calendar_day);
				}
			} else {
				views = new RemoteViews(context.getPackageName(), R.layout.calendar_day3);
			}
		} else {
			views = new RemoteViews(context.getPackageName(), R.layout.calendar_day4);
		}
		// INVISIBLE keeps the marker's space. VISIBLE shows it only on
		// today's cell.
		views.setViewVisibility(R.id.current_date_iv, View.INVISIBLE);
		if (i != 2) {
			if (i != 3) {
				if (i != 4) {
					if (i != 6) {
						views.setTextColor(R.id.date_text, -166827);
					} else {
						views.setTextColor(R.id.date_text, -166827);
					}
				} else {
					views.setTextColor(R.id.date_text, -11172317);
				}
			} else {
				views.setTextColor(R.id.date_text, -1);
			}
		} else {
			views.setTextColor(R.id.date_text, -13269052);
		}
		// Today's cell sits after the blanks: with 3 blanks and today the 15th, zero-based
		// position 17 is marked.
		if (position == (this.today + this.leadingBlanks) - 1) {
			views.setViewVisibility(R.id.current_date_iv, View.VISIBLE);
			views.setTextColor(R.id.date_text, -1);
		}
		int day = position - this.leadingBlanks + 1;
		// Positions inside the leading blanks give a day of zero or less and stay empty, e.g.
		// positions 0 to 2 when there are 3 blanks.
		if (day > 0) {
			views.setTextViewText(R.id.date_text, String.valueOf(day));
		} else {
			views.setTextViewText(R.id.date_text, "");
		}
		return views;
	}

	@Override
	public int getViewTypeCount()
	{
		return 1;
	}

	@Override
	public boolean hasStableIds()
	{
		return true;
	}

	@Override
	public void onCreate()
	{
		Calendar calendar = Calendar.getInstance();
		this.today = calendar.get(Calendar.DAY_OF_MONTH);
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		calendar.set(year, month, 1);
		// DAY_OF_WEEK counts Sunday as 1, so the grid starts on Sunday and a month that begins on
		// a Sunday has no blanks.
		this.leadingBlanks = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		// Moving to the 1st of next month and back one day lands on this month's last day, e.g. 29
		// for a leap-year February.
		calendar.add(Calendar.MONTH, 1);
		calendar.add(Calendar.DAY_OF_MONTH, -1);
		this.daysInMonth = calendar.get(Calendar.DAY_OF_MONTH);
	}

	@Override
	public void onDataSetChanged()
	{

	}

	@Override
	public void onDestroy()
	{

	}

}
