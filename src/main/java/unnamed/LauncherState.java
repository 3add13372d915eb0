package unnamed;

/**
 * The workspace's state: shown normally, shrunk while a drag from the drawer is held over it
 * (spring-loaded), or shrunk behind the drawer.
 */
public enum LauncherState {
    NORMAL,
    SPRING_LOADED,
    SMALL
}
