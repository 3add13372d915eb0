/*
 * Click handler for the hidden-apps screen; the action value set at construction picks what a
 * click does. Action 0 opens an app chooser that depends on the activity's requestCode. Any other
 * action shows a confirmation dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.r.launcher.ChoseAppsActivity;
import com.r.launcher.HideAppsShowActivity;
import com.r.launcher.cool.R;

public final class HideAppsClickListener implements View.OnClickListener {
    public final int action;
    public final HideAppsShowActivity activity;
    public HideAppsClickListener(HideAppsShowActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        HideAppsShowActivity activity = this.activity;
        // For action 0, requestCode 1001 starts ChoseAppsActivity for a result, and 1002 opens the
        // filtered chooser with the hidden app list and code 69. Any other requestCode makes the
        // click do nothing.
        switch (action) {
            case 0:
                {
                    int requestType = activity.requestCode;
                    if (requestType != 1001) {
                        if (requestType == 1002) {
                            String title = activity.getString(R.string.pref_common_select_application_title);
                            ChoseAppsActivity.startWithFilter(activity, activity.hiddenAppInfos, null, title, 69);
                        }
                    } else {
                        String pkgName = activity.hiddenAppsPref;
                        String builderTitleText = activity.getString(R.string.select_app_to_hide);
                        Intent intent = new Intent(activity, ChoseAppsActivity.class);
                        intent.putExtra("bound_selected_pkg", pkgName);
                        // The same value, 33, is sent as an extra and used as the request code, so
                        // the result comes back to the activity's onActivityResult with
                        // requestCode 33.
                        intent.putExtra("bound_request_code", 33);
                        intent.putExtra("bound_activity_title", builderTitleText);
                        activity.startActivityForResult(intent, 33);
                    }
                    break;
                }
            default:
                {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, DialogThemeHelper.getDialogTheme(activity));
                    builder.setTitle(R.string.hide_apps_notify_dialog_title);
                    builder.setMessage(R.string.hide_apps_notify_dialog_content);
                    // The confirm handler is DialogClickListener2 variant 6, which receives this
                    // listener. The cancel button has no listener and only closes the dialog.
                    builder.setPositiveButton(R.string.confirm, new DialogClickListener2(this, 6));
                    builder.setNegativeButton(R.string.cancel, null);
                    builder.show();
                    break;
                }
        }
    }
}
