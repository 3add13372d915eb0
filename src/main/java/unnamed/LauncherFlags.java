package unnamed;

/**
 * Build switches of the launcher. simpleSidebar builds the sidebar in its simple form (content page
 * and favourites only, ActionRunnable2 kind 3); this build shows the full sidebar.
 */
public final class LauncherFlags {
    public static boolean simpleSidebar = false;

    private LauncherFlags() {
    }
}
