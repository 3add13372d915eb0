/*
 * Waits for one particular fragment's view to be created, then removes itself from the fragment
 * manager's lifecycle callback list and passes the view to FragmentContainerHelper.attachView with
 * the stored container. Views created for any other fragment are compared by identity and ignored,
 * so the work happens only for its own fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

public final class FragmentViewCallback extends FragmentCallbacksBase {
    public final Fragment fragment;
    public final FrameLayout container;

    public FragmentViewCallback(FragmentContainerHelper helper, Fragment fragment, FrameLayout container) {
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public final void onFragmentViewCreated(FragmentManager fragmentManager, Fragment createdFragment, View view, Bundle bundle) {
        if (createdFragment == this.fragment) {
            LifecycleCallbackDispatcher dispatcher = fragmentManager.p;
            // Unregisters this callback, then moves the created view into the container
            synchronized ((CopyOnWriteArrayList) dispatcher.callbacks) {
                int size = ((CopyOnWriteArrayList) dispatcher.callbacks).size();
                // Only the first holder that wraps this instance is removed; breaking right away
                // stops the loop from indexing up to the old size after the removal has shifted
                // the later entries down.
                for (int i = 0; i < size; i++) {
                    if (((CallbackHolder) ((CopyOnWriteArrayList) dispatcher.callbacks).get(i)).callback == this) {
                        ((CopyOnWriteArrayList) dispatcher.callbacks).remove(i);
                        break;
                    }
                }
                Unit unit = Unit.INSTANCE;
            }
            FragmentContainerHelper.attachView(view, this.container);
        }
    }
}
