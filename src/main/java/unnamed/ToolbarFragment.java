package unnamed;

import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.fragment.app.Fragment;

/**
 * A picker screen with its own toolbar: subclasses set up toolbar and its custom title view, and
 * pass this fragment as the toolbar's menu listener.
 */
public class ToolbarFragment extends Fragment implements Toolbar.OnMenuItemClickListener {
    public Toolbar toolbar;
    public TextView titleView;

    /** True when the screen handled a back press itself; by default it leaves it to the activity. */
    public boolean handleBackNavigation() {
        return false;
    }

    /** No menu item is handled by default. */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
