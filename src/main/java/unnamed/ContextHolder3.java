package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.HapticFeedbackConstants;

import com.example.search.view.RippleView;

/**
 * The date container of SearchBarWidgetView: when its ripple ends, the calendar app opens (as
 * LaunchClickListener does for the clock widgets). A missing calendar app is ignored.
 */
public final class ContextHolder3 implements RippleListener {
    public final Context context;
    /** Given as false by SearchBarWidgetView; nothing in the sources reads it. */
    public final boolean flag;

    public ContextHolder3(Context context, boolean flag) {
        this.context = context;
        this.flag = flag;
    }

    @Override
    public void onRipple(RippleView rippleView) {
        rippleView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        try {
            Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALENDAR);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable ignored) {
            // no calendar app
        }
    }
}
