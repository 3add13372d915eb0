package unnamed;

import android.view.View;
import android.widget.AdapterView;

/** Tiles on the drawer-sorting screen open nothing when tapped; only a drag changes the order. */
public final class GridItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
