/*
 * Runnable that calls one of two static SearchBarManager operations on the stored manager when
 * run: mode 0 calls updateState, and any other mode calls resetState.
 */
package unnamed;

public final class DualTaskRunnable implements Runnable {
    public final int mode;
    public final SearchBarManager owner;

    public DualTaskRunnable(SearchBarManager searchBarManager, int i) {
        mode = i;
        owner = searchBarManager;
    }

    @Override
    public final void run() {
        int i = mode;
        SearchBarManager searchBarManager = owner;
        switch (i) {
            case 0:
                SearchBarManager.updateState(searchBarManager);
                return;
            default:
                SearchBarManager.resetState(searchBarManager);
                return;
        }
    }
}
