/*
 * Holds a qm source and an ad info so that a later run() can pass both to one of two static qm
 * methods, picked by an int fixed at construction.
 */
package unnamed;

import com.unity3d.mediation.LevelPlayAdInfo;

public final class AdInfoRunnable implements Runnable {
    public final int type;
    public final com.ironsource.qm source;
    public final LevelPlayAdInfo adInfo;

    public AdInfoRunnable(com.ironsource.qm source, LevelPlayAdInfo levelPlayAdInfo, int i) {
        this.type = i;
        this.source = source;
        this.adInfo = levelPlayAdInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        com.ironsource.qm source = this.source;
        LevelPlayAdInfo levelPlayAdInfo = this.adInfo;
        // Only 0 selects k; every other value, negative ones included, falls to e.
        switch (i) {
            case 0:
                com.ironsource.qm.k(source, levelPlayAdInfo);
                return;
            default:
                com.ironsource.qm.e(source, levelPlayAdInfo);
                return;
        }
    }
}
