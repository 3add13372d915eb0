package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListPopupWindow;

import com.r.launcher.widget.SimpleSpinner;

/**
 * The drop-down list of a SimpleSpinner; a tap on a row goes back to the spinner's listener.
 */
public class SpinnerDropDown extends ListPopupWindow {
    public final SimpleSpinner spinner;

    public SpinnerDropDown(SimpleSpinner spinner, Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.spinner = spinner;
        setModal(true);
        setOnItemClickListener(new ItemClickDispatcher(this, 5));
    }
}
