/*
 * Carries an ironSource adapter, a placement id and a placement list as a Runnable, so the call
 * can be posted. When run, it hands all three to a static method of com.ironsource.mediationsdk.c.
 */
package unnamed;

import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseInterface;

import java.util.List;

public final class AdapterCallRunnable implements Runnable {
    public final int mode;
    public final AdapterBaseInterface adapter;
    public final String placementId;
    public final List placements;

    public AdapterCallRunnable(AdapterBaseInterface adapter, String placementId, List placements, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.placementId = placementId;
        this.placements = placements;
    }

    @Override
    public final void run() {
        // Mode 0 picks c.e; every other value, negatives included, picks c.d.
        if (mode == 0) {
            com.ironsource.mediationsdk.c.e(
                    adapter,
                    placementId, placements);

        } else {
            com.ironsource.mediationsdk.c.d(adapter,
                    placementId, placements);

        }
    }
}
