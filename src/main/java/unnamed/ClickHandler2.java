package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.r.slidingmenu.lib.CustomViewAbove;

/**
 * Action 0 runs performAction only while CustomViewAbove.menuOpen is true and otherwise does nothing.
 * Every other action value opens the internal storage settings screen.
 */
public final class ClickHandler2 implements View.OnClickListener {
    public final int action;
    public final SidebarSystemStateView owner;

    public ClickHandler2(SidebarSystemStateView owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                boolean enabled = CustomViewAbove.menuOpen;
                if (enabled) {
                    ActivityUtil.openBatteryUsage(owner.getContext());
                    return;
                }
                return;
            default:
                Context context = owner.getContext();
                // The settings action string may have no handler on some devices. The catch below
                // keeps the click from crashing.
                Intent intent = new Intent("android.settings.INTERNAL_STORAGE_SETTINGS");
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    // the storage settings screen may be unavailable
                }
                return;
        }
    }
}
