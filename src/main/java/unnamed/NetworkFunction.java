/*
 * Guava Function over a fixed graph Network, where mode picks the mapping. Mode 0 returns the
 * incident nodes of the given edge; mode 1 delegates to ImmutableNetwork.b and any other mode to
 * ImmutableNetwork.a.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.ImmutableNetwork;
import com.google.common.graph.Network;

public final class NetworkFunction implements Function {
    public final Network network;
    public final int mode;

    public NetworkFunction(Network network, int mode) {
        this.mode = mode;
        this.network = network;
    }

    public final Object apply(Object obj) {
        switch (mode) {
            case 0:
                return this.network.incidentNodes(obj);
            case 1:
                return ImmutableNetwork.b(this.network, obj);
            default:
                return ImmutableNetwork.a(this.network, obj);
        }
    }
}
