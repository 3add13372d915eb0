package unnamed;

import android.view.View;
import android.widget.TextView;

import com.r.launcher.cool.R;

/** Views of layout theme_tab_item: the tab title and the line under it. */
public final class ThemeTabItemBinding {
    public final View root;
    public final TextView titleView;
    public final View iconView;

    public ThemeTabItemBinding(View root) {
        this.root = root;
        this.titleView = root.findViewById(R.id.title);
        this.iconView = root.findViewById(R.id.icon);
    }
}
