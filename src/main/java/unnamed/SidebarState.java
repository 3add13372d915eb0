package unnamed;

/**
 * Sidebar-wide state. simpleMode is set before any sidebar page is built when the sidebar is built
 * in its simple form (ActionRunnable2 kind 3).
 */
public final class SidebarState {
    public static boolean simpleMode;

    private SidebarState() {
    }
}
