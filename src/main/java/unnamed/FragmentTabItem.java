/*
 * Adds nothing to FragmentStateAdapter; the constructor forwards both arguments unchanged.
 */
package unnamed;

public final class FragmentTabItem extends FragmentStateAdapter {
    public FragmentTabItem(androidx.fragment.app.n manager, String key) {
        super(manager, key);
    }
}
