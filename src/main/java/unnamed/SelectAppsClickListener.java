/*
 * Handles the two buttons of an app picker. Mode 0 finishes with result 0 (RESULT_CANCELED). Any
 * other mode, while selection is enabled, collects the component names of the selected entries in
 * the static appList. It then finishes with RESULT_OK and that list under "extra_selected", or
 * shows a toast if too few are selected.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.welrovan.select.activities.SelectAppsActivity;

import java.util.ArrayList;

public final class SelectAppsClickListener implements View.OnClickListener {
    public final SelectAppsActivity activity;
    public final int mode;

    public SelectAppsClickListener(SelectAppsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                activity.setResult(0);
                activity.finish();
                break;
            default:
                // When selectionEnabled is false, the click does nothing.
                if (this.activity.selectionEnabled) {
                    Intent intent = new Intent();
                    ArrayList arrayList = new ArrayList();
                    // appList is static, so the selection flags read here belong to the class
                    // rather than to one activity instance.
                    for (int i = 0; i < SelectAppsActivity.appList.size(); i++) {
                        if (((ShortcutInfo3) SelectAppsActivity.appList.get(i)).selected) {
                            arrayList.add(((ShortcutInfo3) SelectAppsActivity.appList.get(i)).componentName);
                        }
                    }
                    // Example: with minSelectCount 3 and two entries selected, the toast reads
                    // "Please select at least 3 apps" and the activity stays open. With
                    // minSelectCount 0, an empty selection is accepted.
                    if (arrayList.size() < this.activity.minSelectCount) {
                        Toast.makeText(this.activity, "Please select at least " + this.activity.minSelectCount + " apps", Toast.LENGTH_SHORT).show();
                        break;
                    } else {
                        intent.putExtra("extra_selected", arrayList);
                        this.activity.setResult(-1, intent);
                        this.activity.finish();
                        break;
                    }
                }
        }
    }
}
