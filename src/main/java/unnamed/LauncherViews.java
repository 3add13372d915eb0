/*
 * Gives access to the launcher's drag layer, workspace and overlay controller.
 */
package unnamed;

import com.r.launcher.DragLayer;
import com.r.launcher.Workspace;

public interface LauncherViews {
    DragLayer getDragLayer();
    Workspace getWorkspace();
    OverlayController getController();
}
