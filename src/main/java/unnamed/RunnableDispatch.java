/*
 * Runnable that calls one static method on the target's class, chosen by kind: 0 calls j, 1 calls
 * k, 2 calls f, and any other value calls h, each with the stored target.
 */
package unnamed;

public final class RunnableDispatch implements Runnable {
    public final int kind;

    public final com.ironsource.z target;

    public RunnableDispatch(com.ironsource.z source, int i) {
        this.kind = i;
        this.target = source;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.ironsource.z.j(this.target);
                return;
            case 1:
                com.ironsource.z.k(this.target);
                return;
            case 2:
                com.ironsource.z.f(this.target);
                return;
            default:
                com.ironsource.z.h(this.target);
                return;
        }
    }
}
