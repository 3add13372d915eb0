/*
 * Ties a composition to a view and its lifecycle. Content is applied through a callback once the
 * view tree owners exist, an ON_CREATE event reapplies the stored content, and ON_DESTROY tears
 * everything down. Disposal clears the view tag, stops observing the lifecycle and disposes the
 * wrapped composition.
 */
package unnamed;

import com.r.launcher.cool.R;

import kotlin.jvm.functions.Function2;

public final class WrappedComposition implements CompositionHandle, LifecycleEventListener {
    public final CompositionCore original;
    /**
     * Set once by dispose. It stops the cleanup from repeating and stops ON_CREATE from reapplying
     * content.
     */
    public boolean disposed;
    public ObservableLifecycle lifecycle;
    public Function2 content;
    public final AutofillView view;

    public WrappedComposition(AutofillView view, CompositionCore original) {
        this.view = view;
        this.original = original;
        this.content = ComposableLambdas.emptyContent;
    }

    public final void dispose() {
        if (!disposed) {
            disposed = true;
            // Clearing the tag removes this wrapper from the view.
            view.getView().setTag(R.id.wrapped_composition_tag, null);
            ObservableLifecycle lifecycle = this.lifecycle;
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
        }
        // Runs on every call, outside the disposed guard, so each repeated call reaches the
        // wrapped composition.
        original.dispose();
    }

    public final void setContent(Function2 function) {
        // Content is not applied here; the callback holds it until the view tree owners are
        // available.
        OwnersAvailableCallback viewOwners = new OwnersAvailableCallback(2, this, function);
        view.setOnViewTreeOwnersAvailable(viewOwners);
    }

    @Override // unnamed.LifecycleEventListener
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            dispose();
        } else if (event == LifecycleEvent.ON_CREATE && !disposed) {
            setContent(this.content);
        }
    }
}
