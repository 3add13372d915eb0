package unnamed;

import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of one row of a SummaryListMDPreference dialog, kept in the row's tag. */
public final class MdPreferenceViewHolder {
    public TextView titleView;
    public TextView summaryView;
    public ImageView iconView;
    public CheckedTextView checkBox;
}
