/*
 * Fragment state adapter that only forwards its fragment manager and name to the base class.
 */
package unnamed;

public final class TabFragmentAdapter extends FragmentStateAdapter {

    public TabFragmentAdapter(androidx.fragment.app.n fragmentManager, String name) {
        super(fragmentManager, name);
    }
}
