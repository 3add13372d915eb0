package unnamed;

import android.view.View;

/**
 * Told which item (or, for a DownLoadButton, which download state) a tapped view stands for.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int position, View view);
}
