package unnamed;

/** Colour theme filter 1 (LauncherIconTheme.setTheme). */
public final class PrimaryHctFactory extends HctFactory {
}
