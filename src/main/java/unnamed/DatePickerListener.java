package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.collection.dalnorio.customview.TargetDateView;

import java.util.Locale;

/**
 * The date dialog of ClickListener kind 24: the picked date goes back to the listener's
 * TargetDateView (month and day kept on it, the text shown as yyyy-MM-dd through setDate).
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
        dateView.setDate(String.format(Locale.US, "%04d%02d%02d", year, month + 1, dayOfMonth));
    }
}
