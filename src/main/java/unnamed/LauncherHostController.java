package unnamed;

/**
 * A holder of one host object that several parts share: the task runner's backend (host = its
 * executor), a widget whose refresh a task posts (host = the widget), and an adapter's selection
 * listener (host = the screen that shows the selection count).
 */
public class LauncherHostController {
    public Object host;

    public LauncherHostController() {
    }

    public LauncherHostController(Object host) {
        this.host = host;
    }

    /** An item was selected or deselected; count items are selected now. */
    public void updateSelection(Object item, boolean selected, int count) {
        if (this.host instanceof SelectionCallback) {
            ((SelectionCallback) this.host).updateSelectionCount();
        }
    }
}
