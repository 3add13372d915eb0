package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;

/**
 * A click listener shared by many views; kind picks the action and how owner and extra are read.
 * Kind 5: the quick A-Z bar row of the drawer sorting dialog (owner the activity, extra its
 * check box) flips the box and stores it.
 */
public class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object extra;

    public ActionClickListener(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5: {
                CompoundButton box = (CompoundButton) extra;
                box.setChecked(!box.isChecked());
                PreferenceManager.getDefaultSharedPreferences((Context) owner).edit()
                        .putBoolean("pref_drawer_enable_quick_A_Z_bar", box.isChecked()).commit();
                return;
            }
            default:
                return;
        }
    }
}
