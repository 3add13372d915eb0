/*
 * Defers one call on an ActionTarget with a fixed string argument.
 */
package unnamed;

public final class ActionRunnable3 implements IndexedTask {
    public final ActionTarget target;
    public final String argument;
    public final int mode;

    public ActionRunnable3(ActionTarget target, String argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // mode is final, so the branch is fixed at construction. For example, mode 0 calls
        // applyPrimary, 1 calls applySecondary, and 2 or -1 fall to applyDefault.
        switch (mode){
            case 0:
                target.applyPrimary(argument);
                break;
            case 1:
                target.applySecondary(argument);
                break;
            default:
                target.applyDefault(argument);
                break;
        }
    }
}
