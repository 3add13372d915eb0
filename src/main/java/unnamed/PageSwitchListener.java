package unnamed;

import android.view.View;

/** Told when a paged view settles on a new page. */
public interface PageSwitchListener {
    void onPageSwitch(View newPage, int newPageIndex);
}
