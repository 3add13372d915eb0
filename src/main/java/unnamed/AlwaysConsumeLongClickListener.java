/*
 * Long-click listener that reports every long click as handled by returning true.
 */
package unnamed;

import android.view.View;

public final class AlwaysConsumeLongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
