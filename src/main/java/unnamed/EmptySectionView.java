package unnamed;

/**
 * Declares no members, so it behaves exactly like AccessibilityTagHelper.
 */
public final class EmptySectionView extends AccessibilityTagHelper {
}
