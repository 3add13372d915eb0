package unnamed;

import android.view.View;

import com.r.launcher.Launcher;
import com.r.launcher.setting.sub.HomeReset;
import com.r.slidingmenu.lib.SlidingMenu;

/**
 * Launcher work posted or clicked later; kind says which. Kind 7 is the "set as default launcher"
 * button of the set_default_desktop overlay that ActionRunnable5 kind 7 puts up.
 */
public final class LauncherAction implements View.OnClickListener {
    public final Launcher launcher;
    /** The launcher again, for callers that read it as the owning activity. */
    public final Object owner;
    public final int kind;

    public LauncherAction(Launcher launcher, int kind) {
        this.launcher = launcher;
        this.owner = launcher;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 7) {
            // Takes the overlay down, gives the sliding menu back, and lets the system ask for
            // the default home app again.
            if (launcher.mEmptyView != null) {
                launcher.dragLayer.removeView(launcher.mEmptyView);
                launcher.mEmptyView = null;
            }
            SlidingMenu slidingMenu = launcher.getSlidingMenu();
            if (slidingMenu != null) {
                slidingMenu.setSlidingEnabled(true);
            }
            HomeReset.reset(launcher);
        }
    }
}
