package unnamed;

import java.util.List;

/** Lookups over the names of the icon packs the icon-pack section knows as already on the device. */
public final class AppListLoader {
    private AppListLoader() {
    }

    /** True when packs names the pack called name; a null list holds none. */
    public static boolean hasPack(List<String> packs, String name) {
        return packs != null && packs.contains(name);
    }
}
