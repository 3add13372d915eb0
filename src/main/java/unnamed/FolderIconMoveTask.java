/*
 * Moves a folder icon from its cell layout onto the workspace desktop in two stages that share one
 * class. A task built with the workspace-first constructor (mode 0) does no work itself. It only
 * hands a second task, built with the layout-first constructor (mode 1), to the workspace to run
 * for the folder's screen. The mode 1 task reparents the icon, places it at the stored cell
 * position and span, plays its entry animation and saves the item.
 */
package unnamed;

import com.r.launcher.CellLayout;
import com.r.launcher.FolderIcon;
import com.r.launcher.LauncherModel;
import com.r.launcher.Workspace;

public final class FolderIconMoveTask implements Runnable {
    /**
     * 0 schedules the move and any other value performs it; each constructor fixes the value, so
     * the order of the arguments picks the mode.
     */
    public final int mode;
    public final CellLayout cellLayout;
    public final FolderIcon folderIcon;
    public final FolderInfo item;
    public final int[] position;
    public final Workspace workspace;

    /**
     * Mode 1: performs the move; cellXY gives the target cell x and y at indices 0 and 1.
     */
    public FolderIconMoveTask(FolderIcon folderIcon, CellLayout cellLayout, Workspace workspace, FolderInfo item, int[] cellXY) {
        this.mode = 1;
        this.folderIcon = folderIcon;
        this.cellLayout = cellLayout;
        this.workspace = workspace;
        this.item = item;
        this.position = cellXY;
    }

    /**
     * Mode 0: only schedules a mode 1 copy of itself, carrying the same icon, layout, item and
     * cell.
     */
    public FolderIconMoveTask(FolderIcon folderIcon, Workspace workspace, FolderInfo folderInfo, CellLayout cellLayout, int[] cellXY) {
        this.mode = 0;
        this.folderIcon = folderIcon;
        this.workspace = workspace;
        this.item = folderInfo;
        this.cellLayout = cellLayout;
        this.position = cellXY;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                boolean sFreshState = FolderIcon.sFreshState;
                FolderIcon folderIcon = this.folderIcon;
                // Throws NullPointerException here if the icon is null, before any scheduling or
                // view change happens.
                folderIcon.getClass();
                FolderInfo folderInfo = this.item;
                // The follow-up task is tied to the folder's own screenId, so it runs for that
                // screen and not for the page currently shown.
                this.workspace.runOnScreen(folderInfo.screenId, new FolderIconMoveTask(folderIcon, this.cellLayout, this.workspace, folderInfo, this.position));
                return;
            default:
                sFreshState = FolderIcon.sFreshState;
                folderIcon = this.folderIcon;
                folderIcon.getClass();
                // The icon is removed from its old layout before it is added again, because an
                // Android view can have only one parent.
                this.cellLayout.removeViewInLayout(folderIcon);
                ItemInfo2 itemInfo = this.item;
                // -100 is the desktop container
                this.workspace.addInScreen(folderIcon, -100L, itemInfo.screenId, this.position[0], this.position[1], itemInfo.spanX, itemInfo.spanY, false, false);
                folderIcon.showExpandLayout();
                folderIcon.requestLayout();
                folderIcon.playEntryAnimation();
                // The database row is updated only after the view is in place, from the same
                // ItemInfo whose screenId and span were just used.
                LauncherModel.updateItemInDatabase(folderIcon.getContext(), itemInfo);
                return;
        }
    }
}
