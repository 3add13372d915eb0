/*
 * Abstract base whose constructor only forwards both arguments to its superclass.
 */
package unnamed;

public abstract class FragmentAdapterBase extends ym5 {
    public FragmentAdapterBase(androidx.fragment.app.n fragmentManager, String tag) {
        super(fragmentManager, tag);
    }
}
