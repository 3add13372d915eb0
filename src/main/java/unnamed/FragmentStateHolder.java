/*
 * Final subclass that passes both constructor arguments unchanged to FragmentAdapterBase.
 */
package unnamed;

public final class FragmentStateHolder extends FragmentAdapterBase {
    public FragmentStateHolder(androidx.fragment.app.n fragmentManager, String text) {
        super(fragmentManager, text);
    }
}
