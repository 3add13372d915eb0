/*
 * Subclass of ym5 that only forwards a fragment and message to its constructor.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentTabAdapter extends ym5 {

    public FragmentTabAdapter(Fragment fragment, String message) {
        super(fragment, message);
    }
}
