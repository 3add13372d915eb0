package unnamed;

import android.content.Context;
import android.widget.ListView;

/** The list of the drawer's list style (one app a row, sorted by label); AppsListPage fills it. */
public final class AppsListView extends ListView {
    public AppsListView(Context context) {
        super(context);
    }
}
