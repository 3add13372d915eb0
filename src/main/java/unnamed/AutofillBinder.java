/*
 * Ties an AutofillView to the platform AutofillManager at construction and marks the view as
 * important for autofill. Construction fails if the system service cannot be found.
 */
package unnamed;

import android.view.autofill.AutofillManager;

public final class AutofillBinder implements AutofillHook {
    public final AutofillView view;
    public final AutofillCallback listener;
    public final AutofillManager autofillManager;

    public AutofillBinder(final AutofillView view, final AutofillCallback listener) {
        this.view = view;
        this.listener = listener;
        final AutofillManager autofillManager = this.view.getContext().getSystemService(AutofillManager.class);
        if (autofillManager != null) {
            this.autofillManager = autofillManager;
            // 1 is View.IMPORTANT_FOR_AUTOFILL_YES.
            this.view.setImportantForAutofill(1);
            return;
        }
        ApiCompat2.throwIllegalState("Autofill service could not be located.");
        // If the call above ever returns, throwing null raises a NullPointerException, so this
        // path never completes normally.
        throw null;
    }
}
