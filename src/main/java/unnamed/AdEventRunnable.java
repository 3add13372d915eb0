/*
 * Holds an hm instance and a LevelPlayAdError so that run() can later pass both to one of four
 * static hm methods. The mode field picks the method: 0 calls j, 1 calls u, 2 calls h, and any
 * other value calls v.
 */
package unnamed;

import com.unity3d.mediation.LevelPlayAdError;

public final class AdEventRunnable implements Runnable {
    public final int mode;
    public final LevelPlayAdError error;
    public final com.ironsource.hm adapter;

    /**
     * This constructor always sets mode 1, so run() calls u.
     */
    public AdEventRunnable(com.ironsource.hm adApi, LevelPlayAdError ironSourceError) {
        this.mode = 1;
        this.error = ironSourceError;
        this.adapter = adApi;
    }

    @Override
    public final void run() {
        int i2 = this.mode;
        LevelPlayAdError ironSourceError = this.error;
        com.ironsource.hm currentInstance = this.adapter;
        switch (i2) {
            case 0:
                com.ironsource.hm.j(currentInstance, ironSourceError);
                return;
            case 1:
                com.ironsource.hm.u(currentInstance, ironSourceError);
                return;
            case 2:
                com.ironsource.hm.h(currentInstance, ironSourceError);
                return;
            default:
                com.ironsource.hm.v(currentInstance, ironSourceError);
                return;
        }
    }

    /**
     * The caller chooses the mode here, and any value outside 0 to 2 selects v.
     */
    public AdEventRunnable(com.ironsource.hm adApi, LevelPlayAdError ironSourceError, int mode) {
        this.mode = mode;
        this.adapter = adApi;
        this.error = ironSourceError;
    }
}
