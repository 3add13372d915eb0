package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.r.launcher.cool.R;

/**
 * The views of one cell of the in-app calendar grid (item_grid_date_8, _8_1, _9), kept as the
 * cell's tag by DateMenuAdapter: the day or weekday text, the day's icon, today's marker, and the
 * view above the icon that today's marker moves to.
 */
public final class DateCellHolder {
    public final View rootView;
    public final TextView dayText;
    public final ImageView iconView;
    public final ImageView markerView;
    public final ImageView topView;

    public DateCellHolder(View rootView) {
        this.rootView = rootView;
        this.dayText = rootView.findViewById(R.id.tv_date);
        this.iconView = rootView.findViewById(R.id.iv_square);
        this.markerView = rootView.findViewById(R.id.current_date_iv);
        this.topView = rootView.findViewById(R.id.current_date);
    }
}
