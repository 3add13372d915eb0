/*
 * Ends the app-chooser screen with a result. Kind 0 returns the activity's selectedApps under
 * "intent_key_apps" with RESULT_OK. Any other kind returns RESULT_CANCELED with no data.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welrovan.select.activities.ChoseAppsActivity;

/** The select screen's buttons: kind 0 is done (hands back the selected apps), 1 is cancel. */
public final class ChoseAppsClickListener implements View.OnClickListener {
    public final ChoseAppsActivity activity;
    public final int kind;

    public ChoseAppsClickListener(ChoseAppsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            Intent data = new Intent();
            data.putParcelableArrayListExtra("intent_key_apps", activity.selectedApps);
            // Passes the caller's request code back so the receiver can match the reply; it is 0
            // when the caller sent none.
            data.putExtra("extra_request_code", activity.getIntent().getIntExtra("extra_request_code", 0));
            activity.setResult(Activity.RESULT_OK, data);
        } else {
            activity.setResult(Activity.RESULT_CANCELED);
        }
        // The result must be set before finish so that it is delivered.
        activity.finish();
    }
}
