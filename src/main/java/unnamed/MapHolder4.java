/*
 * Holds one HashMap, created empty in the constructor; every mode value gives the same empty,
 * mutable map.
 */
package unnamed;

import java.util.HashMap;

public final class MapHolder4 {
    public final HashMap entryMap;

    public MapHolder4(int mode) {
        switch(mode) {
            case 1:
                this.entryMap = new HashMap();
                return;
            default:
                HashMap map = new HashMap();
                this.entryMap = map;
                new HashMap();
                return;
        }
    }
}
