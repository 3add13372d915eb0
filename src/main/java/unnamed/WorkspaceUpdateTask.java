/*
 * Runnable that applies loaded data to the launcher that owner resolves from targetRef, and does
 * nothing if none resolves. Mode 0 binds the item list as all apps. Any other mode adds screens
 * from the ids and inserts screen -201 when the list is empty. It then pads the workspace up to
 * the minimum desktop count from preferences and moves to the default screen. All of this is
 * skipped once the launcher is destroyed.
 */
package unnamed;

import android.os.HandlerThread;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import com.r.launcher.Launcher;
import com.r.launcher.LauncherModel;
import com.r.launcher.Workspace;
import com.r.launcher.cool.R;

import java.util.ArrayList;

public final class WorkspaceUpdateTask implements Runnable {
    public final ItemResolver owner;
    public final ItemHolder targetRef;
    public final ArrayList items;
    public final int mode;

    public WorkspaceUpdateTask(ItemResolver owner, ItemHolder targetRef, ArrayList items, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.targetRef = targetRef;
        this.items = items;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                SystemClock.uptimeMillis();
                Launcher launcher = (Launcher) this.owner.resolve(this.targetRef);
                if (launcher != null) {
                    launcher.bindAllApps(this.items);
                    break;
                }
                break;
            default:
                Launcher target = (Launcher) this.owner.resolve(this.targetRef);
                if (target != null) {
                    // Looks up the workspace by id if it is not cached yet, since the later steps
                    // use it.
                    if (target.workspace == null) {
                        target.workspace = target.findViewById(R.id.workspace);
                    }
                    if (!target.isDestroyed()) {
                        target.addScreensFromIds(this.items);
                        if (this.items.size() == 0) {
                            Workspace workspace = target.workspace;
                            // Inserted only when the id list is empty and the screen is not
                            // already present.
                            if (!workspace.screenIds.containsKey(-201L)) {
                                workspace.insertScreen(-201L);
                            }
                        }
                        int childCount = target.workspace.getChildCount();
                        int[] gridSpans = LauncherPrefs.defaultGridSpans;
                        // The preference is a string with default "1", parsed here, and a
                        // non-numeric value throws NumberFormatException. For example, "3" with 1
                        // child screen gives 2 missing screens.
                        int missingScreens = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(target).getString("pref_desktop_minimum_desktop_number", "1")) - childCount;
                        if (missingScreens > 0) {
                            for (int i = 0; i < missingScreens; i++) {
                                // Each new id is one past the model's maxScreenId, which is then
                                // raised, so with maxScreenId 5 the loop adds 6 and 7. An id is
                                // added to the screen order only when the app state instance
                                // exists.
                                long screenId = LauncherAppState.INSTANCE.model.maxScreenId + 1;
                                target.workspace.insertScreen(screenId);
                                LauncherAppState appState = (LauncherAppState) LauncherAppState.instanceHolder.value;
                                if (appState == null) {
                                    HandlerThread workerThread = LauncherModel.workerThread;
                                } else {
                                    appState.model.screenOrder.list.add(screenId);
                                }
                                LauncherAppState.INSTANCE.model.maxScreenId = screenId;
                            }
                            // Screens are refreshed once, after all insertions.
                            target.workspace.updateScreens(true);
                        }
                        Workspace workspace = target.workspace;
                        // The default screen becomes the current page whether or not screens were
                        // added.
                        workspace.setCurrentPage(workspace.findDefaultScreen(false));
                        break;
                    }
                }
                break;
        }
    }
}
