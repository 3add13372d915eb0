/*
 * A mutable holder for a Network and two address lists, which both start as one shared empty list.
 */
package unnamed;

import android.net.Network;

import java.util.Collections;
import java.util.List;

public final class NetworkSnapshot {
    public Network network;
    public List addresses = Collections.emptyList();
    public List snapshotAddresses = this.addresses;

    public NetworkSnapshot() {
    }
}
