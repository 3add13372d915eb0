/*
 * Runs runFirst on the target when mode is 0, and runSecond for any other mode, including negative
 * ones.
 */
package unnamed;

public final class ModeRunnable implements IndexedTask {
    public final int mode;
    public final ActionTarget target;

    public ModeRunnable(ActionTarget target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                target.runFirst();
                return;
            default:
                target.runSecond();
        }
    }

}
