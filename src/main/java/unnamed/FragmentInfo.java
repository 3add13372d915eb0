/*
 * Adds nothing to BaseFragmentInfo; both constructor arguments go straight to it.
 */
package unnamed;

public final class FragmentInfo extends BaseFragmentInfo {
    public FragmentInfo(androidx.fragment.app.n fragmentManager, String title) {

        super(fragmentManager, title);
    }
}
