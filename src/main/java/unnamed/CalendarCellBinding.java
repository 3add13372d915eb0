/*
 * Wraps an inflated lib_calendar_cell TextView as a data binding with no variables, so there is
 * nothing to bind and no pending bindings are ever reported.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.r.launcher.cool.R;

/**
 * Binding of lib_calendar_cell: a calendar day cell (CalendarWidgetBinder), a single TextView.
 */
public final class CalendarCellBinding extends ViewDataBinding {
    public final TextView rootView;

    public CalendarCellBinding(TextView rootView) {
        // Zero observed fields and no binding component.
        super(null, rootView, 0);
        this.rootView = rootView;
    }

    public static CalendarCellBinding inflate(LayoutInflater inflater) {
        // The cast needs the layout's root to be a TextView; with a null parent no layout params
        // are generated.
        return new CalendarCellBinding((TextView) inflater.inflate(R.layout.lib_calendar_cell, null, false));
    }

    @Override
    protected void executeBindings() { }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
