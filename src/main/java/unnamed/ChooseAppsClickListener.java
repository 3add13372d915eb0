/*
 * Handles clicks for a ChooseAppsLayout, with the action fixed at construction: 0 removes the
 * layout from its drag layer, and every other value toggles its show-default switch.
 */
package unnamed;

import android.view.View;

import com.r.launcher.dialog.ChooseAppsLayout;

public final class ChooseAppsClickListener implements View.OnClickListener {

    public final int action;
    public final ChooseAppsLayout layout;

    public ChooseAppsClickListener(ChooseAppsLayout layout, int action) {
        this.action = action;
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        int i = this.action;
        ChooseAppsLayout layout = this.layout;
        switch (i) {
            case 0:
                layout.mDragLayer.removeView(layout);
                return;
        }
        layout.mShowDefaultSwitch.toggle();
    }
}
