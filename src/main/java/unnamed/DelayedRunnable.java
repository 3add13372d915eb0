/*
 * Defers a call on a bw target to whatever thread runs this Runnable: kind 0 calls the static k
 * with the target, and any other kind calls h.
 */
package unnamed;

public final class DelayedRunnable implements Runnable {
	public final com.ironsource.bw target;

	public final int kind;


	public DelayedRunnable(com.ironsource.bw target, int kind) {
        this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
        switch (kind) {
            case 0: 
                com.ironsource.bw.k(target);
                break;
            
            default: 
                com.ironsource.bw.h(target);
                break;
        }
	}

}
