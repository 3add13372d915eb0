/*
 * Kotlin no-argument callback that acts on a ChangeIconSelectActivity according to the action code
 * fixed at construction. invoke always returns Unit.INSTANCE, so Kotlin callers get a normal Unit
 * result.
 */
package unnamed;

import com.welrovan.editlib.ChangeIconSelectActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityCallback implements Function0 {
    public final int action;
    public final ChangeIconSelectActivity activity;

    public ActivityCallback(ChangeIconSelectActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Action 0 closes the activity, and every other value, not only 1, goes to onJumpClick.
        switch (action) {
            case 0: {
                this.activity.finish();
                return unit;
            }
            default: {
                this.activity.onJumpClick();
                return unit;
            }
        }
    }
}
