/*
 * Callbacks for a launcher state transition. Start, change and end each carry two flags, and
 * progress is reported as a float amount.
 */
package unnamed;

import com.r.launcher.Launcher;

public interface LauncherStateListener2 {
    void onStateChanged(Launcher launcher, boolean wasInContent, boolean wasAtScreen);

    void onStateEnd(Launcher launcher, boolean wasInContent, boolean wasAtScreen);

    void onStateStart(Launcher launcher, boolean wasInContent, boolean wasAtScreen);

    void onTransitionProgress(float amount);
}
