/*
 * Node counted by a shared uv2. Enabling or disabling it moves activeCount by one; the counter's g
 * runs when the count rises from zero, and h runs when it falls to zero. An enabled node is then
 * handed to the counter's dispatch. Subclasses supply isActive and may override onReset and
 * handleEvent.
 */
package unnamed;

public abstract class ActivationNode {
   
    public final uv2 counter;

    public final yd3 owner;

    // enabled contract is following: activeCount += enabled ? 1 : -1
    public boolean enabled;

    public int index;

    public ActivationNode(uv2 counter, yd3 owner) {
        this.counter = counter;
        // -1 means no index has been assigned yet.
        this.index = -1;
        this.owner = owner;
    }

    public final void setEnabled(boolean enabled) {
        // A call with the current value returns early, so the count changes only on real
        // transitions.
        if (enabled == this.enabled) {
            return;
        }
        this.enabled = enabled;
        int diffusedDelta = this.enabled ? 1 : -1;

        // Update the active counter and dispatch if needed
        uv2 sc = counter;
        int prevActive = sc.activeCount;
        sc.activeCount += diffusedDelta;
        // Only the outermost call runs the loop. If g enables another node, the nested call just
        // raises the count to 2. The loop then sees prevActive 1 against 2, finds no zero crossing
        // and stops.
        if (!sc.dispatching) {
            sc.dispatching = true;
            try {
                while (true) {  // dispatch
                    if (prevActive == sc.activeCount) {
                        break;
                    }
                    boolean becameActive = prevActive == 0 && sc.activeCount > 0;
                    boolean becameInactive = prevActive > 0 && sc.activeCount == 0;
                    prevActive = sc.activeCount;
                    if (becameActive) {
                        sc.g();
                    } else if (becameInactive) {
                        sc.h();
                    }
                }
            } finally {
                // Cleared in finally so that a throwing g or h does not make later calls skip
                // dispatch.
                sc.dispatching = false;
            }
        }
        if (this.enabled) {
            // dispatch to this node
            counter.dispatch(this);
        }
    }

    public abstract boolean isActive();

    public void onReset() {
    }

    public boolean handleEvent(qt2 owner) {
        return false;
    }
}
