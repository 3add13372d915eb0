/*
 * Base class of fragment lifecycle hooks, one per stage from pre-attach to detach, each receiving
 * the fragment manager and the fragment plus any context, view or bundle for that stage. Every
 * body is empty, so a subclass overrides only the hooks it needs, and calling super does nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Abstract although no method is abstract, so a subclass compiles with no overrides at all.
 */
public abstract class FragmentLifecycleCallbacks {
    public void onFragmentAttached(FragmentManager fragmentManager, Fragment fragment, Context context) {
    }

    /**
     * Still an empty hook; overriding it compiles but draws a deprecation warning.
     */
    @Deprecated
    public void onFragmentActivityCreated(FragmentManager fragmentManager, Fragment fragment, Bundle savedInstanceState) {
    }

    public void onFragmentPreAttached(FragmentManager fragmentManager, Fragment fragment, Context context) {
    }

    public void onFragmentPreCreated(FragmentManager fragmentManager, Fragment fragment, Bundle savedInstanceState) {
    }

    public void onFragmentCreated(FragmentManager fragmentManager, Fragment fragment, Bundle savedInstanceState) {
    }

    /**
     * The view v is passed in alongside savedInstanceState.
     */
    public void onFragmentViewCreated(FragmentManager fragmentManager, Fragment fragment, View v, Bundle savedInstanceState) {
    }

    public void onFragmentStarted(FragmentManager fragmentManager, Fragment fragment) {
    }

    public void onFragmentResumed(FragmentManager fragmentManager, Fragment fragment) {
    }

    public void onFragmentPaused(FragmentManager fragmentManager, Fragment fragment) {
    }

    public void onFragmentStopped(FragmentManager fragmentManager, Fragment fragment) {
    }

    public void onFragmentSaveInstanceState(FragmentManager fragmentManager, Fragment fragment, Bundle outState) {
    }

    public void onFragmentViewDestroyed(FragmentManager fragmentManager, Fragment fragment) {
    }

    public void onFragmentDestroyed(FragmentManager fragmentManager, Fragment fragment) {
    }

    public void onFragmentDetached(FragmentManager fragmentManager, Fragment fragment) {
    }
}
