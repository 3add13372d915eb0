/*
 * A Runnable that calls the static kw.e with the stored target when type is 0, and kw.d for any
 * other type, so one class serves both tasks.
 */
package unnamed;

import com.ironsource.kw;

public final class KwTaskRunnable implements Runnable {
    public final kw target;
    public final int type;

    public KwTaskRunnable(kw target, int i) {
        type = i;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
            	kw.e(this.target);
                return;
            default:
            	kw.d(this.target);
                return;
        }
    }
}
