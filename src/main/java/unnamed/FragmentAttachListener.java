/*
 * Forwards each fragment-attached callback to the host fragment's onAttachFragment, so the host is
 * notified whenever another fragment attaches.
 */
package unnamed;

public final class FragmentAttachListener implements OnAttachListener {
    public final androidx.fragment.app.Fragment host;

    public FragmentAttachListener(androidx.fragment.app.Fragment fragment) {
        this.host = fragment;
    }

    @Override
    public final void onFragmentAttached(androidx.fragment.app.Fragment fragment) {
        this.host.onAttachFragment(fragment);
    }
}
