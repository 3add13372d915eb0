/*
 * When run, calls one of two static qm methods on the stored target: j for kind 0 and g for any
 * other kind, so a single class can stand in for both tasks.
 */
package unnamed;

public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final com.ironsource.qm target;

    public RunnableDispatcher(com.ironsource.qm target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void run() {
        int kind = this.kind;
        com.ironsource.qm target = this.target;
        switch (kind) {
            case 0:
                com.ironsource.qm.j(target);
                return;
            default:
                com.ironsource.qm.g(target);
                return;
        }
    }
}
