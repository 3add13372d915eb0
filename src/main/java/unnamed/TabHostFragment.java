/*
 * Abstract Fragment that makes its lifecycle callbacks final and routes each one to a single
 * abstract hook: onCreate to initData, onCreateView to createView, onViewCreated to setupViews,
 * onStart to startLoading, onResume to refreshData and onPause to releaseResources. Subclasses
 * therefore implement these hooks instead of overriding the callbacks. Attaching to a context that
 * is not the expected tab host activity throws.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrovan.lib.theme.KKStoreTabHostActivity;

public abstract class TabHostFragment extends androidx.fragment.app.Fragment {

    public boolean isRefreshing = false;

    public abstract void initData();

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    public abstract void setupViews(View view, Bundle savedInstanceState);

    public abstract void startLoading();

    public abstract void refreshData();

    public abstract void releaseResources();

    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean shouldReload() {
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs after the superclass has handled the saved state and before any view is
        // created.
        initData();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // savedInstanceState is not passed on to createView.
        return createView(inflater, container);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view, savedInstanceState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        startLoading();
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    public final void onPause() {
        super.onPause();
        releaseResources();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // The type check runs after super.onAttach; a host of any other type throws a
        // RuntimeException.
        if (!(context instanceof KKStoreTabHostActivity)) {
            throw new RuntimeException(context.toString() + " must implement ITabCommunication");
        }
    }
}
