/*
 * Runnable that either starts a fragment's postponed enter transition or calls its
 * start-transition listener with false, depending on the action code.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class PostponedTransitionTask implements Runnable {
    public final int action;
    public final Fragment fragment;

    public PostponedTransitionTask(Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                this.fragment.startPostponedEnterTransition();
                return;
            // Any action other than 0 takes this branch.
            default:
                this.fragment.callStartTransitionListener(false);
                return;
        }
    }
}
