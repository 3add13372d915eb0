package unnamed;

import android.app.Activity;

/** The long-press menu of a search result; its actions run against the search screen that shows it. */
public final class SearchPopup {
    public final Activity activity;

    public SearchPopup(Activity activity) {
        this.activity = activity;
    }
}
