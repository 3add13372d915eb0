/*
 * Runs one of three actions on the target, always passing the stored value, with the action chosen
 * by the mode fixed at construction.
 */
package unnamed;

public final class IndexedRunnable implements IndexedTask {
    public final int mode;
    public final ActionTarget target;
    public final int value;

    public IndexedRunnable(final ActionTarget target, final int value, final int mode) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.target.runFirstAction(this.value);
                return;
            case 1:
                this.target.runSecondAction(this.value);
                return;
            // Any mode other than 0 or 1, negatives included, runs the default action.
            default:
                this.target.runDefaultAction(this.value);
        }
    }
}
