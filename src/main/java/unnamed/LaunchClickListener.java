/*
 * Click handler that opens a clock screen when mode is 0 and a calendar app for any other mode,
 * swallowing every failure so a click does not crash the caller.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.weather.widget.LiuDigtalClock;

public final class LaunchClickListener implements View.OnClickListener {
    public final int mode;
    public final Context context;

    public LaunchClickListener(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Context context = this.context;
                try {
                    // The clock intent comes from LiuDigtalClock, and any Throwable from building
                    // or starting it is dropped.
                    context.startActivity(LiuDigtalClock.getClockIntent(context));
                } catch (Throwable ignored) {
                    // A missing clock activity is ignored
                }
                break;
            default:
                launchCalendar(this.context);
                break;
        }
    }

    private void launchCalendar(Context ctx) {
        try {
            // A main selector intent for the calendar category lets the system pick whichever app
            // handles it. The outer catch covers building the intent and the inner one covers
            // starting it.
            Intent intent = Intent.makeMainSelectorActivity("android.intent.action.MAIN",
                    "android.intent.category.APP_CALENDAR");
            try {
                ctx.startActivity(intent);
            } catch (Throwable ignored) {
                // A missing calendar app is ignored
            }
        } catch (Throwable ignored) {
            // Failures while building the intent are ignored
        }
    }
}
