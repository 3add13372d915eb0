package unnamed;

/** The icon pack chosen to go with a theme, named by its package. */
public final class IconPackInfo {
    public String packageName;
}
