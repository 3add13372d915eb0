/*
 * Runs one of five static x5 methods on the stored target, chosen by the action code fixed at
 * construction. Codes 0 to 3 each select one method.
 */
package unnamed;

public final class IronSourceRunnable implements Runnable {

    public final int action;
    public final com.ironsource.x5 target;

    public IronSourceRunnable(com.ironsource.x5 target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        // Example: action 2 calls M(target), while any code outside 0–3, such as 7 or -1, calls
        // H(target).
        switch (action) {
            case 0:
                com.ironsource.x5.K(target);
                break;

            case 1:
                com.ironsource.x5.N(target);
                break;

            case 2:
                com.ironsource.x5.M(target);
                break;

            case 3:
                com.ironsource.x5.J(target);
                break;

            default:
                com.ironsource.x5.H(target);
                break;
        }
    }
}
