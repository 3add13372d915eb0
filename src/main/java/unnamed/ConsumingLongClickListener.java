/*
 * Item long-click listener that always returns true, so every long click is reported as consumed
 * and nothing else happens.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class ConsumingLongClickListener implements AdapterView.OnItemLongClickListener {

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return true;
    }

}
