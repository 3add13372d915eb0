/*
 * Builds a table from each java.net.Proxy.Type ordinal to a small index for switching on proxy
 * types.
 */
package unnamed;

import java.net.Proxy;

public abstract class ProxyTypeSwitchMap {
    public static final int[] $SwitchMap$java$net$Proxy$Type;

    static {
        // Maps each proxy type to its switch index.
        int[] map = new int[Proxy.Type.values().length];
        // Each entry is set inside its own try, so a missing constant leaves only its own slot at
        // 0; SOCKS is never assigned and stays 0.
        try {
            map[Proxy.Type.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[Proxy.Type.HTTP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$java$net$Proxy$Type = map;
    }
}
