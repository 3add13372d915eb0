/*
 * Handles clicks for ChoseNotificationAppActivity buttons, chosen by kind. Kind 0 builds a setting
 * string from the first selected item and the activity's lastValue. It saves that string with
 * LauncherPrefs under extraKey and shows a saved or not-saved toast. Every kind then finishes the
 * activity.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.r.launcher.cool.R;
import com.r.launcher.hide.ChoseNotificationAppActivity;

import java.util.ArrayList;

public final class SaveClickListener implements View.OnClickListener {
    public final int kind;
    public final ChoseNotificationAppActivity activity;

    public SaveClickListener(ChoseNotificationAppActivity choseNotificationAppActivity, int i) {
        this.kind = i;
        this.activity = choseNotificationAppActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        ChoseNotificationAppActivity choseNotificationAppActivity = this.activity;
        switch (i) {
            case 0:
                ArrayList arrayList = choseNotificationAppActivity.selectedItems;
                String str = ChoseNotificationAppActivity.extraKey;
                try {
                    String str2 = choseNotificationAppActivity.lastValue;
                    // A first item of "pkg;Cls;x" with lastValue "7" gives "pkg;Cls;7;". An empty
                    // or default lastValue, or an empty selection, gives null.
                    String stringBuffer = (str2 == null || str2.isEmpty() || choseNotificationAppActivity.isDefaultItem(choseNotificationAppActivity.lastValue) || arrayList == null || arrayList.isEmpty() || arrayList.size() == 0) ? null : new StringBuffer().append(((String) arrayList.get(0)).split(";")[0]).append(";").append(((String) arrayList.get(0)).split(";")[1]).append(";").append(choseNotificationAppActivity.lastValue).append(";").toString();
                    if (stringBuffer == null || stringBuffer.equals("") || stringBuffer.isEmpty()) {
                        Toast.makeText(choseNotificationAppActivity, R.string.pre_more_notification_unsave, Toast.LENGTH_SHORT).show();
                    } else {
                        LauncherPrefs.setGestureOrCountString(choseNotificationAppActivity, stringBuffer, str);
                        Toast.makeText(choseNotificationAppActivity, R.string.pre_more_notification_save, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A first item with fewer than two parts throws
                    // ArrayIndexOutOfBoundsException. It is only printed, and the activity still
                    // finishes.
                    e.printStackTrace();
                }
                choseNotificationAppActivity.finish();
                return;
            // Any other kind closes the activity without saving.
            default:
                choseNotificationAppActivity.finish();
                return;
        }
    }
}
