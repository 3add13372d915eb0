package unnamed;

import android.content.DialogInterface;
import android.preference.PreferenceManager;

/**
 * Dialog button handler chosen by kind. Kind 2 is the confirm button of the dock gesture dialog:
 * it stores the dialog's up and down actions for its item in "pref_dock_app_up_and_down", keeping
 * the records of the other items as read when the dialog opened.
 */
public final class MultiClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public MultiClickHandler(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (kind == 2) {
            GestureSettingsDialog dialog = (GestureSettingsDialog) target;
            String[] records = (String[]) data;
            String key = String.valueOf(dialog.item.id);
            // Records are five "::"-separated fields: item id, direction ("3" up, "4" down),
            // action index, action data and intent URI.
            StringBuilder out = new StringBuilder();
            if (records != null) {
                for (int i = 0; i + 4 < records.length; i += 5) {
                    if (!records[i].equals(key)) {
                        for (int j = i; j < i + 5; j++) {
                            out.append(records[j]).append("::");
                        }
                    }
                }
            }
            out.append(key).append("::3::").append(dialog.upAction).append("::").append(dialog.upActionData)
                    .append("::").append(dialog.upIntentUri).append("::");
            out.append(key).append("::4::").append(dialog.downAction).append("::").append(dialog.downActionData)
                    .append("::").append(dialog.downIntentUri);
            PreferenceManager.getDefaultSharedPreferences(dialog.launcher).edit()
                    .putString("pref_dock_app_up_and_down", out.toString()).apply();
        }
    }
}
