package unnamed;

import android.view.ViewParent;

public final class ViewInvalidator {
    public static final ViewInvalidator INSTANCE = new ViewInvalidator();

    /**
     * Notifies the parent of the specified [view] that the view has been invalidated.
     *
     * @param view The invalidated view.
     *
     */
    public final void invalidateDescendant(final AutofillView view) {
        final ViewParent parent = view.getParent();
        // A view with no parent is not attached, so nothing is notified.
        if (parent != null) {
            // The view is its parent's direct child and also the invalidated descendant, so it is
            // passed as both arguments.
            parent.onDescendantInvalidated(view, view);
        }
    }
}
