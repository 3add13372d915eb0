/*
 * Runnable that passes its stored target to one of two static calls when run: mode 0 picks one,
 * and any other mode picks the other.
 */
package unnamed;

public final class AdRunnable implements Runnable {

    public final int mode;

    public final com.ironsource.uk target;

    public AdRunnable(com.ironsource.uk target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0 -> com.ironsource.t3.f(target);
            default -> com.ironsource.t3.e(target);
        }
    }

}
