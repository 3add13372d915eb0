package unnamed;

/**
 * The base of the toolbar-backed action bar: appcompat's ActionBar.
 */
public abstract class ActionBarWrapper extends androidx.appcompat.app.ActionBar {
}
