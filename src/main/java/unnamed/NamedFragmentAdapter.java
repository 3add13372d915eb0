/*
 * Adds nothing of its own, passing the host and the string to FragmentAdapterBase.
 */
package unnamed;

public final class NamedFragmentAdapter extends FragmentAdapterBase {
    public NamedFragmentAdapter(androidx.fragment.app.n host, String str) {
        super(host, str);
    }
}
