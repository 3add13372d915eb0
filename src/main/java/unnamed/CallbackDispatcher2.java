package unnamed;

import java.util.ArrayList;

/**
 * Reports a billing result. (Kinds 0 and 1, androidx.core's font request callbacks, were taken out:
 * nothing creates them.)
 */
public final class CallbackDispatcher2 implements Consumer3 {
    public final int kind;
    public final Object target;

    public CallbackDispatcher2(final Object obj, final int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            default: {
                ((ResultListener) this.target).onResult((BillingResult) o, new MultiRoleHandler(new ArrayList(), 9, new ArrayList(), false));
            }
        }
    }
}
