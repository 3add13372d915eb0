/*
 * Runnable that finishes a launcher state change, chosen by mode. For mode 0, a true flag hides
 * the apps tab host and shows the workspace, and a false flag finishes the state transition. Any
 * other mode finishes loading the workspace, passing the flag on.
 */
package unnamed;

import android.view.View;

import com.r.launcher.Launcher;

public final class LauncherTask3 implements Runnable {
    public final int mode;
    public final Launcher launcher;
    public final boolean visible;

    public LauncherTask3(Launcher launcher, boolean visible, int mode) {
        this.mode = mode;
        this.launcher = launcher;
        this.visible = visible;
    }

    @Override
    public final void run() {
        int i = mode;
        boolean z = visible;
        Launcher launcher = this.launcher;
        switch (i) {
            case 0:
                if (z) {
                    launcher.appsTabHost.setVisibility(View.GONE);
                    launcher.showWorkspaceView(true);
                    // Cleared after the switch back to the workspace, so the tab host's
                    // orientation-restore flag is off afterwards.
                    launcher.appsTabHost.shouldRestoreOrientation = false;
                } else {
                    launcher.finishStateTransition();
                }
                break;
            default:
                launcher.finishLoadingWorkspace(z);
                break;
        }
    }
}
