package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceFragment;

/**
 * Base of the settings pages: keeps the application context in mContext (set by subclasses in
 * onCreate) and gives the page title shown in the toolbar.
 */
public class BasePreferenceFragment extends PreferenceFragment {
    public Context mContext;

    /**
     * The title SettingsActivity passes in the arguments when it opens a sub-page, else the
     * activity's own title.
     */
    public String getTitle() {
        Bundle args = getArguments();
        String title = args != null ? args.getString(":android:show_fragment_title") : null;
        if (title == null && getActivity() != null && getActivity().getTitle() != null) {
            title = getActivity().getTitle().toString();
        }
        return title;
    }
}
