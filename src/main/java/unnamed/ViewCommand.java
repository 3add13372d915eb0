package unnamed;

/**
 * An accessibility action that a view performs: androidx's AccessibilityViewCommand.
 */
public interface ViewCommand extends androidx.core.view.accessibility.AccessibilityViewCommand {
}
