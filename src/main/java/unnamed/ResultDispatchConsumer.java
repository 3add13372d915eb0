/*
 * Consumer that routes a delivered value to its target according to kind. Kinds 0 to 3 pass a
 * Configuration, an Integer, an InsetInfo or a Flag to the target cast as x, and only when its N()
 * returns true. Any other kind resumes a DeferredCoroutine with a BindingResult.
 */
package unnamed;

import android.content.res.Configuration;

public final class ResultDispatchConsumer implements Consumer3 {

    /**
     * Fixed at construction, kind decides both how target is cast and what type value must have. A
     * mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ResultDispatchConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Any kind outside 0 to 3 ends up here.
            default: {
                DeferredCoroutine deferredCoroutine = (DeferredCoroutine)target;
                BindingResult bindingResult = (BindingResult)value;
                ((DeferredCoroutineImpl)deferredCoroutine).tryResume(bindingResult);
                return;
            }
            case 3: {
                androidx.fragment.app.x fragmentActivity = (androidx.fragment.app.x)target;
                Flag flag = (Flag)value;
                if (fragmentActivity.N()) {
                    fragmentActivity.s(flag.enabled, false);
                }
                return;
            }
            case 2: {
                androidx.fragment.app.x fragmentActivity = (androidx.fragment.app.x)target;
                InsetInfo insets = (InsetInfo)value;
                if (fragmentActivity.N()) {
                    fragmentActivity.n(insets.enabled, false);
                }
                return;
            }
            case 1: {
                androidx.fragment.app.x fragmentActivity = (androidx.fragment.app.x)target;
                Integer level = (Integer)value;
                // Only a level of exactly 80 triggers the call. For example, 60 is dropped, and so
                // is 80 while N() is false.
                if (fragmentActivity.N() && level.intValue() == 80) {
                    fragmentActivity.m(false);
                }
                return;
            }
            // Kind 0 has no body, so it falls out of the switch to the Configuration handling
            // below.
            case 0: 
        }
        androidx.fragment.app.x fragmentActivity = (androidx.fragment.app.x)target;
        Configuration configuration = (Configuration)value;
        if (fragmentActivity.N()) {
            fragmentActivity.i(false, configuration);
        }
    }
}
