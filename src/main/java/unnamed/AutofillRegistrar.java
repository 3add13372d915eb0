/*
 * One shared autofill callback object that is registered with, and later removed from, the
 * AutofillManager held by a given binder.
 */
package unnamed;

import android.view.autofill.AutofillManager;

public final class AutofillRegistrar extends AutofillManager.AutofillCallback {
    public static final AutofillRegistrar INSTANCE = new AutofillRegistrar();

    public final void register(AutofillBinder binder) {
        AutofillManager mAutofillManager = binder.autofillManager;
        // Unregister passes the same INSTANCE, so it removes exactly the callback that register
        // added.
        mAutofillManager.registerCallback(this);
    }

    public final void unregister(AutofillBinder binder) {
        AutofillManager mAutofillManager = binder.autofillManager;
        mAutofillManager.unregisterCallback(this);
    }
}
