/*
 * Click handler for the launcher's edit-mode panel, with the action fixed at construction. Action
 * 0 prepares the workspace and opens the desktop settings screen. Any other action saves the
 * edited desktop: it writes each placed item's cell and screen into its ItemInfo2, stores the
 * first page's grid size, hands the items to a worker-thread task and clears the workspace's
 * per-screen view lists. Both actions snap the workspace to page -1 and set desktopEditStyle to 2
 * before refreshing the layout. Nothing happens while the panel has no launcher3.
 */
package unnamed;

import android.preference.PreferenceManager;
import android.util.LongSparseArray;
import android.view.View;

import com.r.launcher.CellLayout;
import com.r.launcher.EditModePagedView;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherModel;
import com.r.launcher.Workspace;
import com.r.launcher.setting.pref.SettingsActivity;

import java.util.ArrayList;

public final class EditModeClickListener implements View.OnClickListener {
    public final int action;
    public final EditModePagedView pagedView;

    public EditModeClickListener(EditModePagedView editModePagedView, int i) {
        this.action = i;
        this.pagedView = editModePagedView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        EditModePagedView editModePagedView = this.pagedView;
        switch (i) {
            case 0:
                Launcher launcher = editModePagedView.launcher3;
                // isPaused2 is cleared before the workspace is changed, in both branches.
                if (launcher != null) {
                    launcher.isPaused2 = false;
                    launcher.workspace.prepareForEditMode();
                    Workspace workspace = editModePagedView.launcher3.workspace;
                    workspace.snapToPage(-1, true);
                    editModePagedView.launcher3.desktopEditStyle = 2;
                    workspace.refreshLayout();
                    SettingsActivity.openSettingsWithTitle(editModePagedView.launcher3, "Desktop");
                }
                break;
            default:
                Launcher currentLauncher = editModePagedView.launcher3;
                if (currentLauncher != null) {
                    currentLauncher.isPaused2 = false;
                    Workspace currentWorkspace = currentLauncher.workspace;
                    final Launcher workspaceLauncher = currentWorkspace.launcher;
                    LongSparseArray screenViews = currentWorkspace.screenViews;
                    final ArrayList items = new ArrayList();
                    for (int j = 0; j < screenViews.size(); j++) {
                        long screenId = screenViews.keyAt(j);
                        ArrayList views = (ArrayList) screenViews.get(screenId);
                        for (int k = 0; k < views.size(); k++) {
                            View child = (View) views.get(k);
                            Object tag = child.getTag();
                            // screenViews maps each screen id to a list of its views; only views
                            // tagged with an ItemInfo2 and laid out by a CellLayout are recorded,
                            // and others are skipped.
                            if ((tag instanceof ItemInfo2) && (child.getLayoutParams() instanceof CellLayout.LayoutParams)) {
                                CellLayout.LayoutParams layoutParams = (CellLayout.LayoutParams) child.getLayoutParams();
                                ItemInfo2 itemInfo2 = (ItemInfo2) tag;
                                // The cell position comes from the view's current layout params,
                                // so the info holds where the item sits now.
                                itemInfo2.cellX = layoutParams.cellX;
                                itemInfo2.cellY = layoutParams.cellY;
                                itemInfo2.screenId = screenId;
                                items.add(itemInfo2);
                            }
                        }
                    }
                    // The grid size is read only from the CellLayout of page 0; if that screen is
                    // missing, the stored grid preferences and launcher fields keep their old
                    // values.
                    CellLayout cellLayoutForScreen = currentWorkspace.getScreenWithId(currentWorkspace.getScreenIdForPage(0));
                    if (cellLayoutForScreen != null) {
                        final int rows = cellLayoutForScreen.rows;
                        // commit() writes synchronously on this thread, so the value is stored
                        // before the worker task below is posted.
                        PreferenceManager.getDefaultSharedPreferences(workspaceLauncher).edit().putInt("pref_desktop_grid_row_size", rows).commit();
                        final int cols = cellLayoutForScreen.cols;
                        PreferenceManager.getDefaultSharedPreferences(workspaceLauncher).edit().putInt("pref_desktop_grid_cloumn_size", cols).commit();
                        workspaceLauncher.gridRows = cellLayoutForScreen.rows;
                        workspaceLauncher.gridColumns = cellLayoutForScreen.cols;
                    }
                    // The list holds the same ItemInfo2 objects and was built before screenViews
                    // is cleared below, so clearing the views does not empty what the task
                    // receives.
                    LauncherModel.runOnWorkerThread(new MultiTaskRunnable3(24, currentWorkspace, items));
                    screenViews.clear();
                    Workspace workspace = editModePagedView.launcher3.workspace;
                    workspace.snapToPage(-1, true);
                    editModePagedView.launcher3.desktopEditStyle = 2;
                    workspace.refreshLayout();
                }
                break;
        }
    }
}
