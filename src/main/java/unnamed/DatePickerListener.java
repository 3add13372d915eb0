package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.collection.dalnorio.customview.TargetDateView;

import java.util.Locale;

/**
 * The date dialog of ClickListener kind 24: the picked date goes back to the listener's
 * TargetDateView (month and day kept on it, the text shown as yyyy-MM-dd through setDate) and,
 * as yyyyMMdd, to the edited config and the page.
 */
public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final ClickListener listener;

    public DatePickerListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        TargetDateView dateView = (TargetDateView) listener.target;
        dateView.month = month;
        dateView.day = dayOfMonth;
        String date = String.format(Locale.US, "%04d%02d%02d", year, month + 1, dayOfMonth);
        dateView.setDate(date);
        // The edited config and the page take the date, as the view's tabs give theirs.
        dateView.giveDate(date);
    }
}
