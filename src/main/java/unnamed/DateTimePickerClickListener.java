/*
 * On a click, opens either a date picker or a time picker, starting from a stored date. The chosen
 * value goes to a set-listener that is bound to the same grid row, slice item and row index.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;

import androidx.slice.SliceItem;
import androidx.slice.widget.GridRowView;

import com.r.launcher.cool.R;

import java.util.Calendar;
import java.util.Date;

public final class DateTimePickerClickListener implements View.OnClickListener
{
    public final GridRowView gridRowView;
    public final Date date;
    public final boolean pickDate;
    public final SliceItem sliceItem;
    public final int rowIndex;
    
    public DateTimePickerClickListener(final GridRowView gridRowView, final Date date, final boolean pickDate, final SliceItem sliceItem, final int rowIndex) {
        this.gridRowView = gridRowView;
        this.date = date;
        this.pickDate = pickDate;
        this.sliceItem = sliceItem;
        this.rowIndex = rowIndex;
    }
    
    @Override
    public final void onClick(final View view) {
        // The Calendar field numbers used below are standard: 1 is YEAR, 2 is the zero-based
        // MONTH, 5 is DAY_OF_MONTH, 11 is HOUR_OF_DAY and 12 is MINUTE.
        final Calendar instance = Calendar.getInstance();
        instance.setTime(this.date);
        // pickDate alone decides which dialog is shown, and both dialogs use the DialogTheme
        // style.
        if (this.pickDate) {
            new DatePickerDialog(this.gridRowView.getContext(), R.style.DialogTheme, new DateSetListener(this.gridRowView, this.sliceItem, this.rowIndex, 0), instance.get(1), instance.get(2), instance.get(5)).show();
        }
        else {
            // Passing false makes the time picker use the 12-hour display.
            new TimePickerDialog(this.gridRowView.getContext(), R.style.DialogTheme, new TimeSetListener(this.gridRowView, this.sliceItem, this.rowIndex, 0), instance.get(11), instance.get(12), false).show();
        }
    }
}
